/*
 * Firearm that keeps the parent defaults: 30 damage, a 1000 ms cooldown and 9-round magazines.
 */
package armas;

import Personas.Persona;

public class Pistola extends ArmaDeFuego {

	public Pistola(Persona owner, boolean cargada) {
		super(owner, cargada);
	}

}
