/*
 * Process-wide static state: screen size in pixels (800 by 480 until set), debug and slow-frame
 * flags, and preferences.
 */
package sexy.framework;

import android.content.SharedPreferences;

public class GameGlobals {
	
	public static int height=480;
	public static int width=800;
	
	
	public static boolean isRunningSlowly;
	public static long lastclick = 0;
	
	
	public static boolean isDebug=true;

	public static SharedPreferences settings = null;
}
