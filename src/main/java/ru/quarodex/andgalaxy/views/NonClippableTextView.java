/*
 * Text view that can draw its text into an off-screen ARGB_8888 bitmap the size of the view and
 * then copy that bitmap onto the real canvas. onSizeChanged replaces the buffer whenever the view
 * gets a new positive size. If allocation fails, the buffer is dropped and drawing falls back to
 * the canvas directly.
 */
package ru.quarodex.andgalaxy.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import unnamed.BackBuffer;

public class NonClippableTextView extends AppCompatTextView {

	public BackBuffer backBuffer = null;

	public NonClippableTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public @Override void onDraw(Canvas canvas) {
		BackBuffer backBuffer0 = this.backBuffer;
		if (backBuffer0 != null) {
			// Cleared to transparent each frame so the previous text does not show through.
			backBuffer0.drawColor(0, PorterDuff.Mode.CLEAR);
			super.onDraw(backBuffer0);
			// Drawn at 0,0 with no paint, so the bitmap covers the view's full bounds.
			canvas.drawBitmap(backBuffer0.bitmap, 0.0F, 0.0F, null);
		} else {
			super.onDraw(canvas);
		}
	}
	public @Override void onSizeChanged(int w, int h, int oldw, int oldh) {
		// An unchanged or zero size keeps the current buffer as it is.
		if ((w != oldw || h != oldh) && w > 0 && h > 0) {
			if (backBuffer != null) {
				Bitmap bitmap = backBuffer.bitmap;
				if (bitmap != null)
					bitmap.recycle();
			}
			try {
				Bitmap back = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
				if (back != null) {
					backBuffer = new BackBuffer(back);
					backBuffer.bitmap = back;
				}
			} catch (Throwable e) {
				// Reached, for example, on OutOfMemoryError from createBitmap; clearing the field
				// sends onDraw down the plain canvas path.
				Bitmap bitmap;
				if (backBuffer != null) {
					if ((bitmap = backBuffer.bitmap) != null)
						bitmap.recycle();
				}
				backBuffer = null;
			}
		}
		super.onSizeChanged(w, h, oldw, oldh);
	}

}
