/*
 * Drives GomokuGui the way a user would, through its static menu items, and checks the windows and
 * boards that result. Each click on the first game item appends a GameFrame to GomokuGui.games.
 * Moves are mouse presses sent straight to a Stone. Results are read back from the board's player
 * values, the icons' file descriptions and the private status label, which is reached by
 * reflection. The menus, the games array and the chosen size and look are static and shared by
 * every test, so a reset runs before each one.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.lang.reflect.Field;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Goes through the jobs as GomokuGui.main joins the classes. main runs once per test JVM, as its
 * menus and listeners are static.
 */
public class GomokuGuiTest {

	@BeforeClass
	public static void start() {
		// An empty menu bar means main has not run yet in this JVM. CheckerTest calls this too, so
		// whichever test class runs first builds the GUI.
		if (GomokuGui.menuBar.getMenuCount() == 0)
			GomokuGui.main(new String[0]);
	}

	@Before
	public void defaultSizeAndLook() {
		// Size and look choices persist in static state and are changed by
		// sizeAndLookApplyToTheNextGameOnly, so each test starts again from the first entries.
		GomokuGui.menuItemsSize[0].doClick();
		GomokuGui.menuItemsLook[0].doClick();
	}

	static GameFrame newGame() {
		GomokuGui.menuItemsGame[0].doClick();
		// The new frame is taken from the last filled slot, numGames - 1.
		return GomokuGui.games[GomokuGui.numGames - 1];
	}

	static void press(GameFrame game, int row, int column) {
		Stone stone = game.stoneField[row][column];
		// The press goes straight to the stone, not through the event queue, with time 0, no
		// modifiers, point (1, 1), one click and no popup trigger.
		stone.dispatchEvent(new MouseEvent(stone, MouseEvent.MOUSE_PRESSED,
				0, 0, 1, 1, 1, false));
	}

	static String status(GameFrame game) throws Exception {
		// status is private in GameFrame, so it is read through reflection.
		Field status = GameFrame.class.getDeclaredField("status");
		status.setAccessible(true);
		return ((JLabel) status.get(game)).getText();
	}

	static String iconFile(Stone stone) {
		// An ImageIcon built from a file name keeps that name as its description. This lets tests
		// tell a stone's colour and theme folder apart.
		return ((ImageIcon) stone.getIcon()).getDescription();
	}

	@Test
	public void startShowsMainWindowWithMenus() {
		assertTrue(GomokuGui.frame.isShowing());
		assertEquals(700, GomokuGui.frame.getWidth());
		assertEquals(500, GomokuGui.frame.getHeight());
		String[] menus = { "Neues Spiel", "Spielgröße", "Aussehen", "Programm" };
		for (int i = 0; i < menus.length; i++)
			assertEquals(menus[i], GomokuGui.frame.getJMenuBar().getMenu(i).getText());
	}

	@Test
	public void eachNewGameHasItsOwnBoard() throws Exception {
		GameFrame first = newGame();
		GameFrame second = newGame();
		assertNotSame(first.stoneField, second.stoneField);
		assertEquals(10, second.stoneField.length);
		assertEquals("Spieler 2 ist am Zug.", status(second));
		press(first, 0, 0);
		assertEquals(2, first.stoneField[0][0].player);
		assertEquals(0, second.stoneField[0][0].player);
		// A move on one board leaves the other board's cells and turn untouched.
		assertEquals("Spieler 2 ist am Zug.", status(second));

		int opened = GomokuGui.numGames;
		for (int i = 0; i < 11; i++)
			newGame();
		assertEquals(opened + 11, GomokuGui.numGames);
	}

	@Test
	public void movesAlternateAndTakenCellStaysUnchanged() throws Exception {
		GameFrame game = newGame();
		press(game, 3, 4);
		assertEquals(2, game.stoneField[3][4].player);
		assertTrue(iconFile(game.stoneField[3][4]).endsWith("stoneWhite.gif"));
		assertEquals("Spieler 1 ist am Zug.", status(game));

		press(game, 3, 4);
		assertEquals(2, game.stoneField[3][4].player);
		assertEquals("Spieler 1 ist am Zug.", status(game));

		press(game, 4, 4);
		assertEquals(1, game.stoneField[4][4].player);
		assertTrue(iconFile(game.stoneField[4][4]).endsWith("stoneBlack.gif"));
		assertEquals("Spieler 2 ist am Zug.", status(game));
	}

