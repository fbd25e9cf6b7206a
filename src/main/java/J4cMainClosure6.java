/**
 * prepares the forgotten words and their count
 */
class J4cMainClosure6 extends Thread {
    private final j4cMain main;

    J4cMainClosure6(j4cMain main) {
	this.main = main;
    }

    public void run() {
        // Forgetful words are set before the count is computed.
        main.n6.setForgetfulWords();
        main.n6.setn6Count();
    }
}
