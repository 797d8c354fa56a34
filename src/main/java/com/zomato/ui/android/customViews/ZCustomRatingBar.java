/*
 * RatingBar that, on API level 24 only, sets the AbsSeekBar field mTouchProgressOffset to 0.6 by
 * reflection in every constructor, which changes how a touch maps to progress. On every other API
 * level it acts as a plain RatingBar. If the field is missing or cannot be written, the exception
 * is logged through CrashReporter and construction continues.
 */
package com.zomato.ui.android.customViews;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.AbsSeekBar;
import android.widget.RatingBar;

import com.zomato.commons.logging.CrashReporter;

import java.lang.reflect.Field;

public class ZCustomRatingBar extends RatingBar {
  public ZCustomRatingBar(Context context) {
    super(context);
    applyTouchOffsetFix();
  }

  public ZCustomRatingBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    applyTouchOffsetFix();
  }

  public ZCustomRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    applyTouchOffsetFix();
  }

  public ZCustomRatingBar(Context context, AttributeSet attrs, int defStyleAttr,
      int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    applyTouchOffsetFix();
  }

  public final void applyTouchOffsetFix() {
    // This is an exact match, so API 23 and API 25 or later are left alone.
    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
      try {
        Field f = AbsSeekBar.class.getDeclaredField("mTouchProgressOffset");
        // The field is not public, so access checks must be turned off before setting it.
        f.setAccessible(true);
        f.set(this, 0.6f);
      } catch (NoSuchFieldException e) {
        CrashReporter.logException(e);
      } catch (IllegalAccessException e) {
        CrashReporter.logException(e);
      }
    }
  }
}
