import static org.junit.Assert.*;

import org.junit.Test;
import org.microemu.MIDletBridge;

/** Job 2: each main menu button opens its screen, and Exit ends the MIDlet. */
public class MainMenuTest {

	@Test
	public void buttonsOpenTheirScreensAndExitEnds() throws Exception {
		BalloonBlaster midlet = Host.launchToMenu();
		int[][] buttons = {{170, 200}, {70, 250}, {170, 305}, {70, 350}};
		Class<?>[] screens = {MenuCanvas.class, SoundScreen.class, ScrollScreen.class, AboutScreen.class};
		for (int i = 0; i < buttons.length; i++) {
			Host.tap(buttons[i][0], buttons[i][1]);
			Host.waitFor(screens[i]);
			midlet.showHighScores();
			Host.waitFor(MenuScreen.class);
		}
		Host.tap(200, 385);
		long end = System.currentTimeMillis() + 3000;
		while (MIDletBridge.getMIDletContext(midlet) != null) {
			assertTrue("the host did not end the MIDlet", System.currentTimeMillis() < end);
			Thread.sleep(20);
		}
		assertNotSame(midlet, MIDletBridge.getCurrentMIDlet());
	}
}
