/**
 * puts the next word to guess on the flash card
 */
class NextFlashCardSearch extends Thread {
    private final j4cMain main;

    NextFlashCardSearch(j4cMain main) {
	this.main = main;
    }

    public void run() {
        String word =  main.n6.n6Algol();
        // Repeats until a word is returned, so this thread never ends if none is ever available.
        while(word == null){
          word =  main.n6.n6Algol();
        }
        main.flashCard.setTitle("To Guess the meaning click display meaning");
        // The word is appended after the title is set; earlier entries on flashCard stay.
        main.flashCard.append(word,null);
    }
}
