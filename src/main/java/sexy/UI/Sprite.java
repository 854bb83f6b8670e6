/*
 * Animated sprite-sheet control. The bitmap is split into a grid of equal frames, and update steps
 * through them left to right, then row by row, advancing one frame each time GameTimer's
 * accumulated frame time passes frameTimeMillis. draw copies the current frame's cell onto a
 * width-by-height rectangle at position.
 */
package sexy.UI;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;

import sexy.framework.GameTimer;
import sexy.framework.Principal;
import sexy.utilMath.Vector2D;

/**
 * es el sprite; todos los frames del sprite deben ser del mismo tamaño
 * 
 */
public class Sprite implements UserControl {

	private Bitmap img;
	public Vector2D position;
	private int swidth, sheight, hframemax, vframemax;
	private int hframe=0;
	private int vframe=0;
	public long frameTimeMillis=1000;
	private long time=0;
	public int width, height;

	public Sprite(int recurso, int horizontal_frames, int vertical_frames) {

		img = BitmapFactory.decodeResource(Principal.geter.getResources(), recurso);
		position = new Vector2D(0, 0);
		// Integer division: a 100-pixel-wide sheet with 3 columns gives 33-pixel frames, and the
		// last pixel column is never drawn. Zero frames throws ArithmeticException.
		swidth = img.getWidth()/horizontal_frames;
		hframemax=horizontal_frames;
		sheight = img.getHeight()/vertical_frames;
		vframemax=vertical_frames;
		// width and height start at one frame's size. draw stretches the source cell to them, so
		// changing them scales the sprite.
		width = swidth;
		height = sheight;
	}

	public Sprite(int recurso, Vector2D position, int horizontal_frames, int vertical_frames) {

		this.img = BitmapFactory.decodeResource(Principal.geter.getResources(),
				recurso);
		this.position = position;
		this.swidth = img.getWidth()/horizontal_frames;
		hframemax=horizontal_frames;
		this.sheight = img.getHeight()/vertical_frames;
		vframemax=vertical_frames;
		width = swidth;
		height = sheight;
	}

	public int getSWidth() {
		return swidth;
	}

	public int getSHeight() {
		return sheight;
	}

	@Override
	public void draw(Canvas c) {
		if (img != null) {
			// Example: with hframe 2 and swidth 33, the source cell spans x 66 to 99.
			c.drawBitmap(img, new Rect(hframe*swidth, vframe*sheight,(hframe+1)*swidth,(vframe+1)*sheight), new Rect(
					(int) position.x, (int) position.y, (int) position.x + width, (int) position.y + height), null);

		}

	}

	@Override
	public void update() {
		time+=GameTimer.timeFromLastFrame;
		if(time> frameTimeMillis)
		{
			// Subtracting instead of zeroing keeps the leftover time: 1200 ms accumulated with
			// 1000 ms frames advances one frame and carries 200 ms.
			time-=frameTimeMillis;
			hframe++;
			if(hframe>=hframemax)
			{
				hframe=0;
				vframe++;
				// After the last cell of the last row, the animation wraps back to the first cell.
				if(vframe>=vframemax)
					vframe=0;
			}
		}

	}

}
