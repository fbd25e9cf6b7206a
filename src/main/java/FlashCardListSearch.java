/**
 * generates a flash card entry for every list holding forgotten words
 */
class FlashCardListSearch extends Thread {
    private final int[] counts;

    private final boolean[] present;

    private final j4cMain main;

    FlashCardListSearch(j4cMain main, int[] x,boolean[] y) {
	this.main = main;
	counts = x;
        present = y;
    }

    public void run() {

	try {
	    main.db = new dbAccess("fl");
	    while (main.db.next()) {
		String recordString = new String(main.db.readCurrentRecord());
		// The list number is the text before the first colon; a record starting " 7:" adds one at
		// index 6 in both arrays.
		int val = Integer.parseInt(recordString.substring(0,recordString.indexOf(':')).trim());
                // A list number below 1 or past the array length throws, and the catch below ends
                // the whole run.
                counts[val-1]++;
                present[val-1]= true;
            }
	    main.db.close();
            main.wordMeaning.setString("Flash cards generated below...");
            int sum = 0;
            // Only 48 slots are scanned, so both arrays need at least 48 entries; a list gets one
            // quiz entry however many words it holds.
            for(int j=0;j<48;j++){
                if(present[j]) {
                   main.QuizList.append("Cards for List"+(j+1),null);

                }
                sum = sum + counts[j];
            }
            // This message replaces the one set before the loop.
            main.wordMeaning.setString("You forget a total of " + sum + " words, in all the lists below");
	} catch (Exception ex) {
            System.out.println(ex);
	}
    }
}
