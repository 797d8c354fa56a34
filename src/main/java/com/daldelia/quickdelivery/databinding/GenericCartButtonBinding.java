/*
 * Binds a LinearLayout root to a GenericCartButton found inside it. The static bind method is the
 * entry point: it casts the root, looks up the button by id and either builds the binding or
 * throws. The result records the root and the button in final fields.
 */
package com.daldelia.quickdelivery.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.R;
import com.library.zomato.ordering.utils.ViewFinder;
import com.zomato.ui.lib.snippets.GenericCartButton;

public final class GenericCartButtonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final GenericCartButton genericCartButton;

  public GenericCartButtonBinding(@NonNull LinearLayout rootView,
      @NonNull GenericCartButton genericCartButton) {
    this.rootView = rootView;
    this.genericCartButton = genericCartButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static GenericCartButtonBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a LinearLayout throws
    // ClassCastException even when the button is present.
    LinearLayout rootLayout = (LinearLayout) rootView;

    int id;
    // Only the one view is checked. A null result breaks to the error path below, where id still
    // holds R.id.generic_button.
    missingId: {
      id = R.id.generic_button;
      GenericCartButton genericButton = (GenericCartButton) ViewFinder.find(R.id.generic_button, rootView);
      if (genericButton == null) {
        break missingId;
      }

      return new GenericCartButtonBinding(rootLayout, genericButton);
    }
    // getResourceName turns the numeric id into its resource name for the message. The failure is
    // raised as NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
