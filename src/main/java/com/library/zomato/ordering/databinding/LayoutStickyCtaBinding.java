/*
 * Abstract binding for the sticky call-to-action layout. It holds the container, title, subtitle
 * and button views that a subclass supplies, and its static methods either inflate that layout or
 * attach to a view already inflated from it.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZTextView;

public abstract class LayoutStickyCtaBinding extends ViewDataBinding {

  public final ZButton ctaButton;

  public final ZTextView ctaSubtitle;

  public final ZTextView ctaTitle;

  public final ConstraintLayout stickyContainer;

  /**
   * The subclass passes in views it has already found, and _localFieldCount is the number of
   * observed fields that subclass tracks.
   */
  public LayoutStickyCtaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ZButton ctaButton, ZTextView ctaSubtitle, ZTextView ctaTitle,
      ConstraintLayout stickyContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctaButton = ctaButton;
    this.ctaSubtitle = ctaSubtitle;
    this.ctaTitle = ctaTitle;
    this.stickyContainer = stickyContainer;
  }

  /**
   * Passes the parent and attachToRoot straight through, with a null component.
   */
  public static LayoutStickyCtaBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Inflates with no parent and no attachment, through the deprecated overload with a null
   * component.
   */
  public static LayoutStickyCtaBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static LayoutStickyCtaBinding inflate(LayoutInflater inflater, Object component) {
    return (LayoutStickyCtaBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_sticky_cta, null, false, component);
  }

  @Deprecated
  public static LayoutStickyCtaBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (LayoutStickyCtaBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_sticky_cta, root, attachToRoot, component);
  }

  public static LayoutStickyCtaBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static LayoutStickyCtaBinding bind(View view, Object component) {
    // Gets the binding for the given view under the fixed sticky-CTA layout id and casts it to
    // this type.
    return (LayoutStickyCtaBinding)bind(component, view, R.layout.layout_sticky_cta);
  }
}
