package sexy.UI;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import sexy.framework.Principal;
import sexy.utilMath.Vector2D;

/**
 * es una imagen renderizada a carde
 * 
 */
public class ImageBox implements UserControl {

	public Bitmap img;
	public Vector2D position;

	/**
	 * img stays null, and draw paints nothing until it is set.
	 */
	public ImageBox() {
		super();
		position = new Vector2D(0, 0);
	}

	/**
	 * Principal.geter must be set before this runs.
	 */
	public ImageBox(int recurso) {
		this.img = BitmapFactory.decodeResource(Principal.geter.getResources(),
				recurso);
		position = new Vector2D(0, 0);
	}

	/**
	 * crea una imagen con la posicion indicada
	 */
	public ImageBox(int recurso, Vector2D position) {
		this.img = BitmapFactory.decodeResource(Principal.geter.getResources(),
				recurso);
		this.position = position;
	}

	@Override
	public void draw(Canvas c) {
		if (img != null) {
			// A null Paint draws the bitmap with default settings.
			c.drawBitmap(img, position.x, position.y, null);
		}

	}

	@Override
	public void update() {

	}

}
