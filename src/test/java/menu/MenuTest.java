/*
 * Drives the Entrada app through its menus with real touch events and the base class's frames. It
 * covers the main menu buttons, scaling on a denser panel, the tutorial pages, the level list and
 * its scrolling, the store link, the instructions page, and the screen manager with its key
 * handling. drag sends a down, a number of equal moves and an up at the last point, each followed
 * by a frame, so a screen sees finger motion frame by frame. Scroll state is read from the
 * screens' offset and veloffset fields.
 */
package menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import inGame.Game;
import levels.AndroidCountDown;
import levels.CualityTimeFight;
import levels.TestLevel;
import levels.Tutorial;

import org.junit.Test;
import org.robolectric.annotation.Config;

import sexy.mandra.zombies.lite.Entrada;
import sexy.mandra.zombies.lite.R;
import sexy.mandra.zombies.lite.ZombieGlobals;
import sexy.mandra.zombies.lite.ZombiesTestBase;
import sexy.screen.IScreen;
import sexy.screen.ScreenManager;

public class MenuTest extends ZombiesTestBase {

	private void drag(float fromY, float step, int moves) {
		touch(MotionEvent.ACTION_DOWN, 400, fromY);
		for (int i = 1; i <= moves; i++) {
			touch(MotionEvent.ACTION_MOVE, 400, fromY + step * i);
		}
		touch(MotionEvent.ACTION_UP, 400, fromY + step * moves);
	}

	@Test
	public void mainMenuButtonsOpenTheirScreens() throws Exception {
		start();
		IScreen menu = screen();
		frame();
		// Checks the colour in the menu's corner, then white button text in a 30-pixel band above
		// each of the four button rows.
		assertEquals(Color.rgb(70, 20, 20), pixel(5, 5));
		for (int y : new int[] { 150, 250, 350, 450 }) {
			assertTrue("button text at y " + y, has(Color.WHITE, 310, y - 30, 400, y));
		}
		// Each button is tapped just above its row. back must return to the very same menu object.
		tap(330, 140);
		assertTrue(screen() instanceof Game);
		back();
		assertSame(menu, screen());
		tap(330, 240);
		assertTrue(screen() instanceof LevelSelect);
		back();
		tap(330, 340);
		assertTrue(screen() instanceof Instructions);
		back();
		assertSame(menu, screen());
		// x 600 lies beside the button column.
		tap(600, 140);
		assertSame("a tap beside the buttons does nothing", menu, screen());
	}

	@Test
	@Config(qualifiers = "w800dp-h480dp-land-hdpi")
	public void touchesAndDrawingScaleWithThePanel() throws Exception {
		start();
		// hdpi is 1.5 times mdpi, so both ratios are 1.5. The menu draws at 1.5 times its layout,
		// and a tap has to be scaled the same way to hit New Game.
		assertEquals(1.5f, ZombieGlobals.ratioW, 0);
		assertEquals(1.5f, ZombieGlobals.ratioH, 0);
		frame();
		assertTrue("New Game drawn at 1.5 times its place", has(Color.WHITE, 465, 180, 600, 225));
		assertFalse(has(Color.WHITE, 310, 110, 460, 150));
		tap(330 * 1.5f, 140 * 1.5f);
		assertTrue(screen() instanceof Game);
	}

	@Test
	public void tutorialPagesThenTestLevel() throws Exception {
		start();
		// New Game opens the tutorial, which has ten pages, each shown until a tap in the middle.
		// After the last page the main menu returns with TestLevel as the game level, whose map
		// shows at (790, 10).
		tap(330, 140);
		int[] pages = { R.drawable.tut1, R.drawable.tut2, R.drawable.tut3, R.drawable.tut4, R.drawable.tut5,
				R.drawable.tut6, R.drawable.tut7, R.drawable.tut8, R.drawable.tut9, R.drawable.tut10 };
		for (int page : pages) {
			assertTrue(Game.level instanceof Tutorial);
			assertEquals(Entrada.loadBitmap(page).getPixel(700, 400), pixel(700, 400));
			tap(400, 240);
		}
		assertTrue(screen() instanceof MainMenu);
		assertTrue(Game.level instanceof TestLevel);
		tap(330, 140);
		assertTrue(screen() instanceof Game);
		frame();
		assertEquals(Color.rgb(230, 200, 200), pixel(790, 10));
	}

