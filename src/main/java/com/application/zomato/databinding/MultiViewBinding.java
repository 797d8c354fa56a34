/*
 * Data-binding base that holds three role-named views plus a loosely typed data slot. Its three
 * constructors differ in the observed-field count they pass and in which argument fills which
 * role.
 */
package com.application.zomato.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public abstract class MultiViewBinding
  extends ViewDataBinding
{
  /**
   * Only the six-argument constructor fills it, and it does so with a View; the other constructors
   * leave it null.
   */
  public Object data;
  public final View primaryView;
  public final View secondaryView;
  public final View tertiaryView;
  
  public MultiViewBinding(Object paramObject, View paramView, View paramView1, View paramView2, View paramView3)
  {
    super(paramObject, paramView, 1);
    this.primaryView = paramView1;
    this.secondaryView = paramView2;
    this.tertiaryView = paramView3;
  }
  
  public MultiViewBinding(Object paramObject, View paramView, View paramView1, View paramView2, View paramView3, View paramView4)
  {
    // This constructor passes zero observed local fields, where the other two pass one.
    super(paramObject, paramView, 0);
    this.primaryView = paramView1;
    this.secondaryView = paramView2;
    this.tertiaryView = paramView3;
    this.data = paramView4;
  }
  
  /**
   * Arguments fill the roles out of order: the image becomes primary, the linear layout tertiary,
   * and the text secondary.
   */
  public MultiViewBinding(Object paramObject, View paramView, ZRoundedImageView paramZRoundedImageView, LinearLayout paramLinearLayout, ZTextView paramZTextView)
  {
    super(paramObject, paramView, 1);
    this.primaryView = paramZRoundedImageView;
    this.tertiaryView = paramLinearLayout;
    this.secondaryView = paramZTextView;
  }
}
