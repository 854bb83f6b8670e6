/*
 * Checks the input layer and the UI controls. It covers how GestorToques turns motion events into
 * its touch lists, a release arriving from another thread during a frame, the debug touch marker,
 * press and release on text, image and sprite buttons, sprite frame timing, and the drawing of
 * images and text. at and releasedAt write the touch lists directly, so controls can be updated
 * without events or frames. event builds a multi-pointer MotionEvent and gives it to GestorToques.
 * hosted gives every test an Entrada host at scale 1 and a canvas on the shared frame.
 */
package sexy.UI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;

import menu.TextLabel;

import org.junit.Before;
import org.junit.Test;

import sexy.framework.GameGlobals;
import sexy.framework.GameTimer;
import sexy.framework.GestorToques;
import sexy.framework.Toque;
import sexy.mandra.zombies.lite.R;
import sexy.mandra.zombies.lite.ZombiesTestBase;
import sexy.screen.ScreenManager;
import sexy.screen.screens.GameScreen;
import sexy.utilMath.Vector2D;

public class InputAndControlsTest extends ZombiesTestBase {

	/**
	 * A colour found in the icon drawable. The sprite and image-button tests use it to tell which
	 * image or frame is drawn.
	 */
	private static final int GREEN = Color.rgb(80, 200, 80);
	private Canvas canvas;

	@Before
	public void hosted() {
		host();
		canvas = new Canvas(frame);
	}

