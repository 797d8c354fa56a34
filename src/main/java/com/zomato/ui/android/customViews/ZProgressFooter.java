/*
 * FrameLayout that fills itself with the progress_footer layout. Every constructor calls initView
 * after super, so the content is there whether the view is built in code or inflated from XML.
 */
package com.zomato.ui.android.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.application.zomato.R;

public class ZProgressFooter extends FrameLayout {
  public ZProgressFooter(Context context) {
    super(context);
    initView();
  }

  public ZProgressFooter(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView();
  }

  public ZProgressFooter(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView();
  }

  public ZProgressFooter(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    initView();
  }

  public final void initView() {
    // Passing true for attachToRoot adds the inflated views as children; calling initView again
    // would add a second copy.
    LayoutInflater.from(getContext()).inflate(R.layout.progress_footer, this, true);
  }
}
