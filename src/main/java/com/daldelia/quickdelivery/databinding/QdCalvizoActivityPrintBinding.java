/*
 * Wraps the print screen's layout in a typed object: a LinearLayout root holding one required
 * FrameLayout. Callers get one through inflate, which builds the view tree and passes it to bind,
 * or they call bind directly on a tree that already exists. bind either returns a filled binding
 * or throws.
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
 * Typed holder for the qd_calvizo_activity_print layout: its root and every child view with an id.
 */
public final class QdCalvizoActivityPrintBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.FrameLayout printContainer;

  public QdCalvizoActivityPrintBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.FrameLayout printContainer) {
    this.rootView = rootView;
    this.printContainer = printContainer;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QdCalvizoActivityPrintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QdCalvizoActivityPrintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, and attachToRoot
    // is false so the inflater returns the layout's own root, which bind casts. Attaching is left
    // to the next step, so a null parent is fine unless attachToParent is true.
    View root = inflater.inflate(R.layout.qd_calvizo_activity_print, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up every child; a missing one fails with its resource name. */
  @NonNull
  public static QdCalvizoActivityPrintBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.print_container;
      android.widget.FrameLayout printContainer = ViewFinder.findChildViewById(id, rootView);
      if (printContainer == null) {
        break missingId;
      }

      return new QdCalvizoActivityPrintBinding((android.widget.LinearLayout) rootView, printContainer);
    }
    // This is reached only after a break, so id still holds the lookup that came back null.
    // getResourceName turns it into a name ending in id/print_container for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
