import java.io.IOException;
import java.io.InputStream;

/**
 *Class that implements the interface methods to get definitions and parts-of-speech of 
 *a given list of synsets
 */
class SynsetDefinitionStore implements SynsetDefinition {

    private int storeNo, synsetno;
    private String definition;
    private int relationshipType;
    private String relationship;
    private InputStream is;
    private static RelationDefinitions rd = new RelationDefinitions();

    /**
     * Constructor that chooses the definition file only from the synset no
     * 
     * @param Synset
     */
    SynsetDefinitionStore(int Synset) {
        synsetno = Synset;
        definition = null;
        relationshipType = 0;
        // Each store file holds 500 consecutive synsets and file numbers start at 1, so synset
        // 1234 gives storeNo 2 and reads Synset3.db.
        storeNo = Synset / 500;
        is = getClass().getResourceAsStream("Synset" + (storeNo + 1) + ".db");
    }

    /**
     * method to get definitions and parts-of-speech of the synset files
     * @throws java.io.IOException 
     * @return unique definition and parts-of-speech of that synst
     */
    public String getCurrentDefinition() throws java.io.IOException {

        int ch = 0, tempSynsetNo = 0;
        StringBuffer strBuff = null;
        int startDefnIndex = 0, endDefnIndex = 0;

        // Lines must be sorted by ascending synset number; the scan stops early once it passes the
        // wanted number.
        while (ch != -1) {
            strBuff = new StringBuffer();
            while ((ch = is.read()) != 10 && ch != -1) {
                strBuff.append((char) ch);
            }

            // A line has the form number:definition:relation, split at the first and last colon,
            // so the definition itself may contain colons.
            startDefnIndex = strBuff.toString().indexOf(':');
            endDefnIndex = strBuff.toString().lastIndexOf(':');
            // A line without a colon, such as the empty one after the last newline, holds no synset.
            if (startDefnIndex < 0) {
                continue;
            }
            tempSynsetNo = Integer.parseInt(strBuff.toString().substring(0, startDefnIndex).trim());
            if (tempSynsetNo > synsetno) {
                return " ";
            } else if (synsetno == tempSynsetNo) {
                definition = strBuff.toString().substring(startDefnIndex + 1, endDefnIndex).trim();

                try {
                    // An empty or non-numeric relation field returns the bare definition without
                    // the " :: " suffix.
                    relationshipType = Integer.parseInt(strBuff.toString().substring(endDefnIndex + 1).trim());
                    relationship = rd.getReltype(relationshipType);
                } catch (NumberFormatException num) {
                    System.out.println("No relationship defined");
                    relationship = "";
                    return definition;
                }

                return definition + " :: " + relationship;
            }
        }

        // Reached only at end of stream without a match, so the synset is absent as above.
        return " ";
    }

    /**
     * closes the definition file
     */
    public void close() {
        try {
            is.close();
        } catch (IOException ex) {
            System.out.println("Unable to close the store");
        }
    }
}
