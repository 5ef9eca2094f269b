/*
 * Runs one two-player game inside an internal frame on the shared desktop. Board size and look are
 * read from the menu radio groups when the object is built. init fills a square grid of Stone
 * labels, naming each one "row_col". Each press goes to ML2, which parses that name, marks the
 * cell taken, checks for a draw and then a win, and switches the player. The new player is pushed
 * into every stone so that Stone's own press handler shows the right colour.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class GameFrame {

	private JInternalFrame iFrame = new JInternalFrame("", true, true, true,
			true);
	private JDesktopPane rootPane;

	private JLabel status = new JLabel("Bereit");
	private JPanel statusPanel = new JPanel();

	/**
	 * The selected radio item's mnemonic holds the id: 10/15/19/20 for size and 1 to 5 for look.
	 * GomokuGui.main must have set these before any game is created.
	 */
	int boardSize = GomokuGui.sizeGroup.getSelection().getMnemonic();
	int boardLook = GomokuGui.lookGroup.getSelection().getMnemonic();

	Stone stoneField[][] = new Stone[boardSize][boardSize];

	private JPanel gamePanel = new JPanel();

	/**
	 * Player 2 moves first.
	 */
	public int cPlayer = 2;
	public boolean endGame = false;

	Checker check = new Checker();

	GameFrame(JDesktopPane desktop, int type) {
		rootPane = desktop;
		createNewGame(type);
	}

	void createNewGame(int type) {

		switch (type) {
		// Zweispielermodus
		case 1:
			init();
			setCurrentPlayer(cPlayer);
			break;
		}
	}

	void init() {

		switch (boardSize) {
		case 15:
			// Each cell is 25 px, so for 15 the frame is 400 by 420 px; the extra width and height
			// make room for the frame border and the status bar.
			iFrame.setBounds(50, 50, (15 * 25) + 25, (15 * 25) + 45);
			break;
		case 19:
			iFrame.setBounds(50, 50, (19 * 25) + 48, (19 * 25) + 40);
			break;
		case 20:
			iFrame.setBounds(50, 50, (20 * 25) + 50, (20 * 25) + 40);
			break;
		default:
			iFrame.setBounds(50, 50, (boardSize * 25) + 20,
					(boardSize * 25) + 50);
		}

		switch (boardLook) {
		case 1:
			gamePanel.setBackground(new Color(53, 53, 53));
			statusPanel.setBackground(new Color(53, 53, 53));
			break;
		case 2:
			gamePanel.setBackground(new Color(255, 255, 255));
			statusPanel.setBackground(new Color(255, 255, 255));
			break;
		case 3:
			gamePanel.setBackground(new Color(95, 73, 30));
			statusPanel.setBackground(new Color(136, 104, 41));
			break;
		case 4:
			gamePanel.setBackground(new Color(179, 101, 52));
			statusPanel.setBackground(new Color(202, 124, 71));
			break;
		case 5:
			gamePanel.setBackground(new Color(98, 140, 178));
			statusPanel.setBackground(new Color(146, 176, 202));
			break;
		}

		iFrame.setLayout(new BorderLayout(0, 0));

		gamePanel.setLayout(new GridLayout(boardSize, boardSize));

		for (int i = 0; i < boardSize; i++)
			for (int ii = 0; ii < boardSize; ii++) {
				stoneField[i][ii] = new Stone(boardLook);
				stoneField[i][ii].posY = i;
				stoneField[i][ii].posX = ii;
				// ML2 decodes this name back into the array indices, so it must keep the "row_col"
				// form.
				stoneField[i][ii].setName(i + "_" + ii);
				gamePanel.add(stoneField[i][ii]);
				stoneField[i][ii].addMouseListener(new ML2());
			}

		statusPanel.add(status);

		iFrame.add(statusPanel, BorderLayout.SOUTH);
		iFrame.add(gamePanel, BorderLayout.CENTER);

		rootPane.add(iFrame);
		iFrame.setVisible(true);

		status.setText("Spieler " + cPlayer + " ist am Zug.");
	}

	void setCurrentPlayer(int cP) {
		for (int i = 0; i < boardSize; i++)
			for (int ii = 0; ii < boardSize; ii++) {
				// Stone.drawStone reads this value to pick the icon and owner, so it must be
				// updated after every move.
				stoneField[i][ii].cPlayer = cP;
			}
	}

	class ML2 extends MouseAdapter {
		public void mousePressed(MouseEvent e) {

			if (!endGame) {

				String sPos = e.getComponent().getName();
				int posY = Integer.parseInt(sPos.split("_")[0]);
				int posX = Integer.parseInt(sPos.split("_")[1]);

				if (stoneField[posY][posX].free) {
					stoneField[posY][posX].free = false;

					// The draw is checked before the win. If the last free cell also completes a
					// line, the win text overwrites "Unentschieden".
					if (check.checkDraw(stoneField)) {
						status.setText("Unentschieden");
						endGame = true;
					}

					if (check.checkWin(posX, posY, cPlayer, stoneField)) {
						status.setText("Spieler " + cPlayer + " hat gewonnen.");
						endGame = true;
					}

					if (endGame) {
						// Marking every cell taken makes both ML2 and Stone.drawStone ignore later
						// presses.
						for (int i = 0; i < boardSize; i++)
							for (int ii = 0; ii < boardSize; ii++) {
								stoneField[i][ii].free = false;
							}
					}

					// The player also switches after the game ends; the status text is not updated
					// then.
					cPlayer = (cPlayer == 1 ? 2 : 1);
					setCurrentPlayer(cPlayer);
				}

				if (!endGame)
					status.setText("Spieler " + cPlayer + " ist am Zug.");

			}
		}
	}

}
