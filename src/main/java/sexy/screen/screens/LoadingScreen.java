/*
 * Shows a static image while a background thread runs Principal.geter.cargaPantallas to register
 * the screens. It moves to "mainmenu" once that thread has ended and more than 5000 ms have passed
 * since initialize.
 */
package sexy.screen.screens;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.KeyEvent;
import android.view.View;

import sexy.framework.Principal;
import sexy.screen.IScreen;
import sexy.screen.ScreenManager;

public class LoadingScreen implements IScreen {

	public static Bitmap img;
	
	LoadThread hilo;

	long startTime = System.currentTimeMillis();
	
	public void draw(Canvas c) {
		try {
			c.drawBitmap(img, 0, 0, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void initialize() {
		// A Thread can be started only once, so initialize must not run twice for the same
		// loadContent.
		hilo.start();
		startTime = System.currentTimeMillis();
	}

	public void loadContent(View vista) {
		hilo = new LoadThread(ScreenManager.getScreenManager());
	}

	public void update() {
		// Both conditions must hold: for example, if loading ends at 2000 ms, the screen still
		// waits until 5000 ms have passed.
		if (!hilo.isAlive() && System.currentTimeMillis() - startTime > 5000)
			ScreenManager.changeScreen("mainmenu");
	}

	@Override
	public boolean buttonPressed(int keyCode, KeyEvent e) {
		return false;
	}
	
	class LoadThread extends Thread{
		private ScreenManager sM;
		
		public LoadThread(ScreenManager screenManager){
			sM = screenManager;
		}
		
		public void run(){
				LoadingScreen.loadScreens(sM);
		}
	}
	
	public static void loadScreens(ScreenManager sM){
		Principal.geter.cargaPantallas(sM);
	}
	

}
