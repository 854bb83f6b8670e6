/*
 * Time-fight version of the coliseum layout: civilian rows at y = 150 and 250 (x = 200..490) flank
 * 20 PEscapista at y = 200 (x = 250..440).
 */
package levels;

import Personas.PEscapista;
import Personas.Persona;

import sexy.mandra.zombies.lite.R;
import sexy.utilMath.Vector2D;

public class ColiseoTimeFight extends BasicTimeFightLevel {

	public ColiseoTimeFight()
	{
		loadMap(R.drawable.zcoliseo);
		int i;
		
		for(i=0;i<30;i++)
			this.addPersona(new Persona(this,new Vector2D(i*10+200,150)));

		for(i=0;i<20;i++)
			this.addPersona(new PEscapista(this,new Vector2D(i*10+250,200)));


		for(i=0;i<30;i++)
			this.addPersona(new Persona(this,new Vector2D(i*10+200,250)));
	}
	
}
