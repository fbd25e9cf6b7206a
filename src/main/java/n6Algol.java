import java.util.Vector;

import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotOpenException;

public  class n6Algol implements dbSubject {
	private Vector observer;
	private String temp;
	private Vector WIP[];
	private int numRecords;
	private int n6Count;
	private StringBuffer records[];
	private byte[] record;
	private myAlgol rand ;
	private String threadName;

	public void setThreadName(String threadName){
		this.threadName = threadName;
	}

	public n6Algol() {
		observer = new Vector();
	}
	
	public void registerMIDlet(midletObserver m) {
		observer.addElement(m);
	}
	
	public int getn6Count() {
		return n6Count;
	}
	
	public void setn6Count() {
		n6Count = 0;
		for (int i=0;i<numRecords;i++) {
			// Each record's third field must be an integer string, or parseInt throws; the total
			// is the sum of those remaining counts.
			n6Count += Integer.parseInt(WIP[i].elementAt(2).toString());
		}
	}
	
	public String n6Algol() {
		int i,j,tempRand;
		StringBuffer wordMeaning = new StringBuffer();
		synchronized (this) {
			//No words left to show
			if (n6Count == 0) {
				return "Done with WordList. Start again";
			}
			//Check if wordList has been Completed
			for(j=0;j < numRecords && Integer.parseInt(WIP[j].elementAt(2).toString())==0;j++) {
				if (j == numRecords)
				//Displays alert message that Wordlist has been completed
					return "Done with wordlist";
			}
			// Any index may be drawn, including one whose count is already zero; that draw returns
			// null.
			i = rand.nextn6Int(numRecords);
			tempRand = Integer.parseInt(WIP[i].elementAt(2).toString());
			if (tempRand > 0 && n6Count >0) {
				//Decrement the remaining count of the chosen word
				WIP[i].removeElementAt(2);
				WIP[i].insertElementAt(String.valueOf(--tempRand),2);
			n6Count--;
			// Wakes threads waiting on this object now that the counts have changed.
			notifyAll();
		
			}else
				return null;
		}

		// Read after leaving the lock, so another thread may change this entry meanwhile.
		wordMeaning.append(WIP[i].elementAt(1).toString());
		return wordMeaning.toString();
	}
	
	public void setForgetfulWords() {
		dbAccess setForgetfulWord = null;
		try {
			//Open forgetful words recordstore and set it
			setForgetfulWord = new dbAccess("fl");
		}catch (RecordStoreException ex){
			ex.printStackTrace();
			return;
		}
		try {
			records = setForgetfulWord.read();
			numRecords = records.length;
		}catch (RecordStoreNotOpenException ex) {
			ex.printStackTrace();
		}
		rand = new myAlgol();
		
		// Sized from the record count, so with no records the count stays zero and every call
		// reports done.
		WIP = new Vector[numRecords];
		
		//Set Forgetfulness constants
		n6Count = 0;
		for(int i=0; i<numRecords;i++ ) {
			//Parse and construct record-strings with index 0,1,2
			parseAndConstructString(records[i],i);
			
		}
		setForgetfulWord.close();
	}
	
	//Parse tmpRecord and add words
		private void parseAndConstructString(StringBuffer temp,int i) {
		int length   = temp.length();
		int index    = 0;
		
		int j;
		WIP[i] = new Vector(3);
		StringBuffer s     = new StringBuffer();
		//Read records char by char, fields separated by ':'
			for(j=0;j<3;j++){
				char ch;
				s = new StringBuffer();
				//Read record string, store in Vector
				while(index<length && (ch = temp.charAt(index)) != ':')  {
					s.append(ch);
					index++;
				}
				WIP[i].addElement(s.toString().trim());
				index++;
			}
	}
}
