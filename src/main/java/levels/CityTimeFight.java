/*
 * Builds a time-fight level on the ciudadtrans map and places its whole population in three
 * horizontal rows centred near x = 300.
 */
package levels;

import Personas.PEscapista;
import Personas.PSoldadoEscopeta;
import Personas.Persona;

import sexy.mandra.zombies.lite.R;
import sexy.utilMath.Vector2D;

public class CityTimeFight extends BasicTimeFightLevel {
	

	
	public CityTimeFight()
	{
		loadMap(R.drawable.ciudadtrans);
		// i runs from -50 to 49, so 100 civilians span x = -200 to 790.
		for(int i=-50;i<50;i++)
			poblacion.add(new Persona(this,new Vector2D(300+i*10,210.0f)));
		for(int i=-5;i<5;i++)
			poblacion.add(new PEscapista(this,new Vector2D(300+i*10,200.0f)));
		for(int i=-5;i<5;i++)
			poblacion.add(new PSoldadoEscopeta(this,new Vector2D(300+i*10,220.0f)));
	}
	
}
