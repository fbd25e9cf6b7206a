import java.io.IOException;

/**
 * Interface that defines the methods to be implemented 
 * to get the definintion of each synset
 */
interface SynsetDefinition {

    /**
     * Gets the definition of the synset file associated
     * with this SynsetDefinition instance
     * @throws java.io.IOException 
     * @return definition associated with current synset
     */
    public String getCurrentDefinition() throws java.io.IOException;

    /**
     * closes the definitions file that may be open
     */
    public void close();
}
