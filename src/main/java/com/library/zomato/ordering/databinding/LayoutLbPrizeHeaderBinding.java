/*
 * Gives typed, final references to a prize header: a LinearLayout root and eight text views, a
 * title and a subtitle for each of prizes 1 to 4. A subclass maps the inflated views and passes
 * them to the constructor, which stores each one after the base constructor runs. No binding
 * variables are declared, so the class offers view access only.
 */
package com.library.zomato.ordering.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of layout_lb_prize_header: up to four prizes, each a title over a subtitle.
 */
public abstract class LayoutLbPrizeHeaderBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout llParentPrizeHeader;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZTextView tvSubtitlePrize1;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZTextView tvSubtitlePrize2;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZTextView tvSubtitlePrize3;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZTextView tvSubtitlePrize4;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZTextView tvTitlePrize1;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZTextView tvTitlePrize2;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZTextView tvTitlePrize3;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZTextView tvTitlePrize4;

  /**
   * All four subtitles come before all four titles, not in title and subtitle pairs. Every
   * argument is a ZTextView, so passing them in the wrong order still compiles and silently swaps
   * the texts.
   */
  public LayoutLbPrizeHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout llParentPrizeHeader, com.zomato.ui.atomiclib.atom.ZTextView tvSubtitlePrize1, com.zomato.ui.atomiclib.atom.ZTextView tvSubtitlePrize2, com.zomato.ui.atomiclib.atom.ZTextView tvSubtitlePrize3, com.zomato.ui.atomiclib.atom.ZTextView tvSubtitlePrize4, com.zomato.ui.atomiclib.atom.ZTextView tvTitlePrize1, com.zomato.ui.atomiclib.atom.ZTextView tvTitlePrize2, com.zomato.ui.atomiclib.atom.ZTextView tvTitlePrize3, com.zomato.ui.atomiclib.atom.ZTextView tvTitlePrize4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llParentPrizeHeader = llParentPrizeHeader;
    this.tvSubtitlePrize1 = tvSubtitlePrize1;
    this.tvSubtitlePrize2 = tvSubtitlePrize2;
    this.tvSubtitlePrize3 = tvSubtitlePrize3;
    this.tvSubtitlePrize4 = tvSubtitlePrize4;
    this.tvTitlePrize1 = tvTitlePrize1;
    this.tvTitlePrize2 = tvTitlePrize2;
    this.tvTitlePrize3 = tvTitlePrize3;
    this.tvTitlePrize4 = tvTitlePrize4;
  }
}
