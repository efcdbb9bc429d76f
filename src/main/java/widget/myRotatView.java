/*
 * Draws one bitmap as a knob that turns with a value from 0 to max and turns a circling finger
 * back into that value. setRotatDrawableResource supplies the image and the display-relative size
 * that onMeasure reads. refurbishall changes only what is drawn, while each ACTION_MOVE both
 * redraws and hands the new value to write. The three listeners are optional and receive the tag
 * and the current value.
 */
package widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import com.galretro.compactui.at208sNetData;

/**
 * A knob. Its image turns with its value over a 300 degree sweep; a touch that circles the centre
 * sets the value, writes the at208sNetData field that the knob's tag names and raises that field's
 * sendDataMark cell. A knob with no tag turns and writes nothing.
 */
public class myRotatView extends View {
	public interface OnDownActionListener {
		public void OnDown(int tag, int value);
	}

	public interface OnMoveActionListener {
		public void OnMove(int tag, int value);
	}

	public interface OnUpActionListener {
		public void OnUp(int tag, int value);
	}

	/**
	 * The full turn from value 0 to value max, in degrees, centred on twelve o'clock so each end
	 * lies 150 degrees from the top.
	 */
	private static final float SWEEP = 300;
	private Bitmap bitmap;
	/**
	 * Both stay 0 until setRotatDrawableResource runs, so until then onMeasure asks for no size
	 * and only an exact parent spec gives the view one.
	 */
	private float widthPart, heightPart;
	/**
	 * A move keeps this within 0..max, but refurbishall stores whatever it is given.
	 */
	private int value;
	// the tone knobs' range, until refurbishall gives the knob its own
	private int max = 12;
	/**
	 * Shared by every draw; setScale in onDraw replaces whatever the previous draw left in it.
	 */
	private final Matrix matrix = new Matrix();
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
	private OnDownActionListener onDown;
	private OnMoveActionListener onMove;
	private OnUpActionListener onUp;

	public myRotatView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * The image, and its size as parts of the display's shorter side.
	 */
	public void setRotatDrawableResource(int resId, float widthPart, float heightPart) {
		bitmap = BitmapFactory.decodeResource(getResources(), resId);
		this.widthPart = widthPart;
		this.heightPart = heightPart;
		// The wanted size comes from the new parts, so a layout pass is needed, not just a redraw.
		requestLayout();
	}

	/**
	 * Shows value out of max; writes nothing.
	 */
	public void refurbishall(int value, int max) {
		this.value = value;
		this.max = max;
		invalidate();
	}

	public void setOnDownActionListener(OnDownActionListener listener) {
		onDown = listener;
	}

	public void setOnMoveActionListener(OnMoveActionListener listener) {
		onMove = listener;
	}

	public void setOnUpActionListener(OnUpActionListener listener) {
		onUp = listener;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		DisplayMetrics dm = getResources().getDisplayMetrics();
		int side = Math.min(dm.widthPixels, dm.heightPixels);
		// Example: on a 1080 by 1920 display with widthPart 0.2 the knob asks for 216 pixels;
		// resolveSize still lets an exact or smaller parent limit win.
		setMeasuredDimension(resolveSize((int) (side * widthPart), widthMeasureSpec),
				resolveSize((int) (side * heightPart), heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (bitmap == null) {
			return;
		}
		// The image is scaled into the largest centred square, so a non-square view leaves margins
		// on its longer side.
		float size = Math.min(getWidth(), getHeight());
		matrix.setScale(size / bitmap.getWidth(), size / bitmap.getHeight());
		// The rotation pivots on the square's centre before the translate moves the square into
		// place. With max 12, value 6 gives 300*6/12-150 = 0 degrees, upright, while 0 and 12 give
		// -150 and +150.
		matrix.postRotate(SWEEP * value / max - SWEEP / 2, size / 2, size / 2);
		matrix.postTranslate((getWidth() - size) / 2, (getHeight() - size) / 2);
		canvas.drawBitmap(bitmap, matrix, paint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// A missing or non-Integer tag becomes 0, which matches no case in write, so such a knob
		// only turns.
		int tag = getTag() instanceof Integer ? (Integer) getTag() : 0;
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			getParent().requestDisallowInterceptTouchEvent(true);
			if (onDown != null) onDown.OnDown(tag, value);
			break;
		case MotionEvent.ACTION_MOVE:
			// 0 degrees at twelve o'clock, clockwise positive; the sweep runs from -150 to +150
			double angle = Math.toDegrees(Math.atan2(event.getX() - getWidth() / 2f, getHeight() / 2f - event.getY()));
			// Example with max 12: a finger at three o'clock gives 90 degrees, so (90+150)*12/300
			// = 9.6, rounded to 10. Straight down gives 180 and 13.2, clamped to 12, while just
			// left of the bottom gives about -179 and -1, clamped to 0. The gap below the knob
			// therefore snaps to the nearer end.
			value = Math.max(0, Math.min(max, (int) Math.round((angle + SWEEP / 2) * max / SWEEP)));
			invalidate();
			// The field is written and its mark raised on every move, even when the value did not
			// change.
			write(tag, value);
			if (onMove != null) onMove.OnMove(tag, value);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (onUp != null) onUp.OnUp(tag, value);
			break;
		}
		return true;
	}

	/**
	 * Each known tag stores the value in one at208sNetData field and sets one sendDataMark cell to
	 * 1, with the row and column fixed per tag; any other tag is ignored.
	 */
	private static void write(int tag, int v) {
		int[][] mark = at208sNetData.sendDataMark;
		switch (tag) {
		case 910: at208sNetData.echo_fb_data = v; mark[5][4] = 1; break;
		case 911: at208sNetData.echo_time_data = v; mark[5][3] = 1; break;
		case 912: at208sNetData.chorus_tone = v; mark[5][7] = 1; break;
		case 913: at208sNetData.chorus_time_data = v; mark[5][6] = 1; break;
		case 914: at208sNetData.reverb_tone = v; mark[5][10] = 1; break;
		case 915: at208sNetData.reverb_time_data = v; mark[5][9] = 1; break;
		case 923: at208sNetData.mic_bass_data = v; mark[1][10] = 1; break;
		case 924: at208sNetData.mic_middle_data = v; mark[1][11] = 1; break;
		case 925: at208sNetData.mic_high_data = v; mark[1][12] = 1; break;
		case 930: at208sNetData.aux_volume = v; mark[4][0] = 1; break;
		case 931: at208sNetData.aux_bass_data = v; mark[4][10] = 1; break;
		case 932: at208sNetData.aux_middle_data = v; mark[4][11] = 1; break;
		case 933: at208sNetData.aux_high_data = v; mark[4][12] = 1; break;
		case 943: at208sNetData.guitar_bass_data = v; mark[3][10] = 1; break;
		case 944: at208sNetData.guitar_middle_data = v; mark[3][11] = 1; break;
		case 945: at208sNetData.guitar_high_data = v; mark[3][12] = 1; break;
		case 963: at208sNetData.mic2_bass_data = v; mark[2][10] = 1; break;
		case 964: at208sNetData.mic2_middle_data = v; mark[2][11] = 1; break;
		case 965: at208sNetData.mic2_high_data = v; mark[2][12] = 1; break;
		case 966: at208sNetData.mic2_harmony_level = v; mark[2][17] = 1; break;
		}
	}
}
