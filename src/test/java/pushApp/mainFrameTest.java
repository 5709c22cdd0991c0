/*
 * Drives mainFrame against real git repositories: before each test a bare origin one directory up
 * and a local repository are recreated, pushScript.sh is copied in and a fresh frame is built.
 * Tests type into a tab and click its button via enviar, then read results from origin through
 * ejecutar.
 */
package pushApp;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileWriter;
import java.util.Scanner;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

import org.junit.Before;
import org.junit.Test;

public class mainFrameTest {

	String origen = new File("../origen.git").getAbsolutePath();
	mainFrame frame;

	@Before
	public void preparar() throws Exception {
		ejecutar("rm -rf .git " + origen);
		ejecutar("git init --bare " + origen);
		ejecutar("git init");
		ejecutar("cp ../../pushScript.sh .");
		frame = new mainFrame();
	}

	@Test
	public void primerCommitIniciaElRepositorioYEnvia() throws Exception {
		ejecutar("rm -rf .git");
		enviar(1, "git remote add origin " + origen);
		assertEquals("primer commit", esperarCommit("primer commit"));
		assertEquals(origen, ejecutar("git remote get-url origin"));
	}

	@Test
	public void commitEnviaElMensajeYLimpiaElCampo() throws Exception {
		ejecutar("git remote add origin " + origen);
		FileWriter archivo = new FileWriter("cambio.txt");
		archivo.write("cambio");
		archivo.close();
		assertEquals("", enviar(0, "arregla el envio de cambios"));
		assertEquals("arregla el envio de cambios", esperarCommit("arregla el envio de cambios"));
	}

	@Test
	public void sinCarpetaGitNoEnviaNada() throws Exception {
		ejecutar("git remote add origin " + origen);
		frame.ruta = new File("..").getAbsolutePath();
		assertEquals("mensaje", enviar(0, "mensaje"));
		// There is no upstream to poll here, so a fixed pause lets any push land before origin is
		// checked for emptiness.
		Thread.sleep(3000);
		assertEquals("", ultimoEnOrigen());
	}

	String enviar(int pestana, String texto) {
		// Assumes the tabbed pane is the content pane's first child and each tab holds the field
		// at index 1 and the button at index 2.
		JTabbedPane pestanas = (JTabbedPane) frame.getContentPane().getComponent(0);
		JPanel panel = (JPanel) pestanas.getComponentAt(pestana);
		JTextField campo = (JTextField) panel.getComponent(1);
		campo.setText(texto);
		((JButton) panel.getComponent(2)).doClick();
		return campo.getText();
	}

	// espera a que push -u termine (fija @{u} al final), para que la prueba siguiente no choque con el
	String esperarCommit(String mensaje) throws Exception {
		// Polls at most 200 times at 100 ms, about 20 seconds; on timeout origin's last message is
		// still returned so the assert shows it.
		for (int i = 0; i < 200 && !ejecutar("git log -1 --format=%s @{u}").equals(mensaje); i++)
			Thread.sleep(100);
		return ultimoEnOrigen();
	}

	String ultimoEnOrigen() throws Exception {
		return ejecutar("git --git-dir " + origen + " log --all -1 --format=%s");
	}

	String ejecutar(String comando) throws Exception {
		Process proceso = Runtime.getRuntime().exec(comando);
		// The \A delimiter reads the whole output as one token; empty output makes hasNext false
		// and yields "".
		Scanner salida = new Scanner(proceso.getInputStream()).useDelimiter("\\A");
		String texto = salida.hasNext() ? salida.next().trim() : "";
		proceso.waitFor();
		return texto;
	}

}
