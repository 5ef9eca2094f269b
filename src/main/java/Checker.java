/**
 * Decides whether the stone just placed at column w, row h ends the game. checkWin scans four
 * lines through that cell: horizontal, vertical and both diagonals. It stops at the first line
 * holding five or more stones of player cPlayer and stores that line's number for getWinLine.
 * checkDraw separately reports a board with no free cell.
 */
public class Checker {

	private int pw;
	private int ph;
	private int cp;

	private Stone[][] stoneField;

	/**
	 * Stays -1 until a win is found, then holds 1 to 4 for the winning line.
	 */
	private int winLine = -1;

	public boolean checkWin(int w, int h, int cPlayer, Stone[][] sField) {

		stoneField = sField;

		pw = w;
		ph = h;
		cp = cPlayer;

		for (int i = 1; i <= 4; i++) {
			if (checkLine(0, 0, 0, false, i) >= 5) {
				winLine = i;
				return true;
			}
		}
		return false;
	}

	public int getWinLine() {
		return winLine;
	}

	/**
	 * Walks from the start cell in the forward direction while cells belong to cp, counting each
	 * one. It then restarts at offset 0 in the reverse direction, and the final count is the
	 * length of the run. The bounds check uses stoneField.length for both axes, so the board must
	 * be square.
	 */
	private int checkLine(int aposw, int aposh, int count, boolean dChange,
			int type) {

		if (pw + aposw <= stoneField.length - 1 && pw + aposw >= 0
				&& ph + aposh <= stoneField.length - 1 && ph + aposh >= 0) {
			if (stoneField[ph + aposh][pw + aposw].player == cp) {
				switch (type) {
				case 1:
					if (!dChange)
						aposw++;
					else
						aposw--;
					break;
				case 2:
					if (!dChange)
						aposh++;
					else
						aposh--;
					break;
				case 3:
					if (!dChange) {
						aposw++;
						aposh--;
					} else {
						aposw--;
						aposh++;
					}
					break;
				case 4:
					if (!dChange) {
						aposw++;
						aposh++;
					} else {
						aposw--;
						aposh--;
					}
					break;
				}
				count++;
				return checkLine(aposw, aposh, count, dChange, type);
			}
		}
		if (!dChange) {
			// Switch direction and restart from the placed stone, which was already counted
			dChange = true;
			switch (type) {
			case 1:
				aposw = 0;
				break;
			case 2:
				aposh = 0;
				break;
			case 3:
			case 4:
				aposw = 0;
				aposh = 0;
				break;
			}
			// The start cell is counted in both passes. Example: three matching stones to the
			// right and one to the left give 4 forward, 3 after this decrement, then 5 after the
			// backward pass.
			count--;
			return checkLine(aposw, aposh, count, dChange, type);
		}

		return count;
	}

	/**
	 * Returns true only when every cell has free == false.
	 */
	public boolean checkDraw(Stone[][] sField) {
		stoneField = sField;
		for (int i = 0; i <= stoneField.length - 1; i++)
			for (int ii = 0; ii <= stoneField.length - 1; ii++)
				if (stoneField[i][ii].free)
					return false;
		return true;
	}

}
