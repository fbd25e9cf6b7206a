/*
 * Tests the revision screens against four marks made in setUp: censure, chicanery and cogent of
 * list 13 with priorities 1, 3 and 2, and sanguine of list 43 with priority 2. Full wordlist mode
 * must list each marked word once. Flash card mode names the lists that hold marks. "All Flash
 * cards" repeats each word as often as its priority, while one list shows each of its cards once.
 * The progress log counts the marks per list.
 */
import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;

public class RevisionTest extends J4cHarness {

	@Before
	public void setUp() throws Exception {
		start();
		// Each priority is the number of times the word should appear under "All Flash cards".
		mark("13", "censure", 1);
		mark("13", "chicanery", 3);
		mark("13", "cogent", 2);
		mark("43", "sanguine", 2);
		choose("2).Select revision");
		awaitTitle("Select the Mode of revision");
	}

	@Test
	public void fullWordlistModeListsEveryMarkedWord() throws Exception {
		choose("Full Wordlist Mode");
		awaitEntries("censure|chicanery|cogent|sanguine|");
	}

	@Test
	public void theModeScreensHelpExplainsBothModes() throws Exception {
		fire("HELP/Whats this for??");
		awaitTitle("Help");
		assertEquals(true, entries().startsWith("1). The first option displays all the words marked by you"));
		back("Select the Mode of revision");
	}

	@Test
	public void flashCardModeNamesTheListsWithMarks() throws Exception {
		choose("Flash Card Mode");
		awaitTicker("Generated Flash card list");
		assertEquals("All Flash cards|Word list no. 13|Word list no. 43|", entries());
	}

	@Test
	public void allFlashCardsShowEachWordAsOftenAsItsPriority() throws Exception {
		choose("Flash Card Mode");
		awaitTicker("Generated Flash card list");
		choose("All Flash cards");
		awaitTicker("Flash cards set. Press Proceed to continue...");
		StringBuffer shown = new StringBuffer();
		// Eight cards is the sum of the priorities, 1+3+2+2. The test waits for a non-empty screen
		// because a card may not be on show right after Proceed returns.
		for (int i = 0; i < 8; i++) {
			fire("Proceed");
			await("a card", new Condition() {
				public boolean holds() {
					return !entries().equals("");
				}
			});
			shown.append(entries());
		}
		// A ninth Proceed finds no card left and shows the completion entry.
		fire("Proceed");
		assertEquals("Completed with flash Cards start again|", entries());
		String[] words = {"censure|", "chicanery|", "cogent|", "sanguine|"};
		int[] times = {1, 3, 2, 2};
		for (int i = 0; i < words.length; i++) {
			// The word is escaped because split takes a regular expression, and the limit of -1
			// keeps trailing empty pieces, so pieces minus one counts the matches. For example,
			// "cogent|x|cogent|" splits into "", "x|", "" and gives 3-1=2.
			assertEquals(words[i], times[i], shown.toString().split(words[i].replace("|", "\\|"), -1).length - 1);
		}
	}

	@Test
	public void theCardsOfOneListShowEachCardOnce() throws Exception {
		choose("Flash Card Mode");
		awaitTicker("Generated Flash card list");
		choose("Word list no. 13");
		awaitTitle("Guess the meaning");
		String[] shown = new String[3];
		for (int i = 0; i < shown.length; i++) {
			fire("Proceed");
			shown[i] = entries();
		}
		// The test does not fix the order in which the cards come, so it sorts them before
		// comparing.
		Arrays.sort(shown);
		assertEquals("[censure|, chicanery|, cogent|]", Arrays.toString(shown));
		assertEquals("Cards Completed press back!!", ticker());
	}

	@Test
	public void theProgressLogCountsTheMarksOfEachList() throws Exception {
		back("Welcome!!");
		choose("3).Progress log");
		awaitTicker("Log successfully generated");
		String log = entries();
		// Each log line is tab-indented and holds the list number, a colon and its count of marks.
		// List 1 has no marks, so its count is 0.
		assertEquals(true, log.indexOf("\t\t13\t:\t3\n") > 0);
		assertEquals(true, log.indexOf("\t\t43\t:\t1\n") > 0);
		assertEquals(true, log.indexOf("\t\t1\t:\t0\n") > 0);
	}
}
