package dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * The value popup's bar: it only shows a value out of the range it is given.
 */
public class bigImageEQGain_Bar extends ImageEQGain_Bar {

	public bigImageEQGain_Bar(Context context, AttributeSet attrs) {
		super(context, attrs, 50, false);
	}

	/**
	 * Each call replaces the range, so every caller passes its own max. The constructor's 50 lasts
	 * only until the first call.
	 */
	public void setGain(int value, int max) {
		this.max = max;
		setGain(value);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Returning false means a touch never reaches route.
		return false;
	}
}
