package de.almetix.go;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.go.board.GoBoard;
import com.go.board.SgfPoint;
import com.solvatra.weiqi.R;

/**
 * The board of the game against the engine: draws Globals._gtp's position and hands a tap on a
 * point to MainActivity.humanMove. In cursor mode a tap puts a cross cursor on a point and a
 * second tap there plays it; zoomed in, a part of the board around the cursor fills the view.
 */
public class BoardView extends View {

	private final Paint _paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	boolean _cursorMode, _zoomed;
	SgfPoint _cursor;
	/** The shown part: the first column and row, and how many points it spans (0: the whole board). */
	int _left, _top, _span;

	public BoardView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int w = MeasureSpec.getSize(widthMeasureSpec);
		int h = MeasureSpec.getSize(heightMeasureSpec);
		int side = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED || h == 0 ? w : Math.min(w, h);
		setMeasuredDimension(side, side);
	}

	private GoBoard board() {
		return Globals._gtp == null ? null : Globals._gtp._board;
	}

	private int span(GoBoard b) {
		return _span == 0 ? b.boardSize : _span;
	}

	private float cell(GoBoard b) {
		return Math.min(getWidth(), getHeight()) / (float)span(b);
	}

	void setCursorMode(boolean on) {
		_cursorMode = on;
		_cursor = null;
		invalidate();
	}

	/** Zooms in on about a quarter of the board around the cursor, else the last move, else the centre. */
	void setZoomed(boolean on) {
		GoBoard b = board();
		_zoomed = on && b != null;
		_left = _top = _span = 0;
		if (_zoomed) {
			_span = Math.min(b.boardSize, b.boardSize / 2 + 2);
			SgfPoint c = _cursor != null ? _cursor : b.moveNumber > 0 && b.isOnBoard(b.lastMove) ? b.lastMove
					: new SgfPoint(b.boardSize / 2, b.boardSize / 2);
			_left = Math.max(0, Math.min(b.boardSize - _span, c.row - _span / 2));
			_top = Math.max(0, Math.min(b.boardSize - _span, c.column - _span / 2));
		}
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawColor(0xFFDCB35C);
		GoBoard b = board();
		if (b == null)
			return;
		int span = span(b);
		float cell = cell(b), half = cell / 2;
		canvas.save();
		canvas.translate(-cell * _left, -cell * _top);
		_paint.setStyle(Paint.Style.STROKE);
		_paint.setColor(Color.BLACK);
		_paint.setStrokeWidth(0);
		for (int i = 0; i < b.boardSize; i++) {
			float at = half + cell * i;
			canvas.drawLine(half, at, half + cell * (b.boardSize - 1), at, _paint);
			canvas.drawLine(at, half, at, half + cell * (b.boardSize - 1), _paint);
		}
		_paint.setStyle(Paint.Style.FILL);
		for (int x = 0; x < b.boardSize; x++) {
			for (int y = 0; y < b.boardSize; y++) {
				int stone = b.board[x][y];
				if (stone != 1 && stone != 2)
					continue;
				_paint.setColor(stone == 1 ? Color.BLACK : Color.WHITE);
				canvas.drawCircle(half + cell * x, half + cell * y, half * 0.95f, _paint);
			}
		}
		SgfPoint last = b.lastMove;
		if (b.moveNumber > 0 && b.isOnBoard(last)) {
			_paint.setColor(Color.RED);
			canvas.drawCircle(half + cell * last.row, half + cell * last.column, half * 0.3f, _paint);
		}
		if (_cursor != null) {
			float x = half + cell * _cursor.row, y = half + cell * _cursor.column;
			_paint.setColor(b.getNextColor() == 1 ? Color.BLACK : Color.WHITE);
			_paint.setAlpha(getResources().getInteger(R.integer.movingStoneAlphaTransperency));
			canvas.drawCircle(x, y, half * 0.95f, _paint);
			_paint.setColor(getResources().getColor(R.color.crossCursorColor));
			_paint.setStrokeWidth(getResources().getInteger(R.integer.crossCursorStrokeWidth));
			canvas.drawLine(half + cell * _left, y, half + cell * (_left + span - 1), y, _paint);
			canvas.drawLine(x, half + cell * _top, x, half + cell * (_top + span - 1), _paint);
		}
		canvas.restore();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		GoBoard b = board();
		if (b == null || Globals._mainActivity == null)
			return false;
		if (event.getAction() == MotionEvent.ACTION_UP) {
			float cell = cell(b);
			SgfPoint p = new SgfPoint(_left + (int)(event.getX() / cell), _top + (int)(event.getY() / cell));
			if (!b.isOnBoard(p))
				return true;
			if (_cursorMode && (_cursor == null || _cursor.row != p.row || _cursor.column != p.column)) {
				_cursor = p;
				invalidate();
				return true;
			}
			_cursor = null;
			Globals._mainActivity.humanMove(p);
		}
		return true;
	}
}
