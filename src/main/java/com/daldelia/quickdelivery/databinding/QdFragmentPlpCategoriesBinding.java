/*
 * Binds the qd_fragment_plp_categories layout to typed fields. inflate builds the view tree,
 * optionally attaches it to a parent, and then passes the root to bind. bind resolves the category
 * list, the selected-indicator view and the loading/error overlay by id. It returns an instance
 * only after all three are found, so every field of a bound object is set. The public constructor
 * stores whatever views it receives without checking them.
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
 * Typed holder for the qd_fragment_plp_categories layout: its root and every child view with an id.
 */
public final class QdFragmentPlpCategoriesBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView categoriesRv;

  @NonNull
  public final android.view.View selectedIndicator;

  @NonNull
  public final com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.LoadingErrorOverlay loadingErrorOverlay;

  /**
   * Arguments are stored as given, with no lookup or null check; bind is the path that verifies
   * the views exist under the root first.
   */
  public QdFragmentPlpCategoriesBinding(@NonNull android.widget.LinearLayout rootView, @NonNull androidx.recyclerview.widget.RecyclerView categoriesRv, @NonNull android.view.View selectedIndicator, @NonNull com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.LoadingErrorOverlay loadingErrorOverlay) {
    this.rootView = rootView;
    this.categoriesRv = categoriesRv;
    this.selectedIndicator = selectedIndicator;
    this.loadingErrorOverlay = loadingErrorOverlay;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QdFragmentPlpCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QdFragmentPlpCategoriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot forced to false lets the inflater build the root's
    // LayoutParams from that parent. The inflater then returns the layout's own root instead of
    // the parent, which bind needs. Attaching, when asked for, is done by hand just below.
    View root = inflater.inflate(R.layout.qd_fragment_plp_categories, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up every child; a missing one fails with its resource name. */
  @NonNull
  public static QdFragmentPlpCategoriesBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block, skipping the return and falling through to
    // the throw. At that point id still holds the id that was not found. Lookups run in the order
    // written, so if both the list and the overlay are missing, only categories_rv is reported.
    missingId: {
      id = R.id.categories_rv;
      androidx.recyclerview.widget.RecyclerView categoriesRv = ViewFinder.findChildViewById(id, rootView);
      if (categoriesRv == null) {
        break missingId;
      }

      id = R.id.selected_indicator;
      android.view.View selectedIndicator = ViewFinder.findChildViewById(id, rootView);
      if (selectedIndicator == null) {
        break missingId;
      }

      id = R.id.loading_error_overlay;
      com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.LoadingErrorOverlay loadingErrorOverlay = ViewFinder.findChildViewById(id, rootView);
      if (loadingErrorOverlay == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a root of any other type fails here
      // with a ClassCastException rather than the missing-view message.
      return new QdFragmentPlpCategoriesBinding((android.widget.LinearLayout) rootView, categoriesRv, selectedIndicator, loadingErrorOverlay);
    }
    // getResourceName turns the numeric id back into its package:type/entry form so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
