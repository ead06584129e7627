/*
 * Taps each of the four main menu buttons and waits for its screen, returning to the menu through
 * showMainMenu each time. It then taps Exit and waits until the emulator no longer holds a context
 * for the MIDlet.
 */
import static org.junit.Assert.*;

import org.junit.Test;
import org.microemu.MIDletBridge;

/** Job 2: each main menu button opens its screen, and Exit ends the MIDlet. */
public class MainMenuTest {

	@Test
	public void buttonsOpenTheirScreensAndExitEnds() throws Exception {
		BalloonBlaster midlet = Host.launchToMenu();
		// Button centres pair by index with the screens below, so both arrays must keep the same
		// order and length.
		int[][] buttons = {{170, 200}, {70, 250}, {170, 305}, {70, 350}};
		Class<?>[] screens = {MenuCanvas.class, SoundScreen.class, ScrollScreen.class, AboutScreen.class};
		for (int i = 0; i < buttons.length; i++) {
			Host.tap(buttons[i][0], buttons[i][1]);
			Host.waitFor(screens[i]);
			// Returns directly, so the test does not depend on each screen's own back control.
			midlet.showMainMenu();
			Host.waitFor(MenuScreen.class);
		}
		Host.tap(200, 385);
		// A null context shows the MIDlet was destroyed; the current MIDlet must then be a
		// different one.
		Host.until("the host ending the MIDlet", 3000, () -> MIDletBridge.getMIDletContext(midlet) == null);
		assertNotSame(midlet, MIDletBridge.getCurrentMIDlet());
	}
}
