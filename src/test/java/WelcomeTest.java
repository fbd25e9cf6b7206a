/*
 * Starts the MIDlet and checks the welcome entries, sorted, with the trailing space of the third.
 * It then fires Exit and polls until MicroEmulator drops the MIDlet's context.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class WelcomeTest extends J4cHarness {

	@Test
	public void welcomeListsItsEntriesAndExitEndsTheMidlet() throws Exception {
		start();
		assertEquals("1).Select Word List|2).Select revision|3).Progress log |", entries());
		fire("Exit");
		await("the MIDlet to end", new Condition() {
			public boolean holds() {
				return MIDletBridge.getMIDletContext(midlet) == null;
			}
		});
	}
}
