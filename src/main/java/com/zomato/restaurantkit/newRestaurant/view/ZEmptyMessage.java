/*
 * A grey text view styled for empty-state messages. Each constructor applies the same regular
 * font, textview_bigtext size and color_text_grey colour, so the view looks the same whether it is
 * built in code or inflated from XML.
 */
package com.zomato.restaurantkit.newRestaurant.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.application.zomato.R;
import com.zomato.ui.atomiclib.utils.FontWrapper;

public class ZEmptyMessage extends AppCompatTextView {
  public ZEmptyMessage(Context context) {
    super(context);
    getContext();
    setTypeface(FontWrapper.getTypeface(FontWrapper.Fonts.Regular));
    // Unit 0 is TypedValue.COMPLEX_UNIT_PX. getDimension already returns pixels, so the size is
    // not scaled a second time.
    setTextSize(0, context.getResources().getDimension(R.dimen.textview_bigtext));
    setTextColor(context.getResources().getColor(R.color.color_text_grey));
  }

  public ZEmptyMessage(Context context, AttributeSet attrs) {
    super(context, attrs);
    getContext();
    setTypeface(FontWrapper.getTypeface(FontWrapper.Fonts.Regular));
    setTextSize(0, context.getResources().getDimension(R.dimen.textview_bigtext));
    setTextColor(context.getResources().getColor(R.color.color_text_grey));
  }

  public ZEmptyMessage(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    getContext();
    setTypeface(FontWrapper.getTypeface(FontWrapper.Fonts.Regular));
    setTextSize(0, context.getResources().getDimension(R.dimen.textview_bigtext));
    setTextColor(context.getResources().getColor(R.color.color_text_grey));
  }
}
