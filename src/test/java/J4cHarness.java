import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.TreeSet;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts j4cMain in a headless MicroEmulator with fresh memory record stores, and works its
 * screens the way a user does: type, pick an entry, choose a command from the menu.
 */
abstract class J4cHarness {

	j4cMain midlet;

	void start() throws Exception {
		Headless.main(new String[] {"--usesystemclassloader", "j4cMain"});
		// The running MIDlet is kept so later screens are looked up on its Display.
		midlet = (j4cMain) MIDletBridge.getCurrentMIDlet();
		// start returns only once the welcome screen shows, and fails after 10 seconds otherwise.
		awaitTitle("Welcome!!");
	}

	Displayable screen() {
		return Display.getDisplay(midlet).getCurrent();
	}

	/**
	 * Picks the command with this label from the menu of the screen on show, then lets the
	 * emulator show the screens that the command asked for and the MIDlet's threads end, as a
	 * user waits for a screen to settle.
	 */
	void fire(String label) throws Exception {
		Display display = Display.getDisplay(midlet);
		Displayable shown = display.getCurrent();
		// Read by reflection, since the public lcdui API gives no way to list a screen's commands.
		Method commands = Displayable.class.getDeclaredMethod("getCommands");
		commands.setAccessible(true);
		Vector all = (Vector) commands.invoke(shown);
		for (int i = 0; i < all.size(); i++) {
			Command command = (Command) all.elementAt(i);
			// Labels must match exactly; only the first matching command is fired.
			if (command.getLabel().equals(label)) {
				// The MIDlet's handler is called directly, on the calling thread.
				midlet.commandAction(command, shown);
				// A command that ended the MIDlet, such as Exit, leaves no context, so there is
				// nothing to wait for.
				if (MIDletBridge.getMIDletContext(midlet) == null) {
					return;
				}
				final CountDownLatch shownAll = new CountDownLatch(1);
				// The runnable is queued behind the display events already pending, so its
				// countdown marks them as done.
				display.callSerially(new Runnable() {
					public void run() {
						shownAll.countDown();
					}
				});
				// The result is ignored: after 10 seconds the wait goes on to the thread check
				// anyway.
				shownAll.await(10, TimeUnit.SECONDS);
				// Fails if any default-package thread is still alive after 10 seconds.
				await("the MIDlet's threads to end", new Condition() {
					public boolean holds() {
						for (Iterator all = Thread.getAllStackTraces().keySet().iterator(); all.hasNext();) {
							// The MIDlet's own classes, its threads among them, lie in the default package.
							if (all.next().getClass().getName().indexOf('.') < 0) {
								return false;
							}
						}
						return true;
					}
				});
				return;
			}
		}
		throw new AssertionError("no command " + label + " on " + shown.getTitle());
	}

	void choose(String entry) throws Exception {
		choose(entry, "Select");
	}

	/** Highlights the entry of the list on show that starts with the text, then picks the command. */
	void choose(String entry, String command) throws Exception {
		List list = (List) screen();
		for (int i = 0; i < list.size(); i++) {
			// A prefix is enough, as with "2-" for a priority entry; the first match wins.
			if (list.getString(i).startsWith(entry)) {
				list.setSelectedIndex(i, true);
				fire(command);
				return;
			}
		}
		throw new AssertionError("no entry " + entry + " in " + entries());
	}

	void openList(String number) throws Exception {
		choose("1).Select Word List");
		awaitTitle("Select a list");
		((TextField) ((Form) screen()).get(0)).setString(number);
		fire("Select");
	}

	/** Marks a word of a list through the word list screen, then goes back to the welcome screen. */
	void mark(String list, String word, int priority) throws Exception {
		openList(list);
		awaitTitle("Words displayed below");
		markShown(word, priority);
		// Waiting on the ticker makes sure the mark is done before the screens are left.
		awaitTicker("Last word marked with status " + priority);
		// Two Backs lead from the word list through the list picker to the welcome screen.
		back("Select a list");
		back("Welcome!!");
	}

	/** Picks "Add 2 Flash cards" on a word of the list on show and Select on the priority. */
	void markShown(String word, int priority) throws Exception {
		choose(word, "Add 2 Flash cards");
		awaitTitle("Select a choice or go back");
		choose(priority + "-");
	}

	void back(String title) throws Exception {
		fire("Back");
		awaitTitle(title);
	}

	/** The entries of the list on show in sorted order, a marked one followed by *, or the text of the form on show. */
	String entries() {
		StringBuffer text = new StringBuffer();
		Displayable shown = screen();
		if (shown instanceof List) {
			// Sorting keeps the result independent of the order in which the MIDlet appends
			// entries.
			TreeSet sorted = new TreeSet();
			for (int i = 0; i < ((List) shown).size(); i++) {
				// An entry with an image, such as a marked "acumen", becomes "acumen*".
				sorted.add(((List) shown).getString(i) + (((List) shown).getImage(i) == null ? "" : "*"));
			}
			for (Iterator all = sorted.iterator(); all.hasNext();) {
				text.append(all.next()).append('|');
			}
		} else if (shown instanceof Form) {
			for (int i = 0; i < ((Form) shown).size(); i++) {
				if (((Form) shown).get(i) instanceof StringItem) {
					// Only StringItem text is kept; other form items add nothing.
					text.append(((StringItem) ((Form) shown).get(i)).getText());
				}
			}
		}
		return text.toString();
	}

	String ticker() {
		// No ticker gives an empty string, so prefix checks need no null test.
		return screen().getTicker() == null ? "" : screen().getTicker().getString();
	}

	interface Condition {
		boolean holds() throws Exception;
	}

	void await(String what, Condition condition) throws Exception {
		// Polls every 20 ms for up to 10 seconds.
		for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(20)) {
			if (condition.holds()) {
				return;
			}
		}
		// The message carries the title, entries and ticker on show, to tell where the flow
		// stopped.
		throw new AssertionError("timed out waiting for " + what + "; on screen: " + screen().getTitle() + " " + entries() + " ticker: " + ticker());
	}

	void awaitTitle(final String title) throws Exception {
		await(title, new Condition() {
			public boolean holds() {
				// The screen may still be null before the first one is shown.
				return screen() != null && title.equals(screen().getTitle());
			}
		});
	}

	void awaitEntries(final String expected) throws Exception {
		await(expected, new Condition() {
			public boolean holds() {
				return entries().equals(expected);
			}
		});
	}

	void awaitTicker(final String expected) throws Exception {
		await(expected, new Condition() {
			public boolean holds() {
				// A prefix match, so text after the expected part is allowed.
				return ticker().startsWith(expected);
			}
		});
	}
}
