/*
 * Checks the game rules for people, zombies, soldiers, projectiles and walls on a fresh
 * AndroidLevel that emptyLevel builds before each test. Each test places persons with add, which
 * only appends to the level's population. It then drives them by calling update directly, so every
 * step is explicit and the frame time comes from GameTimer.timeFromLastFrame as the test sets it.
 * Walls are white rectangles drawn through the level's modifier, and the asserts show pisable,
 * lineaDeVision and getVision reacting to them.
 */
package Personas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import armas.Pistola;
import armas.Proyectil;

import java.util.ArrayList;
import java.util.List;

import levels.AndroidLevel;

import org.junit.Before;
import org.junit.Test;

import sexy.UI.UserControl;
import sexy.framework.GameTimer;
import sexy.mandra.zombies.lite.ZombiesTestBase;
import sexy.utilMath.Vector2D;

/** Each case on an empty level whose black map the test walls in white. */
public class RulesTest extends ZombiesTestBase {

	private AndroidLevel level;
	/**
	 * Every control the level receives through addElement, in order. The soldier tests count
	 * bullets here and clear it between weapons.
	 */
	private final List<UserControl> shots = new ArrayList<UserControl>();
	private final Paint wall = new Paint();

	@Before
	public void emptyLevel() {
		// host runs before the level is built, so the scale is 1, the touch lists are empty and an
		// Entrada activity exists when AndroidLevel is constructed.
		host();
		wall.setColor(Color.WHITE);
		// Anonymous subclass that records every element the level adds, such as the soldiers'
		// shots, in shots. The super call keeps the level's own handling.
		level = new AndroidLevel(0) {
			@Override
			public void addElement(UserControl u) {
				shots.add(u);
				super.addElement(u);
			}
		};
		// A 33 ms frame unless a test overrides it. The escapist's cooldown bound of 5000 - 33
		// relies on this value.
		GameTimer.timeFromLastFrame = 33;
	}

	/**
	 * Generic so the caller keeps the concrete type, such as Zombie or PSoldado, without a cast.
	 */
	private <T extends Persona> T add(T p) {
		level.poblacion.add(p);
		return p;
	}

	private static Vector2D v(float x, float y) {
		return new Vector2D(x, y);
	}

	/**
	 * Asks the level what p can see, passing an empty list to fill and 50 as the last argument.
	 * The vision tests place their targets 30 or 40 units away.
	 */
	private List<Persona> seenFrom(Persona p) {
		return level.getVision(new ArrayList<Persona>(), p.posicion, 50);
	}

	@Test
	public void biteInfectsAndInfectedDeadRiseAsZombies() {
		Zombie z = add(new Zombie(level, v(100.5f, 100.5f)));
		// With speed 0 the zombie stays half a unit from the person. Two updates are enough to
		// infect the person and leave them at 95 health.
		z.velocidad = 0;
		Persona p = add(new Persona(level, v(101f, 100.5f)));
		z.update();
		z.update();
		assertTrue(p.infectado);
		assertEquals(95, p.vida);

		// Negative health kills the person. The first level update removes them, and the second
		// appends a zombie, distinct from the biter, within 1.5 of where they stood.
		p.vida = -1;
		level.update();
		assertFalse(level.poblacion.contains(p));
		level.update();
		Persona risen = level.poblacion.get(level.poblacion.size() - 1);
		assertEquals(Zombie.class, risen.getClass());
		assertTrue(risen != z && risen.posicion.subs(v(101f, 100.5f)).modulo() <= 1.5f);
	}

	@Test
	public void soldiersFireAtSeenZombiesAndReloadOnlyWhenSafeAndEmpty() {
		PSoldado soldier = add(new PSoldado(level, v(200.5f, 200.5f)));
		// Frames of just over a second. With nothing in sight the soldier neither fires nor
		// reloads, so the clip holds 9 and the spare clips stay at 4 across two updates.
		GameTimer.timeFromLastFrame = 1001;
		soldier.update();
		assertEquals(9, soldier.pistola.balasCargadas);
		assertEquals(4, soldier.pistola.cargadores);
		soldier.update();
		assertEquals(4, soldier.pistola.cargadores);

		// A zombie 20 units to the right. One update fires one bullet, seen as one element in
		// shots and one round fewer.
		Zombie z = add(new Zombie(level, v(220.5f, 200.5f)));
		soldier.update();
		assertEquals(8, soldier.pistola.balasCargadas);
		assertEquals(1, shots.size());
		// With the clip empty and the zombie still in sight, reloading waits. Only after the
		// zombie is removed does the next update refill the clip to 9.
		soldier.pistola.balasCargadas = 0;
		soldier.update();
		assertEquals("no reload with a zombie in sight", 0, soldier.pistola.balasCargadas);
		level.poblacion.remove(z);
		soldier.update();
		assertEquals(9, soldier.pistola.balasCargadas);

		shots.clear();
		// The shotgun soldier's single shot adds 5 elements to shots and leaves 3 rounds loaded.
		PSoldadoEscopeta shotgun = add(new PSoldadoEscopeta(level, v(300.5f, 300.5f)));
		shotgun.update();
		add(new Zombie(level, v(320.5f, 300.5f)));
		shotgun.update();
		assertEquals(5, shots.size());
		assertEquals(3, shotgun.pistola.balasCargadas);
	}

