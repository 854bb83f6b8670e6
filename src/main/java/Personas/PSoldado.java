/*
 * A Persona that shoots toward its nearest zombie on every frame one is in sight. It reloads only
 * when no zombie is seen and the weapon holds no rounds.
 */
package Personas;

import android.graphics.Color;

import armas.ArmaDeFuego;
import armas.Pistola;

import inGame.Level;

import sexy.utilMath.Vector2D;

public class PSoldado extends Persona {
	
	public ArmaDeFuego pistola;
	
	public PSoldado(Level l, Vector2D posicion) {
		super(l, posicion);
		p.setColor(Color.BLUE);
		pistola = new Pistola(this, true);
	}
	public void update(){
		super.update();
		pistola.update();
		if (zombiesvistos.size()>0){
			// Aims along the vector from itself to perseguidor, which super.update has just set.
			pistola.dispara(posicion, perseguidor.posicion.subs(posicion));
		} else if (pistola.balasCargadas == 0) {
			pistola.recarga();
		}
	}
}
