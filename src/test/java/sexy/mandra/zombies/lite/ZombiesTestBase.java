package sexy.mandra.zombies.lite;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import menu.MainMenu;
import sexy.framework.GameTimer;
import sexy.framework.Principal;
import sexy.framework.GestorToques;
import sexy.screen.IScreen;
import sexy.screen.ScreenManager;
import sexy.screen.screens.GameScreen;

/**
 * Starts an activity on an 800x480 panel and plays the loop's part: a frame is the screen update, a
 * timer tick and a draw onto {@link #frame}.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public abstract class ZombiesTestBase {

	protected Principal activity;
	protected ActivityController<? extends Principal> controller;
	protected Bitmap frame = Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888);
	private final GameTimer timer = new GameTimer();

	/** A fresh activity with its loading screen current; the statics of earlier tests are reset. */
	protected Principal launch(Class<? extends Principal> kind) {
		ScreenManager.currentScreen = null;
		clearTouches();
		controller = Robolectric.buildActivity(kind).setup();
		activity = controller.get();
		return activity;
	}

	/** Entrada as the host of level and control tests: its screens are not loaded, the scale is 1. */
	protected Principal host() {
		ZombieGlobals.ratioW = ZombieGlobals.ratioH = 1;
		clearTouches();
		ScreenManager.currentScreen = new GameScreen();
		ScreenManager.currentScreen.loadContent(null);
		activity = Robolectric.buildActivity(Entrada.class).setup().get();
		return activity;
	}

	private static void clearTouches() {
		GestorToques.toques.clear();
		GestorToques.toquesUp.clear();
	}

	/** Plays frames until the loading screen gives way to a menu of the given kind. */
	protected void awaitMenu(Class<? extends IScreen> menu) throws InterruptedException {
		long end = System.currentTimeMillis() + 15000;
		while (!menu.isInstance(ScreenManager.currentScreen)) {
			assertTrue("main menu not reached", System.currentTimeMillis() < end);
			frame();
			Thread.sleep(50);
		}
	}

	/** Launches Entrada and waits for its main menu. */
	protected void start() throws InterruptedException {
		launch(Entrada.class);
		awaitMenu(MainMenu.class);
	}

	protected void frame() {
		activity.panel.update();
		timer.update();
		activity.panel.onDraw(new Canvas(frame));
	}

	protected void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		activity.panel.onTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
		frame();
	}

	/** Down, a frame, up inside the same point, a frame. */
	protected void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	protected void back() {
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	protected int pixel(int x, int y) {
		return frame.getPixel(x, y);
	}

	/** Whether the last frame holds the colour inside the box. */
	protected boolean has(int color, int x0, int y0, int x1, int y1) {
		for (int x = x0; x < x1; x++)
			for (int y = y0; y < y1; y++)
				if (frame.getPixel(x, y) == color) return true;
		return false;
	}

	protected IScreen screen() {
		return ScreenManager.currentScreen;
	}
}
