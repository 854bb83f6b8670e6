/*
 * A tougher zombie that wanders until it sees a non-zombie, then chases the nearest one, biting it
 * within 2 units. Whenever its way is blocked it draws black circles just ahead of itself on the
 * level's modifier. While it is wandering, a cooldown spaces out larger random circles. It never
 * calls Persona.update, so its collision box is refreshed only in draw.
 */
package Personas;

import android.graphics.Color;
import android.graphics.DrawFilter;
import android.graphics.Paint;

import inGame.Level;

import java.util.LinkedList;
import java.util.List;

import sexy.framework.GameTimer;
import sexy.utilMath.Vector2D;

public class ZExcavador extends Persona{
	/**
	 * Counts down only while non-negative. Once below zero, it waits until the step ahead is
	 * blocked.
	 */
	private long sirocoCoolDown = 5000;
	private Paint Paux = new Paint();
	public Vector2D vaux =new Vector2D();
	Persona objetivo = null;
	List<Persona> personasvistas = new LinkedList<Persona>();
	DrawFilter filter = new DrawFilter();
	
	public ZExcavador(Level l, Vector2D pos){
		super(l,pos);
		vida = 210;
		p.setColor(Color.rgb(34,112,34));
		ataque = 5;
		zombie = true;
	}


	public void muere(){
		this.markedForDestruction = true;
	}

	public void update(){
		if (vida<0) { this.muere();}
		if (objetivo==null){
			vision = ciudad.getVision(vision, posicion, radioDeVision);
			this.movimientoAleatorio();
			this.sirocoUpdate();
			personasvistas = this.getPersonas(vision);

			if (personasvistas.size()>0){
				objetivo = this.seleccionaObjetivo(personasvistas);
			}
		} else {
			// The bite uses the distance before this frame's move.
			if (objetivo.posicion.subs(posicion).modulo()<2){
				muerde(objetivo);
			}
			direccion = objetivo.posicion.subs(posicion);

			this.mover();
			
			// If the step ahead is still blocked after mover, a circle of radius velocidad*2 is
			// drawn at that spot.
			if (!this.ciudad.pisable(this.posicion.add(this.direccion.unitario().mult(this.velocidad)))){
				this.destruir();
			}
			// The target is dropped once it is beyond radioDeVision or dead. Unlike Zombie, there
			// is no line-of-sight check here.
			if (objetivo.posicion.subs(posicion).modulo()>radioDeVision || objetivo.vida<0){
				objetivo=null;
			}
		}
	}
	
	public void sirocoUpdate(){
		if (this.sirocoCoolDown>=0){
			this.sirocoCoolDown-=GameTimer.timeFromLastFrame;
		} else 	if (!this.ciudad.pisable(this.posicion.add(this.direccion.unitario().mult(this.velocidad)))){
			// The radius ranges from 0 up to 10 times velocidad; with velocidad 1 that is 0 to 10.
			this.destruir(this.velocidad*(10*(float)Math.random()));
			// The next large circle is possible 3000–7000 ms later.
			this.sirocoCoolDown = (int) (3000+(4000*Math.random()));
		}
	}

	public void destruir(){
		Vector2D centro = this.posicion.add(this.direccion.unitario().mult(this.velocidad));
		float radio = this.velocidad*2;

		Paux.setColor(Color.argb(255, 0, 0, 0));
		ciudad.getModificador().drawCircle(centro.x, centro.y, radio, Paux);
		
	}
	public void destruir(float radio){
		Vector2D centro = this.posicion.add(this.direccion.unitario().mult(this.velocidad));

		Paux.setColor(Color.argb(255, 0, 0, 0));
		ciudad.getModificador().drawCircle(centro.x, centro.y, radio, Paux);
		
	}


	/**
	 * Subtracts ataque directly from vida, bypassing pierdeVida and its armour and minimum-damage
	 * handling.
	 */
	private void muerde(Persona p) {
		p.infectado = true;
		p.vida-=ataque;
	}

	/**
	 * Fills the shared aux list and returns that same list.
	 */
	private List<Persona> getPersonas(List<Persona> personas) {
		aux.clear();
		for (Persona p: personas){
			if (!p.zombie){
				aux.add(p);
			}
		}
		return aux;
	}

	private Persona seleccionaObjetivo(List<Persona> p) {
		if (p.size()==0){
			return null;
		}
		Persona dev = p.get(0);
		for (Persona persona: p){
			if (persona.posicion.subs(this.posicion).modulo()<dev.posicion.subs(this.posicion).modulo()){
				dev = persona;
			}
		}
		return dev;
	}
}
