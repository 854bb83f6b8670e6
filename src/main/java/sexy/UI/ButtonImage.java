package sexy.UI;

import android.graphics.Canvas;
import android.graphics.Paint;

import sexy.framework.GestorToques;
import sexy.framework.Toque;
import sexy.utilMath.Vector2D;

/**
 * es el boton con imagen principal
 * 
 */
public class ButtonImage implements IButton {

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
	private ImageBox imageup;
	/**
	 * Returns the shared instance, not a copy.
	 */
	public ImageBox getImageUp() {
		return imageup;
	}
	public void setImageUp(ImageBox image) {
		this.imageup = image;
		// The hit size follows the new up image. posicion still refers to the previous image's
		// position vector.
		this.dimension = new Vector2D(this.imageup.img.getWidth(),this.imageup.img.getHeight());
	}

	/**
	 * imagen cuando el boton esta presionado
	 */
	private ImageBox imagedown;
	
	public ImageBox getImagedown() {
		return imagedown;
	}
	public void setImagedown(ImageBox imagedown) {
		this.imagedown = imagedown;
	}
	/**
	 * comando (la accion) que identifica el evento, se encuentra vinculada entre la pantalla
	 * y el manager de la pantalla
	 */
	private String comando;
	
	/**
	 * posicion is the up image's own position vector, so moving that image moves the hit area too.
	 * The hit size is the up image's bitmap size.
	 */
	public ButtonImage(ImageBox iup,ImageBox idwn,String comando)
	{
		imageup=iup;
		imagedown=idwn;
		this.comando=comando;
		this.posicion=imageup.position;
		p=new Paint();
		dimension=new Vector2D(imageup.img.getWidth(),imageup.img.getHeight());
		pressed=false;
	}
	@Override
	public void update() {
		// pressed is recomputed every frame from the active touches. ejecutar is only ever set
		// here and stays true until ejecutado() clears it.
		pressed=false;
		for(Toque t:GestorToques.toques)
		{
			Vector2D pt=t.posicion;
			// The comparisons are strict, so a touch exactly on an edge is not inside.
			if(pt.x>posicion.x && pt.y>posicion.y && pt.x<posicion.x+dimension.x && pt.y<posicion.y+dimension.y )
			{
				pressed=true;
			}
		}

		// toquesUp holds the releases since the last GestorToques.update, so one release inside
		// the bounds sets ejecutar once.
		for(Toque t:GestorToques.toquesUp)
		{
			Vector2D pt=t.posicion;
			if(pt.x>posicion.x && pt.y>posicion.y && pt.x<posicion.x+dimension.x && pt.y<posicion.y+dimension.y )
			{
				ejecutar=true;
			}
		}
		
	}
	Paint p;
	
	@Override
	public void draw(Canvas c) {
		if(pressed)
		{
			imagedown.draw(c);
			
		}else
		{
			imageup.draw(c);	
		}
		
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
