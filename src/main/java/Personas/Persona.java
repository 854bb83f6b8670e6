/*
 * Base character. Each frame, update asks the Level what it can see, then either flees the nearest
 * visible zombie or wanders, and finally rebuilds a square collision box around its position. Fear
 * (miedo) keeps it fleeing for a while after zombies leave sight, and a timer rerolls direction
 * and speed every one to two seconds. Damage goes through pierdeVida. An infected character whose
 * vida falls below zero adds a Zombie at its position. Subclasses reuse the shared lists and the
 * movement helpers.
 */
package Personas;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import inGame.Level;

import java.util.LinkedList;
import java.util.List;

import sexy.framework.GameTimer;
import sexy.utilMath.Vector2D;

public class Persona {
	public Persona perseguidor;
	
	public boolean visible = true;
	public int puntos = 1;
	public int vida = 100;
	public boolean infectado = false;
	public boolean zombie = false;
	public float velocidad = 1.f;
	public boolean markedForDestruction = false;
	public int ataque = 0;
	public long miedo = 0;
	public int tamano = 3;
	
	protected Paint p = new Paint();
	private Rect dimension = new Rect();
	
	protected float radioDeVision = 50.f;
	public Vector2D posicion = new Vector2D();
	protected Vector2D direccion;
	
	protected List<Persona> vision = new LinkedList<Persona>();
	/**
	 * After getZombies this is the same object as aux, so the next call to getZombies clears and
	 * refills it.
	 */
	protected List<Persona> zombiesvistos = new LinkedList<Persona>();
	public List<Persona> aux = new LinkedList<Persona>();
	
	public Level ciudad;

	/**
	 * Milliseconds until the next randomizeDirection call.
	 */
	private long timer = 2000;
	private Vector2D Vaux =new Vector2D();

	private float armadura = 0;

	public Persona(Level l, Vector2D posicion){
		p.setColor(Color.rgb(255,100,000));
		direccion = new Vector2D((float)Math.random()-0.5f, (float)Math.random()-0.5f);
		ciudad = l;
		this.posicion = posicion;
	}

	public boolean colisiona(Rect r){
		return r.contains(dimension);
	}
	
	public boolean colisiona(Vector2D v){
		return dimension.contains((int)v.x, (int)v.y);
	}
	
	public Persona masCercana(List<Persona> personas){
		if (personas.size()==0){
			return null;
		}
		Persona dev = personas.get(0);
		for (Persona p: personas){
			// The strict less-than keeps the earlier entry when two are equally close.
			if (p.posicion.subs(this.posicion).modulo()<dev.posicion.subs(this.posicion).modulo()){
				dev = p;
			}
		}
		return dev;
	}
	
	/**
	 * 
	 * @param ataque de quien me ataca
	 * @return Devuelve verdadro si muero
	 */
	public boolean pierdeVida(float ataque){
		// A dead character and a zero attack take no damage. Example: attack 5 with armadura 0
		// takes vida from 100 to 95. At exactly 0 the character still counts as alive; the method
		// returns true only once vida is below zero.
		if (vida<0) { return false; }
		if (ataque==0){ return false; }
		ataque -= armadura;
		if (ataque<1) {ataque=1;}
		vida -= ataque;
		return (vida<0);			
	}

	public void update() {
		if (!ciudad.pisable(posicion)){
			this.markedForDestruction = true;
		}

		this.vision = this.ciudad.getVision(vision, this.posicion, this.radioDeVision);

		if (vida<0) {
			this.markedForDestruction = true;
			if (infectado){
				ciudad.addPersona(new Zombie(ciudad, posicion));
			}
		}
		
		zombiesvistos = getZombies(vision);
		
		if (zombiesvistos.size()>0 || miedo>0){
			
			if (zombiesvistos.size()>0){
				perseguidor = this.masCercana(zombiesvistos);
				// This only raises fear; a remaining value of 500 or more is left as it is.
				if (miedo < 500){
					miedo = 500+(long)(1000*Math.random());
				}
				direccion = this.posicion.subs(perseguidor.posicion);

				// When the step ahead is blocked, each pass adds a perpendicular, turning
				// direccion 45 degrees. Example: (1,0) becomes (1,-1), then (0,-2). There are at
				// most two turns.
				int i=2;
				while(!ciudad.pisable(this.posicion.add(direccion.unitario().mult(velocidad))) && (i>0))
				{
					Vaux.x = direccion.y;
					Vaux.y = -direccion.x;
					direccion = direccion.add(Vaux);
					i--;
				}

				// If both turns are blocked, two opposite turns undo them: (0,-2) to (2,-2) to
				// (4,0). Up to two more turns then try the other side: (4,4), then (0,8). If every
				// try is blocked, mover leaves the character in place.
				if (!ciudad.pisable(this.posicion.add(direccion.unitario().mult(velocidad)))){
					i=2;
					while(i>0)
					{
						Vaux.x = -direccion.y;
						Vaux.y = direccion.x;
						direccion = direccion.add(Vaux);
						i--;
					}

					i=2;
					while(!ciudad.pisable(this.posicion.add(direccion.unitario().mult(velocidad))) && (i>0))
					{
						Vaux.x = -direccion.y;
						Vaux.y = direccion.x;
						direccion = direccion.add(Vaux);
						i--;				
					}	
				}
			} else {
				miedo-=GameTimer.timeFromLastFrame;
			}

			this.mover();

			// Fleeing speed is rerolled every frame to between 0.8 and 1.3.
			randomizeVelFast();
		} else {
			//movimiento aleatorio			
			this.movimientoAleatorio();
		}

		// This also runs while fleeing, so randomizeDirection can change direccion on frames where
		// fear alone keeps the character moving.
		timer-=GameTimer.timeFromLastFrame;
		if (timer<0) {
			randomizeDirection();
			timer = 1000+(long)(1000*Math.random());
		}

		// The box is rebuilt after moving, spanning posicion minus tamano to posicion plus tamano
		// on each axis, so colisiona sees the new position.
		dimension.set((int)posicion.x-tamano, (int)posicion.y-tamano, (int)posicion.x+tamano, (int)posicion.y+tamano);
	}

	public void mover() {
		if (this.ciudad.pisable(this.posicion.add(direccion.unitario().mult(velocidad)))){
			this.posicion = this.posicion.add(direccion.unitario().mult(velocidad));
		} 
	}

	public void movimientoAleatorio() {
		if (this.ciudad.pisable(this.posicion.add(this.direccion.unitario().mult(this.velocidad)))){
			this.posicion = this.posicion.add(this.direccion.unitario().mult(this.velocidad));
		} else {
			randomizeDirection();
			// This restarts the 1000–2000 ms timer so update does not reroll again right away.
			timer = 1000+(long)(1000*Math.random());
		}
	}

	public void randomizeDirection() {
		direccion.x=(float)Math.random()-0.5f;
		direccion.y=(float)Math.random()-0.5f;
		// Each component falls in [-0.5, 0.5), and speed falls between 0.2 and 1.2.
		velocidad = 0.2f + (float)Math.random();
		
	}

	public void randomizeVelFast() {
		velocidad = 0.8f + ((float)Math.random()/2);
	}

	public List<Persona> getZombies(List<Persona> personas) {
		aux.clear();
		for (Persona p: personas){
			if (p.zombie){
				aux.add(p);
			}
		}
		return aux;
	}

	public void draw(Canvas c) {
		dimension.set((int)posicion.x-tamano, (int)posicion.y-tamano, (int)posicion.x+tamano, (int)posicion.y+tamano);
		c.drawRect(dimension, p);	
	}
}
