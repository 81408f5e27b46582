/*
 * Draws a 19-line grid scaled to the view's smaller side, then overlays the sequence screen's
 * stones, guide labels and touch ring. A finger lift becomes grid coordinates. Drawing and touch
 * both read the hosting SeqFindA from getContext(), so in any other context only the empty grid
 * shows and touches do nothing. Both paths share cell() for spacing, which keeps drawn points and
 * touch hits aligned.
 */
package com.solvatra.weiqi;

import java.util.ArrayList;

import com.go.board.SgfPoint;
import com.solvatra.weiqi.kifu.SeqFindA;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * The board of the search-by-sequence screen: the moves picked so far (SeqFindA.alSeqs) as stones,
 * the server's next-move guides (SeqFindA.alGuides) as labelled points, and the last touch.
 * A touch is handed to SeqFindA.touchBoardViewAt(row, column) as SgfPoint reads a point.
 */
public class KifuSeqFindBoardView extends ImageView {

	static final int SIZE = 19;

	public int touchColor = 0;
	public int touchX = -1;
	public int touchY = -1;
	/** One label per guide index, as the stats list shows them. */
	public String[] strGuides = makeLabels(SIZE * SIZE);

	Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public KifuSeqFindBoardView(Context context) {
		super(context);
	}

	public KifuSeqFindBoardView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public KifuSeqFindBoardView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Indexes 0–25 get A–Z and 26–51 get a–z. Later indexes count from 1, so 52 is "1" and 360 is
	 * "309".
	 */
	static String[] makeLabels(int n) {
		String[] labels = new String[n];
		for (int i = 0; i < n; i++) {
			if (i < 26) {
				labels[i] = "" + (char) ('A' + i);
			} else if (i < 52) {
				labels[i] = "" + (char) ('a' + i - 26);
			} else {
				labels[i] = "" + (i - 51);
			}
		}
		return labels;
	}

	public void resetTouch() {
		touchColor = 0;
		touchX = -1;
		touchY = -1;
		postInvalidate();
	}

	/**
	 * Cell width in pixels. For example, a 380x500 view gives 20, with lines at 10, 30, up to 370.
	 */
	float cell() {
		return Math.min(getWidth(), getHeight()) / (float) SIZE;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float c = cell();
		// A view with no size yet gives a cell of 0, so nothing is drawn.
		if (c <= 0) {
			return;
		}
		float h = c / 2;
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(Color.BLACK);
		paint.setStrokeWidth(1);
		for (int i = 0; i < SIZE; i++) {
			canvas.drawLine(h, h + i * c, h + (SIZE - 1) * c, h + i * c, paint);
			canvas.drawLine(h + i * c, h, h + i * c, h + (SIZE - 1) * c, paint);
		}
		if (!(getContext() instanceof SeqFindA)) {
			return;
		}
		SeqFindA act = (SeqFindA) getContext();
		ArrayList<String> seqs = act.alSeqs;
		if (seqs != null) {
			paint.setStyle(Paint.Style.FILL);
			for (String node : seqs) {
				SgfPoint p = new SgfPoint(node);
				if (p.row >= SIZE || p.column >= SIZE) {
					continue;
				}
				// A stone is black only when "B[" begins the node or follows a character that is
				// not a capital. So ";B[pd]" is black, while "W[pd]" and "AB[pd]" draw white.
				boolean black = node.matches("(?s)(.*[^A-Z])?B\\[.*");
				paint.setColor(black ? Color.BLACK : Color.WHITE);
				// row goes on the horizontal axis and column on the vertical, the same x, y order
				// that touches pass to touchBoardViewAt.
				canvas.drawCircle(h + p.row * c, h + p.column * c, h * 0.95f, paint);
			}
		}
		ArrayList<String> guides = act.alGuides;
		if (guides != null) {
			paint.setTextAlign(Paint.Align.CENTER);
			paint.setTextSize(c * 0.6f);
			// The loop stops at the shorter of the guide list and the label table, so a guide past
			// index 360 gets no label.
			for (int i = 0; i < guides.size() && i < strGuides.length; i++) {
				SgfPoint p = new SgfPoint(guides.get(i));
				if (p.row >= SIZE || p.column >= SIZE) {
					continue;
				}
				paint.setStyle(Paint.Style.FILL);
				paint.setColor(Color.YELLOW);
				canvas.drawCircle(h + p.row * c, h + p.column * c, h * 0.8f, paint);
				paint.setColor(Color.BLUE);
				canvas.drawText(strGuides[i], h + p.row * c, h + p.column * c + c * 0.2f, paint);
			}
		}
		// Drawn last so the ring sits over stones and guides. The reset values of 0 and -1 hide
		// it.
		if (touchColor != 0 && touchX >= 0 && touchY >= 0) {
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(3);
			paint.setColor(touchColor);
			canvas.drawCircle(h + touchX * c, h + touchY * c, h, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled()) {
			return false;
		}
		if (event.getAction() == MotionEvent.ACTION_UP) {
			float c = cell();
			if (c > 0 && getContext() instanceof SeqFindA) {
				// Truncation maps a lift at x=45 with 20-pixel cells to column 2.
				int x = (int) (event.getX() / c);
				int y = (int) (event.getY() / c);
				if (x >= 0 && x < SIZE && y >= 0 && y < SIZE) {
					((SeqFindA) getContext()).touchBoardViewAt(x, y);
					postInvalidate();
				}
			}
		}
		// Every event is consumed while the view is enabled, so the ACTION_UP after a consumed
		// ACTION_DOWN still reaches this view.
		return true;
	}
}
