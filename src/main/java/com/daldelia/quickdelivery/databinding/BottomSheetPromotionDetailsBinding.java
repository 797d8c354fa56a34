/*
 * Holds the bottom_sheet_promotion_details views. inflate builds the layout unattached, optionally
 * adds it to parent, and calls bind. bind looks up data_container, cross_button_container,
 * cross_button and rv under the root in that order and stops at the first one absent. The root
 * field is private and reached through getRoot.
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
 * Typed holder for the bottom_sheet_promotion_details layout: its root and every child view with an id.
 */
public final class BottomSheetPromotionDetailsBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout dataContainer;

  @NonNull
  public final android.widget.FrameLayout crossButtonContainer;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZIconFontTextView crossButton;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rv;

  public BottomSheetPromotionDetailsBinding(@NonNull android.widget.LinearLayout rootView, @NonNull androidx.constraintlayout.widget.ConstraintLayout dataContainer, @NonNull android.widget.FrameLayout crossButtonContainer, @NonNull com.zomato.ui.atomiclib.atom.ZIconFontTextView crossButton, @NonNull androidx.recyclerview.widget.RecyclerView rv) {
    this.rootView = rootView;
    this.dataContainer = dataContainer;
    this.crossButtonContainer = crossButtonContainer;
    this.crossButton = crossButton;
    this.rv = rv;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetPromotionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetPromotionDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view the layout root rather than parent; parent, if any,
    // only shapes layout params.
    View root = inflater.inflate(R.layout.bottom_sheet_promotion_details, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up every child; a missing one fails with its resource name. */
  @NonNull
  public static BottomSheetPromotionDetailsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on a break it still names the child that was not found; a
    // layout lacking cross_button reports that name even though the two earlier views were found.
    missingId: {
      id = R.id.data_container;
      androidx.constraintlayout.widget.ConstraintLayout dataContainer = ViewFinder.findChildViewById(id, rootView);
      if (dataContainer == null) {
        break missingId;
      }

      id = R.id.cross_button_container;
      android.widget.FrameLayout crossButtonContainer = ViewFinder.findChildViewById(id, rootView);
      if (crossButtonContainer == null) {
        break missingId;
      }

      id = R.id.cross_button;
      com.zomato.ui.atomiclib.atom.ZIconFontTextView crossButton = ViewFinder.findChildViewById(id, rootView);
      if (crossButton == null) {
        break missingId;
      }

      id = R.id.rv;
      androidx.recyclerview.widget.RecyclerView rv = ViewFinder.findChildViewById(id, rootView);
      if (rv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new BottomSheetPromotionDetailsBinding((android.widget.LinearLayout) rootView, dataContainer, crossButtonContainer, crossButton, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full package:type/entry name, for example one ending in id/rv.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
