/*
 * Basic level on the ciudadtrans map with 100 civilians, ten PEscapista and ten shotgun soldiers
 * in rows around x = 300; Tutorial creates it after its last page.
 */
package levels;

import Personas.PEscapista;
import Personas.PSoldadoEscopeta;
import Personas.Persona;

import sexy.mandra.zombies.lite.R;
import sexy.utilMath.Vector2D;

public class TestLevel extends BasicLevel {

	
	
	public TestLevel()
	{
		loadMap(R.drawable.ciudadtrans);
		
		for(int i=-50;i<50;i++)
			poblacion.add(new Persona(this,new Vector2D(300+i*10,210.0f)));
		for(int i=-5;i<5;i++)
			poblacion.add(new PEscapista(this,new Vector2D(300+i*10,200.0f)));
		for(int i=-5;i<5;i++)
			poblacion.add(new PSoldadoEscopeta(this,new Vector2D(300+i*10,220.0f)));
		
		this.setExcavadoresDisponibles(2);
	}

	@Override
	public void update() {
		super.update();
		// Re-applied after super.update() so both counts stay at 2.
		this.setExcavadoresDisponibles(2);
		this.setInvisiblesDisponibles(2);
	}
	
}
