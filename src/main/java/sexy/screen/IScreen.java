/*
 * The contract every screen meets so ScreenManager can load, initialize, update and draw it and
 * pass it key presses.
 */
package sexy.screen;

import android.graphics.Canvas;
import android.view.KeyEvent;
import android.view.View;

public interface IScreen {
	public void loadContent(View v);

	public void initialize();

	public void update();

	public void draw(Canvas c);

	public boolean buttonPressed(int keyCode, KeyEvent e);
}
