import static org.junit.Assert.*;

import org.junit.Test;

/** Job 4: level 1 (GameScreen2). */
public class Level1Test {

	static GameScreen2 startLevel1() throws Exception {
		Host.waitFor(MenuCanvas.class);
		Host.tap(170, 200);
		return Host.waitFor(GameScreen2.class);
	}

	@Test
	public void popsCountDownGameOverAndWin() throws Exception {
		Host.launchToMenu();
		Host.tap(170, 200);
		GameScreen2 level = startLevel1();
		int[] points = {50, 20, 30, 50, 50, 30};
		for (int i = 0; i < 6; i++) {
			assertEquals("balloon " + i, points[i], Host.points(level, i));
		}
		assertTrue("time counts down from 60: " + level.remainingSeconds,
				level.remainingSeconds > 0 && level.remainingSeconds < 60);

		level.countdownSeconds = 0;
		Host.waitFlag(level, "gameOver", 2500);
		Host.tap(120, 395);

		GameScreen2 again = startLevel1();
		assertNotSame(level, again);
		Host.playTo(again, 3000, 0, 1, 2, 3, 4, 5);
		Host.waitFlag(again, "levelWon", 1000);
		Host.tap(120, 395);
		Host.waitFor(GameScreen.class);
	}
}
