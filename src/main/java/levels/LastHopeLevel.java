/*
 * Basic level on the lasthopecity map: 40 civilians and 20 PEscapista in 10×2 blocks plus nine
 * soldiers, with tool counts held at two.
 */
package levels;

import Personas.PEscapista;
import Personas.PSoldado;
import Personas.PSoldadoEscopeta;
import Personas.Persona;

import sexy.mandra.zombies.lite.R;
import sexy.utilMath.Vector2D;

public class LastHopeLevel extends BasicLevel {

	public LastHopeLevel(int nivel)
	{
		this.loadMap(R.drawable.lasthopecity);
		for(int i=0;i<10;i++)
		{
			for(int j=0;j<2;j++)
				addPersona(new Persona(this,new Vector2D(i*20+340,j*20+180)));
		}
		
		// Second civilian block: x = 490..670, y = 400 and 420.
		for(int i=0;i<10;i++)
		{
			for(int j=0;j<2;j++)
				addPersona(new Persona(this,new Vector2D(i*20+490,j*20+400)));
		}
		
		for(int i=0;i<10;i++)
		{
			for(int j=0;j<2;j++)
				addPersona(new PEscapista(this,new Vector2D(i*20+140,j*20+380)));
		}
		
		addPersona(new PSoldadoEscopeta(this,new Vector2D(300,405)));
		addPersona(new PSoldado(this,new Vector2D(350,405)));
		addPersona(new PSoldadoEscopeta(this,new Vector2D(400,405)));
		addPersona(new PSoldadoEscopeta(this,new Vector2D(430,405)));
		
		// Group at y = 200: four PSoldado and one shotgun soldier between x = 340 and 460.
		addPersona(new PSoldado(this,new Vector2D(340,200)));
		addPersona(new PSoldado(this,new Vector2D(380,200)));
		addPersona(new PSoldadoEscopeta(this,new Vector2D(390,200)));
		addPersona(new PSoldado(this,new Vector2D(430,200)));
		addPersona(new PSoldado(this,new Vector2D(460,200)));
	}
	
	@Override
	public void update() {
		super.update();
		// Runs after super.update(), so excavators and invisibles both stand at 2 once each update
		// returns.
		this.setExcavadoresDisponibles(2);
		this.setInvisiblesDisponibles(2);
	}

}
