/*
 * Checks rules the screens rely on without playing through the UI. BitmapFont advances and strip
 * offsets are tested directly, and the countdown tasks are run by hand on freshly built levels.
 * This shows on which tick each level sets gameOver.
 */
import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

/** The rules the jobs rest on: BitmapFont's advances and offsets, the countdown tasks' ends. */
public class RulesTest {

	static BalloonBlaster midlet;

	/**
	 * A single launch per class supplies the midlet and its display that the level constructors
	 * need.
	 */
	@BeforeClass
	public static void launch() {
		midlet = Host.launch();
	}

	@Test
	public void advancesFollowTheWidthTable() {
		assertEquals(4, BitmapFont.charAdvance(' '));
		assertEquals(8, BitmapFont.charAdvance('\t'));
		assertEquals(0, BitmapFont.charAdvance('\n'));
		assertEquals(4, BitmapFont.charAdvance('!'));
		assertEquals(8, BitmapFont.charAdvance('~'));
		// 'A' advances 10, the space 4, 'b' 8 and the newline 0, giving 22.
		assertEquals(10 + 4 + 8, BitmapFont.stringWidth("A b\n"));
	}

	@Test
	public void offsetsPlaceEachGlyphInTheStrip() {
		assertEquals(0, BitmapFont.charOffsets[0]);
		assertEquals(4, BitmapFont.charOffsets[1]);
		assertEquals(10, BitmapFont.charOffsets[2]);
		int last = BitmapFont.charWidths.length - 1;
		// The last glyph's offset plus its width must reach exactly the right edge of the first
		// font image, so the offsets account for every glyph.
		assertEquals(BitmapFont.fontImages[0].getWidth(), BitmapFont.charOffsets[last] + BitmapFont.charWidths[last]);
	}

	@Test
	public void level1EndsOnTheTickAfterZero() throws Exception {
		GameScreen2 level = new GameScreen2(midlet.display, midlet);
		level.countdownSeconds = 1;
		GameCountdownTask task = new GameCountdownTask(level);
		// Runs the task synchronously in the test thread: the first tick takes 1 to 0 without
		// ending, and the second tick sets gameOver.
		task.run();
		assertEquals(0, level.remainingSeconds);
		assertFalse(gameOver(level));
		task.run();
		assertTrue(gameOver(level));
	}

	@Test
	public void level3EndsOnTheTickThatReachesZero() throws Exception {
		GameScreen3 level = new GameScreen3(midlet.display, midlet);
		level.countdown = 1;
		// A single tick from 1 both reaches 0 and sets gameOver, one tick sooner than level 1.
		new CountdownTask2(level).run();
		assertEquals(0, level.timeLeft);
		assertTrue(gameOver(level));
	}

	static boolean gameOver(Object level) throws Exception {
		return (Boolean) Host.get(level, "gameOver");
	}
}
