/*
 * Game screen that holds a single static Level, starting with a Tutorial. Each update it rescales
 * touches and then advances the level. Each draw scales the canvas and draws the level, with a win
 * or lose message once the level reports it has finished. The back key switches to the main menu
 * screen.
 */
package inGame;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.KeyEvent;
import android.view.View;

import levels.Tutorial;

import sexy.framework.GestorToques;
import sexy.framework.Principal;
import sexy.mandra.zombies.lite.Entrada;
import sexy.mandra.zombies.lite.R;
import sexy.mandra.zombies.lite.ZombieGlobals;
import sexy.screen.IScreen;
import sexy.screen.ScreenManager;

public class Game implements IScreen {

	public static Level level;
	public Paint p = new Paint();
	
	public Game() {
		level = new Tutorial();
		// This is a large, semi-transparent red paint used only for the end-of-level message.
		p.setColor(Color.argb(100, 255, 50, 50));
		p.setTextSize(100);
	}
	
	@Override
	public boolean buttonPressed(int id, KeyEvent e) {
		boolean aux = false;
        if( id==KeyEvent.KEYCODE_BACK){
        	ScreenManager.changeScreen("mainmenu");
        	aux = true;
        }
        return aux;
	}

	@Override
	public void draw(Canvas c) {
		// Scaling before anything is drawn lets both the level and the message be drawn in the
		// level's own coordinates.
		c.scale(ZombieGlobals.ratioW, ZombieGlobals.ratioH);
		level.draw(c);
		if (level.isFinished()){
			if (level.isWinner()){
				c.drawText(Principal.geter.getString(R.string.YouWin), 200, 220, p);
			} else {
				c.drawText(Principal.geter.getString(R.string.YouLoose), 200, 220, p);
			}
		}
	}
	
	@Override
	public void initialize() {
	}

	@Override
	public void update() {
		Entrada.escalaToques();
		if (level.isFinished()){
			// Touches are cleared before level.update, so a finished level can no longer place a
			// pending zombie from a tap.
			GestorToques.toques.clear();
		}		
		level.update();
	}

	@Override
	public void loadContent(View view) {
		
	}

}
