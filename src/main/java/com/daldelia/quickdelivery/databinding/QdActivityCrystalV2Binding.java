/*
 * Inflates or adopts the qd_activity_crystal_v2 layout and exposes its LinearLayout root together
 * with the FragmentContainerView found under fragment_container. Both inflate overloads end in
 * bind, which performs the single lookup and either builds the binding or throws a
 * NullPointerException naming the missing id.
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
 * Typed holder for the qd_activity_crystal_v2 layout: its root and every child view with an id.
 */
public final class QdActivityCrystalV2Binding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final androidx.fragment.app.FragmentContainerView fragmentContainer;

  public QdActivityCrystalV2Binding(@NonNull android.widget.LinearLayout rootView, @NonNull androidx.fragment.app.FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QdActivityCrystalV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QdActivityCrystalV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by an explicit addView after inflation, so it requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.qd_activity_crystal_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up every child; a missing one fails with its resource name. */
  @NonNull
  public static QdActivityCrystalV2Binding bind(@NonNull View rootView) {
    int id;
    // With one lookup the label has one exit; id still holds fragment_container when the code
    // after the block resolves its resource name.
    missingId: {
      id = R.id.fragment_container;
      androidx.fragment.app.FragmentContainerView fragmentContainer = ViewFinder.findChildViewById(id, rootView);
      if (fragmentContainer == null) {
        break missingId;
      }

      // Casting assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new QdActivityCrystalV2Binding((android.widget.LinearLayout) rootView, fragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
