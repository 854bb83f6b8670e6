/*
 * Static frame clock: each update records the milliseconds since the previous update and since
 * construction, which Sprite reads for animation.
 */
package sexy.framework;

public class GameTimer {
	public static long startTime = 0;
	public static long lastFrame = 0;
	
	public static long timeFromStart = 0;
	public static long timeFromLastFrame = 0;

	public void update() {
		timeFromLastFrame = System.currentTimeMillis() - lastFrame;
		lastFrame = System.currentTimeMillis();
		timeFromStart = lastFrame - startTime;
	}

	public GameTimer() {
		startTime = System.currentTimeMillis();
	}

}