	@Test
	public void levelListStartsLevelsAndScrollsWithMomentum() throws Exception {
		start();
		tap(330, 240);
		LevelSelect list = (LevelSelect) screen();
		frame();
		assertEquals(Color.rgb(20, 40, 80), pixel(5, 5));
		// List rows: y 190 is the tutorial, 290 is TestLevel and 390 is AndroidCountDown. Each
		// start is undone with back, and the list is opened again.
		tap(230, 290);
		assertTrue(Game.level instanceof TestLevel);
		back();
		tap(330, 240);
		tap(230, 390);
		assertTrue(screen() instanceof Game);
		assertTrue(Game.level instanceof AndroidCountDown);
		back();
		tap(330, 240);
		tap(230, 190);
		assertTrue(Game.level instanceof Tutorial);
		back();
		tap(330, 240);

		// Three upward moves of 10 leave the offset negative. Frames after release keep moving it,
		// and 40 more frames bring it to rest at -200 with no velocity.
		drag(300, -10, 3);
		float released = list.offset;
		assertTrue(released < 0);
		frame();
		frame();
		assertTrue("keeps gliding after release", list.offset < released);
		for (int i = 0; i < 40; i++) frame();
		assertEquals(-200, list.offset, 0);
		assertEquals(0, list.veloffset, 0);
		// Dragging down past the top brings the offset back to 0 within 5 frames.
		drag(100, 100, 3);
		for (int i = 0; i < 5; i++) frame();
		assertEquals(0, list.offset, 0);
		// Three moves of -150 overshoot the end, and the offset stops at -200 straight away.
		drag(400, -150, 3);
		assertEquals(-200, list.offset, 0);

		// Scrolled by -200, a tap at y 290 hits the entry 200 lower in the list, which starts a
		// CualityTimeFight.
		tap(230, 290);
		assertTrue("Level 9 lies under the finger", Game.level instanceof CualityTimeFight);
		back();
		tap(330, 240);
		// back on the list itself returns to the main menu.
		back();
		assertTrue(screen() instanceof MainMenu);
	}

	@Test
	public void buyOpensTheStorePageAndStaysOnTheList() throws Exception {
		start();
		tap(330, 240);
		// At the end of the list, the row at y 390 starts a view intent for the store page instead
		// of a level, and the list stays current.
		drag(400, -150, 3);
		tap(230, 390);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("https://market.android.com/details?id=sexy.mandra.zombies", intent.getDataString());
		assertTrue(screen() instanceof LevelSelect);
	}

	@Test
	public void instructionsScrollWithinTheirText() throws Exception {
		start();
		tap(330, 340);
		Instructions inst = (Instructions) screen();
		frame();
		assertEquals(Color.BLACK, pixel(790, 470));
		assertTrue("white text", has(Color.WHITE, 0, 0, 200, 30));
		// After a short drag, one frame still moves the offset. Long drags stop at -1000 going up
		// and at 0 going down.
		drag(400, -20, 3);
		float released = inst.offset;
		frame();
		assertTrue(inst.offset < released);
		drag(400, -150, 10);
		assertEquals(-1000, inst.offset, 0);
		drag(100, 150, 10);
		assertEquals(0, inst.offset, 0);
		back();
		assertTrue(screen() instanceof MainMenu);
	}

	@Test
	public void screensAndKeys() throws Exception {
		start();
		IScreen menu = screen();
		// An unknown name leaves the current screen in place.
		ScreenManager.changeScreen("no such screen");
		assertSame(menu, screen());

		final StringBuilder calls = new StringBuilder();
		// loadScreen calls loadContent once and does not switch. Each changeScreen to the probe
		// calls initialize, even when the probe is already current.
		ScreenManager.getScreenManager().loadScreen("probe", new IScreen() {
			public void loadContent(View v) { calls.append("load "); }
			public void initialize() { calls.append("init "); }
			public void update() {}
			public void draw(Canvas c) {}
			public boolean buttonPressed(int keyCode, KeyEvent e) { calls.append("key" + keyCode); return true; }
		});
		assertEquals("load ", calls.toString());
		assertSame(menu, screen());
		ScreenManager.changeScreen("probe");
		ScreenManager.changeScreen("probe");
		assertEquals("load init init ", calls.toString());
		// Back key down is consumed before reaching the screen. Key up passes KEYCODE_BACK, which
		// is 4, to buttonPressed.
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertEquals("load init init ", calls.toString());
		assertTrue(activity.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
		assertEquals("load init init key4", calls.toString());

		// Back from the level list reaches the menu and does not finish the activity.
		ScreenManager.changeScreen("levelselect");
		back();
		assertSame(menu, screen());
		assertFalse(activity.isFinishing());

		// setVertical and setHorizontal request portrait and landscape.
		activity.setVertical();
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
		activity.setHorizontal();
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
	}
}
