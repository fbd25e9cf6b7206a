/*
 * Runs a word list study app on the phone: each screen is a field built once, startApp gives each
 * one its commands, and commandAction switches between screens. commandAction first checks the
 * command and then the screen that sent it. Marks are saved as text records of the form
 * list:word:priority in two record stores: a combined store named fl and a store for each list
 * named fl followed by the list number. The progress log and the flash card menu are both built by
 * scanning the combined store. Slow work runs on separate threads that receive this object and
 * fill the shared screens, and the ticker wordMeaning shows status on most screens. The word list
 * must finish loading before the thread that tags marked words starts, and notifyMidlet applies
 * those tags only when called from that tagging thread.
 */
import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemStateListener;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextField;
import javax.microedition.lcdui.Ticker;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.InvalidRecordIDException;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotOpenException;

/**
 * One listener object serves every screen, so commandAction can only tell screens apart by the
 * Displayable it receives, compared with equals against these fields.
 */
public class j4cMain extends MIDlet 
implements CommandListener,midletObserver, ItemStateListener
{

	//application commands
	private Command exitCommand = new Command("Exit",Command.EXIT,1);
	/**
	 * Select sits on five screens; commandAction turns the screen that sent it into a case number
	 * from 1 to 8 and switches on that number.
	 */
	private Command selectCommand = new Command("Select",Command.ITEM,1);
	/**
	 * Handled on the words, forgetfulWordList and flashCard lists, which open meaningForm. On the
	 * quick search form it only shows that form again.
	 */
	private Command dispMeaningCommand
		= new Command("Display Meanin",Command.ITEM,1);
	private Command aboutCommand = new Command("About", Command.ITEM,
			1);
	/**
	 * Most screens remove their items when Back is pressed, so the next visit rebuilds them from
	 * the record stores rather than showing stale entries.
	 */
	private Command backCommand = new Command("Back",Command.BACK,1);
	private Command markCommand
		= new Command("Add 2 Flash cards",Command.ITEM,1);
	/**
	 * Only the flashCard screen carries Proceed. Each press replaces the card shown with the next
	 * one.
	 */
	private Command proceedCommand = new Command("Proceed",Command.ITEM,1);
	private Command cancelCommand = new Command("Cancel",Command.CANCEL,1);
	private Command ResetPriorityCommand =
		new Command("Reset Priority", Command.ITEM,1);
	private Command nextWordCommand = new Command("Next Word", Command.ITEM,1);
	/**
	 * Deletes the selected word's mark from both the combined store and the store for its list,
	 * then removes the word's icon.
	 */
	private Command unmarkCommand
		= new Command("Remove 4m FlashCard",Command.ITEM,1);
	private Command helpCommand =new Command("HELP/Whats this for??", Command.ITEM, 1);

	private InputStream is;

	//flatFileImp
	j4cFlatFileImplementation ff;
	//dbAccess
	dbAccess db;
	//n6
	n6Algol n6;
	// name of the current selected screen(by command)
	private String screenName;
	//index of the screen the selected command came from
	private int screenNameSelection;
	//current word on display on word list
	private StringBuffer currentWord = new StringBuffer();
	//current word meaning StringBuffer
	private StringBuffer currentMeaning = new StringBuffer();
	//screen to return to from the meaning and help screens
	private static Displayable previousScreen; 
	private boolean temp;
	private Thread t;
	//loads the selected word list
	private Thread wordListDisplaySearch;
	//loads the forgetful words and the flash cards
	private Thread forgetfulWordSearch;
	//flags the displayed words that are already marked
	private Thread markWordOnScreen;
	private Thread wordListIndexSearch;
	//loads the meaning of the selected word
	private Thread displayMeaningSearch;
	private Vector[] forgetfulWords; 
	//markFrequencyCommand
	private String markWord = new String();
	/**
	 * List number read from wordListNum when marking or unmarking. It is the first field of a
	 * record and the end of the store name for that list, so list 7 uses store fl7.
	 */
	private int markList = 0;
	/**
	 * Priority 1-3 from the marker screen, stored as the last field of a mark record; for a word
	 * already marked, the priority read back from its record.
	 */
	private int markPriority = 0;
	/**
	 * Icon placed beside marked words by notifyMidlet. The local String named forget inside
	 * commandAction is a separate variable that holds a record.
	 */
	private Image forget;

	//commandList
	private Hashtable commandList = null;

	//WELCOME SCREEN
	private String welcomeScreenElements[] = { "1).Select Word List",
		"2).Select revision",
		"3).Progress log "};
	/**
	 * Case 1 of commandAction maps the indices: 0 opens the list number form, 1 opens the revision
	 * mode list, 2 builds the progress log.
	 */
	private List welcomeScreenMenuList
		= new List("Welcome!!",Choice.IMPLICIT,welcomeScreenElements,null);

	//WORDLIST SELECTION SCREEN
	Form wordListScreenMenuList = new Form("Select a list");
	/**
	 * Max size 2 with TextField.NUMERIC limits input to two digits, enough for lists 1-48.
	 */
	private TextField wordListNum = new TextField(null,null,2,TextField.NUMERIC);

	//REVISION SCREEN
	private String forgetfulWordListScreenElements[] = {"Full Wordlist Mode",
		"Flash Card Mode"};
	/**
	 * Case 2 uses index 0 for the full marked-word list and index 1 for the flash card menu.
	 */
	private List forgetfulWordListScreenMenuList =
		new List("Select the Mode of revision", Choice.IMPLICIT,
				forgetfulWordListScreenElements,null);

	//FREQUENT WORDS
	List forgetfulWordList =
		new List("You forget this word dude...",Choice.IMPLICIT);

	//QUIZ LIST
	List QuizList = new List("Quiz mode Enabled",Choice.IMPLICIT);

	// MEANING FORM
	private Alert alertBox = new Alert("Alert!");
	/**
	 * Filled by the meaning thread started on Display Meaning. Back empties it and returns to the
	 * screen saved in previousScreen.
	 */
	Form meaningForm = new Form("Meanings");
	//help screen
	Form helpScreen = new Form("Help");
	//quick search screen
	private Form quickSearchForm = new Form("Quick Search");
	/**
	 * startApp appends this field first, so it is item 0 of quickSearchForm, and Back removes only
	 * the items after it.
	 */
	private TextField quickSearchText =new TextField(null,null,20,TextField.ANY);
	//quick search thread
	private Thread quickSearch;
	//flag for search
	private boolean flag;

	//TICKER
	
	//global ticker
	Ticker wordMeaning = new Ticker("Max's Mobile GRE tool");

	/**
	 * Holds the words of the chosen list. Case 6, unmark and notifyMidlet all find an entry by its
	 * text, so replacing an entry must keep the same string.
	 */
	List words = new List("Words displayed below",Choice.IMPLICIT);

	/**
	 * The selected index plus one gives the priority 1 to 3 that case 6 stores as the last field
	 * of a record.
	 */
	private String markerElements[] = {"1- I forget a little ",
		"2- I forget a lot",
		"3- I dont remember this"};

	private List marker 
		= new List("Select a choice or go back"
			,Choice.IMPLICIT,markerElements,null);

	/**
	 * Gets a header line followed by one line for each list from 1 to 48, rebuilt every time it is
	 * opened.
	 */
	Form progressLog = new Form("Progress Log");

	//FLASH CARD
	List flashCard = new List("Guess the meaning",Choice.IMPLICIT);

	public j4cMain()
	{
		ff =j4cFlatFileImplementation.getInstance();
		n6 = new n6Algol();
		n6.registerMIDlet(this);
	}


	/**
	 * Appends wordListNum as item 0 of its form, which is why case 3, case 6, unmark and
	 * notifyMidlet can all read the current list number with get(0). Ends by showing the welcome
	 * list.
	 */
	public void startApp()
	{

		//welcome screen commands
		welcomeScreenMenuList.addCommand(selectCommand);
		welcomeScreenMenuList.addCommand(exitCommand);
		welcomeScreenMenuList.setCommandListener(this);


		//wordlist screen command

		wordListScreenMenuList.append(wordListNum);
		wordListScreenMenuList.addCommand(selectCommand);
		wordListScreenMenuList.addCommand(backCommand);
		wordListScreenMenuList.setCommandListener(this);

		//forgetfulWordList command

		forgetfulWordListScreenMenuList.addCommand(selectCommand);
		forgetfulWordListScreenMenuList.addCommand(backCommand);
		forgetfulWordListScreenMenuList.setCommandListener(this);
		forgetfulWordListScreenMenuList.addCommand(helpCommand);

		//word list display on screen
		words.addCommand(backCommand);
		words.addCommand(aboutCommand);
		words.setCommandListener(this);
		words.addCommand(markCommand);
		words.addCommand(dispMeaningCommand);
		words.addCommand(unmarkCommand);

		//quizlist
		QuizList.addCommand(backCommand);
		QuizList.addCommand(selectCommand);
		QuizList.setCommandListener(this);


		//mark command
		marker.addCommand(selectCommand);
		marker.addCommand(backCommand);
		marker.addCommand(helpCommand);
		marker.setCommandListener(this);

		//forgetful words display on screen
		forgetfulWordList.addCommand(backCommand);
		forgetfulWordList.addCommand(dispMeaningCommand);
		forgetfulWordList.setCommandListener(this);

		//meaning form
		meaningForm.setCommandListener(this);
		meaningForm.addCommand(backCommand);

		//quick Search
		quickSearchForm.setCommandListener(this);
		quickSearchForm.addCommand(backCommand);
		quickSearchForm.append(quickSearchText);
		quickSearchForm.setItemStateListener(this);
		quickSearchForm.addCommand(dispMeaningCommand);

		//flashCard
		flashCard.addCommand(backCommand);
		flashCard.addCommand(proceedCommand);
		flashCard.addCommand(dispMeaningCommand);
		flashCard.setCommandListener(this);
		//helpScreen
		helpScreen.addCommand(backCommand);
		helpScreen.setCommandListener(this);

		//progressLog
		progressLog.addCommand(backCommand);
		progressLog.setCommandListener(this);
		Display.getDisplay(this).setCurrent(welcomeScreenMenuList);

	}

	public void pauseApp()
	{

	}

	public void destroyApp(boolean unconditional)
	{
	}

	/**
	 * Runs on the UI event thread. Most work that scans a record store is passed to a new thread
	 * so the screen can update, but the All Flash cards case joins its thread and Proceed reads
	 * the store here. Three blocks run in order: Select, then Back, then one else-if chain for the
	 * other commands.
	 */
	public void commandAction(Command command,Displayable displayable)
	{
		if(command.getCommandType()==Command.EXIT) notifyDestroyed();
		// Reset on every call so a value from an earlier Select never carries over.
		screenNameSelection = 1;

		if(command == selectCommand)
		{
			if(displayable.equals(welcomeScreenMenuList))
			{
				screenNameSelection = 1;
			}
			else if(displayable.equals(forgetfulWordListScreenMenuList))
			{
				screenNameSelection = 2;
			}
			else if(displayable.equals(wordListScreenMenuList))
			{
				screenNameSelection = 3;
			}
			else if(displayable.equals(words))
			{
				screenNameSelection = 4;
			}
			else if(displayable.equals(QuizList))
			{
				screenNameSelection = 5;
			}
			else if(displayable.equals(marker))
			{
				screenNameSelection = 6;
			}
			else if(displayable.equals(forgetfulWordList))
			{
				screenNameSelection = 7;
			}
			else if(displayable.equals(progressLog))
			{
				screenNameSelection = 8;
			}

			// Case numbers 4 and 7 have no branch of their own; a value without a branch reaches
			// default.
			switch(screenNameSelection)
			{
				//WELCOME SCREEN
				case 1:
					int selection = welcomeScreenMenuList.getSelectedIndex();
					if ( selection == 0)
					{
						Display.getDisplay(this).setCurrent(wordListScreenMenuList);
						wordListScreenMenuList.setTicker(wordMeaning);
						wordMeaning.setString("Choose a list b/w 1-48");
					}
					else if ( selection == 1)
					{
						Display.getDisplay(this).setCurrent(forgetfulWordListScreenMenuList);	
					}
					else if( selection == 2) 
					{
						Display.getDisplay(this).setCurrent(progressLog);
						progressLog.setTicker(wordMeaning);
						// Deleting from the last index down keeps the remaining indices valid
						// while the form is emptied.
						int i = progressLog.size();
						while( i > 0)
						{
							progressLog.delete(i-1);
							i = i - 1;
						}
						// Mark count for each list at index listNumber-1, so the record 12:abate:2
						// adds one to temp[11]. It is final so the thread below can use it.
						final int temp[] = new int[48];
						wordMeaning.setString("Generating Progress log please wait");
						Display.getDisplay(this).setCurrent(progressLog);
						// Assigns the shared db field, which the flash card paths also use, and
						// leaves the event thread free while the store is scanned.
						Thread t = new Thread(){
							public void run()
							{	
								try{
									db = new dbAccess("fl");
								}catch(RecordStoreException e)
								{
									e.printStackTrace();
									return;
								}
								progressLog.append("Listnumber		Marked(cumulative)\n");
								while(db.next())
								{
									try{
										String word = new String(db.readCurrentRecord());
										// Records whose text is exactly Empty Record are skipped
										// and counted for no list.
										if( ! word.equals("Empty Record"))
										{
											int listNumber 
												=  Integer.parseInt(word.substring(0,word.indexOf(':')).trim());
											temp[listNumber-1] =temp[listNumber-1] + 1;
										}
									}catch(RecordStoreNotOpenException e)
									{
										e.printStackTrace();
									} catch (InvalidRecordIDException e) {
										e.printStackTrace();
									} catch (RecordStoreException e) {
										e.printStackTrace();
									}
								}
								db.close();
								// Prints every list, including lists with a count of zero.
								for( int i = 0;i <48;i++)
								{
									progressLog.append("		" + (i+1)+"	:	" +
											temp[i]+"\n");
								}
								wordMeaning.setString("Log successfully generated :cm");
							}
						};
						t.start();
					}	
					break;
					//FORGETFUL WORD LIST SCREEN
				case 2:	
					selection = forgetfulWordListScreenMenuList.getSelectedIndex();
					forgetfulWordListScreenMenuList.setTitle("Select a mode of revision");
					if(selection == 0)
					{	
						Display.getDisplay(this).setCurrent(forgetfulWordListScreenMenuList);
						// Empties the list before ForgetfulWordSearch fills it again, so entries
						// from the previous visit don't stay.
						int i = forgetfulWordList.size();
						while( i >= 1)
						{
							forgetfulWordList.delete(i-1);
							i = i - 1;
						}
						// The thread reference is kept so that Back on forgetfulWordList can wait
						// for this thread to end before clearing the list.
						forgetfulWordSearch = new ForgetfulWordSearch(this);
						forgetfulWordSearch.start();
						Display.getDisplay(this).setCurrent(forgetfulWordList);
						forgetfulWordList.setTitle("Select the words below & disp their meaning...");
					}
					else if (selection == 1)
					{
						Display.getDisplay(this).setCurrent(QuizList);
						QuizList.setTicker(wordMeaning);
						int i = QuizList.size();
						while( i > 0)
						{
							QuizList.delete(i-1);
							i = i - 1;
						}
						final boolean flRec[] = new boolean[48];
						// Only records whether each list has any mark at all, not how many, since
						// each flagged list gets one menu entry.
						final int temp[] = new int[48];
						wordMeaning.setString("Generating Flash card list...");
						Display.getDisplay(this).setCurrent(QuizList);
						// Index 0 is the combined card set; case 5 and Proceed both depend on this
						// position.
						QuizList.append("All Flash cards",null);
						Thread t = new Thread(){
							public void run()
							{	
								try{
									db = new dbAccess("fl");
								}catch(RecordStoreException e)
								{
									e.printStackTrace();
									return;
								}
								while(db.next())
								{
									try{
										String word = new String(db.readCurrentRecord());
										if( ! word.equals("Empty Record"))
										{
											try{
												int listNumber 
													=  Integer.parseInt(word.substring(0,word.indexOf(':')).trim());
												temp[listNumber-1] = 1;
											}
											catch(NumberFormatException e)
											{
												db.next();
											}
										}
									}catch(RecordStoreNotOpenException e)
									{
										e.printStackTrace();
									} catch (InvalidRecordIDException e) {
										e.printStackTrace();
									} catch (RecordStoreException e) {
										e.printStackTrace();
									}
								}
								db.close();
								// Adds one entry per flagged list in ascending order. Marks in
								// lists 3 and 12 produce entries at indices 1 and 2.
								int j = 0;
								while( j < 48)
								{
									String temp1 = new String(); 
									if(temp[j]==1)
									{
										// the list number follows a 14 character label
										temp1 = "Word list no. " + new Integer(j+1).toString();
									}
									else
									{
										temp1 = "";
									}
									if(temp1 != "") QuizList.append(temp1,null);
									j++;
								}

								wordMeaning.setString("Generated Flash card list :cm");
							}
					};
					t.start();
					}
					break;
					//WORDLIST SELECTION SCREEN
				case 3:

					// An empty or non-numeric field throws NumberFormatException here, and the
					// user stays on the form with a hint in the ticker.
					TextField temp = (TextField)wordListScreenMenuList.get(0);
					int selection2;
					try
					{
						selection2 = Integer.parseInt(temp.getString());
					}catch(NumberFormatException e)
					{
						wordListScreenMenuList.setTicker(wordMeaning);
						wordMeaning.setString("Try Again. Value between 1-48");
						Display.getDisplay(this).setCurrent(wordListScreenMenuList);
						break;
					}

					// Only list numbers 1 to 48 are accepted; 0 or 49 returns to the form.
					if ( (selection2 < 1 ) || ( selection2 > 48 ))
					{
						wordListScreenMenuList.setTicker(wordMeaning);
						wordMeaning.setString("Try Again. Value b/w 1-48");
						Display.getDisplay(this).setCurrent(wordListScreenMenuList);
						break;
					}
					wordMeaning.setString("");
					Display.getDisplay(this).setCurrent(words);
					words.setTicker(wordMeaning);
					wordMeaning.setString("http://vocab-app.example");
					wordListDisplaySearch = new WordListDisplaySearch(this, selection2);
					// A second thread waits for the list to fill, so the command thread is free to
					// show the alert. The marking thread it starts compares against the entries in
					// words, so they must be loaded first.
					wordListDisplaySearch.setPriority(Thread.MAX_PRIORITY);
					wordListDisplaySearch.start();
					// The alert covers the screen while the list loads; the waiting thread below
					// then shows words again.
					alertBox.setString("Getting word list. Pls wait...");
					Display.getDisplay(this).setCurrent(alertBox);
					// Inside this anonymous Thread, this refers to the thread, so the outer MIDlet
					// is reached as j4cMain.this.
					new Thread(){
						public void run()
						{
							try{
								wordListDisplaySearch.join();
							}catch(InterruptedException e)
							{
								e.printStackTrace();
							}
							Display.getDisplay(j4cMain.this).setCurrent(words);
							//check if the words are marked
							n6.setThreadName("markWordOnScreen");
							markWordOnScreen = new MarkWordOnScreen(j4cMain.this);
							markWordOnScreen.start();
						}
					}.start();
				break;
					//QUIZ LIST
				case 5: 
					// Index 0 selects the combined set; any other entry names one list.
					selection = QuizList.getSelectedIndex(); 

					if(selection == 0 ) 						// when all flashcards is selected@index 0
					{
						Display.getDisplay(this).setCurrent(flashCard);
						int i =  flashCard.size();
						while( i >= 1)
						{
							flashCard.delete(i-1);
							i = i -1;
						}
						// The join blocks the event thread until FlashCardSetSearch returns, so
						// the final ticker text appears only after the cards are set.
						Thread setsearch = new FlashCardSetSearch(this);
						setsearch.start();
						flashCard.setTicker(wordMeaning);
						wordMeaning.setString("Setting All flash cards...Pls wait.");
						try{
							setsearch.join();
						}catch(InterruptedException e)
						{
							e.printStackTrace();
						}
						wordMeaning.setString("Flash cards set. Press Proceed to continue... ");
					}
					else
					{
						String flashCardSelection = QuizList.getString(selection);
						try{
							// For the entry Word list no. 12, substring(14) gives 12, so db opens
							// store fl12. db stays open so Proceed can step through its records.
							db =new dbAccess("fl" + 
									flashCardSelection.substring(14,flashCardSelection.length()).trim());
							Display.getDisplay(this).setCurrent(flashCard);
							flashCard.setTicker(wordMeaning);

							wordMeaning.setString("Press proceed to continue...");
						}catch(RecordStoreException e)
						{
							e.printStackTrace();
						}
					}
					break;
					//MARK FREQUENCY
				case 6:
					// Adding one to the index gives 1, 2 or 3; any other index shows words again
					// without marking.
					selection = marker.getSelectedIndex() + 1;
					if( ( selection == 1)||( selection == 2)|| (selection == 3) )
					{
						// Reads the list number again from the form field, which still holds the
						// number used to load words.
						markList =  new Integer(((TextField)wordListScreenMenuList.get(0)).getString()).intValue();
						markWord = words.getString(words.getSelectedIndex());
						markPriority = selection;
						dbAccess mark	= null;
						dbAccess mark1	= null;
						try{
							mark = new dbAccess("fl"+markList);
							mark1 = new dbAccess("fl");
						}catch(RecordStoreException e)
						{
							e.printStackTrace();
						}
						// The stored record ends with the priority, while the key passed to check
						// leaves it out. For list 7, word abate and priority 2, the record is
						// 7:abate:2 and the key is 7:abate.
						String forget = 
							new String(markList + ":"+ markWord + ":" + markPriority);
						String forget1 = 
							new String(markList + ":"+ markWord);
						Integer toBeMarked = mark.check(forget1);
						if(toBeMarked == null)
						{
							// Written to both stores, so the list's own cards and the combined
							// set, flash card menu and progress log all see the new mark.
							mark.write(forget);
							mark1.write(forget);
							Display.getDisplay(this).setCurrent(words);
							wordMeaning.setString("Last word marked with status "
									+ markPriority + " Also added to flash cards");
							words.setTicker(wordMeaning);
							try{
								// set keeps the same text at the same index and adds the icon, so
								// later lookups by text still match.
								words.set(words.getSelectedIndex(),markWord,javax.microedition.lcdui.Image.createImage("/images/forget.png") );
							}catch(IOException e)
							{
								System.out.println("Where is the image object assosiated with this word??");
							}
						}
						else
						{
							// check leaves the store on the record it found, whose last field is the
							// priority the word is marked with.
							try{
								String marked = new String(mark.readCurrentRecord());
								// The priority is the text after the last colon, so 7:abate:3
								// gives 3.
								markPriority = Integer.parseInt(marked.substring(marked.lastIndexOf(':')+1).trim());
							}catch(RecordStoreException e)
							{
								e.printStackTrace();
							}
							wordMeaning.setString
							("This word is already marked with Priority"+
									markPriority);
							words.setTicker(wordMeaning);
							Display.getDisplay(this).setCurrent(words);
						}
						// Both stores are closed whether the word was newly marked or already
						// marked.
						mark.close();
						mark1.close();
					}
					else 
						Display.getDisplay(this).setCurrent(words);
					break;
					//PROGRESS LOG
				case 8: 
					break;
				default:
					// Reached by any case number without a branch of its own, which shows
					// QuizList.
					Display.getDisplay(this).setCurrent(QuizList);

			}
	}


	if(command==backCommand)
	{	
		if(displayable.equals(forgetfulWordListScreenMenuList))
		{
			Display.getDisplay(this).setCurrent(welcomeScreenMenuList);
		}
		else if(displayable.equals(wordListScreenMenuList))
		{
			Display.getDisplay(this).setCurrent(welcomeScreenMenuList);
			if(wordListIndexSearch != null)
			{
				wordListIndexSearch = null;
			}
		}
		else if(displayable.equals(words))
		{
			if(wordListDisplaySearch != null)
			{
				wordListDisplaySearch = null;
			}
			// Shows the alert while the entries are deleted, so the next list starts from an empty
			// screen.
			int i 					= words.size();
			alertBox.setString("Please wait...");
			Display.getDisplay(this).setCurrent(alertBox);
			while( i >= 1)
			{
				words.delete(i-1);
				i = i - 1;
			}
			Display.getDisplay(this).setCurrent(wordListScreenMenuList);
			wordMeaning.setString("Choose a list between 1-48");
		}
		else if(displayable.equals(QuizList))
		{
			int i = QuizList.size();
			while( i >= 1)
			{
				QuizList.delete(i-1);
				i = i-1;
			}
			Display.getDisplay(this).setCurrent(forgetfulWordListScreenMenuList);
		}
		else if(displayable.equals(marker))
		{
			Display.getDisplay(this).setCurrent(words);
		}
		else if(displayable.equals(forgetfulWordList))
		{
			// Waits until the loader thread has ended so it can't append after the list is emptied
			// below.
			alertBox.setString("Please wait...");
			Display.getDisplay(this).setCurrent(alertBox);
			while(forgetfulWordSearch.isAlive())
			{
			}
			int i = forgetfulWordList.size();
			while(i >= 1)
			{
				forgetfulWordList.delete(i-1);
				i = i - 1;
			}
			Display.getDisplay(this).setCurrent(forgetfulWordListScreenMenuList);
		}
		if(displayable.equals(quickSearchForm))
		{
			if( forgetfulWordSearch != null)
			{
				quickSearch = null;
			}
			Display.getDisplay(this).setCurrent(welcomeScreenMenuList);
			// Deletes down to index 1 only, which keeps the search field at item 0.
			int i = quickSearchForm.size();
			while(i > 1)
			{
				quickSearchForm.delete(i-1);
				i = i-1;
			}
		}
		else if(displayable.equals(flashCard))
		{
			Display.getDisplay(this).setCurrent(QuizList);
			wordMeaning.setString("http://vocab-app.example");
		}
		else if(displayable.equals(meaningForm))
		{
			// After clearing, goes back to whichever screen the meaning command saved in
			// previousScreen.
			int i = meaningForm.size();
			while( i > 0)
			{
				meaningForm.delete(i-1);
				i =  i -1;
			}
			if(previousScreen.equals(words))
			{
				Display.getDisplay(this).setCurrent(words);
				wordMeaning.setString("http://vocab-app.example");
			}
			else if(previousScreen.equals(forgetfulWordList))
			{
				Display.getDisplay(this).setCurrent(forgetfulWordList);
				wordMeaning.setString("http://vocab-app.example");
			}
			else if(previousScreen.equals(QuizList))
			{
				Display.getDisplay(this).setCurrent(QuizList);
				wordMeaning.setString("http://vocab-app.example");
			}
			else if(previousScreen.equals(flashCard))
			{
				Display.getDisplay(this).setCurrent(flashCard);
				wordMeaning.setString("http://vocab-app.example");
			}
		}
		// Help entries are rebuilt on each visit, so clearing them here stops the text from piling
		// up.
		if(displayable.equals(helpScreen))
		{
			int i = helpScreen.size();
			while(i > 0)
			{
				helpScreen.delete(i-1);
				i = i - 1;
			}
			if(previousScreen.equals(marker))
			{
				Display.getDisplay(this).setCurrent(marker);
				wordMeaning.setString("http://vocab-app.example");
			}
			else if(previousScreen.equals(forgetfulWordListScreenMenuList))
			{
				Display.getDisplay(this).setCurrent(forgetfulWordListScreenMenuList);
				wordMeaning.setString("http://vocab-app.example");
			}
		}
		// This is a separate if, so Back on flashCard both shows QuizList above and empties the
		// cards here.
		if(displayable.equals(flashCard))
		{
			int i = flashCard.size();
			while(i > 0)
			{
				flashCard.delete(i-1);
				i = i-1;
			}
		}
		if(displayable.equals(progressLog))
		{
				Display.getDisplay(this).setCurrent(welcomeScreenMenuList);
		}
	}

	// Saves the source screen for Back on meaningForm. A selected index below zero means the list
	// is empty, and the method returns before showing anything.
	if(command ==  dispMeaningCommand)
	{
		if(displayable.equals(words)||displayable.equals(forgetfulWordList)
			||displayable.equals(flashCard))
		{
			previousScreen = displayable;
			// Declared final so the anonymous thread can read them after this method returns.
			final List tempList = (List)displayable;
			final int selection = tempList.getSelectedIndex();
			if(selection <0) return;
			displayable.setTicker(wordMeaning);
			Display.getDisplay(this).setCurrent(meaningForm);
			meaningForm.setTicker(wordMeaning);
			displayMeaningSearch = new Thread()
			{
				public void run()
				{
					// Calls run directly, so the lookup runs on this new thread rather than
					// starting another one.
					new DisplayMeaningSearch(j4cMain.this, tempList, selection).run();
				}

				// position of the word's first letter in the alphabet, -1 for other characters
				private int findLetter(final String word)
				{
					int out;
					char ch;
					// Lowercasing first makes A and a both return 0. An empty word makes charAt(0)
					// throw.
					ch = word.toLowerCase().charAt(0);
					if(ch == 'a')
					{
						out=0;
					}
					else if(ch == 'b')
					{
						out=1;
					}
					else if(ch == 'c')
					{
						out=2;
					}
					else if(ch == 'd')
					{
						out=3;
					}
					else if(ch == 'e')
					{
						out=4;
					}
					else if(ch == 'f')
					{
						out=5;
					}
					else if(ch == 'g')
					{
						out=6;
					}
					else if(ch == 'h')
					{
						out=7;
					}
					else if(ch == 'i')
					{
						out=8;
					}
					else if(ch == 'j')
					{
						out=9;
					}
					else if(ch == 'k')
					{
						out=10;
					}
					else if(ch == 'l')
					{
						out=11;
					}
					else if(ch == 'm')
					{
						out=12;
					}
					else if(ch == 'n')
					{
						out=13;
					}
					else if(ch == 'o')
					{
						out=14;
					}
					else if(ch == 'p')
					{
						out=15;
					}
					else if(ch == 'q')
					{
						out=16;
					}
					else if(ch == 'r')
					{
						out=17;
					}
					else if(ch == 's')
					{
						out=18;
					}
					else if(ch == 't')
					{
						out=19;
					}
					else if(ch == 'u')
					{
						out=20;
					}
					else if(ch == 'v')
					{
						out=21;
					}
					else if(ch == 'w')
					{
						out=22;
					}
					else if(ch == 'x')
					{
						out=23;
					}
					else if(ch == 'y')
					{
						out=24;
					}
					else if(ch == 'z')
					{
						out=25;
					}
					else
					{
						out=-1;
					}
					return out;
				}
			};
			displayMeaningSearch.start();
		}
		else if(displayable.equals(quickSearchForm))
		{
			Display.getDisplay(this).setCurrent(quickSearchForm);
		}
	}
	else if(command == aboutCommand)
	{
		wordMeaning.setString("Visit us at http://vocab-app.example ");
	}
	else if(command == markCommand)
	{
		Display.getDisplay(this).setCurrent(marker);
	}
	else if(command == proceedCommand)
	{
		// Which branch runs depends on QuizList's selected index, which still holds the choice
		// made in case 5.
		int i;
		if(QuizList.getSelectedIndex() == 0 )			// all card selected@idx 0
		{	
			// A positive count from getn6Count starts NextFlashCardSearch. Zero or less shows the
			// completion message instead.
			if( n6.getn6Count() > 0)
			{
				Display.getDisplay(this).setCurrent(flashCard);
				wordMeaning.setString("");
				i = flashCard.size();
				while( i >= 1)
				{
					flashCard.delete(i-1);
					i = i -1;
				}
				// Reuses the forgetfulWordSearch field for this thread.
				forgetfulWordSearch = new NextFlashCardSearch(this);
				forgetfulWordSearch.start();
				}
				else 
				{
					i = flashCard.size();
					while( i >= 1)
					{
						flashCard.delete(i-1);
						i = i -1;
					}
					flashCard.append("Completed with flash Cards start again",null);
				}
			}
			else
				{
					Display.getDisplay(this).setCurrent(flashCard);
					wordMeaning.setString("");
					i = flashCard.size();
					while( i >= 1)
					{
						flashCard.delete(i-1);
						i = i -1;
					}
					i = QuizList.getSelectedIndex();
					String flashCardSelection 	= 	QuizList.getString(i);
					// Takes the list number after the 14-character label, the same way case 5
					// builds the store name.
					flashCardSelection 		= 	flashCardSelection.substring(14,flashCardSelection.length());
					int FlashCardSelection	= 	Integer.parseInt(flashCardSelection.trim()); 
					wordMeaning.setString ("Cards for list "+FlashCardSelection);
					try{
						int listNo = 0;
						// Moves db, opened in case 5, forward to the next record of this list and
						// shows its middle field, so 12:abate:2 shows abate. Each Proceed
						// continues from where the last one stopped.
						while( db.next()) 
						{
							String word 			= 	new String(db.readCurrentRecord());
							listNo	 				=	Integer.parseInt(word.substring(0,word.indexOf(':')).trim());	
							if( listNo ==  FlashCardSelection)
							{
								flashCard.append(word.substring(word.indexOf(':')+1,word.lastIndexOf(':')).trim()
										,null);
								break;
							}
						}
						// next checks whether another record follows and previous steps back, so
						// the next Proceed doesn't skip one. When nothing follows, the ticker says
						// the cards are done.
						if(!db.next())
						{
							db.previous();
							flashCard.setTicker(wordMeaning);
							wordMeaning.setString("Cards Completed press back!!");
						}
						else db.previous();
					}catch(RecordStoreException e)
					{
						e.printStackTrace();
					}
				}
			}
			else if ( command ==  unmarkCommand)
			{
				// The list number comes from the form field and the word from the selected entry,
				// the same way case 6 builds the key.
				markList = Integer.parseInt(((TextField)wordListScreenMenuList.get(0)).getString());			
				markWord = words.getString(words.getSelectedIndex());
				final String toBeDeleted = words.getString(words.getSelectedIndex());
				dbAccess checkforDelete = null;
				dbAccess checkforFl = null;
				try{
					checkforDelete = new dbAccess("fl");
					checkforFl = new dbAccess("fl"+markList);
				}catch(RecordStoreException e)
				{
					e.printStackTrace();
				}
				String forget = 
					new String(markList + ":" + markWord);
				// Both stores are searched with the key list:word, but records are deleted only if
				// the combined store holds a match.
				Integer lookfl = checkforFl.check(forget);
				Integer toBeMarked = checkforDelete.check(forget);
				if(toBeMarked != null)
				{
					try{
						checkforDelete.deleteRecord(toBeMarked);
						checkforFl.deleteRecord(lookfl);
					}catch(RecordStoreNotOpenException e)
					{
						e.printStackTrace();
					}catch(InvalidRecordIDException e)
					{
						e.printStackTrace();
					}catch(RecordStoreException e)
					{
						e.printStackTrace();
					}
					// Setting the image to null removes the icon and keeps the text of the entry.
					words.set(words.getSelectedIndex(),markWord,null);
					Display.getDisplay(this).setCurrent(words);
					wordMeaning.setString("Current word: "+toBeDeleted +" removed from flash cards");
					words.setTicker(wordMeaning);
				}
				else
				{
					wordMeaning.setString("This word is not marked so cant be deleted");
					words.setTicker(wordMeaning);
					Display.getDisplay(this).setCurrent(words);
				}
				// Both stores are closed whether or not the word was marked.
				checkforDelete.close();
				checkforFl.close();
			}
			else if(command==helpCommand)
			{
				if(displayable.equals(QuizList))
				{
					helpScreen.append("");
				}
				else if(displayable.equals(forgetfulWordListScreenMenuList))
				{
					// previousScreen is set before the help screen is shown, so Back on helpScreen
					// can return here.
					previousScreen = forgetfulWordListScreenMenuList;
					Display.getDisplay(this).setCurrent(helpScreen);
					helpScreen.append("1). " +
						"The first option displays all the words marked by you in the " +
						"forgetful wordlist in a list, with the latest words you marked " +
						"at the top of the list.\n 2). The second option is a flash card utility generated " +
						"according the words you marked in the wordlist section." +
						"The first flash card" +
						"(which contains the all the words) is special. It repeats the words according to the priority you marked them with in the " +
						"wordlist section. It is designed to enforce your memory by repeating " +
						"the words you forget the maximum number of times(For Example, if you marked a word with priority 3, when you were revising" +
						" the wordlists. This flash card will repeat that word the maximum number of times during a given revision of this card ). " +
						"We reccomend you use the first flash card whenever you are seated for a long revision. And the other for small bursts . ");
				}
				else if(!displayable.equals(wordListScreenMenuList) && displayable.equals(marker))
				{
					previousScreen = marker;
					Display.getDisplay(this).setCurrent(helpScreen);
					helpScreen.append	
					("Here you should mark the words according to how often you forget them, " +
							"1 represents  the least and 3 the most. This " +
							"will, MOST IMPORTANTLY, help in forming a revision section and the flash card utility to actually " +
							"help you in efficient revision of the words you forget");
				}
			}
	}

	public void notifyMidlet(String notify)
	{
		// Only calls made on the markWordOnScreen thread do anything. Calls from any other thread
		// are ignored here. notify is a record of the form list:word:priority.
		if(
				Thread.currentThread().equals(markWordOnScreen)
		)
		{
			try{
				// If the image file can't be read, a 12 by 12 solid green square drawn by
				// createIndicatorImage is used instead.
				forget = javax.microedition.lcdui.Image.
				createImage("/images/forget.png");
			}
			catch(IOException e)
			{
				forget = createIndicatorImage(12,12,0,255,0);
			}
			// records come as list:word:priority
			String temp	= notify;
			String temp1	= temp.substring(0,temp.indexOf(':')).trim();			
			String tempWord 	= 	temp.substring(temp.indexOf(':')+1,temp.lastIndexOf(':')).trim();
			// Applies only records for the list typed in the field. With 7 in the field, 7:abate:2
			// tags every entry whose text equals abate, and a record for list 8 is ignored.
			if(Integer.parseInt(temp1) == 
				Integer.parseInt(((TextField)wordListScreenMenuList.get(0)).getString()))
			{
				for( int i = 0; i < words.size();i++)
				{
					if(words.getString(i).equals(tempWord))
					{
						words.set(i,tempWord,forget);
					}
				}
			}
		}
	}

	/**
	 * Builds a mutable w by h image filled with one RGB colour, each value 0 to 255. notifyMidlet
	 * uses it when the icon file can't be loaded.
	 */
	public Image createIndicatorImage(int w, int h,
			int r, int g, int b) {
		Image res = Image.createImage(w,h);
		Graphics gc = res.getGraphics();
		gc.setColor(r, g, b);
		gc.fillRect(0,0,w,h);
		return res;
	}

	/**
	 * Only quickSearchForm registers this listener, and its one field is a TextField, so the cast
	 * holds for calls from that form.
	 */
	public void itemStateChanged(Item item)
	{
		String temp =((TextField)item).getString();
		if(!quickSearch.equals(null))
		{
		}

	}
}
