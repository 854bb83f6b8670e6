/*
 * Time-fight level on drawable f with the same type-1 population as the other android levels. That
 * means two 30-civilian blocks at x 70 and x 630, five PEscapista beside each, and rows of ten
 * alternating PSoldado and PSoldadoEscopeta at y 70 and y 400.
 */
package levels;

import Personas.PEscapista;
import Personas.PSoldado;
import Personas.PSoldadoEscopeta;
import Personas.Persona;

import sexy.framework.R;
import sexy.utilMath.Vector2D;

public class AndroidTimeFight extends BasicTimeFightLevel {
	
	public AndroidTimeFight(int type){

		loadMap(R.drawable.f);		
		// Any other type adds no persons, so the empty population makes the parent declare a win
		// on the first update.
		if (type == 1){
			for (int i = 0; i<3; i++){
				for (int j = 0; j<10; j++){
					addPersona(new Persona(this, new Vector2D(i*20+70, j*40+70)));
				}
			}
			
			for (int j = 0; j<5; j++){
				addPersona(new PEscapista(this, new Vector2D(120, j*80+70)));
			}		
			
			for (int i = 0; i<3; i++){
				for (int j = 0; j<10; j++){
					addPersona(new Persona(this, new Vector2D(i*20+630, j*40+70)));
				}
			}
			
			for (int j = 0; j<5; j++){
				addPersona(new PEscapista(this, new Vector2D(680, j*80+70)));
			}
			
			for (int i = 0; i<10; i++){
				if (i%2==0){
					addPersona(new PSoldado(this, new Vector2D(i*20+285, 70)));
				} else {
					addPersona(new PSoldadoEscopeta(this, new Vector2D(i*20+285, 70)));
				}
			}
			
			for (int i = 0; i<10; i++){
				if (i%2==0){
					addPersona(new PSoldado(this, new Vector2D(i*20+285, 400)));
				} else {
					addPersona(new PSoldadoEscopeta(this, new Vector2D(i*20+285, 400)));
				}
			}
		}
	}

}
