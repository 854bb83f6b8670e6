/*
 * Holds a string wrapped into a DynamicLayout together with a draw position, and paints it at that
 * position on a canvas. Each constructor and setText builds a fresh layout from the current text,
 * paint and width.
 */
package menu;

import android.graphics.Canvas;
import android.graphics.Color;
import android.text.DynamicLayout;
import android.text.Layout;
import android.text.TextPaint;

import sexy.utilMath.Vector2D;

public class TextLabel {
	
	String inst="";
	TextPaint textPaint=new TextPaint();
	float x=0,y=0;
	DynamicLayout textLayout;
	/**
	 * Wrap width in canvas units. setText reuses it, so the width given to the constructor stays
	 * in effect.
	 */
	int ancho=750;

	/**
	 * Only this constructor sets black text at size 25; the others leave the paint at its defaults
	 * unless a color is passed.
	 */
	public TextLabel()
	{
		textPaint.setColor(Color.BLACK);
		textPaint.setTextSize(25);
		textLayout=new DynamicLayout(inst, textPaint,ancho,Layout.Alignment.ALIGN_NORMAL, 1.0f, 0f, false);
	}
	
	public  TextLabel(String texto)
		{
		inst=texto;
		textLayout=new DynamicLayout(inst, textPaint,ancho,Layout.Alignment.ALIGN_NORMAL, 1.0f, 0f, false);
		}
	
	public TextLabel(String texto,Vector2D posicion)
		{
		inst=texto;
		textLayout=new DynamicLayout(inst, textPaint,ancho,Layout.Alignment.ALIGN_NORMAL, 1.0f, 0f, false);
		x=posicion.x;
		y=posicion.y;
		}
	
	public TextLabel(String texto,Vector2D posicion,int letterColor)
	{
	inst=texto;
	textLayout=new DynamicLayout(inst, textPaint,ancho,Layout.Alignment.ALIGN_NORMAL, 1.0f, 0f, false);
	x=posicion.x;
	y=posicion.y;
	textPaint.setColor(letterColor);
	}
	
	public TextLabel(String texto,Vector2D posicion,int letterColor,int backGroundColor)
	{
	inst=texto;
	textLayout=new DynamicLayout(inst, textPaint,ancho,Layout.Alignment.ALIGN_NORMAL, 1.0f, 0f, false);
	x=posicion.x;
	y=posicion.y;
	textPaint.setColor(letterColor);
	textPaint.bgColor=backGroundColor;
	}
	
	public TextLabel(String texto,Vector2D posicion,int letterColor,int backGroundColor,int width)
	{
	inst=texto;
	textLayout=new DynamicLayout(inst, textPaint,width,Layout.Alignment.ALIGN_NORMAL, 1.0f, 0f, false);
	x=posicion.x;
	y=posicion.y;
	textPaint.setColor(letterColor);
	textPaint.bgColor=backGroundColor;
	ancho=width;
	}
	
	public void setText(String texto)
		{
		inst=texto;
		textLayout=new DynamicLayout(inst, textPaint,ancho,Layout.Alignment.ALIGN_NORMAL, 1.0f, 0f, false);
		}

	/**
	 * Returns the same paint object the layout was built with, not a copy.
	 */
	public TextPaint getTextPaint() {
		return textPaint;
	}
	
	public void draw(Canvas c)
		{
		// Translating back afterwards leaves the caller's canvas as it was.
		c.translate(x, y);
		textLayout.draw(c);
		c.translate(-x, -y);
		}

}
