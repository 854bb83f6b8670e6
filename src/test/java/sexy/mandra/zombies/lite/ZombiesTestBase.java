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
import org.robolectric.annotation.Config;

import menu.MainMenu;
import sexy.framework.GameTimer;
import sexy.framework.GestorToques;
import sexy.screen.IScreen;
import sexy.screen.ScreenManager;
import sexy.screen.screens.GameScreen;

/**
 * Starts Entrada on an 800x480 panel and plays the loop's part: a frame is the screen update, a
 * timer tick and a draw onto {@link #frame}.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public abstract class ZombiesTestBase {

	protected Entrada entrada;
	protected Bitmap frame = Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888);
	private final GameTimer timer = new GameTimer();

	/** A fresh Entrada with its loading screen current; the statics of earlier tests are reset. */
	protected Entrada launch() {
		ScreenManager.currentScreen = null;
		GestorToques.toques.clear();
		GestorToques.toquesUp.clear();
		GestorToques.update();
		entrada = Robolectric.buildActivity(Entrada.class).setup().get();
		return entrada;
	}

	/** Entrada as the host of level and control tests: its screens are not loaded. */
	protected Entrada host() {
		ScreenManager.currentScreen = new GameScreen();
		ScreenManager.currentScreen.loadContent(null);
		entrada = Robolectric.buildActivity(Entrada.class).setup().get();
		return entrada;
	}

	/** Launches Entrada and plays frames until the loading screen gives way to the main menu. */
	protected Entrada start() throws InterruptedException {
		launch();
		long end = System.currentTimeMillis() + 15000;
		while (!(ScreenManager.currentScreen instanceof MainMenu)) {
			assertTrue("main menu not reached", System.currentTimeMillis() < end);
			frame();
			Thread.sleep(50);
		}
		return entrada;
	}

	protected void frame() {
		entrada.panel.update();
		timer.update();
		entrada.panel.onDraw(new Canvas(frame));
	}

	protected void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		entrada.panel.onTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
		frame();
	}

	/** Down, a frame, up inside the same point, a frame. */
	protected void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	protected void back() {
		entrada.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		entrada.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	protected int pixel(int x, int y) {
		return frame.getPixel(x, y);
	}

	protected IScreen screen() {
		return ScreenManager.currentScreen;
	}
}
