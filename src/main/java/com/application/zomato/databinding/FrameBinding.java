/*
 * Declares a binding whose only view reference is a FrameLayout, and it observes no bindable
 * fields.
 */
package com.application.zomato.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FrameBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  public FrameBinding(Object _bindingComponent, View _root,
      FrameLayout frameLayout) {
    super(_bindingComponent, _root, 0);
    this.frameLayout = frameLayout;
  }
}
