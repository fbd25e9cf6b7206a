import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.rms.InvalidRecordIDException;
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordListener;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotOpenException;

/**
 * This class is a helper class to the j4cMain Midlet
 * It's a wrapper around the rms database used to 
 * access the contents of this database, add a new record
 * and also read the entire contents of this record
 */
public class dbAccess implements RecordListener {

    private RecordStore rec = null;
    private Vector indexList;
    private int currentIndex;
    private RecordEnumeration rEnum;
    private StringBuffer[] records;

    /**
     * Constructor that opens the record store with the given name
     * and caches the ids of its records
     * @param fileName
     * @throws javax.microedition.rms.RecordStoreException
     */
    dbAccess(String fileName) throws RecordStoreException {


	try {
	    rec = RecordStore.openRecordStore(fileName, true);
            // Record ids are cached in enumeration order; next, previous and readCurrentRecord
            // step through this list rather than the store.
            rEnum = rec.enumerateRecords(null,null,true);
            indexList = new Vector();
            for (int i=0;i< rEnum.numRecords();i++){
                 indexList.addElement(new Integer(rEnum.nextRecordId()));
            }
            // Set to -1 so the first call to next moves to position 0.
            currentIndex = -1;
            rEnum.destroy();
            // Records written later reach the cached ids through recordAdded.
            rec.addRecordListener(this);
	} catch (RecordStoreException ex) {
	    ex.printStackTrace();
	    throw ex;
	}

    }

    /**
     * Clsoes the record store associated with this instance
     */
    public void close() {

	// closes the store until it reports that it is no longer open
	while (rec != null) {
	    try {
		rec.closeRecordStore();
	    } catch (RecordStoreException ex) {
		break;
	    }
	}
        // Clears the cached ids, so next returns false until the store is reopened.
        currentIndex = -1;
        indexList.removeAllElements();
        int tempDestroy = 0;
	while(records != null && tempDestroy < records.length){
	    records[tempDestroy++].setLength(0);
	}
    }


    /**
     * reads the contents of the fl database
     * @return string buffer holding all words read from the file
     * @throws RecordStoreNotOpenException
     */
    public StringBuffer[] read() throws RecordStoreNotOpenException {
        currentIndex = -1;
        try{                    
            rEnum = rec.enumerateRecords(null,null,true);
            // Sized from the record count; every record must hold a single writeUTF string.
            records = new StringBuffer[rec.getNumRecords()];
            int temp = 0;
            while (rEnum.hasNextElement()) {
                ByteArrayInputStream bais = new ByteArrayInputStream(rEnum.nextRecord());
                DataInputStream dis = new DataInputStream(bais);
                records[temp] = new StringBuffer(dis.readUTF());
                temp++;
            }
            rEnum.destroy();
        }catch(Exception e){
            System.out.println(e);
        }       
        return records;
    }
	/**
     * reads the record whose id is stored at the current position
     * of the cached id list
     * @return the byte array at the index specified
	 * @throws RecordStoreNotOpenException 
     * @throws javax.microedition.rms.InvalidRecordIDException 
     * @throws javax.microedition.rms.RecordStoreException 
     */

    public byte[] readCurrentRecord() throws RecordStoreNotOpenException, InvalidRecordIDException, RecordStoreException{

        // The cached list stores Integers, converted back to an int record id here.
        return rec.getRecord(Integer.parseInt(indexList.elementAt(currentIndex).toString()));   
    }
    /**
     * Writes the passed in string to the record declared
     * @param s
     */
    public void write(String s){
	ByteArrayOutputStream baos = 
	    new ByteArrayOutputStream();

	DataOutputStream dos = 
	    new DataOutputStream(baos);

	try {
	    dos.writeUTF(s);
	} catch (IOException ex) {
	    ex.printStackTrace();
	}

	byte b[] = baos.toByteArray();

	try {
	    rec.addRecord(b, 0, b.length);
	} catch (RecordStoreNotOpenException ex) {
	    ex.printStackTrace();
	} catch (RecordStoreException ex) {
	    ex.printStackTrace();
	}
    }

    /**
     * checks if the next value exists in the rms file
     * @return the next record index in the database i.e. the index+1 position
     */
    public boolean next() {
        // Moves forward before testing, so the first call after a reset lands on position 0.
        return ++currentIndex < indexList.size();
    }

    /**
     * checks if the previous record index var has a valid value
     * @return the boolean value to indicate if there is a valid
     * index associated wuth the variable
     */
    public boolean previous () {
        // Tests the old value and then moves back, so from position 0 it returns false and leaves
        // the position at -1.
        return currentIndex-- >0;
    }

    /**
     * executes a check against the passed in string argument in all the 
     * database associated with the mnidlet
     * @param forget
     * @return the integer to indicate the index value
     */
    public Integer check(String forget) { 
         // Rewinds the cursor, so a running iteration by the caller loses its position.
         currentIndex = -1;
         while (next()) {
           try {
                ByteArrayInputStream bais = new ByteArrayInputStream(readCurrentRecord());
                DataInputStream dis = new DataInputStream(bais);
                String in = dis.readUTF();
                 StringBuffer temp = new StringBuffer(in);
                 int length = temp.length();
                 // Drops the last two characters of the stored text before comparing, so "word:1"
                 // matches forget = "word".
                 for (int k=length;k>(length-2);k--) {
                     temp.deleteCharAt(k-1);
                 }
                 if(temp.toString().equals(forget)) {
                     // Returns the record id, not the list position.
                     return new Integer(Integer.parseInt(indexList.elementAt(currentIndex).toString()));
                 }
           } catch (InvalidRecordIDException ex) {
               // ignore
           } catch (RecordStoreNotOpenException ex){
               ex.printStackTrace();
           } catch (RecordStoreException ex){
               ex.printStackTrace();
           } catch (IOException ex){
               ex.printStackTrace();
           }
        }
        return null;
    }
    /**
     * Method that deletes the record from the rms database at the spcefied index
     * @param recId
     * @throws RecordStoreNotOpenException 
     * @throws InvalidRecordIDException 
     * @throws RecordStoreException 
     */
    public void deleteRecord(int recId) throws  RecordStoreNotOpenException,InvalidRecordIDException,RecordStoreException {
        rec.deleteRecord(recId);
    }

    public void recordAdded(RecordStore rs, int id) {
        // The new id is appended at the end, so it is visited last by next.
        indexList.addElement(new Integer(id));
    }

    public void recordChanged(RecordStore rs, int param) {
    }

    public void recordDeleted(RecordStore rs, int id) {
        // Only a delete of the record at the current position is recorded, by nulling its slot so
        // the list positions stay the same.
        if(Integer.parseInt(indexList.elementAt(currentIndex).toString()) == id) {
            indexList.setElementAt(null,currentIndex);
        } else {
            System.out.println("Something very wrong");
        }
    }
}
