package sexy.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import sexy.screen.ScreenManager;
import sexy.screen.screens.GameScreen;
import sexy.screen.screens.MainMenu;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class PrincipalTest {

	private Principal principal;
	private final Bitmap frame = Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888);

	private void frame() {
		principal.panel.update();
		principal.panel.onDraw(new Canvas(frame));
	}

	private void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		principal.panel.onTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
		frame();
	}

	private boolean has(int color, int x0, int y0, int x1, int y1) {
		for (int x = x0; x < x1; x++)
			for (int y = y0; y < y1; y++)
				if (frame.getPixel(x, y) == color) return true;
		return false;
	}

	@Test
	public void templateMenuNewGameAndBack() throws Exception {
		ScreenManager.currentScreen = null;
		principal = Robolectric.buildActivity(Principal.class).setup().get();
		long end = System.currentTimeMillis() + 15000;
		while (!(ScreenManager.currentScreen instanceof MainMenu) && System.currentTimeMillis() < end) {
			frame();
			Thread.sleep(50);
		}
		assertTrue(ScreenManager.currentScreen instanceof MainMenu);
		frame();
		assertEquals(Color.CYAN, frame.getPixel(5, 470));
		assertTrue("title", has(Color.RED, 0, 0, 800, 45));
		assertTrue("Exit", has(Color.BLACK, 0, 230, 800, 285));
		int x = 0;
		while (frame.getPixel(x, 185) != Color.BLACK) x++;
		touch(MotionEvent.ACTION_DOWN, x, 185);
		touch(MotionEvent.ACTION_UP, x, 185);
		assertTrue(ScreenManager.currentScreen instanceof GameScreen);
		assertTrue("Your game goes here", has(Color.RED, 200, 20, 600, 55));
		principal.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		principal.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(ScreenManager.currentScreen instanceof MainMenu);
	}
}