	@Test
	public void projectileHurtsTheFirstPersonHitAndCarvesWalls() {
		// Both targets stand on the bullet's path to the right, and the nearer one is added last,
		// so the hit follows position and not list order.
		Persona shooter = add(new Persona(level, v(100.5f, 100.5f)));
		Persona far = add(new Persona(level, v(120.5f, 100.5f)));
		Persona near = add(new Persona(level, v(110.5f, 100.5f)));
		for (Persona p : level.poblacion) p.draw(new Canvas(frame));
		Pistola gun = new Pistola(shooter, true);
		Proyectil bullet = new Proyectil(gun, shooter.posicion, v(1, 0));
		// At most 10 updates, stopping early once the bullet marks itself for destruction. Only
		// the near person loses health, from 100 to 70, and the shooter neither loses health nor
		// moves.
		for (int i = 0; i < 10 && !bullet.markedForDestruction; i++) bullet.update();
		assertEquals(70, near.vida);
		assertEquals(100, far.vida);
		assertEquals(100, shooter.vida);
		assertEquals(v(100.5f, 100.5f).x, shooter.posicion.x, 0);

		// A white wall from x 150 to 160. A bullet starting at 140.5 and heading right is
		// destroyed within 10 updates and makes 150.5 walkable, while 155.5 stays wall.
		level.getModificador().drawRect(150, 90, 160, 140, wall);
		Proyectil stray = new Proyectil(gun, v(140.5f, 130.5f), v(1, 0));
		for (int i = 0; i < 10 && !stray.markedForDestruction; i++) stray.update();
		assertTrue(stray.markedForDestruction);
		assertTrue(level.pisable(v(150.5f, 130.5f)));
		assertFalse(level.pisable(v(155.5f, 130.5f)));
	}

	@Test
	public void escapistWallsOffTheZombieInSight() {
		PEscapista escapist = add(new PEscapista(level, v(300.5f, 300.5f)));
		Zombie z = add(new Zombie(level, v(330.5f, 300.5f)));
		// A cooldown below zero lets the escapist build at once. After one update the line of
		// sight to the zombie is blocked and the cooldown has restarted at no less than 5000 minus
		// the 33 ms frame.
		escapist.constructCoolDown = -1;
		assertTrue(level.lineaDeVision(escapist.posicion, z.posicion));
		escapist.update();
		assertFalse(level.lineaDeVision(escapist.posicion, z.posicion));
		assertTrue(escapist.constructCoolDown >= 5000 - 33);
	}

	@Test
	public void diggerTunnelsToItsTarget() {
		ZExcavador digger = add(new ZExcavador(level, v(400.5f, 200.5f)));
		Persona target = add(new Persona(level, v(420.5f, 200.5f)));
		// The first update picks the person as objetivo. The wall from x 406 to 412 is drawn only
		// afterwards, between the two.
		digger.update();
		assertNotNull(digger.objetivo);
		level.getModificador().drawRect(406, 180, 412, 220, wall);
		// Thirty updates carry the digger through the wall. It ends past x 412, the wall column at
		// 409.5 on its row is walkable, and the target is infected.
		for (int i = 0; i < 30; i++) digger.update();
		assertTrue(digger.posicion.x > 412);
		assertTrue(level.pisable(v(409.5f, digger.posicion.y)));
		assertTrue(target.infectado);
	}

	@Test
	public void invisibleZombieHidesThenLeavesEveryonesSight() {
		ZInvisible ghost = add(new ZInvisible(level, v(500.5f, 300.5f)));
		Persona p = add(new Persona(level, v(530.5f, 300.5f)));
		assertTrue(seenFrom(p).contains(ghost));
		// The person first sees the ghost from 30 units away, then steps out to x 600. Unwatched,
		// a 5001 ms update turns the ghost invisible with state BUSCANDO, and from the old spot
		// the person no longer sees it.
		p.posicion = v(600.5f, 300.5f);
		GameTimer.timeFromLastFrame = 5001;
		ghost.update();
		assertFalse(ghost.visible);
		assertEquals(ghost.BUSCANDO, ghost.estado);
		p.posicion = v(530.5f, 300.5f);
		assertFalse(seenFrom(p).contains(ghost));
	}

	@Test
	public void hidingInvisibleZombieFleesToTheOpenSide() {
		ZInvisible ghost = add(new ZInvisible(level, v(300.5f, 300.5f)));
		add(new Persona(level, v(280.5f, 300.5f)));
		// The walls fill the square above-right of the ghost and a one-pixel row at y 300 from x
		// 301, while the person stands to its left. After one update the ghost has moved right and
		// down.
		level.getModificador().drawRect(300, 280, 320, 300, wall);
		level.getModificador().drawRect(301, 300, 320, 301, wall);
		ghost.update();
		assertTrue(ghost.posicion.x > 300.5f && ghost.posicion.y > 300.5f);
	}

	@Test
	public void wallsBlockSightAndPeopleOffTheGroundAreRemoved() {
		Persona a = add(new Persona(level, v(600.5f, 400.5f)));
		// Two persons 40 apart see each other until a white strip from x 619 to 622 stands between
		// them.
		Persona b = add(new Persona(level, v(640.5f, 400.5f)));
		assertTrue(seenFrom(a).contains(b));
		level.getModificador().drawRect(619, 380, 622, 420, wall);
		assertFalse(seenFrom(a).contains(b));

		// A person placed at (700, 20) is dropped by the next level update, while a person on open
		// ground is kept.
		Persona onWall = add(new Persona(level, v(700, 20)));
		level.update();
		assertFalse(level.poblacion.contains(onWall));
		assertTrue(level.poblacion.contains(a));
	}
}
