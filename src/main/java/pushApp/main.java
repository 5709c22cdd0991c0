/*
 * Hands startup to the window class, which builds and shows the Swing window.
 */
package pushApp;

public class main {

	public static void main(String[] args) {
		mainFrame.main(args);
	}

}
