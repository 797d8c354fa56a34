/*
 * Gives typed access to the views of the buy-more bottom sheet layout. Both inflate overloads
 * inflate the layout and pass its root to bind. bind looks up the recycler, the add-items button,
 * the overlay and the cross button by id, and builds the holder only when all four are found. The
 * root must be a LinearLayout, because bind casts it.
 */
package com.daldelia.quickdelivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.R;
import com.library.zomato.ordering.utils.ViewFinder;

/**
 * Typed holder for the qd_product_buy_more_bottom_sheet layout: its root and every child view with an id.
 */
public final class QdProductBuyMoreBottomSheetBinding implements ViewBinding {
  /**
   * getRoot returns this view, and the four public fields are its descendants.
   */
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvWidgetized;

  @NonNull
  public final android.widget.Button addItemsButton;

  @NonNull
  public final com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.LoadingErrorOverlay nitroOverlay;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZIconFontTextView crossButton;

  /**
   * Takes views that are already looked up; bind checks that each one exists before it calls this.
   */
  public QdProductBuyMoreBottomSheetBinding(@NonNull android.widget.LinearLayout rootView, @NonNull androidx.recyclerview.widget.RecyclerView rvWidgetized, @NonNull android.widget.Button addItemsButton, @NonNull com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.LoadingErrorOverlay nitroOverlay, @NonNull com.zomato.ui.atomiclib.atom.ZIconFontTextView crossButton) {
    this.rootView = rootView;
    this.rvWidgetized = rvWidgetized;
    this.addItemsButton = addItemsButton;
    this.nitroOverlay = nitroOverlay;
    this.crossButton = crossButton;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QdProductBuyMoreBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QdProductBuyMoreBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, so this returns the layout's own root rather than
    // the parent; a given parent still supplies the layout params.
    View root = inflater.inflate(R.layout.qd_product_buy_more_bottom_sheet, parent, false);
    // Passing true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up every child; a missing one fails with its resource name. */
  @NonNull
  public static QdProductBuyMoreBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order, and the first null one breaks out of this block with id
    // still holding that view's id. For example, if rv_widgetized is found but add_items_button is
    // not, the error names add_items_button and the last two views are never searched.
    missingId: {
      id = R.id.rv_widgetized;
      androidx.recyclerview.widget.RecyclerView rvWidgetized = ViewFinder.findChildViewById(id, rootView);
      if (rvWidgetized == null) {
        break missingId;
      }

      id = R.id.add_items_button;
      android.widget.Button addItemsButton = ViewFinder.findChildViewById(id, rootView);
      if (addItemsButton == null) {
        break missingId;
      }

      id = R.id.nitro_overlay;
      com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.LoadingErrorOverlay nitroOverlay = ViewFinder.findChildViewById(id, rootView);
      if (nitroOverlay == null) {
        break missingId;
      }

      id = R.id.cross_button;
      com.zomato.ui.atomiclib.atom.ZIconFontTextView crossButton = ViewFinder.findChildViewById(id, rootView);
      if (crossButton == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with a ClassCastException.
      return new QdProductBuyMoreBottomSheetBinding((android.widget.LinearLayout) rootView, rvWidgetized, addItemsButton, nitroOverlay, crossButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
