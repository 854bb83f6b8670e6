/*
 * A Zombie with three states held in estado. Hiding: it flees visible humans, and after more than
 * TMaxEscondiendose ms with none in sight it turns translucent and starts searching. Searching: it
 * wanders slowly until it picks the nearest human. Attacking: it chases that human, and a bite
 * makes it visible again and sends it back to hiding. It replaces Zombie.update entirely but
 * reuses Zombie's objetivo, personasvistas and bite.
 */
package Personas;

import android.graphics.Color;

import inGame.Level;

import sexy.framework.GameTimer;
import sexy.utilMath.Vector2D;

public class ZInvisible extends Zombie {
public static int TranspColor = Color.argb(100,180, 255, 0);
public static int NormalColor = Color.argb(255,180, 255, 0);
	/**
	 * Milliseconds spent hiding with no human in sight. It resets whenever a human appears.
	 */
	public long TEscondiendose = 0;
	public long TMaxEscondiendose = 5000;
	public int estado = 0;
	public final int ESCONDIENDOSE = 0;
	public final int BUSCANDO = 1;
	public final int ATACANDO = 2;
	private Vector2D Vaux = new Vector2D();
	public ZInvisible(Level l, Vector2D pos) {
		super(l, pos);
		ataque = 50;
		p.setColor(NormalColor);
	}
	
	public void update(){
		if (vida<0) { this.muere();}
		if (estado==ESCONDIENDOSE){
			velocidad = 1;
			perseguidor = masCercana(getPersonas(ciudad.getVision(vision, posicion, radioDeVision)));
			if (perseguidor==null){
				TEscondiendose+=GameTimer.timeFromLastFrame;
				if (TEscondiendose>TMaxEscondiendose) {
					visible = false;
					p.setColor(TranspColor);
					estado = BUSCANDO;
				}
			} else {
				TEscondiendose =0;
				// Flees using the same turn-aside detour as Persona.update.
				direccion = this.posicion.subs(perseguidor.posicion);
				
				int i=2;
				while(!ciudad.pisable(this.posicion.add(direccion.unitario().mult(velocidad))) && (i>0))
				{
					Vaux.x = direccion.y;
					Vaux.y = -direccion.x;
					direccion = direccion.add(Vaux);
					i--;
				}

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
				mover();
			}
		} else if (estado==BUSCANDO){
			velocidad = 0.4f;
			movimientoAleatorio();
			personasvistas = getPersonas(ciudad.getVision(vision, posicion, radioDeVision));
			if (personasvistas.size()>0){
				objetivo = seleccionaObjetivo(personasvistas);
				estado = ATACANDO;
			}
		} else if (estado==ATACANDO){
			// Losing the target sends it back to searching while it stays invisible.
			if ((objetivo.posicion.subs(posicion).modulo()>radioDeVision) 
					|| (objetivo.vida<0) 
					|| !ciudad.lineaDeVision(posicion, objetivo.posicion)){
				objetivo = null;
				estado = BUSCANDO;
			} else {
				direccion = objetivo.posicion.subs(posicion);
				this.mover();
				// tamano/2 is integer division, so with tamano 3 a bite needs a distance below 1.
				// Bites go through pierdeVida: a 100-health human drops to 50, then to 0, and dies
				// on the third bite.
				if (objetivo.posicion.subs(posicion).modulo()<tamano/2){
					muerde(objetivo);
					visible = true;
					p.setColor(NormalColor);
					estado = ESCONDIENDOSE;
				}
			}

		}
	}
}
