package sexy.UI;

import android.graphics.Canvas;

/**
 * es el content por defecto de una pantalla, tarjeta, panel, etc
 * 
 *
 */
public interface UserControl {
	

	/**
	 * Every control a screen shows draws and updates through this pair.
	 */
	public abstract void draw(Canvas c);
	public abstract void update();

}
