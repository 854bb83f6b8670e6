/*
 * Shotgun with 10 damage per pellet, a 3000 ms cooldown and 4-round magazines, firing five
 * projectiles per shot fanned randomly around the aim direction.
 */
package armas;

import Personas.Persona;

import sexy.utilMath.Vector2D;

public class Escopeta extends ArmaDeFuego {

	public Escopeta(Persona owner, boolean cargada) {
		// Passing false keeps the parent from granting its 5 magazines, so a loaded shotgun gets
		// 40 instead.
		super(owner, false);
		damage = 10;
		maxCoolDown = 3000;
		
		if (cargada) {
			cargadores = 40;
		}
		balasPorCargador = 4;
	}
	
	@Override
	public void lanzaBala(Vector2D posicion, Vector2D direccion){
		Vector2D perpendicular = new Vector2D();
		perpendicular.x = direccion.y;
		perpendicular.y = -direccion.x;
		// Each pellet aims along the unit direction plus the unit perpendicular scaled by a random
		// factor in [-1, 1), giving a spread of up to 45 degrees to either side.
		perpendicular = perpendicular.unitario();
		direccion = direccion.unitario();
		for (int i = 0; i<5; i++){
			this.owner.ciudad.addElement(new Proyectil(this, this.owner.posicion, direccion.add(perpendicular.mult((float) (Math.random()*2.0-1.0)))));
		}
	}

}
