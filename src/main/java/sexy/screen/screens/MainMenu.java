/*
 * Main menu screen with a centred title and two centred text buttons. update polls each button and
 * turns its command into a screen change or a process exit.
 */
package sexy.screen.screens;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.KeyEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import sexy.UI.ButtonText;
import sexy.UI.IButton;
import sexy.UI.Label;
import sexy.UI.UserControl;
import sexy.framework.GameGlobals;
import sexy.screen.IScreen;
import sexy.screen.ScreenManager;
import sexy.utilMath.Vector2D;

public class MainMenu implements IScreen {

	private List<UserControl> controles;
	Paint p;

	public MainMenu() {
		controles = new ArrayList<UserControl>();

		// This paint is used only to measure the title's width at text size 40 for centring.
		p = new Paint();

		p.setTextSize(40);
		p.setColor(Color.RED);
	}

	public void draw(Canvas c) {
		for (UserControl i : controles)
			i.draw(c);
	}

	public void initialize() {

	}

	public void loadContent(View v) {
		// The centred x is (width - text width) / 2; with a width of 800 and a 200-pixel text, x
		// is 300.
		controles.add(new Label("Main menu", new Vector2D(
				(GameGlobals.width - p.measureText("Main menu")) / 2, 40),
				Color.RED, 40));

		// offset stacks the buttons vertically: New Game at y 200 and Exit at y 280.
		int offset = 0;

		ButtonText newgame = new ButtonText("New Game", "new game", new Vector2D(
				100, offset+=200));

		// The x of 100 passed in is replaced by a value centred on the button's own width.
		newgame.posicion.x = (GameGlobals.width - newgame.dimension.x) / 2;
		controles.add(newgame);

		ButtonText exit = new ButtonText("Exit", "exit", new Vector2D(100,
				offset+=80));
		exit.posicion.x = (GameGlobals.width - exit.dimension.x) / 2;
		controles.add(exit);
	}

	public void update() {
		for (UserControl i : controles) {
			i.update();
			if (i instanceof IButton) {
				// A triggered button's command is handled first, and then ejecutado() is called on
				// it.
				if (((IButton) i).getEjecutar()) {
					manageButtons(((IButton) i).getComando());
					((IButton) i).ejecutado();
				}
			}
		}
	}

	private void manageButtons(String comando) {
		// Matching ignores case, and any command other than these two does nothing.
		if (comando.equalsIgnoreCase("exit")) {
			System.exit(0);
		} else if (comando.equalsIgnoreCase("new game"))
			ScreenManager.changeScreen("gamescreen");
	}

	@Override
	public boolean buttonPressed(int keyCode, KeyEvent e) {
		boolean dev = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			dev = true;
			// Back ends the whole process instead of returning to an earlier screen.
			System.exit(0);
		}
		return dev;
	}

}
