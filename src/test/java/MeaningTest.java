/*
 * Checks how meanings are shown from three places: the words of a list, the full list of marked
 * words, and a flash card. A fourth check reads synsets straight from the flat file singleton.
 * Each test starts a fresh MIDlet in setUp. Meanings come as one form text, numbered, each ending
 * with its part of speech and a newline. After Back, the screen the meaning was opened from must
 * show the same entries again.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Before;
import org.junit.Test;

public class MeaningTest extends J4cHarness {

	@Before
	public void setUp() throws Exception {
		start();
	}

	@Test
	public void aWordWithTwoMeaningsShowsBothAndBackReturnsToTheWords() throws Exception {
		openList("23");
		awaitTitle("Words displayed below");
		// choose highlights the first entry starting with "digress", then fires the command
		// labelled "Display Meanin" exactly as it stands.
		choose("digress", "Display Meanin");
		awaitTitle("Meanings");
		awaitEntries("1) to leave the main subject for a while :: Verb\n2) to stray from a set path :: Verb\n");
		assertEquals("Displaying meanings for- digress", ticker());
		back("Words displayed below");
		assertEquals("digress|diligent|disabuse|", entries());
	}

	@Test
	public void aWordAfterTheLastWordOfTheIndexHasNoSynsets() throws Exception {
		// For a word past the last word of the index, getSynsets gives null rather than an empty
		// result.
		assertNull(j4cFlatFileImplementation.getInstance().getSynsets("zebra"));
	}

	@Test
	public void aMeaningFromTheForgottenWordListAndFromAFlashCard() throws Exception {
		// Marks austere of list 8 with priority 2 and returns to the welcome screen, so revision
		// has exactly one marked word.
		mark("8", "austere", 2);
		choose("2).Select revision");
		awaitTitle("Select the Mode of revision");
		choose("Full Wordlist Mode");
		awaitEntries("austere|");
		choose("austere", "Display Meanin");
		awaitEntries("1) severe or strict in manner :: Adjective\n2) plain and without decoration :: Adjective\n");
		back("Select the words below & disp their meaning...");
		back("Select a mode of revision");
		choose("Flash Card Mode");
		// Flash card mode lists "All Flash cards" plus one entry for each list that holds a mark.
		awaitEntries("All Flash cards|Word list no. 8|");
		choose("Word list no. 8");
		awaitTitle("Guess the meaning");
		// With a single card in list 8, Proceed shows austere.
		fire("Proceed");
		choose("austere", "Display Meanin");
		awaitEntries("1) severe or strict in manner :: Adjective\n2) plain and without decoration :: Adjective\n");
		back("Guess the meaning");
		assertEquals("austere|", entries());
	}
}
