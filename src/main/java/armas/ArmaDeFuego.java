/*
 * Firearm that fires only once the cooldown has dropped below zero and a round is loaded, spending
 * one round, spawning projectiles into the owner's level and restarting the cooldown. recarga sets
 * the loaded rounds to a full magazine by spending one of the spare magazines.
 */
package armas;

import Personas.Persona;

import sexy.utilMath.Vector2D;

public class ArmaDeFuego extends Arma {
	
	public int cargadores;
	public int balasPorCargador;
	public int balasCargadas;
	
	public ArmaDeFuego(Persona owner, boolean cargada) {
		super(owner);
		cargadores = 0;
		balasPorCargador = 9;
		balasCargadas = 0;
		damage = 30;
		if (cargada){
			cargadores = 5;
		}
	}
	
	public boolean dispara(Vector2D posicion, Vector2D direccion){
		boolean disparo = false;
		// The result is true whenever the cooldown has elapsed, including when balasCargadas is 0
		// and nothing is launched.
		if (coolDown<0){
			if (balasCargadas>0){
				balasCargadas--;
				lanzaBala(posicion, direccion);
				resetCoolDown();
			}
			disparo= true;
		}
		return disparo;		
	}
	
	public void lanzaBala(Vector2D posicion, Vector2D direccion){
		this.owner.ciudad.addElement(new Proyectil(this, this.owner.posicion, direccion));
	}
	
	public void recarga(){
		if (cargadores>0){
			// Leftover rounds are replaced rather than added to: with 3 loaded and 5 magazines, a
			// reload gives 9 loaded and 4 magazines.
			balasCargadas = balasPorCargador;
			cargadores--;
		}
	}

}
