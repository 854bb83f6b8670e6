/*
 * A Persona that, while it sees a zombie, now and then draws a short white line across its path to
 * the nearest one. The line is drawn on the level's modifier. construct relies on perseguidor,
 * which super.update sets earlier in the same frame.
 */
package Personas;

import android.graphics.Color;
import android.graphics.Paint;

import inGame.Level;

import sexy.framework.GameTimer;
import sexy.utilMath.Vector2D;

public class PEscapista extends Persona  {
	
	/**
	 * Milliseconds until the next wall. It counts down only while at or above zero, so once it
	 * goes negative it waits for the next zombie sighting.
	 */
	public long constructCoolDown = 6000;
	private Vector2D Vconst = new Vector2D();
	private Vector2D Vconst1 = new Vector2D();
	private Vector2D Vconst2 = new Vector2D();
	private Paint Pconst = new Paint();
	
	public PEscapista(Level l, Vector2D posicion) {
		super(l, posicion);
		Pconst.setColor(Color.argb(255, 255, 255, 255));
		p.setColor(Color.rgb(100, 50, 255));
	}
	
	public void update(){
		super.update();
		
		if (zombiesvistos.size()>0){
			if (constructCoolDown<0){
				construct();
				constructCoolDown = (int) (5000+(5000*Math.random()));
			}
		}
		
		if (constructCoolDown>=0) {
			constructCoolDown-=GameTimer.timeFromLastFrame;
		}
	}
	
	// Draws a wall perpendicular to the line towards the pursuer, halfway between both
	public void construct(){
		// Example: self at (0,0) and pursuer at (10,0). The perpendicular scaled to 10 is (0,10)
		// and the midpoint is (5,0), so the line runs from (5,10) to (5,-10), 20 units long.
		Vconst = perseguidor.posicion.subs(posicion);
		float i = Vconst.x;
		Vconst.x = -Vconst.y;
		Vconst.y =i;
		Vconst = Vconst.unitario().mult(10);
		Vconst1 = perseguidor.posicion.subs(posicion).mult(0.5f);
		Vconst1 = Vconst1.add(posicion.add(Vconst));
		
		Vconst2 = perseguidor.posicion.subs(posicion).mult(0.5f);
		Vconst2 = Vconst2.add(posicion.subs(Vconst));
		ciudad.getModificador().drawLine(Vconst1.x, Vconst1.y, Vconst2.x, Vconst2.y, Pconst);
	}
}
