/*
 * Abstract binding for a tabular bottom-sheet cell layout. It holds two pairs of title and
 * subtitle views, each pair in its own LinearLayout, along with a header container and a tag view,
 * all as final fields the subclass sets once. Its static methods either inflate the layout,
 * optionally into a parent, or bind a view already inflated from it.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.lib.snippets.ZFontExtraMarginTagView;

public abstract class LayoutTabularBottomsheetCellBinding extends ViewDataBinding {

  public final ZTextView cellSubtitle;

  public final ZTextView cellTitle;

  public final LinearLayout container;

  public final ZTextView dummyCellSubtitle;

  public final ZTextView dummyCellTitle;

  public final LinearLayout dummyContainer;

  public final LinearLayout headerConntainer;

  public final ZFontExtraMarginTagView tag;

  /**
   * Parameters follow the field order, and the subclass passes each view it found in the layout
   * into the matching parameter.
   */
  public LayoutTabularBottomsheetCellBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ZTextView cellSubtitle, ZTextView cellTitle, LinearLayout container,
      ZTextView dummyCellSubtitle, ZTextView dummyCellTitle, LinearLayout dummyContainer,
      LinearLayout headerConntainer, ZFontExtraMarginTagView tag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cellSubtitle = cellSubtitle;
    this.cellTitle = cellTitle;
    this.container = container;
    this.dummyCellSubtitle = dummyCellSubtitle;
    this.dummyCellTitle = dummyCellTitle;
    this.dummyContainer = dummyContainer;
    this.headerConntainer = headerConntainer;
    this.tag = tag;
  }

  /**
   * Delegates with a null component, so the parent and attachToRoot reach inflateInternal
   * unchanged.
   */
  public static LayoutTabularBottomsheetCellBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * With no parent given, the deprecated overload inflates a detached view (root null,
   * attachToRoot false).
   */
  public static LayoutTabularBottomsheetCellBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static LayoutTabularBottomsheetCellBinding inflate(LayoutInflater inflater,
      Object component) {
    return (LayoutTabularBottomsheetCellBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_tabular_bottomsheet_cell, null, false, component);
  }

  @Deprecated
  public static LayoutTabularBottomsheetCellBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (LayoutTabularBottomsheetCellBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_tabular_bottomsheet_cell, root, attachToRoot, component);
  }

  /**
   * Uses a null component, then looks the binding up under the cell layout id.
   */
  public static LayoutTabularBottomsheetCellBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static LayoutTabularBottomsheetCellBinding bind(View view, Object component) {
    // Casts the binding found for this view under the cell layout id to this type.
    return (LayoutTabularBottomsheetCellBinding)bind(component, view, R.layout.layout_tabular_bottomsheet_cell);
  }
}
