import java.io.IOException;
import java.io.InputStream;

/**
 *the class loads a list of words that hold the index of the files that hold
 *search types for words beginning with the letter.
 *Implemented as a singleton so the index is read only once
 */
class QuickSearchIndex {

    /**
     * Built eagerly when the class loads, so index.db is read once, before the first getInstance
     * call returns.
     */
    private static QuickSearchIndex qsi = new QuickSearchIndex();
    private String[] indexes = new String[48];
    InputStream is;

    /**
     * Default constructor - reads the contents of index file
     * loads it into an array
     */
    private QuickSearchIndex() {
        
        int ch = 0, i = 0;
        is = getClass().getResourceAsStream("index.db");

        try {

            // Each newline-terminated line becomes one entry; a final line without a newline is
            // still kept because the inner loop also stops at end of stream.
            while ((ch = is.read()) != -1) {
                StringBuffer s = new StringBuffer();
                while (ch != 10 && ch != -1) {
                    s.append((char) ch);
                    ch = is.read();
                }
                // Holds at most 48 lines; a 49th line overflows the array, and fewer lines leave
                // the trailing entries null.
                indexes[i] = s.toString().trim();
                i++;
            }
            is.close();
        } catch (IOException ex) {
            ex.printStackTrace();
        }

    }

    /**
     *
     * @return the array cotaining the index
     */
    public String[] getIndexes() {
        return indexes;
    }

    /**
     * instance creator for the singleton class
     * @return instance of this singleton class
     */
    public static QuickSearchIndex getInstance() {
        return qsi;
    }
}
