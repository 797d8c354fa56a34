/*
 * Holds the pdp_gallery_fragment_layout views: a RecyclerView, a ViewPager2 and a close icon under
 * a LinearLayout root. inflate builds the layout without attaching it, adds it to parent only when
 * asked, then binds. bind looks up recycler_view, viewPager and cross_button in that order and
 * throws on the first one absent.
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
 * Typed holder for the pdp_gallery_fragment_layout layout: its root and every child view with an id.
 */
public final class PdpGalleryFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewPager;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZIconFontTextView crossButton;

  public PdpGalleryFragmentLayoutBinding(@NonNull android.widget.LinearLayout rootView, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView, @NonNull androidx.viewpager2.widget.ViewPager2 viewPager, @NonNull com.zomato.ui.atomiclib.atom.ZIconFontTextView crossButton) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.viewPager = viewPager;
    this.crossButton = crossButton;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdpGalleryFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdpGalleryFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the layout root rather than parent, so bind below receives
    // the layout root.
    View root = inflater.inflate(R.layout.pdp_gallery_fragment_layout, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up every child; a missing one fails with its resource name. */
  @NonNull
  public static PdpGalleryFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup; with viewPager absent, the break leaves id =
    // R.id.viewPager and the message names that id.
    missingId: {
      id = R.id.recycler_view;
      androidx.recyclerview.widget.RecyclerView recyclerView = ViewFinder.findChildViewById(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      androidx.viewpager2.widget.ViewPager2 viewPager = ViewFinder.findChildViewById(id, rootView);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.cross_button;
      com.zomato.ui.atomiclib.atom.ZIconFontTextView crossButton = ViewFinder.findChildViewById(id, rootView);
      if (crossButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to pass.
      return new PdpGalleryFragmentLayoutBinding((android.widget.LinearLayout) rootView, recyclerView, viewPager, crossButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
