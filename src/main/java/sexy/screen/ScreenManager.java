/*
 * Keeps one static registry of named screens and the current screen. loadScreen calls each
 * screen's loadContent with the stored view before registering it, and changeScreen switches
 * screens by name.
 */
package sexy.screen;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class ScreenManager  {
	
	private static Map<String, IScreen> pantallas;
	private static ScreenManager sm;
	
	private static View vista;
	
	public static IScreen currentScreen;
	
	private ScreenManager(View vista){
		pantallas = new HashMap<String, IScreen>();
		ScreenManager.vista = vista;
	}
	
	/**
	 * Only the first call's view is kept, and the map exists only after this or the no-argument
	 * call has run, so changeScreen needs one of them first.
	 */
	public static ScreenManager getScreenManager(View vista){
		if (sm == null)
			sm = new ScreenManager(vista);
		return sm;
	}
	
	public static ScreenManager getScreenManager(){
		if (sm == null)
			sm = new ScreenManager(null);
		return sm;
	}
	
	public static void changeScreen(String siguiente){
		IScreen pantalla = pantallas.get(siguiente);
		// An unknown name leaves the current screen unchanged; a found screen is initialized on
		// every switch, even a switch to itself.
		if (pantalla != null){
			ScreenManager.currentScreen = pantalla; 
			ScreenManager.currentScreen.initialize();
		}
	}
	
	public void loadScreen(String nombre, IScreen screen){
		screen.loadContent(ScreenManager.vista);
		pantallas.put(nombre, screen);
		
		if (ScreenManager.currentScreen == null){
			ScreenManager.currentScreen = screen;
			ScreenManager.currentScreen.initialize();
		}
			
	}
}
