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
	static BalloonBlaster launchToMenu() throws InterruptedException {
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

	static <T> T waitFor(Class<T> screen, long millis) throws InterruptedException {
		long end = System.currentTimeMillis() + millis;
		while (System.currentTimeMillis() < end) {
			Displayable d = current();
			if (screen.isInstance(d)) {
				return screen.cast(d);
			}
			Thread.sleep(20);
		}
		throw new AssertionError("no " + screen.getName() + " within " + millis + " ms; current: " + current());
	}

	static <T> T waitFor(Class<T> screen) throws InterruptedException {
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

	static void set(Object o, String name, Object value) throws Exception {
		Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		f.set(o, value);
	}

	static int score(Object level) throws Exception {
		return (Integer) get(level, "score");
	}

	/** Waits for a private boolean of a screen, such as gameOver, to turn true. */
	static void waitFlag(Object screen, String flag, long millis) throws Exception {
		long end = System.currentTimeMillis() + millis;
		while (!(Boolean) get(screen, flag)) {
			assertTrue(flag + " not set within " + millis + " ms", System.currentTimeMillis() < end);
			Thread.sleep(5);
		}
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
	static int tapScore(final Object level, int[] at) throws Exception {
		final int before = score(level);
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
