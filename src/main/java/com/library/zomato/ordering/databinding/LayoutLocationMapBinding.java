/*
 * Declares the view references and factory methods for the layout_location_map layout. A subclass
 * fills every final view field through the constructor and supplies setViewmodel. The static
 * inflate and bind methods create or attach a binding by passing that layout id to
 * ViewDataBinding. The bound model is a LiveDataHolder kept in mViewmodel, which getViewmodel
 * returns.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.library.zomato.ordering.order.address.v2.viewmodels.LiveDataHolder;
import com.zomato.ui.android.imageViews.ZImageView;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.molecules.VSearchBar;
import com.zomato.ui.lib.atom.ripplePulse.RippleBackground;
import com.zomato.ui.lib.snippets.ZTriangle;

public abstract class LayoutLocationMapBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrierEnd;

  @NonNull
  public final Barrier barrierStart;

  @NonNull
  public final RippleBackground content;

  @NonNull
  public final LinearLayout gpsMessageLayoutV2;

  @NonNull
  public final ZTextView gpsMessageSubtitleV2;

  @NonNull
  public final LinearLayout gpsMessageTextLayoutV2;

  @NonNull
  public final ZTextView gpsMessageTitleV2;

  /**
   * Triangle beside the GPS message. LayoutLocationMapBindingImpl colours it from a resource on a
   * full rebind.
   */
  @NonNull
  public final ZTriangle gpsTriangleViewV2;

  @NonNull
  public final Guideline guideCenterHorizontal;

  /**
   * Root of the layout. The subclass passes slot 0 of its mapped array here.
   */
  @NonNull
  public final ConstraintLayout mapContainer;

  @NonNull
  public final LinearLayout mapToolbar;

  @NonNull
  public final LinearLayout myLocationV2;

  @NonNull
  public final ZIconFontTextView myLocationV2IconFont;

  @NonNull
  public final ZTextView myLocationV2TextView;

  @NonNull
  public final ZTextView pinErrorText;

  @NonNull
  public final ZImageView pinMapPin;

  @NonNull
  public final LinearLayout pinMessageErrorTextLayout;

  @NonNull
  public final ConstraintLayout pinMessageLayout;

  @NonNull
  public final LinearLayout pinMessageTextLayout;

  @NonNull
  public final ZTextView pinSubtitle;

  @NonNull
  public final ZTextView pinTitle;

  @NonNull
  public final LinearLayout poiLayoutV2;

  @NonNull
  public final FrameLayout poiTitleContainer;

  /**
   * The only view whose text comes from the model, the holder's LiveData value.
   */
  @NonNull
  public final ZTextView poiTitlePinV2;

  @NonNull
  public final LinearLayout promptLayout;

  @NonNull
  public final ZTextView promptSubtitle;

  @NonNull
  public final ZTextView promptTitle;

  @NonNull
  public final VSearchBar searchBar;

  @NonNull
  public final ZIconFontTextView toolbarClose;

  @NonNull
  public final ZTextView toolbarText;

  /**
   * Triangle under the pin message. It is coloured from a resource on a full rebind, like
   * gpsTriangleViewV2.
   */
  @NonNull
  public final ZTriangle triangleView;

  /**
   * Written by the subclass's setViewmodel. When null, the title text is set to null on the next
   * pass.
   */
  public LiveDataHolder mViewmodel;

  /**
   * Stores the views the subclass unpacks from its mapped array. _localFieldCount is the number of
   * LiveData slots the binding can observe, which is 1 in LayoutLocationMapBindingImpl.
   */
  public LayoutLocationMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierEnd, Barrier barrierStart, RippleBackground content,
      LinearLayout gpsMessageLayoutV2, ZTextView gpsMessageSubtitleV2,
      LinearLayout gpsMessageTextLayoutV2, ZTextView gpsMessageTitleV2, ZTriangle gpsTriangleViewV2,
      Guideline guideCenterHorizontal, ConstraintLayout mapContainer, LinearLayout mapToolbar,
      LinearLayout myLocationV2, ZIconFontTextView myLocationV2IconFont,
      ZTextView myLocationV2TextView, ZTextView pinErrorText, ZImageView pinMapPin,
      LinearLayout pinMessageErrorTextLayout, ConstraintLayout pinMessageLayout,
      LinearLayout pinMessageTextLayout, ZTextView pinSubtitle, ZTextView pinTitle,
      LinearLayout poiLayoutV2, FrameLayout poiTitleContainer, ZTextView poiTitlePinV2,
      LinearLayout promptLayout, ZTextView promptSubtitle, ZTextView promptTitle, VSearchBar searchBar,
      ZIconFontTextView toolbarClose, ZTextView toolbarText, ZTriangle triangleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierEnd = barrierEnd;
    this.barrierStart = barrierStart;
    this.content = content;
    this.gpsMessageLayoutV2 = gpsMessageLayoutV2;
    this.gpsMessageSubtitleV2 = gpsMessageSubtitleV2;
    this.gpsMessageTextLayoutV2 = gpsMessageTextLayoutV2;
    this.gpsMessageTitleV2 = gpsMessageTitleV2;
    this.gpsTriangleViewV2 = gpsTriangleViewV2;
    this.guideCenterHorizontal = guideCenterHorizontal;
    this.mapContainer = mapContainer;
    this.mapToolbar = mapToolbar;
    this.myLocationV2 = myLocationV2;
    this.myLocationV2IconFont = myLocationV2IconFont;
    this.myLocationV2TextView = myLocationV2TextView;
    this.pinErrorText = pinErrorText;
    this.pinMapPin = pinMapPin;
    this.pinMessageErrorTextLayout = pinMessageErrorTextLayout;
    this.pinMessageLayout = pinMessageLayout;
    this.pinMessageTextLayout = pinMessageTextLayout;
    this.pinSubtitle = pinSubtitle;
    this.pinTitle = pinTitle;
    this.poiLayoutV2 = poiLayoutV2;
    this.poiTitleContainer = poiTitleContainer;
    this.poiTitlePinV2 = poiTitlePinV2;
    this.promptLayout = promptLayout;
    this.promptSubtitle = promptSubtitle;
    this.promptTitle = promptTitle;
    this.searchBar = searchBar;
    this.toolbarClose = toolbarClose;
    this.toolbarText = toolbarText;
    this.triangleView = triangleView;
  }

  /**
   * The implementation stores the model, marks it changed and requests a rebind.
   */
  public abstract void setViewmodel(@Nullable LiveDataHolder Viewmodel);

  @Nullable
  public LiveDataHolder getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static LayoutLocationMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static LayoutLocationMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the root gets no layout params from a
    // parent. The caller adds the returned root view itself.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static LayoutLocationMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both deprecated overloads end at inflateInternal with layout_location_map, so every inflate
    // path builds the same binding type.
    return ViewDataBinding.<LayoutLocationMapBinding>inflateInternal(inflater, R.layout.layout_location_map, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutLocationMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutLocationMapBinding>inflateInternal(inflater, R.layout.layout_location_map, null, false, component);
  }

  public static LayoutLocationMapBinding bind(@NonNull View view) {
    // Attaches a binding to a view that is already inflated from this layout instead of inflating
    // a new one. The component passed on is null.
    return bind(view, null);
  }

  @Deprecated
  public static LayoutLocationMapBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from layout_location_map, the id passed alongside it.
    return (LayoutLocationMapBinding)bind(component, view, R.layout.layout_location_map);
  }
}
