/*
 * Paints the board held by the activity field ba, so nothing is drawn and touches fall back to
 * ImageView until ba and its board are set. Drawing and touch handling both go through cell, cx
 * and cy, which use the same zoom state (isZoomed, zoomRow, zoomCol, zoomLines), so a tap always
 * maps back to the point drawn under it. zoomTo and zoomout change that state and redraw;
 * resetTouch clears the pending point.
 */
package com.solvatra.weiqi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.go.board.GoBoard;

/**
 * The board of BoardActivity: the style image as background, then grid, stones, last move, marks,
 * labels, move numbers, the estimate and dead marks. A tap reports its point to the activity.
 * Zoomed, it shows one quarter (plus two lines) of the board.
 */
public class BoardView extends ImageView {

	public boolean hasAutoZoomed = false;
	public boolean isZoomed = false;
	/**
	 * While true, the last-move stone is drawn half transparent; the animation listener sets it at
	 * animation start and clears it at the end.
	 */
	public boolean isDrawingCurStone = false;

	BoardActivity ba;
	// first point shown and number of lines shown when zoomed
	int zoomRow = 0, zoomCol = 0, zoomLines = 0;
	// point tapped and waiting for btnPlay, -1 when none
	int touchRow = -1, touchCol = -1;
	final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public BoardView(Context context) {
		super(context);
	}