	/**
	 * Pointers get ids 0, 1 and onward in order, each with pressure 1. The event goes straight to
	 * GestorToques.nuevoToque and skips the panel.
	 */
	private static void event(int action, float[]... points) {
		MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[points.length];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[points.length];
		for (int i = 0; i < points.length; i++) {
			props[i] = new MotionEvent.PointerProperties();
			props[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = points[i][0];
			coords[i].y = points[i][1];
			coords[i].pressure = 1;
		}
		long now = SystemClock.uptimeMillis();
		GestorToques.nuevoToque(MotionEvent.obtain(now, now, action, points.length, props, coords, 0, 0, 1, 1, 0, 0, 0, 0));
	}

	private static void at(float x, float y) {
		// Replaces the current touches with one held at (x, y), as if a finger were down this
		// frame.
		GestorToques.toques.clear();
		GestorToques.toques.add(new Toque(new Vector2D(x, y), 0, MotionEvent.ACTION_DOWN));
	}

	private static void releasedAt(float x, float y) {
		// Clears the held touches and leaves a single release at (x, y).
		GestorToques.toques.clear();
		GestorToques.toquesUp.clear();
		GestorToques.toquesUp.add(new Toque(new Vector2D(x, y), 0, MotionEvent.ACTION_UP));
	}

	@Test
	public void touchListsFollowDownMoveAndUp() {
		// nuevoToque only queues the event, and toques fills on the next update.
		event(MotionEvent.ACTION_DOWN, new float[] { 10, 20 });
		assertTrue(GestorToques.toques.isEmpty());
		GestorToques.update();
		assertEquals(1, GestorToques.toques.size());
		assertEquals(20, GestorToques.toques.get(0).posicion.y, 0);

		// A two-pointer move replaces both entries, kept in pointer order.
		event(MotionEvent.ACTION_MOVE, new float[] { 30, 40 }, new float[] { 50, 60 });
		GestorToques.update();
		assertEquals(2, GestorToques.toques.size());
		assertEquals(50, GestorToques.toques.get(1).posicion.x, 0);

		// actualizaToque changes pointer 1 only, visible after update. Pointer 0 keeps x 30.
		GestorToques.actualizaToque(1, new Vector2D(70, 80), 0.5f);
		GestorToques.update();
		assertEquals(70, GestorToques.toques.get(1).posicion.x, 0);
		assertEquals(30, GestorToques.toques.get(0).posicion.x, 0);

		// A release shows in toquesUp at once. The following update empties toques and clears
		// toquesUp.
		event(MotionEvent.ACTION_UP, new float[] { 90, 100 });
		assertEquals(1, GestorToques.toquesUp.size());
		assertEquals(90, GestorToques.toquesUp.get(0).posicion.x, 0);
		GestorToques.update();
		assertTrue(GestorToques.toques.isEmpty());
		assertTrue("a release is seen by one update only", GestorToques.toquesUp.isEmpty());
	}

	@Test
	public void releaseDuringAFrameUpdateIsSeenByTheNextFrame() throws Exception {
		// Sends an up event from another thread while the screen's update runs. join(200) caps the
		// wait, so the frame can finish even if the touch cannot get through until it does. The
		// release must still be in toquesUp afterwards.
		final Thread ui = new Thread() {
			public void run() {
				long now = SystemClock.uptimeMillis();
				activity.panel.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 20, 0));
			}
		};
		ScreenManager.currentScreen = new GameScreen() {
			public void update() {
				ui.start();
				try {
					ui.join(200);
				} catch (InterruptedException e) {
				}
			}
		};
		activity.panel.update();
		ui.join();
		assertEquals(1, GestorToques.toquesUp.size());
	}

	@Test
	public void debugModeMarksEachTouch() {
		at(100, 100);
		GameGlobals.isDebug = true;
		// With debug on, the held touch at (100, 100) is marked in red, seen at (102, 102). The
		// test ends with isDebug true again.
		activity.panel.onDraw(canvas);
		assertEquals(Color.RED, frame.getPixel(102, 102));
		GameGlobals.isDebug = false;
		activity.panel.onDraw(canvas);
		assertNotEquals(Color.RED, frame.getPixel(102, 102));
		GameGlobals.isDebug = true;
	}

	@Test
	public void textButtonShowsPressedColourAndFiresOnceOnReleaseInside() {
		ButtonText b = new ButtonText("Go", "go", new Vector2D(100, 200));
		// A touch inside presses the button and shows the down colour, but nothing fires until
		// release. A release at x 400 restores the up colour without firing, and one at (110, 190)
		// fires. After ejecutado and an update that empties the lists, it stays quiet.
		at(110, 190);
		b.update();
		assertTrue(b.pressed);
		assertEquals(b.down, b.p.getColor());
		assertFalse(b.getEjecutar());
		releasedAt(400, 190);
		b.update();
		assertEquals(b.up, b.p.getColor());
		assertFalse("released outside", b.getEjecutar());
		releasedAt(110, 190);
		b.update();
		assertTrue(b.getEjecutar());
		b.ejecutado();
		GestorToques.update();
		b.update();
		assertFalse(b.getEjecutar());
	}

	@Test
	public void imageButtonDrawsItsDownImageAndFiresOnRelease() {
		ButtonImage b = new ButtonImage(new ImageBox(R.drawable.icon, new Vector2D(10, 10)),
				new ImageBox(R.drawable.menu1, new Vector2D(10, 10)), "img");
		// Held at (30, 30), it draws the down image, whose colour is checked. On release it draws
		// the icon again and fires.
		at(30, 30);
		b.update();
		b.draw(canvas);
		assertEquals(Color.rgb(20, 40, 80), frame.getPixel(30, 30));
		releasedAt(30, 30);
		b.update();
		b.draw(canvas);
		assertEquals(GREEN, frame.getPixel(30, 30));
		assertTrue(b.getEjecutar());
	}

	/** Pixels (2,12) and (12,2) of a 24x24 frame of the 2x2 icon grid tell its four frames apart. */
	private String shownFrame(UserControl sprite) {
		// Clearing to white first keeps pixels from an earlier draw from reading as GREEN.
		canvas.drawColor(Color.WHITE);
		sprite.draw(canvas);
		return (frame.getPixel(2, 12) == GREEN ? "1" : "0") + (frame.getPixel(12, 2) == GREEN ? "1" : "0");
	}

	@Test
	public void spriteAdvancesOneFramePerFrameTimeAndWraps() {
		// The icon is cut as a 2 by 2 sheet, each frame 24 wide.
		Sprite s = new Sprite(R.drawable.icon, 2, 2);
		assertEquals(24, s.width);
		StringBuilder frames = new StringBuilder(shownFrame(s));
		// 500 ms does not advance the sprite. Each 1001 ms step moves it one frame, through 10, 01
		// and 11, and the fourth step wraps it back to 00.
		for (long millis : new long[] { 500, 1001, 1001, 1001, 1001 }) {
			GameTimer.timeFromLastFrame = millis;
			s.update();
			frames.append(' ').append(shownFrame(s));
		}
		assertEquals("00 00 10 01 11 00", frames.toString());
	}

	@Test
	public void spriteButtonAnimatesAndFiresOnRelease() {
		ButtonSprite b = new ButtonSprite(new Sprite(R.drawable.icon, 2, 2), "sprite");
		GameTimer.timeFromLastFrame = 1001;
		// One 1001 ms update both advances to the second frame and fires on a release inside.
		releasedAt(20, 20);
		b.update();
		assertTrue(b.getEjecutar());
		assertEquals("10", shownFrame(b));
		b.ejecutado();
		releasedAt(30, 20);
		b.update();
		assertFalse("outside the 24x24 frame", b.getEjecutar());
	}

	@Test
	public void imagesAndTextDraw() {
		canvas.drawColor(Color.WHITE);
		// An image placed at (400, 300) draws from that point to the right and down, so the pixel
		// just above-left stays white.
		new ImageBox(R.drawable.menu2, new Vector2D(400, 300)).draw(canvas);
		assertEquals(Color.WHITE, frame.getPixel(399, 299));
		assertEquals(Color.rgb(70, 20, 20), frame.getPixel(401, 301));

		// The label's y is its baseline: the text lies between y 15 and 40, with nothing below 41.
		new Label("Label", new Vector2D(10, 40), Color.BLUE, 30).draw(canvas);
		assertTrue(has(Color.BLUE, 10, 15, 100, 40));
		assertFalse(has(Color.BLUE, 0, 41, 200, 60));

		// The wrapped text starts at y 100 and grows downward in lines that stay within the
		// 100-wide band from x 50.
		new TextLabel("one two three four five six seven", new Vector2D(50, 100), Color.BLACK, 0, 100).draw(canvas);
		assertTrue("first line", has(Color.BLACK, 50, 100, 150, 111));
		assertTrue("wrapped lines", has(Color.BLACK, 50, 116, 150, 128));
		assertFalse("within its width", has(Color.BLACK, 155, 100, 400, 200));
		assertFalse("at its position", has(Color.BLACK, 0, 60, 49, 200) || has(Color.BLACK, 50, 60, 150, 99));
	}
}
