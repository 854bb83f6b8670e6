package sexy.utilMath;

/**
 * Vector de dos dimensiones. Las operaciones devuelven un vector nuevo y no cambian este.
 */
public class Vector2D {
	public float x;
	public float y;

	public Vector2D() {
	}

	public Vector2D(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public Vector2D add(Vector2D v) {
		return new Vector2D(x + v.x, y + v.y);
	}

	public Vector2D subs(Vector2D v) {
		return new Vector2D(x - v.x, y - v.y);
	}

	public Vector2D mult(float n) {
		return new Vector2D(x * n, y * n);
	}

	/**
	 * Same direction, length 1.
	 */
	public Vector2D unitario() {
		return mult(1 / modulo());
	}

	public float modulo() {
		return (float) Math.sqrt(x * x + y * y);
	}
}
