import java.io.IOException;

/**
 * This class implements loading of word list from the dictionary file
 */
class j4cFlatFileImplementation {

     /**
      * Created eagerly; the class keeps no state, so one shared instance serves all callers.
      */
     private static j4cFlatFileImplementation unique = new j4cFlatFileImplementation() ;

     private j4cFlatFileImplementation(){}

      public static j4cFlatFileImplementation getInstance() {
          return unique;
      }
      
     /**
      * gets a list of all words in a dictionary paritcualr to a list
      * all contents of list numbers are seperated in the file by 
      * a seperator
      *@return String[]
      */
      public String[] getWordList(int listno) {
	 // Opens WordSynsetFileName<listno>.db; list numbers start at 1.
	 WordSynset wss = new WordSynsetStore(listno);
	 String[] words = null;
	 try {
	    words = wss.getWords();
	 } catch (IOException ex) {
	    System.out.println("Synset store for listno-" + listno + " not initilized properly");
	 }
	 // Closed even when reading fails; words is then null.
	 wss.closeStore();
	 return words;
      }
     /**
      * @return meanings associated with the World sysnset 
      */
      public String[] getMeanings(String word) throws IOException,NullPointerException {
          String[] meanings = null ;
          Integer[] temp = null;
          SynsetDefinition sds = null;
          WordSynset wss = new WordSynsetStore(word);
          
          // Returns null for an unknown word, so temp.length then throws the declared
          // NullPointerException.
          try {
              temp = wss.getSynsets(word);
          } finally {
              wss.closeStore();
          }
          meanings = new String[temp.length] ;
          for (int j=0;j<temp.length;j++){
              // Each synset opens and closes its own store file, reading from its start.
              sds = new SynsetDefinitionStore(temp[j].intValue());
              try {
                  meanings[j] = sds.getCurrentDefinition();
              } finally {
                  sds.close();
              }
          }
         
         return meanings;
      }

	  /**
	   *to get a list of synsets for a particular word
	   * @param word 
	   * @return Integer[] representing synset values
	   */
      public  Integer[] getSynsets(String word) {
          Integer[] temp = null ;
          // Chooses the file through QuickSearchIndex from the word's sort position.
          WordSynset wss = new WordSynsetStore(word);
          try{
            temp = wss.getSynsets(word);
          }catch(IOException ex){
              System.out.println("error reading the synset definition store for word: " + word );
          }
          wss.closeStore();
          // Null when the word is not found.
          return temp;
      }
	  /**
	   * retrieves meaning associated with a synset 
	   * @param Synset
	   * @return String value of the meaning associated with the synset
	   */
      public  String getMeaningsOneAtATime(int Synset) {
          String meaning = null ;
          SynsetDefinition sds = new SynsetDefinitionStore(Synset);
          
         try {
                meaning = sds.getCurrentDefinition();
         } catch (IOException ex) {
                ex.printStackTrace();
         }
          sds.close();
          
         // Gives " " when the synset is absent from its file.
         return meaning ;
      }
}
