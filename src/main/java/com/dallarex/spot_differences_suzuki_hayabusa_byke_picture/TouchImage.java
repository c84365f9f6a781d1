/*
 * An ImageView used as a tappable game photo. onTouchEvent returns true for every event, so the
 * view keeps receiving the whole gesture, and a press calls invalidate to ask for a redraw. onDraw
 * only defers to ImageView. PlayMultiActivity's touch listeners forward each press here after
 * their own hit test.
 */
package com.dallarex.spot_differences_suzuki_hayabusa_byke_picture;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

public class TouchImage extends ImageView {
	
    public final class TouchState {
    }
    public final TouchState touchState;

	public TouchImage(Context context, AttributeSet attrs) {
		super(context, attrs); 
		Paint paint;

        paint = new Paint();
        touchState = new TouchState();
		paint.setColor(0xff0000ff);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(4);
	}

	@Override
	public final void onDraw(Canvas canvas) {
		super.onDraw(canvas); 

    }

	@Override 
	public final boolean onTouchEvent(MotionEvent event) { 

		if (event.getAction() == MotionEvent.ACTION_DOWN) { 
            event.getX();
            touchState.getClass();
            event.getY();
            touchState.getClass();
			invalidate();
		} 

		return true; 
	} 
}
