/*
 * Inflates or adopts the qd_calvizo_activity_order_history layout and exposes its LinearLayout
 * root and the included toolbar as an IncludeToolbarSearchBinding. bind performs one lookup for
 * include_toolbar_search and delegates the toolbar's own children to that binding's bind. If the
 * toolbar view is absent, it throws a NullPointerException naming the missing id.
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
 * Typed holder for the qd_calvizo_activity_order_history layout: its root and every child view with an id.
 */
public final class QdCalvizoActivityOrderHistoryBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final com.calvizo.commonWidgetizedUiKit.databinding.IncludeToolbarSearchBinding includeToolbarSearch;

  public QdCalvizoActivityOrderHistoryBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.calvizo.commonWidgetizedUiKit.databinding.IncludeToolbarSearchBinding includeToolbarSearch) {
    this.rootView = rootView;
    this.includeToolbarSearch = includeToolbarSearch;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QdCalvizoActivityOrderHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QdCalvizoActivityOrderHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation leaves the view unattached and the addView below attaches it, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.qd_calvizo_activity_order_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up every child; a missing one fails with its resource name. */
  @NonNull
  public static QdCalvizoActivityOrderHistoryBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id set to the looked-up resource, which the code after the block resolves
    // into the message.
    missingId: {
      id = R.id.include_toolbar_search;
      View includeToolbarSearchView = ViewFinder.findChildViewById(id, rootView);
      if (includeToolbarSearchView == null) {
        break missingId;
      }
      // Failures among the toolbar's own children are thrown from this nested call rather than
      // reported through this method's label.
      com.calvizo.commonWidgetizedUiKit.databinding.IncludeToolbarSearchBinding includeToolbarSearch = com.calvizo.commonWidgetizedUiKit.databinding.IncludeToolbarSearchBinding.bind(includeToolbarSearchView);

      // The root must be a LinearLayout for this cast to succeed.
      return new QdCalvizoActivityOrderHistoryBinding((android.widget.LinearLayout) rootView, includeToolbarSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
