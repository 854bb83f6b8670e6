/*
 * Android entry activity: it sets the loading image and an 800 by 480 logical size, installs a
 * panel whose touch handler flags new touches, and holds a screen-bright wake lock that onPause
 * releases and onResume takes again. The static escalaToques divides pending touch positions by
 * the ZombieGlobals ratios, driven by those flags. cargaPantallas registers the four screens under
 * the names that ScreenManager.changeScreen looks up.
 */
package sexy.mandra.zombies.lite;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.MotionEvent;

import inGame.Game;

import menu.Instructions;
import menu.LevelSelect;
import menu.MainMenu;

import sexy.framework.GameGlobals;
import sexy.framework.GestorToques;
import sexy.framework.Principal;
import sexy.framework.Toque;
import sexy.screen.ScreenManager;

public class Entrada extends Principal {

	public static boolean cambioToque = false;
	public static boolean cambioToqueb = false;
	
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);       
        
        Principal.setLoadImage(BitmapFactory.decodeResource(getResources(), R.drawable.mandragora800));
                    	
        // This is the logical size the screens lay out against; MainMenu centres its controls on
        // GameGlobals.width.
        GameGlobals.width = 800; GameGlobals.height = 480; 
        
        this.panel = new Panel(this){
        	public boolean onTouchEvent(MotionEvent event){
        		// Both flags are set, so the next two escalaToques calls each run a scaling pass.
        		Entrada.cambioToque = true;
        		Entrada.cambioToqueb = true;
        		return super.onTouchEvent(event);
        	}
        };
                
        this.setContentView(panel);
    	try{
    		PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
    		wl = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK,"Sexy Zombies");
    		// The lock is not reference-counted, so this acquire and each later one in onResume
    		// are all undone by a single release in onPause.
    		wl.setReferenceCounted(false);
    		wl.acquire();
    	}catch(Exception e){
    		// If the lock cannot be made, wl stays null and the null checks in onPause and
    		// onResume skip it.
    		e.printStackTrace();
    	}
    	
    	// Opaque black in ARGB.
    	panel.colorFondo = 0xFF000000;
    }
    
    PowerManager.WakeLock wl;

    // The screen is kept bright only while the game is in front.
    @Override
    public void onPause() {
    	super.onPause();
    	if (wl != null) wl.release();
    }

    @Override
    public void onResume() {
    	super.onResume();
    	if (wl != null) wl.acquire();
    }
        
    
    // Scales pending touch positions by the screen ratios
    public static void escalaToques(){
    	// Only one branch runs per call: cambioToque is consumed on the first call and
    	// cambioToqueb on the following one.
    	if (Entrada.cambioToque)
    	{
        	for (Toque t: GestorToques.toques){
        		t.posicion.x = t.posicion.x/ZombieGlobals.ratioW;
        		t.posicion.y = t.posicion.y/ZombieGlobals.ratioH;
        	}
        	for (Toque t: GestorToques.toquesUp){
        		t.posicion.x = t.posicion.x/ZombieGlobals.ratioW;
        		t.posicion.y = t.posicion.y/ZombieGlobals.ratioH;
        	}

    		Entrada.cambioToque = false;
    	}else if (Entrada.cambioToqueb)
    	{
        	for (Toque t: GestorToques.toques){
        		t.posicion.x = t.posicion.x/ZombieGlobals.ratioW;
        		t.posicion.y = t.posicion.y/ZombieGlobals.ratioH;
        	}
        	for (Toque t: GestorToques.toquesUp){
        		t.posicion.x = t.posicion.x/ZombieGlobals.ratioW;
        		t.posicion.y = t.posicion.y/ZombieGlobals.ratioH;
        	}

    		Entrada.cambioToqueb = false;
    	}
    	
    }

	@Override
	public void cargaPantallas(ScreenManager sM) {
		// loadScreen makes the first screen it receives current when none is, so the order
		// matters; these names must match the strings passed to changeScreen.
		sM.loadScreen("mainmenu", new MainMenu());
		sM.loadScreen("levelselect", new LevelSelect());
		sM.loadScreen("gamescreen", new Game());
		sM.loadScreen("instructionscreen", new Instructions());
	}

	
	public static Bitmap loadBitmap(int resource){
		return BitmapFactory.decodeResource(geter.getResources(), resource);
	}
}
