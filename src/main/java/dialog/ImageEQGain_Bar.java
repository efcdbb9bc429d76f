package dialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.galretro.compactui.at208sNetData;

/**
 * Drawing and touch shared by the gain bars: a bar filled to its value out of its range, upward,
 * or across for a bar built across. A touch or drag sets the value from where it lands and hands
 * it to route, which each bar class fills with the fields its view ids write.
 */
public class ImageEQGain_Bar extends Image_Base {
	protected int max;
	protected int gain;
	private final boolean across;
	private final Paint paint = new Paint();

	public ImageEQGain_Bar(Context context, AttributeSet attrs, int max, boolean across) {
		super(context, attrs);
		this.max = max;
		this.across = across;
	}

	/**
	 * Shows the value; writes nothing.
	 */
	public void setGain(int value) {
		gain = value;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// The fill fraction is clamped to 0..1, so out-of-range values draw as empty or full. For
		// example, gain 25 with max 50 fills half.
		float part = Math.max(0, Math.min(1f, (float) gain / max));
		paint.setColor(Color.DKGRAY);
		canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
		paint.setColor(Color.rgb(0x4F, 0xC3, 0xF7));
		if (across) {
			canvas.drawRect(0, 0, getWidth() * part, getHeight(), paint);
		} else {
			canvas.drawRect(0, getHeight() * (1 - part), getWidth(), getHeight(), paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Vertical bars count up from the bottom. A touch a quarter of the way down gives 0.75,
		// which rounds to 15 when max is 20. Down, move and up events all route, so one drag can
		// raise the same mark many times.
		float part = across ? event.getX() / getWidth() : 1 - event.getY() / getHeight();
		setGain(Math.max(0, Math.min(max, Math.round(part * max))));
		// This stops a scrolling parent from taking over the drag.
		getParent().requestDisallowInterceptTouchEvent(true);
		route(getId(), gain);
		return true;
	}

	/**
	 * The default routes nowhere, so a plain bar only shows its value.
	 */
	protected void route(int id, int value) {
	}

	protected static void mark(int row, int column) {
		at208sNetData.sendDataMark[row][column] = 1;
	}
}
