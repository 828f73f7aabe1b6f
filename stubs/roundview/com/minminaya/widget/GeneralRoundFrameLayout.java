// Stand-in for GeneralRoundView (com.minminaya.widget), which no registry here serves;
// written from its use in this tree (the root of layout item_ad_layout).
package com.minminaya.widget;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

/**
 * A FrameLayout whose content is clipped to a rectangle with round corners (6dp).
 */
public class GeneralRoundFrameLayout extends FrameLayout {
    private final float cornerRadius;

    public GeneralRoundFrameLayout(Context context) {
        this(context, null);
    }

    public GeneralRoundFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fixed at 6dp whatever the layout XML says; the library reads the radius from a layout
        // attribute.
        cornerRadius = 6 * getResources().getDisplayMetrics().density;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), cornerRadius);
            }
        });
        setClipToOutline(true);
    }
}
