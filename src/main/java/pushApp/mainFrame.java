/*
 * A small Swing window with two tabs that runs git work from the process's working directory. The
 * "Commit" tab passes its text to a pushScript.sh script in that directory, but only when a .git
 * folder exists there. The "Primer Commit" tab runs git init, then runs the typed text itself as a
 * command, then calls the same script with a fixed message. Every command goes through
 * Runtime.exec, and errors are only printed.
 */
package pushApp;

import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

public class mainFrame extends JFrame {

	private JPanel contentPane;
	private JTextField txtCommit;
	private JTextField txtOrigenRemoto;
	/**
	 * Working directory captured at construction; checkGit looks for .git here, and relative
	 * commands such as ./pushScript.sh resolve against the same process directory.
	 */
	String ruta = System.getProperty("user.dir");

	/**
	 * Launch the application.
	 */
	public static void main(String[] args) {
		// Building the frame on the event dispatch thread keeps all Swing component work on that
		// thread.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					mainFrame frame = new mainFrame();
					frame.setVisible(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Create the frame.
	 */
	public mainFrame() {
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setBounds(100, 100, 441, 171);
		contentPane = new JPanel();
		contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
		setContentPane(contentPane);
		// A null layout means every component below is placed only by the absolute bounds it is
		// given.
		contentPane.setLayout(null);
		
		JTabbedPane tabbedPane = new JTabbedPane(JTabbedPane.TOP);
		tabbedPane.setBounds(12, 12, 407, 115);
		contentPane.add(tabbedPane);
		
		JPanel panelCommit = new JPanel();
		tabbedPane.addTab("Commit", null, panelCommit, null);
		panelCommit.setLayout(null);
		
		JLabel lblCommit = new JLabel("Nuevo Commit:");
		lblCommit.setBounds(12, 12, 161, 15);
		panelCommit.add(lblCommit);
		
		txtCommit = new JTextField();
		txtCommit.setBounds(12, 27, 378, 19);
		panelCommit.add(txtCommit);
		txtCommit.setColumns(10);
		
		JButton btnEnviarCommit = new JButton("Enviar");
		btnEnviarCommit.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				commit();
			}
		});
		btnEnviarCommit.setBounds(12, 52, 378, 25);
		panelCommit.add(btnEnviarCommit);
		
		JPanel panelPrimerCommit = new JPanel();
		tabbedPane.addTab("Primer Commit", null, panelPrimerCommit, null);
		panelPrimerCommit.setLayout(null);
		
		JLabel lblGitRemote = new JLabel("Agregar origen remoto:");
		lblGitRemote.setBounds(12, 12, 216, 15);
		panelPrimerCommit.add(lblGitRemote);
		
		txtOrigenRemoto = new JTextField();
		txtOrigenRemoto.setColumns(10);
		txtOrigenRemoto.setBounds(12, 27, 378, 19);
		panelPrimerCommit.add(txtOrigenRemoto);
		
		JButton btnEnviarPrimerCommit = new JButton("Enviar");
		btnEnviarPrimerCommit.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				primerCommit();
			}
		});
		btnEnviarPrimerCommit.setBounds(12, 50, 378, 25);
		panelPrimerCommit.add(btnEnviarPrimerCommit);
	}
	
	public void commit(){
		if(txtCommit.getText() != null && checkGit()) {
			try {
				// The message is joined with a space into one string, which exec splits on
				// whitespace, so each word reaches the script as a separate argument.
				Runtime.getRuntime().exec("./pushScript.sh " + txtCommit.getText());
			} catch (IOException e) {
				e.printStackTrace();
			}
			txtCommit.setText("");
		}
	}
	
	/**
	 * Returns true only when a .git entry sits directly in ruta; parent directories are not
	 * searched.
	 */
	public boolean checkGit(){
		File carpetaGit = new File (ruta + File.separator + ".git");
		return carpetaGit.exists();
			
	}
	
	public void primerCommit(){
		if(txtOrigenRemoto.getText() != null)
			try {
				// waitFor blocks until git init finishes, so the repository exists before the next
				// command runs.
				Runtime.getRuntime().exec("git init").waitFor();
				// The field text runs as a whole command rather than as a URL, so the user types
				// the full git remote command.
				Runtime.getRuntime().exec(txtOrigenRemoto.getText()).waitFor();
				Runtime.getRuntime().exec("./pushScript.sh primer commit");
			} catch (IOException | InterruptedException e) {
				e.printStackTrace();
			}
		// The field is cleared even when a command failed, since the exceptions above are caught.
		txtOrigenRemoto.setText("");
	}
	
}
