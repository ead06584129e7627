import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.game.Sprite;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/** Starts the MIDlet in MicroEmulator's headless mode and taps its screens as the host does. */
class Host {

	static BalloonBlaster launch() {
		Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system",
				"--resizableDevice", "240", "400", "BalloonBlaster"});
		return (BalloonBlaster) MIDletBridge.getCurrentMIDlet();
	}

	/** Launches and waits out the logo and splash. */
	static BalloonBlaster launchToMenu() throws Exception {
		BalloonBlaster midlet = launch();
		waitFor(MenuScreen.class, 10000);
		return midlet;
	}

	static DisplayAccess display() {
		return MIDletBridge.getMIDletAccess().getDisplayAccess();
	}

	static Displayable current() {
		DisplayAccess d = display();
		return d == null ? null : d.getCurrent();
	}

	interface Check {
		boolean ok() throws Exception;
	}

	static void until(String what, long millis, Check check) throws Exception {
		long end = System.currentTimeMillis() + millis;
		while (!check.ok()) {
			assertTrue(what + " not within " + millis + " ms", System.currentTimeMillis() < end);
			Thread.sleep(5);
		}
	}

	static <T> T waitFor(Class<T> screen, long millis) throws Exception {
		until(screen.getName() + " shown (now " + current() + ")", millis, () -> screen.isInstance(current()));
		return screen.cast(current());
	}

	static <T> T waitFor(Class<T> screen) throws Exception {
		return waitFor(screen, 3000);
	}

	/** Queued on the emulator's event thread, like a real tap. */
	static void tap(int x, int y) {
		DisplayAccess display = display();
		display.pointerPressed(x, y);
		display.pointerReleased(x, y);
	}

	static Object get(Object o, String name) throws Exception {
		Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}

	static int score(Object level) throws Exception {
		return (Integer) get(level, "score");
	}

	/** Waits for a private boolean of a screen, such as gameOver, to turn true. */
	static void waitFlag(Object screen, String flag, long millis) throws Exception {
		until(flag, millis, () -> (Boolean) get(screen, flag));
	}

	/**
	 * Where a player taps balloon i: the middle of its box, once it is on screen below the score
	 * bar and no other balloon is near; null while it is not.
	 */
	static int[] aim(Object level, int i) throws Exception {
		Sprite[] balloons = (Sprite[]) get(level, "balloons");
		int x = balloons[i].getX() + 15;
		int y = balloons[i].getY() + 20;
		for (int j = 0; j < balloons.length; j++) {
			Sprite b = balloons[j];
			if (j != i && x >= b.getX() - 5 && x <= b.getX() + 35 && y >= b.getY() - 25 && y <= b.getY() + 65) {
				return null;
			}
		}
		return y > 70 && y < 360 ? new int[] {x, y} : null;
	}

	/** Taps there and returns the score change, 0 for a miss. */
	static int tapScore(Object level, int[] at) throws Exception {
		int before = score(level);
		tap(at[0], at[1]);
		long end = System.currentTimeMillis() + 300;
		while (score(level) == before && System.currentTimeMillis() < end) {
			Thread.sleep(5);
		}
		return score(level) - before;
	}

	/** Pops balloon i (again after a miss) and returns its points. */
	static int points(Object level, int i) throws Exception {
		long end = System.currentTimeMillis() + 15000;
		while (System.currentTimeMillis() < end) {
			int[] at = aim(level, i);
			int change = at == null ? 0 : tapScore(level, at);
			if (change != 0) {
				return change;
			}
			Thread.sleep(5);
		}
		throw new AssertionError("balloon " + i + " never popped");
	}

	/** Pops each balloon in turn and checks its points. */
	static void assertPoints(Object level, int... points) throws Exception {
		for (int i = 0; i < points.length; i++) {
			assertEquals("balloon " + i, points[i], points(level, i));
		}
	}

	/** Taps a level button on the level select and waits for that level. */
	static <T> T startLevel(int x, int y, Class<T> level) throws Exception {
		waitFor(MenuCanvas.class);
		tap(x, y);
		return waitFor(level);
	}

	/** Pops the good balloons, as a player does, until the score reaches target. */
	static void playTo(Object level, int target, int... good) throws Exception {
		long end = System.currentTimeMillis() + 50000;
		while (score(level) < target) {
			assertTrue("score " + score(level) + " short of " + target, System.currentTimeMillis() < end);
			for (int i : good) {
				int[] at = aim(level, i);
				if (at != null) {
					tapScore(level, at);
				}
			}
			Thread.sleep(5);
		}
	}
}
