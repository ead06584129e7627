/*
 * Plays level 2 through emulated taps. It checks positive and penalty balloon points and the
 * upward-counting timer, forces time up for a game over, then replays to 6000 points. It also
 * checks that time running out after the win still leads to level 3.
 */
import static org.junit.Assert.*;

import org.junit.Test;

/** Job 5: level 2 (GameScreen). */
public class Level2Test {

	@Test
	public void penaltiesTimeUpGameOverAndWin() throws Exception {
		Host.launchToMenu();
		Host.tap(170, 200);
		GameScreen level = Host.startLevel(185, 277, GameScreen.class);
		// Balloons 4 and 5 subtract points, so playTo below taps only 0 to 3.
		Host.assertPoints(level, 50, 100, 50, 100, -50, -100);
		assertTrue("time counts up to 60: " + level.timeLeft, level.timeLeft > 0 && level.timeLeft < 60);

		// The timer counts up, so setting it to 60 ends the time.
		level.timeLeft = 60;
		Host.waitFlag(level, "gameOver", 2500);
		Host.tap(120, 395);

		GameScreen again = Host.startLevel(185, 277, GameScreen.class);
		assertNotSame(level, again);
		Host.playTo(again, 6000, 0, 1, 2, 3);
		Host.waitFlag(again, "nextLevelReady", 1000);
		// The time runs out after the win, before the tap.
		again.timeLeft = 60;
		// Waits more than one second so at least one timer tick sees the time up after the win.
		Thread.sleep(1100);
		Host.tap(120, 395);
		Host.waitFor(GameScreen3.class);
		// Checks a little later that nothing replaced level 3 after it appeared.
		Thread.sleep(300);
		assertTrue("the time running out after the win keeps level 3", Host.current() instanceof GameScreen3);
	}
}
