/*
 * Shared level logic built around a mutable copy of the map bitmap. The map decides walkability,
 * line of sight and projectile carving. Each update merges buffered new persons, updates persons
 * and drops flagged ones, then places a pending zombie at a single touch. It then updates
 * controls, handles button commands and drops flagged projectiles. Button presses pick a zombie to
 * place and the next walkable tap spends it. loadMap must run before update, draw or any map
 * query.
 */
package levels;

import Personas.Persona;
import Personas.ZExcavador;
import Personas.ZInvisible;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import armas.Proyectil;

import inGame.Level;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import sexy.UI.ButtonText;
import sexy.UI.IButton;
import sexy.UI.ImageBox;
import sexy.UI.UserControl;
import sexy.framework.GestorToques;
import sexy.mandra.zombies.lite.Entrada;
import sexy.mandra.zombies.lite.R;
import sexy.utilMath.Vector2D;

public abstract class BasicLevel implements Level {

	/**
	 * This Canvas draws onto the same bitmap used for walkability and sight, so projectile carving
	 * changes later pisable and lineaDeVision results.
	 */
	public Canvas modder;
	public List<Persona> poblacion = new ArrayList<Persona>();	
	/**
	 * Persons added or removed mid-frame wait in these lists, so poblacion is not changed while it
	 * is being iterated.
	 */
	private List<Persona> poblacionDestroy = new LinkedList<Persona>();	
	private List<Persona> poblacionAdd = new LinkedList<Persona>();
	protected List<UserControl> controles =  new ArrayList<UserControl>();
	protected List<UserControl> destruirControles =  new ArrayList<UserControl>();
	
	private int puntuacion = 0;
	protected int excavadoresdisponibles = 0;
	protected int invisiblesdisponibles = 0;
	/**
	 * This holds the zombie chosen by a button but not yet placed. responsable is the button that
	 * chose it, and it is used to decrement the right count once the zombie is placed.
	 */
	protected Persona zombiePendiente = null;
	protected IButton responsable = null;
	
	public boolean finished = false;
	public boolean winner = false;
	private Paint rectangles = new Paint();
	
	
	private ImageBox ciudad = new ImageBox();
	protected int colorPisable = Color.BLACK;
	public ButtonText excavadores;
	public ButtonText invisibles;
	
	public BasicLevel(){		
		// Both counts are still 0 here, so the labels read 0 until a subclass calls the setters.
		excavadores = new ButtonText(Entrada.geter.getString(R.string.Excavadores)+": "+excavadoresdisponibles, "excavador", new Vector2D(10, 40));
		excavadores.up = Color.BLACK;
		controles.add(excavadores);
		invisibles = new ButtonText(Entrada.geter.getString(R.string.Invisibles)+": "+invisiblesdisponibles, "invisible", new Vector2D(205, 40));
		invisibles.up = Color.BLACK;
		controles.add(invisibles);
	}

	
	@Override
	public int getColorPisable(){
		return colorPisable;
	}
	
	@Override
	public void addElement(UserControl c){
		controles.add(c);
	}
	
	@Override
	public void draw(Canvas c) {
		ciudad.draw(c);
		for (Persona p: poblacion){
			p.draw(c);
		}
		// The draw order is map, persons, the translucent bar behind the two buttons, and then the
		// controls on top.
		rectangles.setColor(Color.argb(150, 200, 200, 200));
		
		c.drawRect(10, 10, 400, 42, rectangles);
		for (UserControl uc: controles){
			uc.draw(c);
		}
	}

	@Override
	public Canvas getModificador() {
		return modder;
	}

	/**
	 * Until this runs, ciudad.img is null and update, draw, pisable and lineaDeVision cannot work.
	 */
	public void loadMap(int imagenmapa){
		ciudad.img = Entrada.loadBitmap(imagenmapa);
		// A mutable ARGB_8888 copy is needed because a Canvas can only be built on a mutable
		// bitmap.
		ciudad.img= ciudad.img.copy(Bitmap.Config.ARGB_8888, true);
		modder = new Canvas(ciudad.img);
	}
	
	public void setExcavadoresDisponibles(int n){
		excavadoresdisponibles = n;
		excavadores.setTexto(Entrada.geter.getString(R.string.Excavadores)+": "+this.excavadoresdisponibles);
	}
	
	public void setInvisiblesDisponibles(int n){
		invisiblesdisponibles = n;
		invisibles.setTexto(Entrada.geter.getString(R.string.Invisibles)+": "+this.invisiblesdisponibles);
	}
	
	@Override
	public Bitmap getMapa() {
		return ciudad.img;
	}

	@Override
	public int getPoints() {
		return puntuacion;
	}
	
	@Override
	public boolean isFinished(){
		return finished;
	}
	
