/**
 * loads the words of the selected list into the word list
 */
class WordListDisplaySearch extends Thread {
    private final int selection;

    private final j4cMain main;

    WordListDisplaySearch(j4cMain main, int i) {
	this.main = main;
	selection = i;
    }

    public void run() {
       String [] str =  main.ff.getWordList(selection);
       // A failed load gives null from getWordList and throws here.
       for (int i =0; i<str.length ; i++) {
         // Words are appended in the order getWordList returns them, after any already in the
         // list.
         main.words.append(str[i],null);
       }

    }
}
