import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

public class CheckerTest {

	private final Checker check = new Checker();
	private final Stone[][] field = new Stone[10][10];

	@BeforeClass
	public static void start() {
		// A Stone reads the look selected in GomokuGui's menu.
		GomokuGuiTest.start();
	}

	public CheckerTest() {
		for (int h = 0; h < 10; h++)
			for (int w = 0; w < 10; w++)
				field[h][w] = new Stone(1);
	}

	/** Gives player 2 the stones from (w, h) on, count steps of (dw, dh). */
	private void line(int w, int h, int dw, int dh, int count) {
		for (int i = 0; i < count; i++)
			field[h + i * dh][w + i * dw].player = 2;
	}

	@Test
	public void fiveWinInEachDirectionAroundThePlacedStone() {
		int[][] directions = { { 1, 0 }, { 0, 1 }, { 1, -1 }, { 1, 1 } };
		for (int type = 1; type <= 4; type++) {
			CheckerTest board = new CheckerTest();
			int dw = directions[type - 1][0], dh = directions[type - 1][1];
			board.line(4 - 2 * dw, 4 - 2 * dh, dw, dh, 5);
			assertTrue("type " + type, board.check.checkWin(4, 4, 2, board.field));
			assertEquals(type, board.check.getWinLine());
			assertFalse(board.check.checkWin(4, 4, 1, board.field));
		}
	}

	@Test
	public void fourOrACutRunIsNoWin() {
		line(2, 4, 1, 0, 4);
		assertFalse(check.checkWin(3, 4, 2, field));

		field[4][6].player = 1;
		field[4][7].player = 2;
		assertFalse(check.checkWin(3, 4, 2, field));

		// Four at the right edge and one at the start of the next row are no run.
		line(6, 0, 1, 0, 4);
		field[1][0].player = 2;
		assertFalse(check.checkWin(9, 0, 2, field));
		assertFalse(check.checkWin(0, 1, 2, field));
	}

	@Test
	public void fiveEndingAtTheEdgeWins() {
		line(9, 5, 0, 1, 5);
		assertTrue(check.checkWin(9, 9, 2, field));
	}

	@Test
	public void drawOnlyWhenNoCellIsFree() {
		for (Stone[] row : field)
			for (Stone stone : row)
				stone.free = false;
		field[9][9].free = true;
		assertFalse(check.checkDraw(field));
		field[9][9].free = false;
		assertTrue(check.checkDraw(field));
	}
}