	@Override
	public boolean isWinner(){
		return winner;
	}

	
	@Override
	public void update() {
		
		// Persons added through addPersona during the previous frame join here, before anyone
		// updates.
		for (Persona p: poblacionAdd){
			poblacion.add(p);
		}
		poblacionAdd.clear();
		for (Persona p: poblacion){
			p.update();
			if (p.markedForDestruction){
				poblacionDestroy.add(p);
			}
		}
		for (Persona p: poblacionDestroy){
			poblacion.remove(p);
		}
		poblacionDestroy.clear();
		
		// a pending zombie is placed where the single touch lands on walkable ground
		if (zombiePendiente!= null && GestorToques.toques.size()==1 && pisable(GestorToques.toques.get(0).posicion)){
			zombiePendiente.posicion.x = GestorToques.toques.get(0).posicion.x;
			zombiePendiente.posicion.y = GestorToques.toques.get(0).posicion.y;
			poblacion.add(zombiePendiente);
			zombiePendiente = null;
			postmanageButtons(responsable);
		}
		
		for (UserControl c: controles){
			c.update();
			if (c instanceof IButton){
				if (((IButton) c).getEjecutar()){
					manageButtons((IButton) c);
					((IButton) c).ejecutado();
				}
			} else {
				// Projectiles are collected here and removed after the loop, since removing them
				// from controles inside the loop would break the iteration.
				if (c instanceof Proyectil){
					if (((Proyectil) c).markedForDestruction){
						destruirControles.add(c);
					}
				}
			}
		}
		
		for (UserControl c: destruirControles){
			controles.remove(c);
		}
		destruirControles.clear();
	}
	
	
	public void manageButtons(IButton b){
		if (b.getComando().equalsIgnoreCase("excavador")){
			// With a zero count the press does nothing. A second press before placement replaces
			// the pending zombie.
			if (excavadoresdisponibles>0){
				zombiePendiente = new ZExcavador(this, new Vector2D(-1, -1));
				responsable = b;
			}
		}else if (b.getComando().equalsIgnoreCase("invisible")){
			if (invisiblesdisponibles > 0){
				zombiePendiente = new ZInvisible(this, new Vector2D(-1, -1));
				responsable = b;
			} 
		}
	}
	
	public void postmanageButtons(IButton b){
		if (b.getComando().equalsIgnoreCase("excavador")){
			excavadoresdisponibles--;
			if (b instanceof ButtonText){
				((ButtonText) b).setTexto(Entrada.geter.getString(R.string.Excavadores)+": "+excavadoresdisponibles);
			}
		} else if (b.getComando().equalsIgnoreCase("invisible")){
			// If the other button was pressed after this one, responsable still names this button,
			// so this count is the one lowered.
			invisiblesdisponibles--;
			if (b instanceof ButtonText){
				((ButtonText) b).setTexto(Entrada.geter.getString(R.string.Invisibles)+": "+invisiblesdisponibles);
			}
		}
		responsable = null;
	}

	@Override
	public List<Persona> getVision(List<Persona> vision, Vector2D posicion, float distancia) {
		// The caller's list is reused and cleared first, so results from an earlier call are lost.
		vision.clear();
		for (Persona p: poblacion){
			// Requiring a distance above 0 leaves out the viewer itself, and also any persona
			// standing on exactly the same point.
			if (p.visible &&  p.posicion.subs(posicion).modulo()<distancia && p.posicion.subs(posicion).modulo()>0 && lineaDeVision(posicion, p.posicion)){ 
				vision.add(p);
			}
		}		
		return vision;
	}

	// Bresenham line walk; any non-black pixel on the way blocks the view
	@Override
	public boolean lineaDeVision(Vector2D inicio, Vector2D fin) {
		int x0 = (int) inicio.x;
		int y0 = (int) inicio.y;
		int x1 = (int) fin.x;
		int y1 = (int) fin.y;
		int sx, sy, dx, dy, err, e2;
		
		dx = Math.abs(x1-x0);
		dy = Math.abs(y1-y0);
		sx = -1; 
		if(x0<x1) sx = 1;
		sy = -1; 
		if(y0<y1) sy = 1;
		err = dx-dy;
		boolean visible = true;
		while (x0!=x1 || y0 != y1){
			if (x0>0 && x0<800 && y0>0 && y0<480){
				 if (ciudad.img.getPixel(x0, y0) != Color.BLACK){
					 visible = false;
					 break;
				 }
			}
			e2 = 2*err;
			if (e2 > -dy ) {err -= dy; x0 += sx;}
			if (e2 < dx) {err += dx; y0 += sy;}
		}		
		return visible;
	}

	@Override
	public boolean pisable(Vector2D posicion) {
		boolean dev = false;
		// These bounds are strict, so x=0 or y=0 is not walkable.
		if (posicion.x>0 && posicion.y>0 && posicion.x < 800 && posicion.y< 480){
			int color = ciudad.img.getPixel((int) posicion.x, (int) posicion.y);
	
			if (color == colorPisable){
				dev = true;
			}
		}
		
		return dev;
	}

	@Override
	public List<Persona> getPoblacion() {
		return poblacion;
	}
	
	@Override
	public void addPersona(Persona p){
		// Persons appear only on the next update. Callers needing them at once, such as
		// CityCountDown, add to poblacion directly.
		poblacionAdd.add(p);
	}
}
