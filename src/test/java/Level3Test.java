import static org.junit.Assert.*;

import org.junit.Test;

/** Job 6: level 3 (GameScreen3). */
public class Level3Test {

	@Test
	public void penaltiesCountDownGameOverAndWin() throws Exception {
		Host.launchToMenu();
		Host.tap(170, 200);
		GameScreen3 level = Host.startLevel(183, 360, GameScreen3.class);
		Host.assertPoints(level, 100, 150, 100, 100, -100, -50);
		Thread.sleep(1100);
		assertTrue("time counts down from 120: " + level.timeLeft, level.timeLeft > 60 && level.timeLeft < 120);

		level.countdown = 0;
		Host.waitFlag(level, "gameOver", 2500);
		Host.tap(120, 395);

		GameScreen3 again = Host.startLevel(183, 360, GameScreen3.class);
		assertNotSame(level, again);
		Host.playTo(again, 9000, 0, 1, 2, 3);
		Host.waitFlag(again, "gameWon", 1000);
		Host.tap(120, 395);
		Host.waitFor(MenuScreen.class);
	}
}
