/*
 * Shows a ten-page picture tutorial as a Level: draw paints the current page, and update advances
 * it on touch-ups and, past the last page, installs a TestLevel and switches to the main menu
 * screen. The world-related Level methods are stubs that return 0, null or false or do nothing.
 */
package levels;

import Personas.Persona;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import inGame.Game;
import inGame.Level;

import java.util.ArrayList;
import java.util.List;

import sexy.UI.UserControl;
import sexy.framework.GestorToques;
import sexy.mandra.zombies.lite.Entrada;
import sexy.mandra.zombies.lite.R;
import sexy.screen.ScreenManager;
import sexy.utilMath.Vector2D;

public class Tutorial implements Level {

	/**
	 * Index into paginas; update keeps it below paginas.size() before draw reads it.
	 */
	private int currentPag=0;
	private List<Bitmap> paginas=new ArrayList<Bitmap>();
	
	public Tutorial()
	{
		addPag(R.drawable.tut1);
		addPag(R.drawable.tut2);
		addPag(R.drawable.tut3);
		addPag(R.drawable.tut4);
		addPag(R.drawable.tut5);
		addPag(R.drawable.tut6);
		addPag(R.drawable.tut7);
		addPag(R.drawable.tut8);
		addPag(R.drawable.tut9);
		addPag(R.drawable.tut10);
	}
	
	public void addPag(int recurso)
	{
		paginas.add(Entrada.loadBitmap(recurso));
	}
	
	@Override
	public void addElement(UserControl elemento) {

	}

	@Override
	public void addPersona(Persona persona) {

	}

	@Override
	public int getColorPisable() {
		return 0;
	}

	@Override
	public Bitmap getMapa() {
		return null;
	}

	@Override
	public Canvas getModificador() {
		return null;
	}

	@Override
	public List<Persona> getPoblacion() {
		return null;
	}

	@Override
	public int getPoints() {
		return 0;
	}

	@Override
	public List<Persona> getVision(List<Persona> poblacion, Vector2D posicion,
			float distancia) {
		return null;
	}

	/**
	 * isFinished and isWinner both return this flag, so finishing counts as winning.
	 */
	public boolean terminado=false;
	@Override
	public boolean isFinished() {
		
		return this.terminado;
	}

	@Override
	public boolean isWinner() {
		
		return this.terminado;
	}

	@Override
	public boolean lineaDeVision(Vector2D inicio, Vector2D fin) {
		return false;
	}

	@Override
	public boolean pisable(Vector2D pos) {
		return false;
	}

	Paint paint=new Paint();
	@Override
	public void draw(Canvas canvas) {
		// The page is drawn unscaled at the top-left corner.
		canvas.drawBitmap(paginas.get(currentPag), 0 , 0, paint);
	}

	@Override
	public void update() {
		// Cada toque pasa de página; tras la última se vuelve al menú principal
		if(GestorToques.toquesUp.size()>0){
			// Any number of pending touch-ups in one update advance just one page.
			currentPag++;
			if(currentPag>=paginas.size()){
				// Reset before leaving so a later draw never calls paginas.get(10), which would
				// throw.
				currentPag=0;
				Game.level=new TestLevel();
				ScreenManager.changeScreen("mainmenu");
			}
		}
	}

}
