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

/**
 * The board of the game against the engine: draws Globals._gtp's position and hands a tap on a
 * point to MainActivity.humanMove.
 */
public class BoardView extends View {

	private final Paint _paint = new Paint(Paint.ANTI_ALIAS_FLAG);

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

	private float cell(GoBoard b) {
		return Math.min(getWidth(), getHeight()) / (float)b.boardSize;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawColor(0xFFDCB35C);
		GoBoard b = board();
		if (b == null)
			return;
		float cell = cell(b), half = cell / 2, end = half + cell * (b.boardSize - 1);
		_paint.setStyle(Paint.Style.STROKE);
		_paint.setColor(Color.BLACK);
		for (int i = 0; i < b.boardSize; i++) {
			float at = half + cell * i;
			canvas.drawLine(half, at, end, at, _paint);
			canvas.drawLine(at, half, at, end, _paint);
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
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		GoBoard b = board();
		if (b == null || Globals._mainActivity == null)
			return false;
		if (event.getAction() == MotionEvent.ACTION_UP) {
			float cell = cell(b);
			SgfPoint p = new SgfPoint((int)(event.getX() / cell), (int)(event.getY() / cell));
			if (b.isOnBoard(p))
				Globals._mainActivity.humanMove(p);
		}
		return true;
	}
}
