/*
 * Plays level 1 through emulated taps. It checks the points of each of six balloons and that the
 * countdown is running, forces a game over by zeroing the countdown, then replays to 3000 points
 * and checks that the win leads to GameScreen.
 */
import static org.junit.Assert.*;

import org.junit.Test;

/** Job 4: level 1 (GameScreen2). */
public class Level1Test {

	@Test
	public void popsCountDownGameOverAndWin() throws Exception {
		Host.launchToMenu();
		// This tap opens the level select from the main menu; startLevel then taps the same spot
		// again, this time on the level select, to pick level 1.
		Host.tap(170, 200);
		GameScreen2 level = Host.startLevel(170, 200, GameScreen2.class);
		Host.assertPoints(level, 50, 20, 30, 50, 50, 30);
		assertTrue("time counts down from 60: " + level.remainingSeconds,
				level.remainingSeconds > 0 && level.remainingSeconds < 60);

		// Per RulesTest, level 1 ends on the tick after reaching zero, hence the 2.5 s wait for
		// the flag.
		level.countdownSeconds = 0;
		Host.waitFlag(level, "gameOver", 2500);
		Host.tap(120, 395);

		GameScreen2 again = Host.startLevel(170, 200, GameScreen2.class);
		assertNotSame(level, again);
		Host.playTo(again, 3000, 0, 1, 2, 3, 4, 5);
		Host.waitFlag(again, "levelWon", 1000);
		Host.tap(120, 395);
		Host.waitFor(GameScreen.class);
	}
}
