/*
 * Base image view that gives its subclasses one shared set of value setters, a command hook and a
 * visibility toggle, so callers can hold any subclass as this type and push values into it. Every
 * setter here does nothing, so a subclass changes behaviour only for the overloads it overrides.
 * Drawing and measuring pass straight through to ImageView.
 */
package dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class Image_Base extends ImageView{
	public interface ImageViewListener
	{
		/**
		 * Receives a value, a command byte and a payload to build into an outgoing message.
		 */
		public void MakeAndSendMessage(int val, byte cmd, byte[] data);
	}
	
	public Image_Base(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
	}
	//重写onMeasure方法    
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

    	super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
    /**
     * GONE rather than INVISIBLE, so a hidden view also gives up its layout space.
     */
    protected void SetDisplay(boolean b)
    {
    	if(b) setVisibility(View.VISIBLE);
    	else setVisibility(View.GONE);
    }
    public void SetData(boolean b)
    {
    	
    }
    public void SetData(int num)
    {
    	
    }
    public void SetData(float num)
    {
    	
    }

    /**
     * Unlike the other setters this returns a value; here it is always 0.
     */
    public float SetData(byte[] by )
    {
    	
		return 0;
    }
    public void SetData(String str)
    {
    	
    }
    public void SetData(int val,boolean b)
    {
    	
    }
    public void SetData(int val,String str)
    {
    	
    }
	
	public void SetCommand(byte[] command)
	{
	
	}
    public void MakeAndSendMessage(int val, byte cmd, byte[] data)
    {
    }
	public void SetProgress(int Max,int val)
	{
		
	}
	public Bitmap[] getBackgrounds()
	{
		return null;
	}

	
}
