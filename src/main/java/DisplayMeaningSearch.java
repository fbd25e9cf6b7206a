/*
 * Runs on its own thread: it takes the list entry at the stored index, puts it in the heading
 * text, then appends one numbered meaning line per synset number found for it. An exception from
 * the lookup or the loop is printed and ends the run, keeping any lines already appended.
 */
import javax.microedition.lcdui.List;

/**
 * shows the meanings of the word selected in the given list
 */
class DisplayMeaningSearch extends Thread {
    private final List tempList;

    private final int selection;

    private final j4cMain main;

    DisplayMeaningSearch(j4cMain main, List y, int i) {
	this.main = main;
	tempList = y;
        selection = i;
    }

    public void run() {

       try {
           String tempWord = tempList.getString(selection);
           Integer[] temp = main.ff.getSynsets(tempWord);
           main.wordMeaning.setString("Displaying meanings for- "+tempWord);
           for (int i=0;i< temp.length;i++) {
                // Numbering starts at 1, so the third synset shows as "3) " followed by its
                // meaning and a newline.
                main.meaningForm.append((i+1)+") "+main.ff.getMeaningsOneAtATime(temp[i].intValue())+"\n");
           }
       }
       catch (Exception ex) {
           ex.printStackTrace();
       }
   
    }
}
