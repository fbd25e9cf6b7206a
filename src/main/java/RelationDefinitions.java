/*
 * Maps the relationship numbers 1 to 24, read after the last colon of a synset line, to
 * part-of-speech labels. The table is static but filled only by the constructor, so one instance
 * must be built before getReltype is called. Each new instance replaces the table with an
 * identical one.
 */
import java.util.Hashtable;

/**
 * class encapsulating relationShip types defined in the 
 * synset definition file
 */
class RelationDefinitions {

    /**
     * Shared by all instances and by the static lookup; it stays null until the first constructor
     * call.
     */
    private static Hashtable relDefinition;

    /**
     * default constructor
     */
    RelationDefinitions() {
        relDefinition = new Hashtable();
        // Keys are Integer objects, so lookups with new Integer(n) match through equals; 1, 10 and
        // 18 are the antonym entries and 15 the cause entry.
        relDefinition.put(Integer.valueOf("1"), "Antonym");
        relDefinition.put(Integer.valueOf("2"), "Noun");
        relDefinition.put(Integer.valueOf("3"), "Noun");
        relDefinition.put(Integer.valueOf("4"), "Noun");
        relDefinition.put(Integer.valueOf("5"), "Noun");
        relDefinition.put(Integer.valueOf("6"), "Noun");
        relDefinition.put(Integer.valueOf("7"), "Noun");
        relDefinition.put(Integer.valueOf("8"), "Noun");
        relDefinition.put(Integer.valueOf("9"), "Noun");
        relDefinition.put(Integer.valueOf("10"), "Verb(Antonym)");
        relDefinition.put(Integer.valueOf("11"), "Verb");
        relDefinition.put(Integer.valueOf("12"), "Verb");
        relDefinition.put(Integer.valueOf("13"), "Verb");
        relDefinition.put(Integer.valueOf("14"), "Verb");
        relDefinition.put(Integer.valueOf("15"), "Verb(Cause)");
        relDefinition.put(Integer.valueOf("16"), "Verb");
        relDefinition.put(Integer.valueOf("17"), "Verb");
        relDefinition.put(Integer.valueOf("18"), "Adjective(Antonym)");
        relDefinition.put(Integer.valueOf("19"), "Adjective");
        relDefinition.put(Integer.valueOf("20"), "Adjective");
        relDefinition.put(Integer.valueOf("21"), "Adjective");
        relDefinition.put(Integer.valueOf("22"), "Adjective");
        relDefinition.put(Integer.valueOf("23"), "Adjective");
        relDefinition.put(Integer.valueOf("24"), "Adjective");
    }

    /**
     * method used to get relationshipType assocaited with parts-of-speech
     * @param reltype relationShip type in the synset file
     * @return relationship type expressed in the parts of speech 
     */
    public static String getReltype(int reltype) {
        // A number outside 1 to 24 has no entry and gives null; 12 gives "Verb".
        return (String) relDefinition.get(new Integer(reltype));
    }
}
