/*
 * Declares the binding for a card layout with a rounded image and title and subtitle text views,
 * plus an ItemInfo interaction variable and a Float aspect-ratio variable whose setters a concrete
 * subclass implements.
 */
package com.zomato.ui.android.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.android.viewInterface.ItemInfo;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public abstract class ConstraintImageCardBinding
  extends ViewDataBinding
{
  public ItemInfo mInteraction;
  public Float mAspectRatio;
  public final ConstraintLayout root;
  public final ZRoundedImageView image;
  public final ZTextView title;
  public final ZTextView subtitle;
  
  public ConstraintImageCardBinding(Object paramBindingComponent, View paramView, ConstraintLayout paramConstraintLayout, ZRoundedImageView paramZRoundedImageView, ZTextView paramZTextView1, ZTextView paramZTextView2)
  {
    // The 0 tells ViewDataBinding that this binding observes no objects for field changes.
    super(paramBindingComponent, paramView, 0);
    this.root = paramConstraintLayout;
    this.image = paramZRoundedImageView;
    this.title = paramZTextView1;
    this.subtitle = paramZTextView2;
  }
  
  public abstract void setInteraction(ItemInfo paramItemInfo);
  
  public abstract void setAspectRatio(Float paramFloat);
}
