/*
 * Reads each record of the fl record store in order and appends the trimmed text between its first
 * and last colon to the forgotten-word list, so "3: apple :x" gives "apple".
 */
import javax.microedition.rms.RecordStoreException;

/**
 * fills the list of forgotten words from the fl database
 */
class ForgetfulWordSearch extends Thread {

    private final j4cMain main;

    ForgetfulWordSearch(j4cMain main) {
	this.main = main;
    }

    public void run() {
        

	try {

	    main.db = new dbAccess("fl");

	    while (main.db.next()) {
		String word= new String (main.db.readCurrentRecord());
		main.forgetfulWordList.append(word.substring(word.indexOf(':') + 1, word.lastIndexOf(':')).trim(), null);
	    }
	    main.db.close();

	} catch (RecordStoreException ex) {
	    ex.printStackTrace();
	}
    }
}
