/*
 * Checks the framework's template activity Principal and its game loop thread. The first test
 * finds the menu entry on row 185 by scanning for black, taps it to reach GameScreen, and comes
 * back with back. The second swaps in a screen that counts updates and restarts the surface. The
 * loop must then run again at no more than about one update per 30 ms.
 */
package sexy.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.SurfaceHolder;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

import sexy.mandra.zombies.lite.ZombiesTestBase;
import sexy.screen.ScreenManager;
import sexy.screen.screens.GameScreen;
import sexy.screen.screens.MainMenu;

public class PrincipalTest extends ZombiesTestBase {

	@Test
	public void templateMenuNewGameAndBack() throws Exception {
		launch(Principal.class);
		awaitMenu(MainMenu.class);
		frame();
		assertEquals(Color.CYAN, pixel(5, 470));
		assertTrue("title", has(Color.RED, 0, 0, 800, 45));
		assertTrue("Exit", has(Color.BLACK, 0, 230, 800, 285));
		int x = 0;
		while (pixel(x, 185) != Color.BLACK) x++;
		tap(x, 185);
		assertTrue(screen() instanceof GameScreen);
		assertTrue("Your game goes here", has(Color.RED, 200, 20, 600, 55));
		back();
		assertTrue(screen() instanceof MainMenu);
	}

	@Test
	public void loopRestartsWithItsSurfaceAndPadsEachFrame() throws Exception {
		host();
		final AtomicInteger updates = new AtomicInteger();
		ScreenManager.currentScreen = new GameScreen() {
			public void update() {
				updates.incrementAndGet();
			}
		};
		SurfaceHolder holder = activity.panel.getHolder();
		activity.panel.surfaceCreated(holder);
		activity.panel.surfaceDestroyed(holder);
		// Created, destroyed and created again, so what runs during the sleep is the restarted
		// loop.
		activity.panel.surfaceCreated(holder);
		long begin = System.currentTimeMillis();
		int before = updates.get();
		Thread.sleep(1000);
		int frames = updates.get() - before;
		long elapsed = System.currentTimeMillis() - begin;
		activity.panel.surfaceDestroyed(holder);
		assertTrue(frames > 0);
		assertTrue(frames + " frames in " + elapsed + " ms", frames <= elapsed / 30 + 1);
	}
}
