/*
 * Custom view that strokes a light grey circle and writes a text string along it. init sets up
 * both paints and a first circle from fixed density-scaled numbers, and reads the text and its
 * colour from layout attributes when they are given. onSizeChanged then replaces the circle with
 * one centred in the view's real size, and onDraw strokes that path and draws the text on it.
 */
package com.peldefen.graphics;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.jalnedex.libs.R;

public class GraphicsView extends View 
{
	int centerX = 150;
	int centerY = 150;
	Path circle;
	Paint cPaint;
	Paint tPaint;

	String QUOTE = "Example Company";
	
	private void init(AttributeSet attrs)
	{
		int fillColor = Color.argb(127, 255, 0,255);
		circle = new Path();
		float density = getResources().getDisplayMetrics().density;
		// Centre (150,150) dp and radius 100 dp; at density 2 this is (300,300) px with radius 200
		// px, used only until the first size change.
		circle.addCircle(centerX*density, centerY*density, 100*density, Path.Direction.CW);
		
		cPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		cPaint.setColor(Color.LTGRAY);
		cPaint.setStyle(Paint.Style.STROKE);
		cPaint.setStrokeWidth(3);
		
		tPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		tPaint.setStyle(Paint.Style.FILL_AND_STROKE);
		tPaint.setColor(Color.BLACK);
        float scaledSizeInPixels = 20 * getResources().getDisplayMetrics().scaledDensity;
        tPaint.setTextSize(scaledSizeInPixels);
		
		if(attrs != null)
    	{
    		// read the android:text and android:textColor attributes
    		TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.MyGraphicsView);
    		
    		String settingText = a.getString(R.styleable.MyGraphicsView_android_text);
    		if(settingText != null) QUOTE = settingText;
    		// When attributes are present but have no textColor, the default black is set again.
    		int settingTextColor = a.getColor(R.styleable.MyGraphicsView_android_textColor, Color.BLACK);
            tPaint.setColor(settingTextColor); 
    		a.recycle();
    	}
	}
	
    public GraphicsView(Context context) {
        super(context);
        init(null);
    }    
	
    public GraphicsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public GraphicsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) 
    {
    	super.onSizeChanged(w, h, oldw, oldh);
        centerX = w/2;
        centerY = h/2;
		circle = new Path();
		// w and h are already in pixels
		circle.addCircle(centerX, centerY, centerX-30, Path.Direction.CW);
    }
    
    @Override
    protected void onDraw(Canvas canvas) 
    {
    	try
    	{
	    	canvas.drawPath(circle, cPaint);
	    	// The vertical offset equals the text size in pixels, so the text sits one text height
	    	// away from the stroked path.
	    	canvas.drawTextOnPath(QUOTE, circle, 0f, tPaint.getTextSize(), tPaint);
    	}
    	catch (Exception e)
    	{	
    	}
    }
}
