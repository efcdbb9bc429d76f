/*
 * Draws a needle gauge in three layers: a background bitmap, a needle bitmap rotated by angleB,
 * and a cover bitmap on top, followed by a text label. The three bitmaps and the size settings
 * come from LevelBar XML attributes read in the constructor. SetData turns a value into angleB and
 * calls postInvalidate, which can be called from any thread and schedules onDraw; onDraw rebuilds
 * the needle matrix on every frame. The layout size comes from ChoiceActivity.myviewwidth and
 * myviewheight, so while those are 0 every layer is scaled to zero size.
 */
package dialog;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.galretro.compact800.R;

import com.galretro.compact800.ChoiceActivity;

public class Image_Matrix_Line extends Image_Base
{
	private Bitmap mBitmapbg1 = null;
	private Bitmap mBitmapWm = null;
	private Bitmap mBitmapbg2 = null;
	private int mPointX = 0; 
	private int mPointY = 0; 
	private GestureDetector detector; 
	private float x1;
	private float y1;
	private int mtop;
	private int mbottom;
	/**
	 * Needle rotation in degrees, used until the first SetData call.
	 */
	private float angleB = 180;
	private Matrix mMatrix = new Matrix();
	private int wch = 0;
	private boolean returnState = false;
	private String str_name = "1E";
	private String str_unit = null;
	private int mChannel;
	private int mDeltY = 0;
	private int levelNew = 0;
	private int old_val = -1;
	private int is_eq = 0;
	private int mode;
	private int left;
	private int right;
	String command_unit;
	String command_name;
	private int maxVal;
	private int commandID;
	Paint str_pt;
	Paint pt;
	RectF oval1;
	String str_val;
	private int line_size;
	private int str_size;
	public Image_Matrix_Line(Context context, AttributeSet attrs) {
		super(context, attrs);		
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LevelBar);
		Drawable bg1 = a.getDrawable(R.styleable.LevelBar_backgroundImage);
		Drawable bg2 = a.getDrawable(R.styleable.LevelBar_coverImage);
		Drawable wm = a.getDrawable(R.styleable.LevelBar_needleImage);
		mPointX=a.getInteger(R.styleable.LevelBar_pointX, 44);
		mPointY = a.getInteger(R.styleable.LevelBar_pointY, 44);	

		mBitmapbg1 = drawableToBitmap(bg1); 
		mBitmapbg2 = drawableToBitmap(bg2);        
		mBitmapWm = drawableToBitmap(wm);
		command_unit = a.getString(R.styleable.LevelBar_commandUnit);
		command_name = a.getString(R.styleable.LevelBar_commandName);
		maxVal =  a.getInteger(R.styleable.LevelBar_maxValue, 50);
    	commandID = a.getInteger(R.styleable.LevelBar_commandId, 1);
		line_size = a.getInteger(R.styleable.LevelBar_lineSize, 4);
    	
		left =  a.getInteger(R.styleable.LevelBar_needleLeft, 26);
		right =  a.getInteger(R.styleable.LevelBar_needleRight, 26);
		mode =  a.getInteger(R.styleable.LevelBar_mode, 1);
		str_name = "1E";
		str_unit = a.getString(R.styleable.LevelBar_commandUnit);
		mDeltY = a.getInteger(R.styleable.LevelBar_deltaY, 0);
		
		// Throws if needleImage is missing, because drawableToBitmap returns null for
		// a null drawable.
		mtop = mBitmapWm.getWidth()-left;
		mbottom = mBitmapWm.getHeight()-right;		
		a.recycle();
		
