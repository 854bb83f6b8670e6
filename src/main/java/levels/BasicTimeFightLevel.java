/*
 * Level with a timer counting up, shown as whole seconds at (700, 30). Every 40 seconds it grants
 * one more zombie of each kind, starting from two of each. It wins and finishes together once
 * every persona is a zombie.
 */
package levels;

import Personas.Persona;

import android.graphics.Color;

import sexy.UI.Label;
import sexy.framework.GameTimer;
import sexy.utilMath.Vector2D;

public class BasicTimeFightLevel extends BasicLevel {
	
	public long timePassed = 0;
	public long timeBetweenZombies = 40000;
	/**
	 * The first extra pair of zombies is granted after 40,000 ms.
	 */
	public long timeForNZombie = timeBetweenZombies;
	public Label Lcount = new Label(String.valueOf((int) (timePassed/1000)), new Vector2D(700, 30));
	
	public BasicTimeFightLevel(){
		Lcount.setColor(Color.BLACK);
		controles.add(Lcount);
		
		setExcavadoresDisponibles(2);
		setInvisiblesDisponibles(2);
	}
	
	@Override
	public void update(){
		super.update();
		timePassed += GameTimer.timeFromLastFrame;
		Lcount.setText(String.valueOf((int) (timePassed/1000)));
		
		timeForNZombie -= GameTimer.timeFromLastFrame;
		// regalaZombie resets the timer to the full interval, so any overshoot past zero is
		// dropped. After a 50 ms frame that ends at -30, the next gift still waits the whole
		// 40,000 ms.
		if (timeForNZombie < 0){
			regalaZombie();
		}
		if (!finished && !winner){
			boolean baux = true;
			for (Persona c: poblacion){
				if (!c.zombie){
					baux = false;
					break;
				}
			}
			winner  = baux;
			// Unlike the countdown level, winning here also ends the level. An empty population
			// ends it on the first update.
			finished = baux;
		}		
	}
	
	public void regalaZombie(){
		timeForNZombie = timeBetweenZombies;
		excavadoresdisponibles++;
		invisiblesdisponibles++;
		// The counts were already raised above, and the setters are called again so the button
		// labels show the new values.
		setExcavadoresDisponibles(excavadoresdisponibles);
		setInvisiblesDisponibles(invisiblesdisponibles);
	}
	

}
