/*
 * Shows the level menu, a column of text buttons over a fixed background that scrolls with
 * one-finger drags and coasts with friction, as on the instructions screen. Each update first
 * moves the scroll, then gives the controls touch positions shifted into the scrolled content
 * space. A button that fired has its command mapped to a new level object, placed in Game.level
 * before the switch to the game screen. The touch positions are put back afterwards, so only the
 * controls see the shift, and only during this screen's update.
 */
package menu;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;

import inGame.Game;

import java.util.ArrayList;
import java.util.List;

import levels.AndroidCountDown;
import levels.AndroidLevel;
import levels.AndroidTimeFight;
import levels.CityCountDown;
import levels.CityTimeFight;
import levels.ColiseoCountDown;
import levels.ColiseoLevel;
import levels.ColiseoTimeFight;
import levels.CualityCountDown;
import levels.CualityLevel;
import levels.CualityTimeFight;
import levels.LastHopeCountDown;
import levels.LastHopeLevel;
import levels.LastHopeTimeFight;
import levels.TestLevel;
import levels.Tutorial;

import sexy.UI.ButtonText;
import sexy.UI.IButton;
import sexy.UI.UserControl;
import sexy.framework.GestorToques;
import sexy.framework.Principal;
import sexy.mandra.zombies.lite.Entrada;
import sexy.mandra.zombies.lite.R;
import sexy.mandra.zombies.lite.ZombieGlobals;
import sexy.screen.IScreen;
import sexy.screen.ScreenManager;
import sexy.utilMath.Vector2D;

