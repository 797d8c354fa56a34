/*
 * Wraps the qd_fragment_crystal_base_v2 layout in a typed object. The layout holds a plain
 * background view, a map container and a Lottie animation view. The inflate methods build the tree
 * and pass the root to bind. bind checks the three ids in order and throws with the first missing
 * id's resource name.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.R;
import com.library.zomato.ordering.utils.ViewFinder;

/**
 * Typed holder for the qd_fragment_crystal_base_v2 layout: its root and every child view with an id.
 */
public final class QdFragmentCrystalBaseV2Binding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  /**
   * Typed only as View, so callers get the base View API and no subclass methods.
   */
  @NonNull
  public final android.view.View crystalDeliveryBgData;

  /**
   * A FrameLayout that, going by its id, is where the map view goes.
   */
  @NonNull
  public final android.widget.FrameLayout mapContainer;

  @NonNull
  public final com.zomato.ui.atomiclib.animation.ZLottieAnimationView animatedImage;

  public QdFragmentCrystalBaseV2Binding(@NonNull android.widget.LinearLayout rootView, @NonNull android.view.View crystalDeliveryBgData, @NonNull android.widget.FrameLayout mapContainer, @NonNull com.zomato.ui.atomiclib.animation.ZLottieAnimationView animatedImage) {
    this.rootView = rootView;
    this.crystalDeliveryBgData = crystalDeliveryBgData;
    this.mapContainer = mapContainer;
    this.animatedImage = animatedImage;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QdFragmentCrystalBaseV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QdFragmentCrystalBaseV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflation, so the parent only supplies layout params; addView
    // attaches the root and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.qd_fragment_crystal_base_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up every child; a missing one fails with its resource name. */
  @NonNull
  public static QdFragmentCrystalBaseV2Binding bind(@NonNull View rootView) {
    // Holds the last id looked up, which is the one named if the block exits by break.
    int id;
    missingId: {
      // Checked first, so if it is missing its name is reported even when the other two children
      // are also absent.
      id = R.id.crystal_delivery_bg_data;
      android.view.View crystalDeliveryBgData = ViewFinder.findChildViewById(id, rootView);
      if (crystalDeliveryBgData == null) {
        break missingId;
      }

      id = R.id.map_container;
      android.widget.FrameLayout mapContainer = ViewFinder.findChildViewById(id, rootView);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.animatedImage;
      com.zomato.ui.atomiclib.animation.ZLottieAnimationView animatedImage = ViewFinder.findChildViewById(id, rootView);
      if (animatedImage == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or the cast throws a ClassCastException.
      return new QdFragmentCrystalBaseV2Binding((android.widget.LinearLayout) rootView, crystalDeliveryBgData, mapContainer, animatedImage);
    }
    // Example: with crystal_delivery_bg_data and map_container present but animatedImage absent,
    // the message ends with R.id.animatedImage's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
