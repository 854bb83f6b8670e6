/*
 * Checks the app's start. Entrada launches in landscape, full screen and without a title, and
 * holds a wake lock only while resumed. It shows the loading screen and reaches the main menu no
 * sooner than five seconds after launch. A second test reads every field of the R classes by
 * reflection, checks that each id resolves to a resource of that type and name, and checks that
 * two counter labels fit their button width.
 */
package sexy.mandra.zombies.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.PowerManager;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.shadows.ShadowPowerManager;

import menu.MainMenu;
import sexy.screen.ScreenManager;
import sexy.screen.screens.LoadingScreen;

public class StartTest extends ZombiesTestBase {

	@Test
	public void opensFullScreenWithSplashThenMainMenu() throws Exception {
		long begin = System.currentTimeMillis();
		launch(Entrada.class);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
		assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
		assertTrue(lock.isHeld());
		assertEquals("Sexy Zombies", shadowOf(lock).getTag());
		assertEquals(0xFF000000, activity.panel.colorFondo);
		// pause releases the lock, and resume takes it again.
		controller.pause();
		assertFalse("released while paused", lock.isHeld());
		controller.resume();
		assertTrue(lock.isHeld());

		frame();
		assertTrue(ScreenManager.currentScreen instanceof LoadingScreen);
		assertEquals(Color.rgb(60, 20, 70), pixel(400, 240));

		awaitMenu(MainMenu.class);
		// At least 5000 ms pass from launch before the main menu is current.
		assertTrue(System.currentTimeMillis() - begin >= 5000);
		assertTrue(ScreenManager.currentScreen instanceof MainMenu);
		frame();
		assertNotEquals(Color.rgb(60, 20, 70), pixel(400, 240));
		assertEquals(Color.rgb(70, 20, 20), pixel(5, 5));
	}

	@Test
	public void everyCommittedIdResolvesToItsName() throws Exception {
		Resources res = host().getResources();
		for (Class<?> type : new Class<?>[] { R.drawable.class, R.layout.class, R.string.class,
				sexy.framework.R.drawable.class }) {
			String kind = type.getSimpleName();
			for (Field f : type.getFields()) {
				// Every id in the framework's R.drawable is expected to resolve to the game's
				// androidcity drawable.
				String expected = type == sexy.framework.R.drawable.class ? "androidcity" : f.getName();
				assertEquals(kind + "/" + expected, res.getResourceTypeName(f.getInt(null)) + "/"
						+ res.getResourceEntryName(f.getInt(null)));
			}
		}
		Paint paint = new Paint();
		paint.setTextSize(40);
		for (int slot : new int[] { R.string.Excavadores, R.string.Invisibles }) {
			// Each label is measured at text size 40 with a one-digit count and must come out
			// narrower than 195.
			assertTrue("fits its button slot", paint.measureText(res.getString(slot) + ": 9") < 195);
		}
	}
}
