/*
 * Data-binding base for a drawer item layout, holding final references to its views. These are a
 * Lottie animation, a call-to-action button, the user image and its progress bar, icon and tag
 * images, and sets of views whose names carry v2 and v3 prefixes. Every view is fixed by the
 * constructor. The bound DrawerView lives in mViewModel, which the constructor leaves null, and
 * the abstract setViewModel is left to a subclass.
 */
package com.application.zomato.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.application.zomato.user.drawer.DrawerView;
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZCircularImageView;
import com.zomato.ui.atomiclib.atom.ZProgressBar;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTag;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView;
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView;

public abstract class DrawerItemBinding3
  extends ViewDataBinding
{
  public DrawerView mViewModel;
  public final ZLottieAnimationView animation;
  public final ZButton cta;
  public final LinearLayout container;
  public final ZRoundedImageView iconImage;
  public final ZRoundedImageView iconImage2;
  public final ZTextView subtitle;
  public final ZRoundedImageView tagImage;
  public final ZCircularImageView userImage;
  public final ZProgressBar userProgressBar;
  public final LinearLayout v2ActionContainer;
  public final ZRoundedImageView v2ActionImage;
  public final ZTextView v2Description;
  public final LinearLayout v2ImageContainer;
  public final StaticIconView v2ImageLeftIcon;
  public final FrameLayout v2ImageOverlay;
  public final ZTextView v2SubtitleText;
  public final ZTag v2TagView;
  public final ZTextView v2title;
  public final LinearLayout v3MainContainerRHS;
  public final StaticTextView v3subtitleText;
  
  /**
   * Several parameters share a type (four LinearLayout, four ZRoundedImageView, four ZTextView),
   * so they are told apart only by position. Swapping two of the same type still compiles but
   * wires the wrong views. The assignments below are the only record of which position feeds which
   * field.
   */
  public DrawerItemBinding3(Object paramObject, View paramView, ZLottieAnimationView paramZLottieAnimationView, ZButton paramZButton, LinearLayout paramLinearLayout1, ZRoundedImageView paramZRoundedImageView1, ZRoundedImageView paramZRoundedImageView2, ZTextView paramZTextView1, ZRoundedImageView paramZRoundedImageView3, ZCircularImageView paramZCircularImageView, ZProgressBar paramZProgressBar, LinearLayout paramLinearLayout2, ZRoundedImageView paramZRoundedImageView4, ZTextView paramZTextView2, LinearLayout paramLinearLayout3, StaticIconView paramStaticIconView, FrameLayout paramFrameLayout, ZTextView paramZTextView3, ZTag paramZTag, ZTextView paramZTextView4, LinearLayout paramLinearLayout4, StaticTextView paramStaticTextView)
  {
    // Passes ten as the count of observable local fields that ViewDataBinding tracks for this
    // layout.
    super(paramObject, paramView, 10);
    this.animation = paramZLottieAnimationView;
    this.cta = paramZButton;
    this.container = paramLinearLayout1;
    this.iconImage = paramZRoundedImageView1;
    this.iconImage2 = paramZRoundedImageView2;
    this.subtitle = paramZTextView1;
    this.tagImage = paramZRoundedImageView3;
    this.userImage = paramZCircularImageView;
    this.userProgressBar = paramZProgressBar;
    this.v2ActionContainer = paramLinearLayout2;
    this.v2ActionImage = paramZRoundedImageView4;
    this.v2Description = paramZTextView2;
    this.v2ImageContainer = paramLinearLayout3;
    this.v2ImageLeftIcon = paramStaticIconView;
    this.v2ImageOverlay = paramFrameLayout;
    this.v2SubtitleText = paramZTextView3;
    this.v2TagView = paramZTag;
    this.v2title = paramZTextView4;
    this.v3MainContainerRHS = paramLinearLayout4;
    this.v3subtitleText = paramStaticTextView;
  }
  
  public abstract void setViewModel(DrawerView paramDrawerView);
}
