/*
 * Contract a playable level gives to the screen, characters, weapons and projectiles. It covers
 * per-frame update and draw, and the map bitmap together with a Canvas that edits it. It also
 * covers the walkable colour with walkability and line-of-sight tests, the population and its
 * visibility query, extra controls, points, and finish and win state.
 */
package inGame;

import Personas.Persona;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.List;

import sexy.UI.UserControl;
import sexy.utilMath.Vector2D;

public interface Level {
	
	public void update();
	
	public void draw(Canvas c);
	
	public Bitmap getMapa();

	public List<Persona> getPoblacion();
	
	public void addElement(UserControl u); 
	
	public int getPoints();
	
	public boolean isFinished();
	
	public boolean isWinner();
	
	public Canvas getModificador();

	public int getColorPisable();
	
	/**
	 * In BasicLevel the list vision is cleared, refilled and returned.
	 */
	public List<Persona> getVision(List<Persona> vision, Vector2D posicion, float distancia);
	
	public boolean lineaDeVision(Vector2D inicio, Vector2D fin);
	
	/**
	 * In BasicLevel this is true only when the point lies strictly inside 800x480 and its pixel
	 * equals the walkable colour.
	 */
	public boolean pisable(Vector2D posicion);
	
	public void addPersona(Persona nueva);
}
