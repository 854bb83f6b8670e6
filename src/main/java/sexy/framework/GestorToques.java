package sexy.framework;

import android.view.MotionEvent;

import java.util.LinkedList;
import java.util.List;

import sexy.utilMath.Vector2D;

/**
 * organiza los eventos de toque
 * 
 */
public class GestorToques {

	/**
	 * Touches in progress, written by the touch handler. toques is the per-frame copy that
	 * controls read.
	 */
	private static List<Toque> toquesActualizados = new LinkedList<Toque>();
	public static List<Toque> toques = new LinkedList<Toque>();
	public static List<Toque> toquesUp = new LinkedList<Toque>();

	public static synchronized void nuevoToque(MotionEvent e) {
		switch (e.getAction()) {
		// A release empties the active list. The released pointers are kept in toquesUp until the
		// next update.
		case MotionEvent.ACTION_UP:
			toquesActualizados.clear();
			for (int i = 0; i < e.getPointerCount(); i++) {
				toquesUp.add(new Toque(new Vector2D(e.getX(i), e.getY(i)), e
						.getPointerId(i), e.getAction()));

			}
			break;
		case MotionEvent.ACTION_DOWN:
			toquesActualizados.clear();
			for (int i = 0; i < e.getPointerCount(); i++) {
				toquesActualizados.add(new Toque(new Vector2D(e.getX(0), e
						.getY(0)), e.getPointerId(0), e.getAction(), e
						.getPressure(0)));
			}
			break;
		// A move replaces the whole active list with the current pointers.
		case MotionEvent.ACTION_MOVE:
			toquesActualizados.clear();
			for (int i = 0; i < e.getPointerCount(); i++) {
				toquesActualizados.add(new Toque(new Vector2D(e.getX(i), e
						.getY(i)), e.getPointerId(i), e.getAction(), e.getPressure(i)));
				
			}
			

			break;

		}

	}

	public static synchronized void actualizaToque(int pointerid, Vector2D pos,float presion) {
		// The lookup matches by pointer id only. An unknown id gives -1, and get then throws.
		int i = toquesActualizados.indexOf(new Toque(pos, pointerid, 0));
		toquesActualizados.get(i).posicion = pos;
		toquesActualizados.get(i).presion=presion;
		
	}

	/**
	 * Runs once per frame after the screen update, so each release is seen by exactly one update.
	 * The loop holds this class's lock over both, and touch events wait for it.
	 */
	public static synchronized void update() {
		toques.clear();
		toques.addAll(toquesActualizados);
		toquesUp.clear();
	}

}
