/*
 * Placeholder game screen that draws one red label and returns to the main menu on the back key.
 */
package sexy.screen.screens;

import android.graphics.Canvas;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;

import sexy.UI.Label;
import sexy.screen.IScreen;
import sexy.screen.ScreenManager;
import sexy.utilMath.Vector2D;

public class GameScreen implements IScreen {

	private Label texto;

	public void draw(Canvas c) {
		texto.draw(c);
	}

	public void initialize() {

	}

	public void loadContent(View v) {
		// draw uses this label, so loadContent must run before the first draw.
		texto = new Label("Your game goes here!!11!11", new Vector2D(200, 50), Color.RED, 30);
	}

	public void update() {
			
	}

	@Override
	public boolean buttonPressed(int keyCode, KeyEvent e) {
		boolean dev = false;
		if (keyCode == KeyEvent.KEYCODE_BACK){
			dev = true;
			ScreenManager.changeScreen("mainmenu");
		}
		// Returns true only for the back key, telling the caller the key was handled.
		return dev;
	}
			
}
