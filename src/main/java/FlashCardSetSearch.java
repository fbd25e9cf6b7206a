/**
 * prepares the forgotten words and their count
 */
class FlashCardSetSearch extends Thread {
    private final j4cMain main;

    FlashCardSetSearch(j4cMain main) {
	this.main = main;
    }

    /**
     * Both steps run in this order on this one thread once started.
     */
    public void run() {
        // Forgetful words are set before the count is computed.
        main.n6.setForgetfulWords();
        main.n6.setn6Count();
    }
}
