/*
 * Basic zombie: it wanders until it sees a non-zombie, then locks onto the nearest one, chasing
 * and biting it. A bite sets infectado and deals damage through pierdeVida, so the victim's
 * Persona.update adds a new Zombie once its vida drops below zero. The target is dropped when it
 * is out of range, dead or out of line of sight.
 */
package Personas;

import android.graphics.Color;

import inGame.Level;

import java.util.LinkedList;
import java.util.List;

import sexy.utilMath.Vector2D;

public class Zombie extends Persona{
	Persona objetivo = null;
	List<Persona> personasvistas = new LinkedList<Persona>();
	

	
	public Zombie(Level l, Vector2D pos){
		super(l,pos);
		vida = 150;
		p.setColor(Color.rgb(50,255,50));
		ataque = 5;
		zombie = true;
	}

	public void muere(){
		this.markedForDestruction = true;
	}

	public void update(){
			// muere only marks the zombie; the rest of this update still runs.
			if (vida<0) { this.muere();}
			if (objetivo==null){
				vision = ciudad.getVision(vision, posicion, radioDeVision);
				this.movimientoAleatorio();
				personasvistas = this.getPersonas(vision);

				if (personasvistas.size()>0){
					objetivo = this.seleccionaObjetivo(personasvistas);
				}
			} else {
				// With tamano 3, integer division gives 1. At ataque 5, a 100-health human reaches
				// 0 after 20 bites and dies on the 21st.
				if (objetivo.posicion.subs(posicion).modulo()<tamano/2){
					muerde(objetivo);
				}
				direccion = objetivo.posicion.subs(posicion);
				this.mover();

				if ((objetivo.posicion.subs(posicion).modulo()>radioDeVision)
						|| (objetivo.vida<0)
						|| !ciudad.lineaDeVision(posicion, objetivo.posicion)){
					objetivo=null;
				}
			}
	}
	

	protected void muerde(Persona p) {
		p.infectado = true;
		p.pierdeVida(ataque);
	}

	/**
	 * Returns the shared aux list, which the next call clears.
	 */
	public List<Persona> getPersonas(List<Persona> personas) {
		aux.clear();
		for (Persona p: personas){
			if (!p.zombie){
				aux.add(p);
			}
		}
		return aux;
	}

	protected Persona seleccionaObjetivo(List<Persona> p) {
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
