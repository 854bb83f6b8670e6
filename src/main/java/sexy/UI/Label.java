/*
 * Text control that draws a string with its baseline starting at posicion, using its own Paint.
 * update does nothing, so the label changes only through its setters. Constructors set the text
 * size to 20 unless a size is given, and leave the Paint's default colour unless a colour is
 * given.
 */
package sexy.UI;

import android.graphics.Canvas;
import android.graphics.Paint;

import sexy.utilMath.Vector2D;

public class Label implements UserControl {

	private String text;

	private Vector2D posicion;
	private Paint p = new Paint();

	public Label() {
		super();
		text = "";
		posicion = new Vector2D(0, 0);
		p.setTextSize(20);
	}

	public Label(String texto) {
		text = texto;
		posicion = new Vector2D(0, 0);
		p.setTextSize(20);
	}

	public Label(String texto, Vector2D pos) {
		text = texto;
		// The given vector is stored, not copied, so setX and setY also move anything else holding
		// the same Vector2D.
		posicion = pos;
		p.setTextSize(20);
	}

	public Label(String texto, Vector2D pos, int color) {
		text = texto;
		posicion = pos;
		p.setColor(color);
		p.setTextSize(20);
	}

	public Label(String texto, Vector2D pos, float size) {
		text = texto;
		posicion = pos;

		p.setTextSize(size);
	}

	public Label(String texto, Vector2D pos, int color, float size) {
		text = texto;
		posicion = pos;
		p.setColor(color);
		p.setTextSize(size);
	}

	@Override
	public void draw(Canvas c) {
		// Android's drawText treats y as the baseline, so the glyphs extend upward from posicion.y
		// rather than downward.
		c.drawText(text, posicion.x, posicion.y, p);
	}

	@Override
	public void update() {

	}

	/**
	 * establece el color del texto
	 */
	public void setColor(int color) {
		p.setColor(color);
	}

	/**
	 * establece el tamaño del texto
	 */
	public void setSize(float size) {
		p.setTextSize(size);
	}

	/**
	 * establece la posicion x
	 */
	public void setX(float x) {
		// This changes the shared vector in place, so a Vector2D passed to a constructor or
		// setPosicion moves too.
		posicion.x = x;
	}

	/**
	 * establece la posicion y
	 */
	public void setY(float y) {
		posicion.y = y;
	}

	/**
	 * establece el vector de posicion
	 */
	public void setPosicion(Vector2D posicion) {
		this.posicion = posicion;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}

	public int getColor() {
		return p.getColor();
	}

	public Vector2D getPosicion() {
		return posicion;
	}

	public float getSize() {
		return p.getTextSize();
	}
}
