import java.io.IOException;

/**
 * interface that defines the methods to be implemented to get the value of
 * words and also the synsets linked to the given word
 */
interface WordSynset {

    /**
     *gets the words from the file whose name is associated with this wordsynset instatnce
     *@throws, java.io.IOException 
     * @return  array of words associated with this instance
     */
    public String[] getWords() throws java.io.IOException;

    /**
     * gets the number of words in this store
     * @return integer indicating number of words in this store
     */
    public int numWords();

    /**
     * gets the synsets associated with the given word
     * @throws java.io.IOException 
     * @return array of synsets for this file
     */
    public Integer[] getSynsets(String word) throws java.io.IOException;

    /**
     * closes out any open streams to the file
     */
    public void closeStore();
}
