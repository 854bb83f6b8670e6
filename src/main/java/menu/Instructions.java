/*
 * Shows a long instruction text as a page that scrolls up and down. update turns one-finger drags
 * into a scroll velocity that slows by friction and is clamped, and draw paints the wrapped text
 * shifted by that offset. loadContent must run before draw, because the text layout is only built
 * there.
 */
package menu;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.KeyEvent;
import android.view.View;

import sexy.framework.GestorToques;
import sexy.framework.Principal;
import sexy.mandra.zombies.lite.Entrada;
import sexy.mandra.zombies.lite.R;
import sexy.mandra.zombies.lite.ZombieGlobals;
import sexy.screen.IScreen;
import sexy.screen.ScreenManager;
import sexy.utilMath.Vector2D;

public class Instructions implements IScreen 
	{
	Bitmap fondo;
	Paint p=new Paint();
	StaticLayout textLayout;
	/**
	 * Vertical scroll in design units, kept between -maxDown and 0, where 0 shows the top of the
	 * text.
	 */
	float offset=0;
	float veloffset=0;
	float rozamiento=0.01f;
	Vector2D posicionLastFrame=null;
	int maxDown=1000;
	String inst=Principal.geter.getString(R.string.instruccionesLong);
	TextPaint textPaint=new TextPaint();
	
	@Override
	public boolean buttonPressed(final int keyCode, final KeyEvent msg) 
		{
		boolean dev=false;
		switch (keyCode) 
			{
			case KeyEvent.KEYCODE_BACK:
				ScreenManager.changeScreen("mainmenu");
				dev=true;
				break;
			}
		return(dev);
		}


	@Override
	public void draw(Canvas c) 
		{
		c.scale(ZombieGlobals.ratioW, ZombieGlobals.ratioH);
		c.translate(0, offset);
		// drawColor fills the whole clip whatever the translation, so the black backdrop stays put
		// while only the text moves.
		c.drawColor(Color.BLACK);
		textLayout.draw(c);
		c.translate(0, -offset);
		}

@Override
	public void initialize() 
		{
		}


@Override
public void loadContent(View view)
	{
	fondo=Entrada.loadBitmap(R.drawable.instrucciones);
	textPaint.setColor(Color.WHITE);
	textPaint.setTextSize(25);
	
	textLayout=new StaticLayout(inst, textPaint,750,Layout.Alignment.ALIGN_NORMAL, 1.0f, 0f, false);
	}
	
@Override
public void update ()
	{
	Entrada.escalaToques();
	if(GestorToques.toques.size()==1)
		{
		if(posicionLastFrame!=null) veloffset=GestorToques.toques.get(0).posicion.y-posicionLastFrame.y; //No inicio la velocidad del scroll en el primer contacto con la pantalla;
		posicionLastFrame=GestorToques.toques.get(0).posicion;
		}
		else posicionLastFrame=null;
	// A drag from y=300 to y=280 gives veloffset=-20 and moves the text up 20 units. After release
	// the speed drops by 0.01 per frame, so it coasts for about 2000 frames unless a clamp stops
	// it.
	offset+=veloffset;
	if(Math.abs(veloffset)<rozamiento) veloffset=0;
		else veloffset-=rozamiento*Math.signum(veloffset);
	
	// Reaching either end also zeroes the velocity, so the coast does not keep pushing against the
	// limit.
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
	}
 
}
