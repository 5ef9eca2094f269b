/*
 * Starts the application by building the menu bar on a static JFrame that holds a desktop pane for
 * game windows. Radio items for board size and look are placed in button groups. Their mnemonics
 * are used as numeric ids that GameFrame and Stone read from the current selection. Only the
 * two-player item is enabled and has a listener, which creates a GameFrame and records it in a
 * growing array. The program menu shows two info dialogs and an exit item.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Arrays;

import javax.swing.ButtonGroup;
import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JRadioButtonMenuItem;

public class GomokuGui extends JFrame {

	private static final long serialVersionUID = 1L;

	// Variablen für die GUI
	static final JDesktopPane desktop = new JDesktopPane();
	/**
	 * This static frame is the window that is shown; main never displays a GomokuGui instance.
	 */
	static JFrame frame = new JFrame();

	/**
	 * GameFrame and Stone read these groups directly, so they must be filled before the first game
	 * starts.
	 */
	public static ButtonGroup sizeGroup = new ButtonGroup();
	static ButtonGroup lookGroup = new ButtonGroup();

	/**
	 * numGames is the next slot to fill; each two-player game from the menu takes one, and the array
	 * doubles when it is full.
	 */
	static GameFrame games[] = new GameFrame[10];
	static int numGames = 0;

	static JMenuBar menuBar = new JMenuBar();
	static JMenu[] menus = { new JMenu("Neues Spiel"), new JMenu("Spielgröße"),
			new JMenu("Aussehen"), new JMenu("Programm") };

	static JMenuItem[] menuItemsGame = { new JMenuItem("Zweispielermodus"),
			new JMenuItem("Spiel gegen den Computer"),
			new JMenuItem("Netzwerkspiel beginnen (Server)"),
			new JMenuItem("Netzwerkspiel beitreten (Client)") };
	/**
	 * 10x10 starts selected, so a game can be opened without choosing a size.
	 */
	static JRadioButtonMenuItem[] menuItemsSize = {
			new JRadioButtonMenuItem("10x10", true),
			new JRadioButtonMenuItem("15x15"), new JRadioButtonMenuItem("19x19"),
			new JRadioButtonMenuItem("20x20") };
	static JRadioButtonMenuItem[] menuItemsLook = {
			new JRadioButtonMenuItem("Normal", true),
			new JRadioButtonMenuItem("Modern"), new JRadioButtonMenuItem("Old"),
			new JRadioButtonMenuItem("Herbst"), new JRadioButtonMenuItem("Future") };
	static JMenuItem[] menuItemsProgramm = { new JMenuItem("Informationen"),
			new JMenuItem("Die Programmierer"), new JMenuItem("Beenden") };

	public static void main(final String[] args) {

		// Menus an der MenuBar anmelden + Aktionsbefehle setzen
		for (int i = 0; i < menuItemsGame.length; i++)
			menus[0].add(menuItemsGame[i]);

		for (int i = 0; i < menuItemsSize.length; i++) {
			menus[1].add(menuItemsSize[i]);
			sizeGroup.add(menuItemsSize[i]);
		}

		for (int i = 0; i < menuItemsLook.length; i++) {
			menus[2].add(menuItemsLook[i]);
			lookGroup.add(menuItemsLook[i]);
		}

		for (int i = 0; i < menuItemsProgramm.length; i++) {
			menus[3].add(menuItemsProgramm[i]);

			// Puts a separator after the second item, so "Beenden" stands apart.
			if (i == 1)
				menus[3].addSeparator();
		}

		for (int i = 0; i < menus.length; i++)
			menuBar.add(menus[i]);

		// MenuItems Id's
		menuItemsLook[0].setMnemonic(1);
		menuItemsLook[1].setMnemonic(2);
		menuItemsLook[2].setMnemonic(3);
		menuItemsLook[3].setMnemonic(4);
		menuItemsLook[4].setMnemonic(5);

		// Size ids equal the side length of the board, which GameFrame uses directly as the array
		// dimension.
		menuItemsSize[0].setMnemonic(10);
		menuItemsSize[1].setMnemonic(15);
		menuItemsSize[2].setMnemonic(19);
		menuItemsSize[3].setMnemonic(20);

		menuItemsGame[0].setActionCommand("2Player");
		menuItemsGame[1].setActionCommand("KI");
		// Disabled items can't be chosen, so type 1 is the only game mode that gets created.
		menuItemsGame[1].setEnabled(false);
		menuItemsGame[2].setActionCommand("Server");
		menuItemsGame[2].setEnabled(false);
		menuItemsGame[3].setActionCommand("Client");
		menuItemsGame[3].setEnabled(false);

		menuItemsGame[0].addActionListener(new ActionListener() {
			public void actionPerformed(final ActionEvent e) {
				// Growth happens only when the array is full. For example, the eleventh game grows
				// it from 10 to 20 slots.
				if (numGames == games.length)
					games = Arrays.copyOf(games, numGames * 2);
				games[numGames] = new GameFrame(desktop, 1);
				numGames++;
			}
		});

		menuItemsProgramm[0].addActionListener(new ActionListener() {
			public void actionPerformed(final ActionEvent e) {
				JOptionPane
						.showMessageDialog(
								frame,
								"Ziel des Spiels: 5 Steine in einer Reihe zu legen",
								"Spielregeln", JOptionPane.INFORMATION_MESSAGE);
			}
		});

		menuItemsProgramm[1].addActionListener(new ActionListener() {
			public void actionPerformed(final ActionEvent e) {
				JOptionPane.showMessageDialog(frame,
						"Max Beispiel, Erika Muster und Hans Probe",
						"Programmierer sind:", JOptionPane.INFORMATION_MESSAGE);
			}
		});

		menuItemsProgramm[2].addActionListener(new ActionListener() {
			public void actionPerformed(final ActionEvent e) {
				// Ends the JVM and closes all open games at once.
				System.exit(0);
			}
		});

		frame.setJMenuBar(menuBar);
		frame.getContentPane().add(desktop);

		frame.setSize(700, 500);
		frame.setVisible(true);
	}
}
