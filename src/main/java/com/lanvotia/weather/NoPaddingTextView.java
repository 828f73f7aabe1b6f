/*
 * A text view that measures itself to the tight pixel bounds of its current text, leaving out font
 * ascent and descent space and the view's own padding. onMeasure computes those bounds into a
 * cached Rect. onDraw reuses that Rect to shift the glyphs so their top-left corner sits at the
 * view's origin.
 */
package com.lanvotia.weather;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class NoPaddingTextView extends AppCompatTextView {

    /**
     * Text bounds from the last onMeasure, created once and reused; onDraw reads it, so a measure
     * pass must come before drawing.
     */
    private Rect minRect;

    public NoPaddingTextView(Context context) {
        super(context);
    }

    public NoPaddingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoPaddingTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (minRect == null) {
            minRect = new Rect();
        }
        // Bounds are relative to the baseline origin, so top is usually negative and left may be
        // nonzero.
        getPaint().getTextBounds(getText().toString(),0,getText().length(),minRect);
        setMeasuredDimension(minRect.width(),minRect.height());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = getText().toString();
        int x = minRect.left;
        int y = minRect.top;
        int color = getCurrentTextColor();
        Paint paint = getPaint();
        paint.setColor(color);
        // Drawing at (-left, -top) moves the bounds' corner to (0,0); for example, bounds top of
        // -30 puts the baseline at y=30.
        canvas.drawText(text,-x,-y,paint);
    }
}
