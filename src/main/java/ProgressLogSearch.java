/**
 * counts the forgotten words of each list and logs the totals
 */
class ProgressLogSearch extends Thread {
    private final int[] counts;

    private final j4cMain main;

    ProgressLogSearch(j4cMain main, int[] x) {
	this.main = main;
	counts = x;
    }

    public void run() {

	try {
	    main.db = new dbAccess("fl");

	    while (main.db.next()) {
		String recordString = new String(main.db.readCurrentRecord());
		// The text before the first colon is the list number; " 12:" counts toward index 11.
		int val = Integer.parseInt(recordString.substring(0,recordString.indexOf(':')).trim());
                counts[val-1]++;
            }

	    main.db.close();

            int sum = 0;
            for(int j=0;j<48;j++){
                // Lists with no forgotten words get no log line, but every count still adds to the
                // total.
                if(counts[j] != 0) {
                    main.progressLog.append("In list "+(j+1)+" you forget "+counts[j]+" words"+"\n");
                }
                sum = sum + counts[j];
            } 

            // The total covers the first 48 counts, so the array must hold at least 48 entries.
            main.wordMeaning.setString("You forget a total of " + sum + " words, in all the lists below");
	} catch (Exception ex) {
            System.out.println(ex);
	}
    }
}