		pt = new Paint();		
		// Converts 60 dp to pixels for the label text, so on a density-3 screen the label is 180
		// px tall.
		str_size = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics());
	}
	/**
	 * Draws scaled bitmaps with filtering, which smooths the stretched background and the rotated
	 * needle.
	 */
	private PaintFlagsDrawFilter mSetfil = new PaintFlagsDrawFilter(0,   
			Paint.FILTER_BITMAP_FLAG);
	private Bitmap drawableToBitmap(Drawable drawable)
	{		
		Bitmap bitmap = null;
		if(drawable != null) 
		{
			// Any drawable that is not a BitmapDrawable makes this cast throw ClassCastException.
			BitmapDrawable bd = (BitmapDrawable)drawable; 
			bitmap= bd.getBitmap();
		}
		return bitmap;        

	}

	@Override
	public void onDraw(Canvas canvas)
	{
		// Puts the label anchor at 47% of the view width and 76% of its height. This replaces the
		// pointX and pointY attributes read in the constructor.
		mPointX=(int) (((double)ChoiceActivity.myviewwidth)*0.47);
		mPointY=(int) (((double)ChoiceActivity.myviewheight)*0.76);
		RectF re= new RectF(0,0,ChoiceActivity.myviewwidth,ChoiceActivity.myviewheight);
		Log.i("tag", "debug"+mPointY);
		pt.setAntiAlias(true);//消除锯齿
		pt.setFilterBitmap(true);//平滑
		canvas.setDrawFilter(mSetfil); 
		
		canvas.drawBitmap(mBitmapbg1, null,re, null);
		mMatrix.reset();
		// These factors map background pixels to view pixels. The needle uses the same factors, so
		// it stays lined up with the stretched background.
		float scaleWidth = ((float)ChoiceActivity.myviewwidth/ mBitmapbg1.getWidth());
	     float scaleHeight= ((float)ChoiceActivity.myviewheight/ mBitmapbg1.getHeight());  
		mMatrix.postScale(scaleWidth,scaleHeight);
		// The pre calls run before the scale, so the needle first turns about its own top-left
		// corner. It then moves to a point given in background pixels: half the background width
		// plus half the needle width across, and 1.02 times the background height down. Only after
		// that is it scaled.
		mMatrix.preTranslate((mBitmapbg1.getWidth()/2+mBitmapWm.getWidth()/2), (int)(mBitmapbg1.getHeight()*1.02));		 
		mMatrix.preRotate(angleB,  0,  0);		
		//圆盘图片和旋转轴的实现方法,是移动到自己构建的坐标原点处而不是canvas.translate方法。
		canvas.drawBitmap(mBitmapWm, mMatrix, pt);
		
		// The cover is drawn after the needle so it overlaps the needle.
		canvas.drawBitmap(mBitmapbg2, null, re, null);	 				
				
		pt.setAntiAlias(true); 	//指定是否使用抗锯齿功能，如果使用，会使绘图速度变慢        
		pt.setStyle(Paint.Style.STROKE);//设置绘图样式为描边
		pt.setColor(Color.WHITE);
		pt.setTextSize(str_size);
		// With STROKE style the text is drawn as outlines. The point given is the left end of the
		// baseline.
		canvas.drawText(str_name,mPointX,mPointY,pt);	
		
	}
	
	public void computeCurrentAngle(MotionEvent event, float x, float y) {
		// Each call turns the needle by one degree but does not request a redraw.
		angleB += 1;
	}
	 public double angle(double x2,double y2){ 
		 // Returns radians measured from straight up, clockwise positive, because screen y grows
		 // downward. A point directly right of the pivot gives π/2.
		 return  Math.atan2((x2 - mPointX), (mPointY - y2));
	 } 
	 private void sendData()
	 {
		byte[] msg = new byte[6];
		// Keeps only the low byte of each value; the other four bytes stay 0.
		msg[0] = (byte)(is_eq & 0xFF);
		msg[1] = (byte)(levelNew & 0xFF);
	
	 }
	@Override
	public void SetData(int val,String name)
	{
		Log.i("SetData", "SetData");
		  // Uses integer maths, so values from 0 to maxVal map to 144 through 216 degrees,
		  // truncated. With maxVal 50, a val of 25 gives 180 and a val of 1 gives 145. A maxVal of
		  // 0 throws ArithmeticException.
		  angleB=72*val/maxVal+144;	
		  // A null name throws NullPointerException here.
		  str_name =new String(name);
		  postInvalidate();
	}
	@Override
	    public void SetData(int val)
	    {
	    	Log.i("SetData1", "SetData1");
			  // Uses the same angle mapping as the two-argument overload but leaves the label
			  // unchanged.
			  angleB=72*val/maxVal+144;		  
			  postInvalidate();
	    }
}
