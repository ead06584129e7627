/*
 * Plays level 3 through emulated taps. It checks balloon points and the 120-second countdown, then
 * hides the level behind a Form as an incoming call would. That must end the game loop thread by
 * the time the sprites are cleared, and showing the level again must resume it. It then forces a
 * game over, and replays to 9000 points so the win returns to the main menu.
 */
import static org.junit.Assert.*;

import java.util.Map;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.game.Sprite;

import org.junit.Test;

/** Job 6: level 3 (GameScreen3). */
public class Level3Test {

	@Test
	public void penaltiesCountDownGameOverAndWin() throws Exception {
		BalloonBlaster midlet = Host.launchToMenu();
		Host.tap(170, 200);
		GameScreen3 level = Host.startLevel(183, 360, GameScreen3.class);
		Host.assertPoints(level, 100, 150, 100, 100, -100, -50);
		// The sleep guarantees at least one countdown tick, so timeLeft is below 120.
		Thread.sleep(1100);
		assertTrue("time counts down from 120: " + level.timeLeft, level.timeLeft > 60 && level.timeLeft < 120);

		// A call hides the level: its game thread ends before the sprites go, and it plays on
		// when shown again.
		Thread loop = gameThread(level);
		// Holds the level's own array, so the loop below sees its slots being cleared once the
		// screen is hidden.
		Sprite[] balloons = (Sprite[]) Host.get(level, "balloons");
		Display.getDisplay(midlet).setCurrent(new Form("Call"));
		// Spins for up to 3 s until the first sprite slot is nulled, marking the end of the hide
		// handling.
		for (long end = System.currentTimeMillis() + 3000; balloons[0] != null && System.currentTimeMillis() < end;) {
			Thread.yield();
		}
		// The loop thread found while the level was showing must already be dead when its sprites
		// are gone.
		assertFalse("game thread runs on without its sprites", loop.isAlive());
		Display.getDisplay(midlet).setCurrent(level);
		Host.waitFor(GameScreen3.class);

		// Zeroing the countdown makes the next ticks end the game.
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

	/** The thread running the level's game loop. */
	private static Thread gameThread(Object level) {
		// Scans every live thread's stack for a run frame of the level's exact class; the first
		// match found is returned, and map order is unspecified.
		for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
			for (StackTraceElement frame : thread.getValue()) {
				if (frame.getClassName().equals(level.getClass().getName()) && frame.getMethodName().equals("run")) {
					return thread.getKey();
				}
			}
		}
		throw new AssertionError("no game thread");
	}
}
