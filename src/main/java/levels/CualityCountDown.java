/*
 * Countdown level on the ciudad map with two 10×4 civilian blocks, rows of ten PSoldado at the top
 * and bottom, three shotgun soldiers and eight PEscapista, under a five-minute limit.
 */
package levels;

import Personas.PEscapista;
import Personas.PSoldado;
import Personas.PSoldadoEscopeta;
import Personas.Persona;

import sexy.mandra.zombies.lite.R;
import sexy.utilMath.Vector2D;

public class CualityCountDown extends BasicCountDownLevel {

	
	
	public CualityCountDown(int nivel)
	{
		loadMap(R.drawable.ciudad);
		
		// i and j step by 20, so this block puts 40 civilians at x = 100..280, y = 200..260; the
		// next block repeats it at x = 650..830.
		for(int i=0;i<10;i++)
		{
			for(int j=0;j<4;j++)
				addPersona(new Persona(this,new Vector2D(i*20+100,j*20+200)));
		}
		
		for(int i=0;i<10;i++)
		{
			for(int j=0;j<4;j++)
				addPersona(new Persona(this,new Vector2D(i*20+650,j*20+200)));
		}
		
		for(int i=0;i<10;i++)
			addPersona(new PSoldado(this,new Vector2D(i*10+350,20)));
		
		for(int i=0;i<10;i++)
			addPersona(new PSoldado(this,new Vector2D(i*10+350,450)));
		
		this.addPersona(new PSoldadoEscopeta(this,new Vector2D(94,100)));
		this.addPersona(new PSoldadoEscopeta(this,new Vector2D(510,60)));
		this.addPersona(new PSoldadoEscopeta(this,new Vector2D(600,75)));
		
		// The PEscapista go into poblacion directly instead of through addPersona.
		this.poblacion.add(new PEscapista(this,new Vector2D(530,200)));
		this.poblacion.add(new PEscapista(this,new Vector2D(530,230)));
		this.poblacion.add(new PEscapista(this,new Vector2D(530,260)));
		this.poblacion.add(new PEscapista(this,new Vector2D(530,300)));
		
		this.poblacion.add(new PEscapista(this,new Vector2D(30,200)));
		this.poblacion.add(new PEscapista(this,new Vector2D(30,230)));
		this.poblacion.add(new PEscapista(this,new Vector2D(30,260)));
		this.poblacion.add(new PEscapista(this,new Vector2D(30,300)));
		
		// 5 × 60 × 1000 = 300000 ms.
		countDown = 60*1000*5;
	}
	
}
