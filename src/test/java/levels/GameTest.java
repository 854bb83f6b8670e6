/*
 * Checks level behaviour: how placing zombies spends the digger and ghost buttons, how count-down
 * and time-fight levels end and restock, the end text drawn over a finished level, and whether
 * each level builds its map and population. Some tests run the whole app through start and taps.
 * Others call host and drive level objects with update and a preset frame time. count and at match
 * persons by exact class, so a subclass is never counted as its parent kind.
 */
package levels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import Personas.Persona;
import Personas.ZExcavador;
import Personas.ZInvisible;
import Personas.Zombie;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import inGame.Game;
import inGame.Level;

import menu.MainMenu;

import org.junit.Test;

import sexy.framework.GameTimer;
import sexy.mandra.zombies.lite.Entrada;
import sexy.mandra.zombies.lite.R;
import sexy.mandra.zombies.lite.ZombiesTestBase;
import sexy.screen.ScreenManager;
import sexy.utilMath.Vector2D;

public class GameTest extends ZombiesTestBase {

	private static int count(BasicLevel level, Class<?> kind) {
		int n = 0;
		for (Persona p : level.poblacion)
			if (p.getClass() == kind) n++;
		return n;
	}

	/**
	 * The asserts rely on a placed zombie sitting exactly at the tapped point, which is why the
	 * floats are compared with ==.
	 */
	private static Persona at(BasicLevel level, Class<?> kind, float x, float y) {
		for (Persona p : level.poblacion)
			if (p.getClass() == kind && p.posicion.x == x && p.posicion.y == y) return p;
		return null;
	}

	@Test
	public void placingZombiesSpendsTheirButtons() throws Exception {
		start();
		// From the main menu to the level list, then the entry at y 390, an AndroidCountDown that
		// starts with 4 diggers.
		tap(330, 240);
		tap(230, 390);
		BasicLevel level = (BasicLevel) Game.level;
		assertEquals("Diggers: 4", level.excavadores.getTexto());

		// Pick the digger button, then tap the map. A digger appears at that exact point and the
		// counter drops to 3.
		tap(50, 30);
		tap(200, 300);
		assertTrue(at(level, ZExcavador.class, 200, 300) != null);
		assertEquals("Diggers: 3", level.excavadores.getTexto());

		tap(250, 30);
		// At (700, 20) the ghost placement is refused, so nothing is added and the count stays at
		// 4. The later tap at (250, 300) succeeds.
		tap(700, 20);
		assertEquals(0, count(level, ZInvisible.class));
		assertEquals("Ghosts: 4", level.invisibles.getTexto());
		tap(250, 300);
		assertTrue(at(level, ZInvisible.class, 250, 300) != null);
		assertEquals("Ghosts: 3", level.invisibles.getTexto());

		// With no diggers left, picking and tapping adds nothing and the label reads 0.
		level.setExcavadoresDisponibles(0);
		tap(50, 30);
		tap(300, 300);
		assertEquals(1, count(level, ZExcavador.class));
		assertEquals("Diggers: 0", level.excavadores.getTexto());

		back();
		assertTrue(screen() instanceof MainMenu);
	}

	@Test
	public void levelEnds() {
		host();
		// With 60 ms frames, a countdown of 100 survives one update and is finished after the
		// second, since 120 exceeds 100. The living person makes it a loss.
		GameTimer.timeFromLastFrame = 60;
		BasicCountDownLevel countDown = new AndroidCountDown(0);
		countDown.poblacion.add(new Persona(countDown, new Vector2D(100, 100)));
		countDown.countDown = 100;
		countDown.update();
		assertFalse(countDown.isFinished());
		countDown.update();
		assertTrue(countDown.isFinished());
		assertFalse(countDown.isWinner());

		BasicCountDownLevel allZombies = new AndroidCountDown(0);
		// A population of only zombies counts as a win at once, yet the level does not finish.
		allZombies.poblacion.add(new Zombie(allZombies, new Vector2D(100, 100)));
		allZombies.update();
		assertTrue(allZombies.isWinner());
		assertFalse("a count-down level only ends at 0", allZombies.isFinished());

		BasicTimeFightLevel timeFight = new AndroidTimeFight(0);
		Persona last = new Persona(timeFight, new Vector2D(100, 100));
		timeFight.poblacion.add(last);
		// A 39999 ms frame leaves 2 diggers. 2 ms more crosses 40000 ms, which adds a digger and a
		// ghost (3 each) and makes Lcount read 40.
		GameTimer.timeFromLastFrame = 39999;
		timeFight.update();
		assertEquals("Diggers: 2", timeFight.excavadores.getTexto());
		GameTimer.timeFromLastFrame = 2;
		timeFight.update();
		assertEquals("Diggers: 3", timeFight.excavadores.getTexto());
		assertEquals("Ghosts: 3", timeFight.invisibles.getTexto());
		assertEquals("40", timeFight.Lcount.getText());
		assertFalse(timeFight.isFinished());
		// Turning the last person into a zombie ends the time fight as a win.
		last.zombie = true;
		timeFight.update();
		assertTrue(timeFight.isFinished() && timeFight.isWinner());

		BasicLevel free = new AndroidLevel(0);
		// Both stocks at 0 are back to 2 after a single update.
		free.setExcavadoresDisponibles(0);
		free.setInvisiblesDisponibles(0);
		free.update();
		assertEquals("Diggers: 2", free.excavadores.getTexto());
		assertEquals("Ghosts: 2", free.invisibles.getTexto());
	}

