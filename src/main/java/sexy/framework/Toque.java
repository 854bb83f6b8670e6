/*
 * One touch sample holding position, pointer id, action code and pressure; pressure is 1 when none
 * is given.
 */
package sexy.framework;

import sexy.utilMath.Vector2D;

public class Toque {
	public Vector2D posicion;
	public int pointerID;
	public int action;
	public float presion;
	
	public Toque(Vector2D p,int pointerid,int action)
	{
		posicion=p;
		pointerID=pointerid;
		this.action=action;
		presion=1;
	}
	public Toque(Vector2D p,int pointerid,int action,float presion)
	{
		posicion=p;
		pointerID=pointerid;
		this.action=action;
		this.presion=presion;
	}

	/**
	 * Equality compares only pointerID, so GestorToques.actualizaToque can find a pointer's sample
	 * with a probe built at any position.
	 */
	@Override
	public boolean equals(Object o) {
		boolean dev=false;
		if(o instanceof Toque)
		{
			 Toque t = (Toque)o;
			 if(t.pointerID==pointerID)
				 dev=true;
		}
		return dev;
	}
	
}
