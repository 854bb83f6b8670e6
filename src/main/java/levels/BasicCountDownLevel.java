/*
 * Level with a 300-second countdown shown as whole seconds at (700, 30), starting with four
 * zombies of each kind. The level is won once every persona is a zombie. It finishes only when the
 * countdown reaches zero.
 */
package levels;

import Personas.Persona;

import android.graphics.Color;

import sexy.UI.Label;
import sexy.framework.GameTimer;
import sexy.utilMath.Vector2D;

public abstract class BasicCountDownLevel extends BasicLevel {
	
	public long countDown;
	public Label Lcount;
	
	public BasicCountDownLevel() {
		setExcavadoresDisponibles(4);
		setInvisiblesDisponibles(4);
		
		countDown = 300000;
		Lcount = new Label(String.valueOf((int) (countDown/1000)), new Vector2D(700, 30));
		Lcount.setColor(Color.GRAY);
		controles.add(Lcount);
	}
	
	@Override
	public void update(){
		super.update();
		countDown -= GameTimer.timeFromLastFrame;
		// The integer division truncates, so 299,500 ms remaining shows as 299.
		Lcount.setText(String.valueOf((int) (countDown/1000)));
		if (!finished && !winner){
			boolean baux = true;
			for (Persona c: poblacion){
				if (!c.zombie){
					baux = false;
					break;
				}
			}
			// An empty population counts as won. Because the guard checks winner, a win is never
			// withdrawn later.
			winner = baux;
		}
		if (countDown<=0){
			finished = true;
		}
	}
	
	

}
