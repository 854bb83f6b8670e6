/*
 * Behaves like PSoldado, except that the Pistola created by the parent constructor is replaced
 * with an Escopeta.
 */
package Personas;

import android.graphics.Color;

import armas.Escopeta;

import inGame.Level;

import sexy.utilMath.Vector2D;

public class PSoldadoEscopeta extends PSoldado {

	public PSoldadoEscopeta(Level l, Vector2D posicion) {
		super(l, posicion);
		p.setColor(Color.BLUE);
		pistola = new Escopeta(this, true);
	}

}
