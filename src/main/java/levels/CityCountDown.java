/*
 * Countdown level on the city map that places 100 civilians in a line at y 210 from x -200 to 790.
 * It adds ten PEscapista at y 200 and ten shotgun soldiers at y 220, each spanning x 250 to 340.
 */
package levels;

import Personas.PEscapista;
import Personas.PSoldadoEscopeta;
import Personas.Persona;

import sexy.mandra.zombies.lite.R;
import sexy.utilMath.Vector2D;

public class CityCountDown extends BasicCountDownLevel {

	public CityCountDown() {
		loadMap(R.drawable.ciudadtrans);
		for (int i = -50; i<50; i++){
			// Persons are added straight to poblacion instead of through addPersona, so they are
			// present before the first update.
			poblacion.add(new Persona(this, new Vector2D(300+i*10, 210)));
		}
		for (int i = -5; i<5; i++){
			poblacion.add(new PEscapista(this, new Vector2D(300+i*10, 200)));
		}		
		for (int i = -5; i<5; i++){
			poblacion.add(new PSoldadoEscopeta(this, new Vector2D(300+i*10, 220)));
		}
		countDown = 300000;
	}

}
