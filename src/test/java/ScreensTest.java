/*
 * Covers level select navigation, the sound setting and its stored record, and WAV playback with
 * sound on and off. It also covers wrapping and scrolling of the info screen and the about
 * screen's back button. All tests share one launch, and each returns to the main menu so the order
 * of tests does not matter.
 */
import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.microedition.lcdui.Canvas;
import javax.sound.sampled.Clip;

import org.junit.BeforeClass;
import org.junit.Test;

/** Jobs 3, 7, 8, 9 and 10 on one launch; each test starts and ends on the main menu. */
public class ScreensTest {

	static BalloonBlaster midlet;

	@BeforeClass
	public static void launch() throws Exception {
		midlet = Host.launchToMenu();
	}

	/**
	 * Clears the levels and reopens the level select directly instead of playing a level to its
	 * end.
	 */
	static void leaveLevel() throws Exception {
		midlet.clearLevels();
		midlet.showLevelSelect();
		Host.waitFor(MenuCanvas.class);
	}

	@Test
	public void levelSelectOpensEachLevelAndGoesBack() throws Exception {
		Host.tap(170, 200);
		Host.startLevel(170, 200, GameScreen2.class);
		leaveLevel();
		Host.startLevel(185, 277, GameScreen.class);
		leaveLevel();
		Host.startLevel(183, 360, GameScreen3.class);
		leaveLevel();
		Host.tap(28, 390);
		Host.waitFor(MenuScreen.class);
	}

	/**
	 * The y coordinate picks the option: 140 turns sound on and 275 turns it off, and each choice
	 * returns to the main menu.
	 */
	static void setSound(int y) throws Exception {
		Host.tap(70, 250);
		Host.waitFor(SoundScreen.class);
		Host.tap(180, y);
		Host.waitFor(MenuScreen.class);
	}

	@Test
	public void soundOnAndOffAreStoredInRecordOne() throws Exception {
		setSound(140);
		assertTrue(midlet.soundEnabled);
		assertEquals("1", new SettingsStore().readRecord());
		setSound(275);
		assertFalse(midlet.soundEnabled);
		assertEquals("0", new SettingsStore().readRecord());
	}

	@Test
	public void popPlaysTheWavOnlyWithSoundOn() throws Exception {
		setSound(140);
		midlet.playSound(1);
		Object player = Host.get(midlet, "player");
		assertNotNull("no Player for /dixitji.wav", player);
		// Reads the Clip from the player by reflection, so the test can observe that playback
		// actually starts.
		Clip clip = (Clip) Host.get(player, "clip");
		Host.until("the WAV playing", 2000, clip::isRunning);
		// Stopping must close the clip and drop the MIDlet's player reference.
		midlet.stopSound(1);
		assertFalse(clip.isOpen());
		assertNull(Host.get(midlet, "player"));

		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream console = System.out;
		// Captures the console while a balloon is popped with sound on; the captured text must not
		// contain the marker checked below.
		System.setOut(new PrintStream(out, true));
		try {
			Host.tap(170, 200);
			assertEquals(50, Host.points(Host.startLevel(170, 200, GameScreen2.class), 0));
		} finally {
			// Restored in finally so later tests keep the real console even if the pop fails.
			System.setOut(console);
		}
		assertFalse(out.toString(), out.toString().contains("eeeeee"));
		leaveLevel();
		midlet.showMainMenu();
		Host.waitFor(MenuScreen.class);

		setSound(275);
		midlet.playSound(1);
		// With sound off, playSound must not create a player at all.
		assertNull(Host.get(midlet, "player"));
	}

	/** Waits until the view starts at line first and has been painted. */
	static void view(ScrollScreen info, int first, int visible) throws Exception {
		// The last visible line is capped at totalLines: with 15 visible and 25 total, a first
		// line of 10 gives 25.
		Host.until("view at line " + first, 2000, () -> info.firstVisibleLine == first
				&& info.lastVisibleLine == Math.min(first + visible, info.totalLines));
	}

	@Test
	public void infoWrapsAndScrollsWithinItsLines() throws Exception {
		Host.tap(170, 305);
		ScrollScreen info = Host.waitFor(ScrollScreen.class);
		assertTrue(info.totalLines > 20);
		for (int i = 0; i < info.totalLines; i++) {
			// lines are drawn from x 20
			assertTrue(info.lines[i], BitmapFont.stringWidth(info.lines[i].trim()) <= 220);
		}
		Host.until("painted", 2000, () -> info.lastVisibleLine > 0);
		int visible = info.lastVisibleLine;
		// Key codes come from the canvas, since Canvas maps game actions to device-specific codes.
		int up = info.getKeyCode(Canvas.UP);
		Host.tap(145, 370);
		Host.display().keyPressed(info.getKeyCode(Canvas.DOWN));
		view(info, 1, visible);
		Host.display().keyPressed(up);
		view(info, 0, visible);
		int first = 0;
		// Each tap scrolls one line down until the last line is shown.
		while (info.lastVisibleLine < info.totalLines) {
			Host.tap(60, 370);
			view(info, ++first, visible);
		}
		// One more tap at the bottom must not move the view; UP then lands on first - 1, not
		// first, which proves it.
		Host.tap(60, 370);
		Host.display().keyPressed(up);
		view(info, first - 1, visible);
		// Leaves through the info screen's back control.
		Host.tap(220, 385);
		Host.waitFor(MenuScreen.class);
	}

	@Test
	public void aboutGoesBack() throws Exception {
		Host.tap(70, 350);
		Host.waitFor(AboutScreen.class);
		Host.tap(210, 390);
		Host.waitFor(MenuScreen.class);
	}
}
