package com.talmeto.application.utils.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 *  Draws a filled blue triangle in the top-right part of the view.
 */
public class TriangleShapeView extends View {


	public TriangleShapeView(Context context) {
		super(context);
	}

	public TriangleShapeView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public TriangleShapeView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int w = this.getWidth();
		// Only width is used; e.g. w = 200 gives corners (100,0), (200,0), (200,100). A view
		// shorter than w/2 clips the bottom.
		int h = w/2;

		// Triangle with corners at top middle, top right and half the width down the right edge
		Path path = new Path();
		path.moveTo(h, 0); // Top middle
		path.lineTo(2*h, 0); // Top right
		path.lineTo(2*h, h); // Right edge, half the width down
		path.lineTo(h, 0); // Back to top middle
		path.close();
		// Fill the triangle
		Paint mPaint = new Paint();
		// A new Paint is built on every draw.
		mPaint.setColor(Color.BLUE);
		mPaint.setAntiAlias(true);
		canvas.drawPath(path, mPaint);
		
	}


}