	/**
	 * Builds the expected frame by drawing the level itself and then the end string at (200, 220)
	 * with the game's paint. It then compares the whole frame the game drew against it, pixel by
	 * pixel.
	 */
	private void assertEndText(BasicLevel level, Game game, int text) {
		Game.level = level;
		frame();
		Bitmap expected = Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(expected);
		level.draw(c);
		c.drawText(activity.getString(text), 200, 220, game.p);
		assertTrue(frame.sameAs(expected));
	}

	@Test
	public void finishedLevelShowsItsEndAndDropsTouches() {
		host();
		// A Game made current directly, without going through the menu. assertEndText sets its
		// level case by case.
		Game game = new Game();
		ScreenManager.currentScreen = game;
		BasicCountDownLevel lost = new AndroidCountDown(0);
		lost.poblacion.add(new Persona(lost, new Vector2D(100, 100)));
		// A live person at countDown 0 gives the losing text.
		lost.countDown = 0;
		assertEndText(lost, game, R.string.YouLoose);

		// Taps on a finished level are dropped, so no digger is placed and the count stays at 4.
		tap(50, 30);
		tap(200, 300);
		assertEquals(0, count(lost, ZExcavador.class));
		assertEquals("Diggers: 4", lost.excavadores.getTexto());

		BasicCountDownLevel won = new AndroidCountDown(0);
		// An empty population at countDown 0 gives the winning text.
		won.countDown = 0;
		assertEndText(won, game, R.string.YouWin);
	}

	@Test
	public void everyLevelBuildsItsMapAndPeopleAndPlays() {
		host();
		// Each level is paired with the drawable its map should come from. Pixel (790, 10) of that
		// drawable must match the same pixel of getMapa.
		Object[][] levels = { { new TestLevel(), R.drawable.ciudadtrans }, { new ColiseoLevel(), R.drawable.zcoliseo },
				{ new ColiseoCountDown(1), R.drawable.zcoliseo }, { new ColiseoCountDown(2), R.drawable.zcoliseo },
				{ new ColiseoTimeFight(), R.drawable.zcoliseo }, { new CityCountDown(), R.drawable.ciudadtrans },
				{ new CityTimeFight(), R.drawable.ciudadtrans }, { new CualityLevel(1), R.drawable.ciudad },
				{ new CualityCountDown(1), R.drawable.ciudad }, { new CualityTimeFight(1), R.drawable.ciudad },
				{ new AndroidLevel(1), R.drawable.androidcity }, { new AndroidCountDown(1), R.drawable.androidcity },
				{ new AndroidTimeFight(1), R.drawable.androidcity }, { new LastHopeLevel(1), R.drawable.lasthopecity },
				{ new LastHopeCountDown(1), R.drawable.lasthopecity }, { new LastHopeTimeFight(1), R.drawable.lasthopecity } };
		GameTimer.timeFromLastFrame = 33;
		for (Object[] row : levels) {
			BasicLevel level = (BasicLevel) row[0];
			int map = Entrada.loadBitmap((Integer) row[1]).getPixel(790, 10);
			assertEquals(level.getClass().getSimpleName(), map, level.getMapa().getPixel(790, 10));
			// Thirty update and draw rounds per level, after which each must hold more than 20
			// persons.
			for (int i = 0; i < 30; i++) {
				level.update();
				level.draw(new Canvas(frame));
			}
			assertTrue(level.getClass().getSimpleName(), level.poblacion.size() > 20);
		}
		// One update and draw of the tutorial shows its first page at (5, 5).
		Level tutorial = new Tutorial();
		tutorial.update();
		tutorial.draw(new Canvas(frame));
		assertEquals(Entrada.loadBitmap(R.drawable.tut1).getPixel(5, 5), frame.getPixel(5, 5));
	}
}
