/*
 * Runs the game as a full-screen landscape activity whose content is a SurfaceView panel driven by
 * a loop thread. Each pass updates the current ScreenManager screen and then the touch buffers
 * under GestorToques's lock, advances GameTimer, draws onto the locked canvas, and sleeps to keep
 * each pass near 33 ms. Touch events go to GestorToques and key releases go to the current screen.
 * The static geter lets image-loading code reach the resources.
 */
package sexy.framework;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import sexy.screen.ScreenManager;
import sexy.screen.screens.GameScreen;
import sexy.screen.screens.LoadingScreen;
import sexy.screen.screens.MainMenu;
import sexy.utilMath.Vector2D;

public class Principal extends Activity {

	public static Principal geter;

	public static View vistaCargadora;

	public Panel panel;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		// Must be set before anything builds an ImageBox or Sprite, because their constructors
		// decode resources through geter.
		geter = this;
		panel = new Panel(this);

		GameGlobals.settings = getSharedPreferences("Sexy_Framework",
				Context.MODE_PRIVATE);

		setContentView(panel);

		// Replaces the 800x480 defaults in GameGlobals with the display's pixel size.
		GameGlobals.width = getResources().getDisplayMetrics().widthPixels;
		GameGlobals.height = getResources().getDisplayMetrics().heightPixels;

	}

	public void setVertical() {
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// Takes the panel's size at the moment of the call.
		GameGlobals.width = panel.getWidth();
		GameGlobals.height = panel.getHeight();

	}

	public void setHorizontal() {
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		GameGlobals.width = panel.getWidth();
		GameGlobals.height = panel.getHeight();
	}

	@Override
	public void onPause() {
		super.onPause();
		GameGlobals.settings.edit().commit();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Consuming the back key here keeps it from reaching the activity's default back handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	public static void setLoadImage(Bitmap imagen) {
		LoadingScreen.img = imagen;
	}

	public class Panel extends SurfaceView implements
			SurfaceHolder.Callback {
		boolean mSurfaceExists = true;

		@Override
		protected void onWindowVisibilityChanged(int visibility) {
			// Visibility changes reach the SurfaceView only while the surface exists;
			// surfaceDestroyed clears the flag.
			if (mSurfaceExists) {
				super.onWindowVisibilityChanged(visibility);
			}
		}

		class GameLoopThread extends Thread {
			private SurfaceHolder _surfaceHolder;
			private Panel _panel;
			private boolean _run = false;

			public GameLoopThread(SurfaceHolder surfaceHolder, Panel panel) {
				_surfaceHolder = surfaceHolder;
				_panel = panel;
				lastTime = System.currentTimeMillis();
				currentTime = lastTime;
			}

			public void setRunning(boolean run) {
				_run = run;
			}

			private long lastTime;
			private long currentTime;

			@Override
			public void run() {
				GameTimer GT = new GameTimer();
				while (_run) {

					Canvas c = null;
					try {
						// The screen updates before GT.update, so it sees the frame time measured
						// on the previous pass.
						_panel.update();
						GT.update();
						c = _surfaceHolder.lockCanvas(null);
						synchronized (_surfaceHolder) {
							_panel.onDraw(c);
						}

					} catch (Exception e) {
						// Any exception from updating or drawing is printed and the loop
						// continues; finally still posts a canvas that was locked.
						e.printStackTrace();
					} finally {

						if (c != null) {
							_surfaceHolder.unlockCanvasAndPost(c);
						}
					}

					// limita el bucle a unos 30 fotogramas por segundo
					currentTime = System.currentTimeMillis();
					// Example: a pass that took 20 ms sleeps 13 ms; one that took 40 ms does not
					// sleep and sets isRunningSlowly.
					if (currentTime - lastTime < 33) {
						try {
							Thread.sleep(33 - (currentTime - lastTime));
						} catch (Exception e) {
							e.printStackTrace();
						}

					} else {
						GameGlobals.isRunningSlowly = true;

					}
					// Taken after the sleep, so the next pass measures only its own update and
					// draw time.
					lastTime = System.currentTimeMillis();

				}

			}

		}

		private GameLoopThread _thread;

		public ScreenManager screenManager;
		public Vector2D posicion;
		public int colorFondo;

		public Panel(Context context) {
			super(context);
			getHolder().addCallback(this);
			colorFondo = Color.CYAN;
			_thread = new GameLoopThread(getHolder(), this);
			setFocusable(true);
			posicion = new Vector2D();
			// The manager gets this panel, and the first screen registered is the one named
			// Loading.
			screenManager = ScreenManager.getScreenManager(this);
			screenManager.loadScreen("Loading", new LoadingScreen());
		}

		@Override
		public void onDraw(Canvas canvas) {
			// Filling with the background colour erases the previous frame before the current
			// screen draws over it.
			canvas.drawColor(colorFondo);

			ScreenManager.currentScreen.draw(canvas);
			// In debug mode, each touch held since the last update is marked with a 4-pixel red
			// square.
			if (GameGlobals.isDebug) {
				Paint p = new Paint();
				p.setColor(Color.RED);
				try {
					for (Toque t : GestorToques.toques) {
						canvas.drawRect(new Rect((int) t.posicion.x,
								(int) t.posicion.y, (int) t.posicion.x + 4,
								(int) t.posicion.y + 4), p);

					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		public void update() {
			// Holding the class lock across both calls blocks nuevoToque, which locks the same
			// class. No touch can then arrive between the screen reading the lists and
			// GestorToques.update clearing toquesUp.
			synchronized (GestorToques.class) {
				ScreenManager.currentScreen.update();
				GestorToques.update();
			}
		}

		@Override
		public void surfaceChanged(SurfaceHolder holder, int format, int width,
				int height) {

		}

		@Override
		public void surfaceCreated(SurfaceHolder holder) {
			mSurfaceExists = true;
			// A thread runs only once, so a surface that comes back gets a new loop thread.
			if (_thread.getState() == Thread.State.TERMINATED) {
				_thread = new GameLoopThread(getHolder(), this);
			}
			_thread.setRunning(true);
			_thread.start();

		}

		@Override
		public void surfaceDestroyed(SurfaceHolder holder) {
			mSurfaceExists = false;
			boolean retry = true;
			_thread.setRunning(false);
			// join is retried after an interruption, so this returns only once the loop thread has
			// ended and stopped drawing to the surface.
			while (retry) {
				try {
					_thread.join();
					retry = false;
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}

		}

		@Override
		public boolean onTouchEvent(MotionEvent event) {
			try {
				GestorToques.nuevoToque(event);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Returning true claims every touch event, including one whose handling threw.
			return true;
		}

	}

	/**
	 * Registers the menu and game screens under the names other code uses to switch to them.
	 */
	public void cargaPantallas(ScreenManager sM) {
		sM.loadScreen("mainmenu", new MainMenu());
		sM.loadScreen("gamescreen", new GameScreen());
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// The current screen handles the key first; a false result passes the key on to default
		// handling.
		boolean dev = ScreenManager.currentScreen.buttonPressed(keyCode, event);
		if (dev == false) {
			return super.onKeyUp(keyCode, event);
		}
		return true;

	}

}
