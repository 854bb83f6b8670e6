package sexy.mandra.zombies.lite;

/**
 * Una clase que guarda datos usados a nivel estatico por el resto de las clases
 *
 */
public class ZombieGlobals {

	// Ratios por los que se dividen las posiciones de los toques
	public static float ratioW = 1;
	/**
	 * A ratio of 1 leaves touches unchanged; 0 would turn positions into infinity.
	 */
	public static float ratioH = 1;
}
