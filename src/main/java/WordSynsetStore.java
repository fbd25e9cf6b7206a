import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 *Class encoposulates the implementation for the WordSynset interface
 */
class WordSynsetStore implements WordSynset {

    private Hashtable WordSynsetSet1;
    private String filename;
    private InputStream is;
    private QuickSearchIndex qsi;
    private static String[] indices;
    private int numWords;

    /**
     * constructor that only takes a literal word and loads the contents 
     * from the file to save on the memory, use quick search technique
     * based on an index of all possible search indices in the file 
     * @param word 
     */
    WordSynsetStore(String word) {
        qsi = QuickSearchIndex.getInstance();
        indices = qsi.getIndexes();

        // The index entries must be sorted; the first entry not smaller than the word picks the
        // file, so file i+1 holds words up to index entry i. A word after the last entry is looked
        // for in the last file, where it is not found.
        filename = "WordSynsetFileName" + indices.length + ".db";
        for (int i = 0; i < indices.length; i++) {
            if (word.compareTo(indices[i]) <= 0) {
                filename = "WordSynsetFileName" + (i + 1) + ".db";
                break;
            }
        }

        is = getClass().getResourceAsStream(filename);
    }

    /**
     * contstructor the takes a number to indicate which file we are opening for read
     * @param wordlistNum 
     */
    WordSynsetStore(int wordlistNum) {
        WordSynsetSet1 = new Hashtable();
        filename = "WordSynsetFileName" + wordlistNum + ".db";

        numWords = 0;
        is = getClass().getResourceAsStream(filename);
    }

    /**
     * Loads the contents of the file into a hashtable,
     *for faster retrieval in case of multipel reads, for words indexed under the same name
     * For instance for list number 15,an array will be generated and fed into the list wordList,
     * which will be  appear in the list box with all words
     * @throws java.io.IOException 
     * @return array of words from the file to feed into the above list
     */
    public String[] getWords() throws java.io.IOException {
        StringBuffer stb = null, stb2 = null;
        try {
            int ch = 0;
            // Each line has the form word:synsets; the word is everything up to the first colon,
            // the rest up to the newline is the synset list.
            while ((ch = is.read()) != -1) {
                stb = new StringBuffer();
                stb2 = new StringBuffer();
                while (ch != ':' && ch != -1) {
                    stb.append((char) ch);
                    ch = is.read();
                }
                ch = is.read();
                while (ch != 10 && ch != -1) {

                    stb2.append((char) ch);
                    ch = is.read();
                }
                numWords++;
                // A repeated word overwrites its earlier entry, so numWords can exceed the table
                // size.
                WordSynsetSet1.put(stb.toString().trim(), stb2.toString().trim());
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        // Words come back in hashtable order, not file order.
        Enumeration wordEnum = WordSynsetSet1.keys();
        String temp[] = new String[WordSynsetSet1.size()];
        int i = 0;
        while (wordEnum.hasMoreElements()) {
            temp[i] = (String) wordEnum.nextElement();
            i++;
        }
        return temp;
    }

    /**
     * gets the synsets assocaited with the given word by going over the
     * file to get the synsets from the file instead of a hashtable
     * @param word
     * @throws java.io.IOException 
     * @return array of synsets associated with the given word
     */
    public Integer[] getSynsets(String word) throws java.io.IOException {

        int ch = 0;
        StringBuffer strBuff = null;
        int startDefnIndex = 0, endDefnIndex = 0;
        String synsets = null;

        while (ch != -1) {
            strBuff = new StringBuffer();
            try {
                // Each newline-terminated line is read as word:synsets, with lines sorted by word
                // so the scan can stop early.
                while ((ch = is.read()) != 10 && ch != -1) {
                    strBuff.append((char) ch);
                }
                startDefnIndex = strBuff.toString().indexOf(':');
            } catch (IOException ex) {
                System.out.println("error in reading the word synset file!!!!");
            }
            // A line without a colon, such as the empty one after the last newline, holds no word.
            if (startDefnIndex < 0) {
                continue;
            }

            String tempWord = strBuff.toString().substring(0, startDefnIndex).trim();
            // Returns null as soon as a later word is seen, or at end of stream without a match.
            if (tempWord.compareTo(word) > 0) {
                return null;
            } else if (tempWord.equals(word)) {
                synsets = strBuff.toString().substring(startDefnIndex + 1, strBuff.toString().length()).trim();
                break;
            }
        }
        if (synsets == null) {
            return null;
        }

            Vector Synsets = new Vector();
            ByteArrayInputStream bais = new ByteArrayInputStream(synsets.getBytes());
            StringBuffer stb = new StringBuffer();

            // Synset numbers are separated by single spaces; for "12 345" the loop yields 12 then
            // 345.
            for (int i = 0; i < synsets.length(); i++) {
                stb = new StringBuffer();
                while ((ch = bais.read()) != ' ' && i < synsets.length()) {
                    stb.append((char) ch);
                    i++;
                }
                Synsets.addElement(Integer.valueOf(stb.toString().trim()));

            }

            Integer[] temp = new Integer[Synsets.size()];
            Synsets.copyInto(temp);
            return temp;

    }

    public int numWords() {
        // Counts distinct words loaded by getWords, so it is zero until getWords has run.
        return WordSynsetSet1.size();
    }

    /**
     * closes out any open streams to the file
     */
    public void closeStore() {
        try {
            is.close();
        } catch (IOException ex) {
            System.out.println("Unable to close the store");
        }

    }
}
