/*
 * Shows one 25 px board cell as a label. The theme number chooses the icon folder under themes/. A
 * press shows the current player's icon and records that player as the owner, but only while the
 * cell is free. paintComponent draws two border edges in a light colour and two in a dark colour,
 * so the cells form a grid.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

public class Stone extends JLabel {
	private static final long serialVersionUID = 1L;
	private ImageIcon iStoneWhite;
	private ImageIcon iStoneBlack;

	/**
	 * Read from the menu at construction, apart from the theme argument; GameFrame passes the same
	 * selection, so both agree.
	 */
	int look = GomokuGui.lookGroup.getSelection().getMnemonic();

	/**
	 * Set by GameFrame.setCurrentPlayer; while it is 0, a press clears the icon and owner.
	 */
	int cPlayer = 0;
	int player = 0;
	boolean free = true;

	int posX;
	int posY;

	Stone(int theme) {

		String path = "";
		// Values other than 3, 4 and 5 use the normal icons.
		switch (theme) {
		case 3:
			path = "old";
			break;
		case 4:
			path = "herbst";
			break;
		case 5:
			path = "future";
			break;
		default:
			path = "normal";
			break;
		}
		iStoneWhite = new ImageIcon("themes/" + path + "/stoneWhite.gif");
		iStoneBlack = new ImageIcon("themes/" + path + "/stoneBlack.gif");

		addMouseListener(new ML());
	}

	void drawStone() {
		// Once free is false, presses no longer change the icon or player.
		if (free) {
			if (cPlayer == 1)
				this.setIcon(iStoneBlack);
			else if (cPlayer == 2)
				this.setIcon(iStoneWhite);
			else
				this.setIcon(null);
			player = cPlayer;
		}
	}

	@Override
	public void paintComponent(Graphics g) {
		super.paintComponent(g);

		Color fgColor = null;
		Color bgColor = null;

		switch (look) {
		// Default is listed first but applies to every look other than 2 to 5, including 1.
		default:
			fgColor = new Color(35, 35, 35);
			bgColor = new Color(35, 35, 35);
			break;
		case 2:
			fgColor = new Color(0, 0, 0);
			bgColor = new Color(0, 0, 0);
			break;
		case 3:
			fgColor = new Color(136, 104, 41);
			bgColor = new Color(59, 42, 10);
			break;
		case 4:
			fgColor = new Color(190, 111, 68);
			bgColor = new Color(109, 29, 0);
			break;
		case 5:
			fgColor = new Color(96, 138, 176);
			bgColor = new Color(55, 97, 135);
			break;
		}

		g.setColor(fgColor);
		// The lines use fixed 25 px coordinates, which match the cell size GameFrame assumes.
		g.drawLine(0, 0, 25, 0);
		g.drawLine(25, 0, 25, 25);

		g.setColor(bgColor);
		g.drawLine(0, 0, 0, 25);
		g.drawLine(0, 25, 25, 25);

	}

	class ML extends MouseAdapter {
		public void mousePressed(MouseEvent e) {
			drawStone();
		}
	}
}
