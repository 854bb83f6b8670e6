package sexy.UI;

import android.graphics.Canvas;
import android.graphics.Paint;

import sexy.framework.GestorToques;
import sexy.framework.Toque;
import sexy.utilMath.Vector2D;

/**
 * es el boton con un sprite animado
 * 
 */
public class ButtonSprite implements IButton {

	/**
	 * alto
	 */
	public int height;
	/**
	 * ancho
	 */
	public int width;
	
	/**
	 * imagen por defecto
	 */
	private Sprite image;
	public Sprite getImage() {
		return image;
	}
	/**
	 * The hit size becomes one frame of the new sprite, but posicion still refers to the old
	 * sprite's position vector.
	 */
	public void setImageUp(Sprite image) {
		this.image = image;
		this.dimension = new Vector2D(this.image.width,this.image.height);
	}

	
	/**
	 * comando (la accion) que identifica el evento, se encuentra vinculada entre la pantalla
	 * y el manager de la pantalla
	 */
	private String comando;
	
	/**
	 * Shares the sprite's position vector, so moving the sprite moves the hit area. The hit size
	 * is one frame, not the whole sheet.
	 */
	public ButtonSprite(Sprite image,String comando)
	{
		this.image= image;
		this.comando=comando;
		this.posicion=this.image.position;
		p=new Paint();
		dimension=new Vector2D(this.image.width,this.image.height);
		pressed=false;
	}
	@Override
	public void update() {
		pressed=false;
		for(Toque t:GestorToques.toques)
		{
			Vector2D pt=t.posicion;
			// Same strict box test as ButtonImage, with the position as the top-left corner.
			if(pt.x>posicion.x && pt.y>posicion.y && pt.x<posicion.x+dimension.x && pt.y<posicion.y+dimension.y )
			{
				pressed=true;
			}
		}

		for(Toque t:GestorToques.toquesUp)
		{
			Vector2D pt=t.posicion;
			if(pt.x>posicion.x && pt.y>posicion.y && pt.x<posicion.x+dimension.x && pt.y<posicion.y+dimension.y )
			{
				ejecutar=true;
			}
		}
		// The animation advances after hit testing. The sprite is drawn the same whether pressed
		// or not.
		this.image.update();
	}
	Paint p;
	
	@Override
	public void draw(Canvas c) {
		image.draw(c);
		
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
