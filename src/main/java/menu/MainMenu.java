/*
 * Builds the start menu, four text buttons over a background. On initialize it measures the
 * drawing panel to set the scale factors the menu screens use to map an 800 by 480 design space
 * onto the device. Button commands lead to the game, level select or instructions screens or end
 * the process, and the back key also ends it.
 */
package menu;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.KeyEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import sexy.UI.ButtonText;
import sexy.UI.IButton;
import sexy.UI.UserControl;
import sexy.framework.GameGlobals;
import sexy.mandra.zombies.lite.Entrada;
import sexy.mandra.zombies.lite.R;
import sexy.mandra.zombies.lite.ZombieGlobals;
import sexy.screen.IScreen;
import sexy.screen.ScreenManager;
import sexy.utilMath.Vector2D;

public class MainMenu implements IScreen
	{
	Bitmap fondo;
	List<UserControl> controles=new ArrayList<UserControl>();
	boolean first=true;
	Paint p=new Paint();
	/**
	 * Shared x of every button; their y runs from 150 to 450 in steps of 100.
	 */
	int margen=310;
	
	@Override
	public boolean buttonPressed(final int keyCode, final KeyEvent msg)
		{
		boolean dev=false;
		switch (keyCode) 
			{
			case KeyEvent.KEYCODE_BACK:
				System.exit(0);
				dev=true;
				break;
			}
		return(dev);
		}


	@Override
	public void draw(Canvas canvas)
		{
		canvas.scale(ZombieGlobals.ratioW, ZombieGlobals.ratioH);
		canvas.drawBitmap(fondo, 0, 0, p);
		for(UserControl c:controles) c.draw(canvas);
		}


	@Override
	public void initialize()
		{
		// Espera a que el panel tenga tamaño para calcular la escala
		while(Entrada.geter.panel.getHeight()==0);
		// For example, a 1280 by 720 panel gives ratioW=1.6 and ratioH=1.5, so a button at x=310
		// is drawn at 496 device pixels.
		GameGlobals.height=Entrada.geter.panel.getHeight();
		GameGlobals.width=Entrada.geter.panel.getWidth();
		ZombieGlobals.ratioH=GameGlobals.height/480.0f;
		ZombieGlobals.ratioW=GameGlobals.width/800.0f;
		}
	
	@Override
	public void loadContent(View view)
		{
		fondo=Entrada.loadBitmap(R.drawable.menu2);
		ButtonText b=new ButtonText(Entrada.geter.getString(R.string.newGame), "newgame", new Vector2D(margen, 150));
		b.up=-1;
		controles.add(b);
		ButtonText ba=new ButtonText(Entrada.geter.getString(R.string.LevelSelect), "levelselect", new Vector2D(margen, 250));
		ba.up=-1;
		controles.add(ba);
		ButtonText bi=new ButtonText(Entrada.geter.getString(R.string.instructions), "instructions", new Vector2D(margen, 350));
		bi.up=-1;
		controles.add(bi);
		ButtonText b1=new ButtonText(Entrada.geter.getString(R.string.exit), "exit", new Vector2D(margen, 450));
		b1.up=-1;
		controles.add(b1);
		}
	
	
	@Override
	public void update()
		{
		Entrada.escalaToques();
		for(UserControl c:controles)
			{
			c.update();	
				if(c instanceof IButton && ((IButton)c).getEjecutar()) 
					{
					manageButtons(((IButton)c).getComando());
					((IButton)c).ejecutado();
					}
			}
		first=false;
		}
	
	private void manageButtons(String comando)
		{
		if(comando.equalsIgnoreCase("exit"))
			{
			System.exit(0);
			}
		else if(comando.equalsIgnoreCase("newgame"))
			{
			// Switches to the game screen without setting Game.level, unlike the level select
			// screen.
			ScreenManager.changeScreen("gamescreen");
			}
		else if(comando.equalsIgnoreCase("levelselect"))
			{
			ScreenManager.changeScreen("levelselect");
			}
		else if(comando.equalsIgnoreCase("instructions"))
			{
			ScreenManager.changeScreen("instructionscreen");
			}
		}
	}