public class LevelSelect implements IScreen
	{
	Bitmap fondo;
	/**
	 * Controls in creation order; both update and draw walk this list.
	 */
	List<UserControl> controles=new ArrayList<UserControl>();
	Vector2D posicionLastFrame=null;
	float offset=0;
	float veloffset=0;
	float rozamiento=0.01f;
	boolean first=true;
	/**
	 * Scroll limit: the buttons can be moved up by at most 200 units.
	 */
	int maxDown=200;
	int espaciado=100;
	/**
	 * Y of the next button. addBoton advances it by espaciado, so the five buttons land at y=200,
	 * 300, 400, 500 and 600.
	 */
	int currentPos=200;
	
	Paint p=new Paint();
	
	@Override
	public boolean buttonPressed(int key, KeyEvent msg)
		{
		boolean dev=false;
		switch(key)
			{
			case KeyEvent.KEYCODE_BACK:
				ScreenManager.changeScreen("mainmenu");
				dev=true;
			}
		return(dev);
		}

	@Override
	public void draw(Canvas c)
		{
		c.scale(ZombieGlobals.ratioW, ZombieGlobals.ratioH);
		// The background is drawn before the translate, so only the buttons scroll.
		c.drawBitmap(fondo, 0,0, p);
		c.translate(0, offset);
		for(UserControl c1:controles) c1.draw(c);
		c.translate(0, -offset);
		}

	@Override
	public void initialize() {}

	@Override
	public void loadContent(View view)
		{
		fondo=Entrada.loadBitmap(R.drawable.menu1);
		addBoton(Entrada.geter.getString(R.string.tutorial), "tutorial");	
		addBoton(Entrada.geter.getString(R.string.Level1), "1");
		addBoton(Entrada.geter.getString(R.string.Level12), "12");
		addBoton(Entrada.geter.getString(R.string.Level9), "9");
		
		addBoton(Entrada.geter.getString(R.string.compralo), "compralo");
		}

	@Override
	public void update()
		{
		Entrada.escalaToques();
		if(GestorToques.toques.size()==1)
			{
			if(posicionLastFrame!=null) veloffset=GestorToques.toques.get(0).posicion.y-posicionLastFrame.y; //No inicio la velocidad del scroll en el primer contacto con la pantalla;
			posicionLastFrame=GestorToques.toques.get(0).posicion;
			}
			else posicionLastFrame=null;
		// Uses the same drag-and-coast scheme as the instructions screen, clamped here to [-200,
		// 0].
		offset+=veloffset;
		if(Math.abs(veloffset)<rozamiento) veloffset=0;
			else veloffset-=rozamiento*Math.signum(veloffset);
		
		if(offset<-maxDown)
			{
			veloffset=0;
			offset=-maxDown;
			}
		if(offset>0)
			{
			veloffset=0;
			offset=0;
			}
		// Los toques se pasan a coordenadas del contenido desplazado y se restauran despues
		float restaurador=0;
		// Both the held and the released touch are shifted, each only when exactly one is present.
		// For example, with offset=-100 the button placed at y=300 is drawn at screen y=200, and a
		// touch at screen y=200 becomes y=300 again.
		float restauradorUp=0;
		if(GestorToques.toques.size()==1)
			{
			restaurador=GestorToques.toques.get(0).posicion.y;
			GestorToques.toques.get(0).posicion.y-=offset;
			}
		if(GestorToques.toquesUp.size()==1)
			{
			restauradorUp=GestorToques.toquesUp.get(0).posicion.y;
			GestorToques.toquesUp.get(0).posicion.y-=offset;
			}
		for(UserControl c:controles)
			{
			c.update();	
				if(c instanceof IButton && ((IButton)c).getEjecutar()) 
					{
					// The button is told its command was handled only after manageButtons returns,
					// even when that call has already switched screens.
					manageButtons(((IButton)c).getComando());
					((IButton)c).ejecutado();
					}
			}
		// These use the same size checks as the shift above, so a position gets its saved value
		// back only if it was shifted.
		if(GestorToques.toques.size()==1) GestorToques.toques.get(0).posicion.y=restaurador;
		if(GestorToques.toquesUp.size()==1) GestorToques.toquesUp.get(0).posicion.y=restauradorUp;
		first=false;
		}
	
	private void addBoton(String texto, String orden)
		{
		// Every button shares x=210; only y changes.
		Vector2D situacion=new Vector2D(210, currentPos);
		ButtonText b=new ButtonText(texto, orden, situacion);
		b.up=-1;
		controles.add(b);
		currentPos+=espaciado;
		}
	
	/**
	 * Matches the command against fixed strings, ignoring case. Each level command stores a new
	 * level in Game.level before switching to "gamescreen", and a command with no match does
	 * nothing. The buttons built in loadContent send "tutorial", "1", "12", "9" and "compralo".
	 */
	private void manageButtons(String comando)
		{
		if(comando.equalsIgnoreCase("1"))
			{
			Game.level=new TestLevel();
			ScreenManager.changeScreen("gamescreen");
			}
		else if(comando.equalsIgnoreCase("2"))
			{
			Game.level=new ColiseoLevel();
			ScreenManager.changeScreen("gamescreen");
			}
		else if(comando.equalsIgnoreCase("3"))
			{
			Game.level=new ColiseoCountDown(1);
			ScreenManager.changeScreen("gamescreen");
			}	
		else if(comando.equalsIgnoreCase("4"))
			{
			Game.level=new CityCountDown();
			ScreenManager.changeScreen("gamescreen");
			}	
		else if(comando.equalsIgnoreCase("5"))
			{
			Game.level=new ColiseoTimeFight();
			ScreenManager.changeScreen("gamescreen");
			}	
		else if(comando.equalsIgnoreCase("6"))
			{
			Game.level=new CityTimeFight();
			ScreenManager.changeScreen("gamescreen");
			}	
		else if(comando.equalsIgnoreCase("7"))
			{
			Game.level=new ColiseoCountDown(2);
			ScreenManager.changeScreen("gamescreen");
			}
		else if(comando.equalsIgnoreCase("8"))
			{
			Game.level=new CualityLevel(1);
			ScreenManager.changeScreen("gamescreen");
			}
		else if(comando.equalsIgnoreCase("9"))
			{
			Game.level=new CualityTimeFight(1);
			ScreenManager.changeScreen("gamescreen");
			}
		else if(comando.equalsIgnoreCase("10"))
			{
			Game.level=new CualityCountDown(1);
			ScreenManager.changeScreen("gamescreen");
			}
		else if(comando.equalsIgnoreCase("11"))
			{
			Game.level=new AndroidLevel(1);
			ScreenManager.changeScreen("gamescreen");
			}
		else if(comando.equalsIgnoreCase("12"))
			{
			Game.level=new AndroidCountDown(1);
			ScreenManager.changeScreen("gamescreen");
			}
		else if(comando.equalsIgnoreCase("13"))
			{
			Game.level=new AndroidTimeFight(1);
			ScreenManager.changeScreen("gamescreen");
			}
		else if(comando.equalsIgnoreCase("14"))
			{
			Game.level=new LastHopeLevel(1);
			ScreenManager.changeScreen("gamescreen");
			}
		else if(comando.equalsIgnoreCase("15"))
			{
			Game.level=new LastHopeCountDown(1);
			ScreenManager.changeScreen("gamescreen");
			}	
		else if(comando.equalsIgnoreCase("16"))
			{
			Game.level=new LastHopeTimeFight(1);
			ScreenManager.changeScreen("gamescreen");
			}		
		else if(comando.equalsIgnoreCase("compralo"))
			{
			// Opens the store page through an ACTION_VIEW intent started from Principal.geter.
			// Unlike the other commands, it leaves the current screen in place.
			Uri uri = Uri.parse("https://market.android.com/details?id=sexy.mandra.zombies");
			Intent intent=new Intent(Intent.ACTION_VIEW,uri);
			Principal.geter.startActivity(intent);
			}
		else if(comando.equalsIgnoreCase("tutorial"))
			{
			Game.level=new Tutorial();
			ScreenManager.changeScreen("gamescreen");
			}	
		}
	}
