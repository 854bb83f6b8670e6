/*
 * Builds a countdown level on the coliseum map, fills it with people according to the difficulty
 * passed in, then sets its time limit.
 */
package levels;

import Personas.PEscapista;
import Personas.PSoldado;
import Personas.PSoldadoEscopeta;
import Personas.Persona;

import sexy.mandra.zombies.lite.R;
import sexy.utilMath.Vector2D;

public class ColiseoCountDown extends BasicCountDownLevel {

	
	public ColiseoCountDown(int dificultad)
	{
		loadMap(R.drawable.zcoliseo);
		
		
		// Only 1 and 2 add people; any other value leaves the level empty but still sets the
		// timer.
		if(dificultad==1)
		{
			int i;
			
			for(i=0;i<30;i++)
				this.addPersona(new Persona(this,new Vector2D(i*10+200,150)));

			for(i=0;i<20;i++)
				this.addPersona(new PEscapista(this,new Vector2D(i*10+250,200)));


			for(i=0;i<30;i++)
				this.addPersona(new Persona(this,new Vector2D(i*10+200,250)));
		}
		else if(dificultad == 2)
		{
			int i;
			
			for(i=0;i<30;i++)
				this.addPersona(new Persona(this,new Vector2D(i*10+200,150)));

			for(i=0;i<20;i++)
				this.addPersona(new PEscapista(this,new Vector2D(i*10+250,200)));


			// The first else pairs with i%4 and the second with i%2, so of 30 slots 8 get PSoldado
			// (i = 0, 4, ..., 28), 7 get PSoldadoEscopeta (i = 2, 6, ..., 26) and the 15 odd ones
			// stay civilians.
			for(i=0;i<30;i++)
				if(i%2==0)
					if(i%4==0)
						this.addPersona(new PSoldado(this,new Vector2D(i*10+200,250)));
					else
						this.addPersona(new PSoldadoEscopeta(this,new Vector2D(i*10+200,250)));
					
				else
					this.addPersona(new Persona(this,new Vector2D(i*10+200,250)));
		}
		countDown=60*1000*7+30*1000; // 7:30 en milisegundos
	}
}
