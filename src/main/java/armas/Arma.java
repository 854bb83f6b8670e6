/*
 * Tracks a weapon's owner, damage and a millisecond cooldown that falls by each frame's elapsed
 * time and is refilled to maxCoolDown after firing.
 */
package armas;

import Personas.Persona;

import sexy.framework.GameTimer;

public class Arma {
	
	public long coolDown;
	public long maxCoolDown;
	public int damage;
	public Persona owner;
	
	public Arma(Persona owner){
		coolDown = 1000;
		maxCoolDown = 1000;
		damage = 30;
		this.owner = owner;
	}
	
	public void resetCoolDown(){
		coolDown = this.maxCoolDown;
	}
	
	public void update(){
		coolDown-= GameTimer.timeFromLastFrame;
	}
	
}