	public BoardView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int w = getMeasuredWidth();
		// The measured width is used as the height too, so cells are square: a 720-pixel width on
		// 19 lines gives cells of about 37.9 pixels.
		setMeasuredDimension(w, w);
	}

	public void zoomout() {
		isZoomed = false;
		invalidate();
	}

	/**
	 * Shows the quarter of the board holding the point given.
	 */
	public void zoomTo(int row, int col, int size) {
		// For size 19, zoomLines is 11; row 12 is not below 9, so zoomRow is 8 and rows 8 to 18
		// show. For size 3, zoomLines is 3, which is not below 3, so zooming is refused.
		zoomLines = size / 2 + 2;
		if (zoomLines >= size) {
			isZoomed = false;
			return;
		}
		zoomRow = row < size / 2 ? 0 : size - zoomLines;
		zoomCol = col < size / 2 ? 0 : size - zoomLines;
		isZoomed = true;
		invalidate();
	}

	public void resetTouch() {
		touchRow = -1;
		touchCol = -1;
		invalidate();
	}

	int lines() {
		return isZoomed ? zoomLines : boardSize();
	}

	int boardSize() {
		// With no board loaded, the 19-line size is used.
		return (null == ba || null == ba.bd) ? 19 : ba.bd.boardSize;
	}

	float cell() {
		return Math.min(getWidth(), getHeight()) / (float) lines();
	}

	/**
	 * row maps to x and col to y. The 0.5 puts each point at the middle of its cell.
	 */
	float cx(int row) {
		return ((isZoomed ? row - zoomRow : row) + 0.5f) * cell();
	}

	float cy(int col) {
		return ((isZoomed ? col - zoomCol : col) + 0.5f) * cell();
	}

	boolean shown(int row, int col) {
		if (!isZoomed)
			return true;
		return row >= zoomRow && row < zoomRow + zoomLines && col >= zoomCol && col < zoomCol + zoomLines;
	}

	int color(int custom, int def) {
		// Custom stone colours apply only when both useBoard and useStone are set.
		if (null != ba && null != ba.settings && ba.settings.useBoard && ba.settings.useStone)
			return custom;
		return def;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (null == ba || null == ba.bd)
			return super.onTouchEvent(event);
		if (event.getAction() == MotionEvent.ACTION_UP) {
			// This inverts cx and cy by truncation. With a cell of 40 and x of 130, the offset is
			// 3; with zoomRow 8, row becomes 11. Points off the board are dropped.
			int row = (int) (event.getX() / cell()) + (isZoomed ? zoomRow : 0);
			int col = (int) (event.getY() / cell()) + (isZoomed ? zoomCol : 0);
			if (row >= 0 && col >= 0 && row < boardSize() && col < boardSize())
				ba.onBoardTouch(row, col);
		}
		// Every event is consumed so that ACTION_UP is delivered to this view.
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (null == ba || null == ba.bd)
			return;
		GoBoard bd = ba.bd;
		int size = bd.boardSize;
		float c = cell();
		int lineColor = Color.BLACK;
		if (null != ba.settings && ba.settings.useBoard)
			lineColor = ba.settings.line;
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(1);
		paint.setColor(lineColor);
		for (int i = 0; i < size; i++) {
			// Each line spans the whole board, so when zoomed its ends lie outside the view and
			// are not seen.
			if (shown(i, isZoomed ? zoomCol : 0) || !isZoomed) {
				canvas.drawLine(cx(i), cy(0), cx(i), cy(size - 1), paint);
				canvas.drawLine(cx(0), cy(i), cx(size - 1), cy(i), paint);
			}
		}
		// A radius of 0.47 of a cell leaves a small gap between neighbouring stones.
		float r = c * 0.47f;
		for (int row = 0; row < size; row++) {
			for (int col = 0; col < size; col++) {
				if (!shown(row, col))
					continue;
				float x = cx(row), y = cy(col);
				// estimate: a small square of the side the point leans to
				if (null != ba.spread && row < ba.spread.length && col < ba.spread[row].length
						&& ba.spread[row][col] != 0) {
					paint.setStyle(Paint.Style.FILL);
					// A positive spread value draws a dark square, a negative one a light square,
					// both at alpha 0xC0.
					paint.setColor(ba.spread[row][col] > 0 ? 0xC0000000 : 0xC0FFFFFF);
					canvas.drawRect(x - c / 5, y - c / 5, x + c / 5, y + c / 5, paint);
				}
				int v = bd.board[row][col];
				if (v == 1 || v == 2) {
					boolean cur = bd.lastMove != null && bd.lastMove.row == row && bd.lastMove.column == col;
					paint.setStyle(Paint.Style.FILL);
					int fill = v == 1 ? color(ba.settings == null ? 0 : ba.settings.black, Color.BLACK)
							: color(ba.settings == null ? 0 : ba.settings.white, Color.WHITE);
					if (cur && isDrawingCurStone)
						fill = (fill & 0x00FFFFFF) | 0x80000000;
					paint.setColor(fill);
					canvas.drawCircle(x, y, r, paint);
					paint.setStyle(Paint.Style.STROKE);
					paint.setColor(Color.BLACK);
					canvas.drawCircle(x, y, r, paint);
					// A nonzero mark draws a red cross over the stone.
					if (null != ba.calc && null != ba.calc.marks && ba.calc.marks[row][col] != 0) {
						paint.setColor(Color.RED);
						canvas.drawLine(x - r / 2, y - r / 2, x + r / 2, y + r / 2, paint);
						canvas.drawLine(x - r / 2, y + r / 2, x + r / 2, y - r / 2, paint);
					}
				}
				// kanji numbers come as parts, e.g. "三-五" or "五|三-百": drawn as one word
				String label = null == ba.labels ? null : ba.labels[row][col].replace("-", "").replace("|", "");
				if (null != label && label.length() > 0) {
					paint.setStyle(Paint.Style.FILL);
					paint.setTextAlign(Paint.Align.CENTER);
					paint.setTextSize(c * (label.length() > 2 ? 0.4f : 0.55f));
					// Label text is white on value 1, black on value 2 and blue on any other
					// value, so it contrasts with the stone under it.
					paint.setColor(v == 1 ? Color.WHITE : (v == 2 ? Color.BLACK : Color.BLUE));
					canvas.drawText(label, x, y + c * 0.2f, paint);
				}
			}
		}
		// last move mark
		if (ba.cursorStyle != 3 && null != bd.lastMove && bd.lastMove.row >= 0 && bd.lastMove.row < size
				&& bd.lastMove.column >= 0 && bd.lastMove.column < size
				&& shown(bd.lastMove.row, bd.lastMove.column)
				&& (null == ba.labels || "".equals(ba.labels[bd.lastMove.row][bd.lastMove.column]))) {
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(null != ba.settings && ba.settings.useBoard ? ba.settings.cursor : Color.RED);
			canvas.drawCircle(cx(bd.lastMove.row), cy(bd.lastMove.column), r / 3, paint);
		}
		// point waiting for btnPlay
		if (touchRow >= 0 && shown(touchRow, touchCol)) {
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(3);
			paint.setColor(Color.RED);
			canvas.drawCircle(cx(touchRow), cy(touchCol), r, paint);
			paint.setStrokeWidth(1);
		}
	}
}