	@Test
	public void fiveInARowWinsAndEndsTheGame() throws Exception {
		GameFrame game = newGame();
		// Player 2 fills row 0, columns 0 to 3, and player 1 fills row 1. After these eight
		// presses it is player 2's turn again, and (0, 4) makes five.
		for (int column = 0; column < 4; column++) {
			press(game, 0, column);
			press(game, 1, column);
		}
		assertEquals("Spieler 2 ist am Zug.", status(game));
		press(game, 0, 4);
		assertEquals("Spieler 2 hat gewonnen.", status(game));

		// Once the game is won, a press sets no player and no icon.
		press(game, 5, 5);
		assertEquals(0, game.stoneField[5][5].player);
		assertNull(game.stoneField[5][5].getIcon());
		assertEquals("Spieler 2 hat gewonnen.", status(game));
	}

	@Test
	public void fullBoardWithoutFiveIsADraw() throws Exception {
		GameFrame game = newGame();
		// Colour (column / 2 + row) % 2 leaves no five of one colour in any direction.
		int[] white = new int[50], black = new int[50];
		int whites = 0, blacks = 0;
		// A cell number is row * 10 + column. For example, cell 23 gives 3 / 2 + 2 = 3, which is
		// odd, so it is black. Each colour gets 50 cells.
		for (int cell = 0; cell < 100; cell++)
			if ((cell % 10 / 2 + cell / 10) % 2 == 0)
				white[whites++] = cell;
			else
				black[blacks++] = cell;
		// White and black presses alternate, matching player 2, who moves first with white, then
		// player 1.
		for (int i = 0; i < 50; i++) {
			press(game, white[i] / 10, white[i] % 10);
			press(game, black[i] / 10, black[i] % 10);
		}
		assertEquals("Unentschieden", status(game));
		assertTrue(game.endGame);
	}

	@Test
	public void sizeAndLookApplyToTheNextGameOnly() throws Exception {
		GameFrame before = newGame();
		// The second size item gives a 15 by 15 board, as checked below.
		GomokuGui.menuItemsSize[1].doClick();
		GomokuGui.menuItemsLook[3].doClick();
		GameFrame after = newGame();

		assertEquals(15, after.stoneField.length);
		assertEquals(new Color(179, 101, 52), after.stoneField[0][0].getParent().getBackground());
		press(after, 14, 14);
		assertTrue(iconFile(after.stoneField[14][14]).startsWith("themes/herbst/"));

		assertEquals(10, before.stoneField.length);
		assertEquals(new Color(53, 53, 53), before.stoneField[0][0].getParent().getBackground());
		press(before, 9, 9);
		assertTrue(iconFile(before.stoneField[9][9]).startsWith("themes/normal/"));

		GomokuGui.menuItemsLook[2].doClick();
		GameFrame old = newGame();
		press(old, 0, 0);
		assertTrue(iconFile(old.stoneField[0][0]).startsWith("themes/old/"));
	}

	/** Opens a "Programm" item's modal dialog, closes it and returns its message. */
	static String dialog(int item, String title) throws Exception {
		// The dialog is modal, so the click is queued rather than run here; a direct click would
		// block until the dialog closed.
		SwingUtilities.invokeLater(() -> GomokuGui.menuItemsProgramm[item].doClick());
		// Polls for up to 100 rounds of 50 ms before failing.
		for (int tries = 0; tries < 100; tries++) {
			for (Window window : Window.getWindows())
				if (window instanceof JDialog && window.isShowing()
						&& title.equals(((JDialog) window).getTitle())) {
					JOptionPane pane = (JOptionPane) ((JDialog) window).getContentPane().getComponent(0);
					// Disposing on the event thread closes the modal dialog, so the queued click
					// can return.
					SwingUtilities.invokeAndWait(window::dispose);
					return (String) pane.getMessage();
				}
			Thread.sleep(50);
		}
		throw new AssertionError("no dialog " + title);
	}

	@Test
	public void rulesDialogTellsTheGoal() throws Exception {
		assertTrue(dialog(0, "Spielregeln").contains("5 Steine in einer Reihe"));
	}

	@Test
	public void creditsDialogNamesTheProgrammers() throws Exception {
		assertEquals("Max Beispiel, Erika Muster und Hans Probe",
				dialog(1, "Programmierer sind:"));
	}
}
