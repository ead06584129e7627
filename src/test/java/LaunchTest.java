/*
 * Launches the MIDlet headless and checks the startup order and timing: the logo, the splash no
 * earlier than 1.9 s, then the main menu, followed by the first-use settings record and sound
 * being off.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class LaunchTest {

	@Test
	public void logoThenSplashThenMainMenu() throws Exception {
		long start = System.currentTimeMillis();
		BalloonBlaster midlet = Host.launch();
		assertNotNull(midlet);
		Host.waitFor(LogoCanvas.class, 1500);
		Host.waitFor(SplashCanvas.class, 4000);
		long splash = System.currentTimeMillis() - start;
		assertTrue("splash after about 2 s: " + splash, splash >= 1900);
		Host.waitFor(MenuScreen.class, 7000);
		long menu = System.currentTimeMillis() - start;
		// Both times are measured from the same start, so a splash at 2000 ms requires the menu at
		// 6900 ms or later.
		assertTrue("menu about 5 s after the splash: " + menu, menu >= splash + 4900);
		assertEquals("first use stores \"0\"", "0", new SettingsStore().readRecord());
		assertFalse(midlet.soundEnabled);
	}
}
