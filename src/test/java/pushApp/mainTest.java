/*
 * Runs the entry point and passes once a showing mainFrame appears, checking all frames every 100
 * ms for about 10 seconds.
 */
package pushApp;

import static org.junit.Assert.fail;

import java.awt.Frame;

import org.junit.Test;

public class mainTest {

	@Test
	public void mainAbreLaVentana() throws Exception {
		main.main(new String[0]);
		for (int i = 0; i < 100; i++) {
			for (Frame frame : Frame.getFrames())
				if (frame instanceof mainFrame && frame.isShowing())
					return;
			Thread.sleep(100);
		}
		fail("mainFrame no se abrio");
	}

}
