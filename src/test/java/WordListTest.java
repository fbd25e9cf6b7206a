/*
 * Tests the word list screen and the two record stores that marking writes. "fl2" holds the marks
 * of list 2 and "fl" holds the marks of every list. The store helper reads their records back. A
 * marked word's entry carries an image, which entries() shows as a trailing *. The tests cover
 * opening a list, refusing bad list numbers, marking, marking twice, unmarking, reopening a list
 * and the help and About texts.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Before;
import org.junit.Test;

public class WordListTest extends J4cHarness {

	@Before
	public void setUp() throws Exception {
		start();
	}

	/** The records of a store, as the revision screens read them. */
	String store(String name) throws Exception {
		// Joins each record of the store with a trailing "|", so a store with no records gives an
		// empty string, as the unmarking test expects.
		StringBuffer[] records = new dbAccess(name).read();
		StringBuffer text = new StringBuffer();
		for (int i = 0; i < records.length; i++) {
			text.append(records[i]).append('|');
		}
		return text.toString();
	}

	@Test
	public void aListOpensWithTheWordsOfItsFile() throws Exception {
		openList("23");
		awaitTitle("Words displayed below");
		assertEquals("digress|diligent|disabuse|", entries());
	}

	@Test
	public void anEmptyFieldOrANumberOutside1To48IsRefused() throws Exception {
		// The field is refused when empty, below 1 or above 48.
		String[] refused = {"", "0", "49"};
		for (int i = 0; i < refused.length; i++) {
			openList(refused[i]);
			awaitTicker("Try Again");
			// A refused number keeps the form on show, with "Try Again" in the ticker.
			assertEquals("Select a list", screen().getTitle());
			back("Welcome!!");
		}
	}

	@Test
	public void markingWritesBothStoresAndSetsTheIconOnce() throws Exception {
		openList("2");
		awaitTitle("Words displayed below");
		markShown("acumen", 2);
		awaitTicker("Last word marked with status 2");
		assertEquals("abstruse|acumen*|admonish|", entries());
		// Records have the form list:word:priority, and the same record goes to the list's own
		// store and to "fl".
		assertEquals("2:acumen:2|", store("fl2"));
		assertEquals("2:acumen:2|", store("fl"));
		// Marking an already marked word again, even with another priority, is refused, and "fl"
		// keeps priority 2.
		markShown("acumen", 3);
		awaitTicker("This word is already marked");
		assertEquals("2:acumen:2|", store("fl"));
	}

	@Test
	public void aStoreFindsARecordWrittenAfterItOpened() throws Exception {
		dbAccess fl = new dbAccess("fl");
		// The record is written through the same instance after it opened the store, and check
		// finds it by the "list:word" prefix.
		fl.write("2:acumen:2");
		assertNotNull(fl.check("2:acumen"));
	}

	@Test
	public void unmarkingClearsBothStoresAndTheIcon() throws Exception {
		mark("2", "acumen", 1);
		mark("3", "alacrity", 1);
		openList("2");
		awaitEntries("abstruse|acumen*|admonish|");
		choose("acumen", "Remove 4m FlashCard");
		awaitTicker("Current word: acumen removed from flash cards");
		choose("admonish", "Remove 4m FlashCard");
		// Removing a word that holds no mark only reports it and changes neither store.
		awaitTicker("This word is not marked so cant be deleted");
		assertEquals("abstruse|acumen|admonish|", entries());
		assertEquals("", store("fl2"));
		// Unmarking acumen empties "fl2", but "fl" keeps the mark from list 3.
		assertEquals("3:alacrity:1|", store("fl"));
	}

	@Test
	public void aListOpenedAgainFlagsOnlyItsMarkedWords() throws Exception {
		mark("1", "abscond", 3);
		mark("2", "admonish", 1);
		openList("1");
		// admonish was marked in list 2, so list 1 flags only abscond.
		awaitEntries("abate|aberrant|abscond*|");
	}

	@Test
	public void aboutAndTheMarkersHelpShowTheirText() throws Exception {
		openList("1");
		awaitTitle("Words displayed below");
		// About changes only the ticker, so the screen stays on the word list.
		fire("About");
		assertEquals("Visit us at http://vocab-app.example ", ticker());
		choose("abate", "Add 2 Flash cards");
		awaitTitle("Select a choice or go back");
		fire("HELP/Whats this for??");
		awaitTitle("Help");
		assertEquals(true, entries().startsWith("Here you should mark the words according to how often you forget them"));
		back("Select a choice or go back");
	}
}
