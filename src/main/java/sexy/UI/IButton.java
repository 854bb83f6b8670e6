package sexy.UI;

public interface IButton extends UserControl {
	
	/**
	 * indica si el boton ha sido soltado y su accion esta pendiente
	 */
	public abstract boolean getEjecutar();
	/**
	 * Clears the pending action, so a release is handled only once.
	 */
	public abstract void ejecutado();
	public abstract String getComando();
}
