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
 * Typed holder for the qd_fragment_search_listing layout: its root and every child view with an id.
 */
public final class QdFragmentSearchListingBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final com.zomato.ui.atomiclib.molecules.VSearchBar searchBar;

  public QdFragmentSearchListingBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.zomato.ui.atomiclib.molecules.VSearchBar searchBar) {
    this.rootView = rootView;
    this.searchBar = searchBar;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QdFragmentSearchListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QdFragmentSearchListingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.qd_fragment_search_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up every child; a missing one fails with its resource name. */
  @NonNull
  public static QdFragmentSearchListingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.searchBar;
      com.zomato.ui.atomiclib.molecules.VSearchBar searchBar = ViewFinder.findChildViewById(id, rootView);
      if (searchBar == null) {
        break missingId;
      }

      return new QdFragmentSearchListingBinding((android.widget.LinearLayout) rootView, searchBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
