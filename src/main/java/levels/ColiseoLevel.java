/*
 * Basic level on the coliseum map with two rows of 30 civilians around a row of 20 PEscapista, and
 * its tool counts pinned at two.
 */
package levels;

import Personas.PEscapista;
import Personas.Persona;

import sexy.mandra.zombies.lite.R;
import sexy.utilMath.Vector2D;

public class ColiseoLevel extends BasicLevel {

	public ColiseoLevel()
	{
		loadMap(R.drawable.zcoliseo);
		int i;
		
		for(i=0;i<30;i++)
			this.addPersona(new Persona(this,new Vector2D(i*10+200,150)));

		for(i=0;i<20;i++)
			this.addPersona(new PEscapista(this,new Vector2D(i*10+250,200)));


		for(i=0;i<30;i++)
			this.addPersona(new Persona(this,new Vector2D(i*10+200,250)));
		
		this.setExcavadoresDisponibles(2);
	}

	@Override
	public void update() {
		super.update();
		// These run after super.update(), so both counts read 2 whatever the base update did with
		// them.
		this.setExcavadoresDisponibles(2);
		this.setInvisiblesDisponibles(2);
	}
}
