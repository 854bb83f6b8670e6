/*
 * Bullet control that moves 2.5 units per update along its direction and damages the first Persona
 * other than its shooter that it collides with. It is flagged for destruction on that hit, on
 * leaving the 800x480 area, or on reaching a non-walkable pixel. In that last case it paints a
 * small circle into the level map. BasicLevel removes flagged projectiles from its control list
 * after each update pass.
 */
package armas;

import Personas.Persona;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import sexy.UI.UserControl;
import sexy.utilMath.Vector2D;

public class Proyectil implements UserControl {

	
	private Persona objetivo;
	private Arma lanzador;
	private Vector2D posicion, direccion;
	private float velocidad;
	public boolean markedForDestruction = false;
	public Paint p = new Paint();
	private Paint destructor = new Paint();
	public int radioDestructor = 2;
	
	public Proyectil(Arma lanzador, Vector2D posicion, Vector2D direccion){
		this.lanzador = lanzador;
		this.posicion = posicion;
		p.setColor(Color.WHITE);
		
		// The carving paint uses the level's walkable colour, so the painted circle turns blocking
		// pixels into ground that pisable and lineaDeVision then accept.
		destructor.setColor(lanzador.owner.ciudad.getColorPisable());
		this.direccion = direccion;
		velocidad = 5f/2;
	}
	
	@Override
	public void draw(Canvas c) {
		c.drawCircle(posicion.x, posicion.y, 1, p);	
	}

	@Override
	public void update() {
		// The direction is normalised on every step, so the length a caller passes in never
		// changes the speed.
		posicion = posicion.add(direccion.unitario().mult(velocidad));
		for (Persona p: lanzador.owner.ciudad.getPoblacion()){
			// The break after the first match means only one persona is damaged, and it is the
			// first colliding one in population order.
			if (!p.equals(lanzador.owner) && p.colisiona(posicion) ){
				if ( p.pierdeVida(lanzador.damage)){
					procesaMuerte();
				}
				objetivo = p;
				markedForDestruction = true;
				break;
			}
		}
		// This test runs even after a hit, so a flagged bullet may still carve the map on the same
		// update.
		if (posicion.x < 0 || posicion.x > 800 || posicion.y<0 || posicion.y>480){
			markedForDestruction = true;
		}
		
		// hitting a non-walkable pixel carves the map and stops the bullet
		if (!lanzador.owner.ciudad.pisable(posicion)){
			lanzador.owner.ciudad.getModificador().drawCircle(posicion.x, posicion.y, radioDestructor, destructor);
			markedForDestruction = true;		
			
		}	
	}
	
	public void procesaMuerte(){
		
	}

	
}
