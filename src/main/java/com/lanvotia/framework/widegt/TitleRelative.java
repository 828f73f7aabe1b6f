/*
 * A RelativeLayout that inflates title_layout into itself from every constructor, so the title
 * bar's children exist once it is built; setBackListener then finds back_iv among them, makes it
 * visible and attaches the click handler.
 */
package com.lanvotia.framework.widegt;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvotia.framework.R;

public class TitleRelative extends RelativeLayout {
  public TitleRelative(Context context) {
    super(context);
    init();
  }

  public TitleRelative(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public TitleRelative(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  private void init() {
    inflate(getContext(), R.layout.title_layout, this);
  }

  public void setBackListener(OnClickListener listener) {
    TextView tvBack = findViewById(R.id.back_iv);
    tvBack.setVisibility(View.VISIBLE);
    tvBack.setOnClickListener(listener);
  }
}
