package sexy.UI;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import sexy.framework.GestorToques;
import sexy.framework.Toque;
import sexy.utilMath.Vector2D;

public class ButtonText implements IButton {

	
	/**
	 * alto
	 */
	public int height;
	/**
	 * ancho
	 */
	public int width;
	
	/**
	 * color por defecto del texto
	 */
	public int up;
	
	/**
	 * color del texto cuando esta presionado
	 */
	public int down;
	
	/**
	 * texto
	 */
	String texto;
	public String getTexto() {
		return texto;
	}

	/**
	 * dimension is not measured again, so the hit width stays that of the text given to the
	 * constructor.
	 */
	public void setTexto(String texto) {
		this.texto = texto;
	}

	/**
	 * comando (la accion) que identifica el evento, se encuentra vinculada entre la pantalla
	 * y el manager de la pantalla
	 */
	private String comando;
	
	
	/**
	 * pos is the text baseline, as drawText uses it. The width is measured at text size 40 and the
	 * height is a fixed 60.
	 */
	public ButtonText(String texto,String comando,Vector2D pos)
	{
		this.texto=texto;
		this.comando=comando;
		this.posicion=pos;
		p=new Paint();
		up=Color.BLACK;
		down=Color.WHITE;
		p.setTextSize(40);
		p.setColor(up);
		dimension=new Vector2D(p.measureText(texto),60);
		pressed=false;
		
	}
	
	@Override
	public void update() {
		pressed=false;
		for(Toque t:GestorToques.toques)
		{
			Vector2D pt=t.posicion;
			// The box grows upward from the baseline and has a 10 pixel margin on every side. With
			// pos (100,200) and width 80, x must be in (90,190) and y in (130,210).
			if(pt.x>posicion.x-10 && pt.y<posicion.y+10 && pt.x<posicion.x+dimension.x+10 && pt.y>posicion.y-(dimension.y)-10 )
			{
				pressed=true;
			}
		}
		for(Toque t:GestorToques.toquesUp)
		{
			Vector2D pt=t.posicion;
			if(pt.x>posicion.x-10 && pt.y<posicion.y+10 && pt.x<posicion.x+dimension.x+10 && pt.y>posicion.y-(dimension.y)-10)
			{
				ejecutar=true;
			}
		}
		
		// The colour is chosen here, so draw shows the state from the last update.
		if(pressed)
		{
			p.setColor(down);
			
		}else
		{
			p.setColor(up);
		}
		
	}
	
	
	Paint p;
	@Override
	public void draw(Canvas c) {
		c.drawText(texto, posicion.x, posicion.y, p);
		
	}

	
	/**
	 * vector de la posicion en que se encontara el boton
	 */
	public Vector2D posicion;
	/**
	 * dimension del boton
	 */
	public Vector2D dimension;

	/**
	 * valor boleano que indica si el boton ha sido presionado
	 */
	public boolean pressed;
	/**
	 * identifica si se ha presionado el boton, esta varible se comprueba desde
	 * la pantalla con el metodo getEjecutar
	 */
	public boolean ejecutar;

	@Override
	public void ejecutado() {
		ejecutar=false;
	}

	@Override
	public boolean getEjecutar() {
		return ejecutar;
	}
	@Override
	public String getComando() {
		return comando;
	}
}
