/*
 * Opens the record store named fl plus the number typed in the first item of the word-list screen.
 * It then passes each record's text, in cached id order, to the midlet's notifyMidlet, and closes
 * the store.
 */
import javax.microedition.lcdui.TextField;
import javax.microedition.rms.InvalidRecordIDException;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotOpenException;

/**
 * passes every record of the entered list's store on to the midlet
 */
class MarkWordOnScreen extends Thread {
    private byte[] record;

    private dbAccess markOnScreen;

    private final j4cMain main;

    MarkWordOnScreen(j4cMain main) {
	this.main = main;
    }

    public void run() {
        try{
            // Parsing makes an entry of "07" open "fl7"; non-numeric text or a store that cannot
            // be opened is printed and ends the thread before any notification.
            markOnScreen = new dbAccess("fl"+Integer.parseInt(((TextField)main.wordListScreenMenuList.get(0)).getString()));
        }catch(NumberFormatException ex) {
            ex.printStackTrace();
            return;
        }catch(RecordStoreException ex) {
            ex.printStackTrace();
            return;
        }

	while (markOnScreen.next()) {
            try {
                record = markOnScreen.readCurrentRecord();
            } catch (RecordStoreNotOpenException ex) {
                ex.printStackTrace();
            } catch (InvalidRecordIDException ex) { 
                 System.out.println(ex);
            } catch (RecordStoreException ex) {
                System.out.println(ex);
            }
            main.notifyMidlet(new String(record));
        }
        markOnScreen.close();
    }
}
