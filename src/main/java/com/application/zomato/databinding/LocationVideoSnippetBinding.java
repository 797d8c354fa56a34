/*
 * Binds a video snippet layout to a LocationVideoSnippetVM. The layout shows a restaurant
 * thumbnail, name and locality, an editorial title and subtitle, know-more and share buttons, a
 * wishlist heart, and an included video-controls layout. setViewModel and onFieldChange set bits
 * in dirtyFlags and request a rebind. executeBindings then takes a snapshot of those bits and
 * recomputes and applies only the outputs whose bits are set. Clicks go through three
 * CallbackClickListener ids into _internalCallbackOnClick, which forwards them to the view model's
 * listener. The included overlaySnippet binding is kept in step on invalidation, lifecycle owner,
 * pending checks and execution.
 */
package com.application.zomato.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.application.zomato.R;
import com.application.zomato.activities.ActivityCallback;
import com.application.zomato.generated.callback.CallbackClickListener;
import com.application.zomato.newRestaurant.editorialReview.model.data.EditorialReview;
import com.application.zomato.newRestaurant.editorialReview.model.data.LocationVideoSnippetData;
import com.application.zomato.newRestaurant.editorialReview.viewModel.LocationVideoSnippetVM;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.android.nitro.snippets.restaurant.data.RestaurantSnippetViewModel;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.lib.data.video.ShareData;
import com.zomato.ui.lib.databinding.VideoSelectiveControlsType1Binding;
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.AlternateVideoControlsVM;
import com.zomato.ui.lib.utils.ViewUtils2;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;
import payments.zomato.ViewBindingExtensionsKt;

public final class LocationVideoSnippetBinding extends LayoutVideoSnippetBinding implements CallbackClickListener.ClickCallback {
  /**
   * The 14 slots match the count passed to mapBindings; the static block declares which slot hosts
   * an included layout.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(14);
  
  /**
   * Views found by id rather than by tag: only circular_button, in slot 13, which this class never
   * assigns to a field.
   */
  public static final SparseIntArray sViewsWithIds;
  
  /**
   * Carries id 2 and is attached to knowMoreButton, not to actionFrame.
   */
  public final CallbackClickListener actionClickListener;
  
  public final FrameLayout actionFrame;
  
  /**
   * One bit per output group to recompute: 0x100000 is a full invalidation, 0x8 a replaced view
   * model, and each other bit one property (see onFieldChange). It starts as all ones, but the
   * constructor's invalidateAll overwrites it before the first pass.
   */
  public long dirtyFlags = -1L;
  
  public final LinearLayout indexLayout;
  
  public final ZButton knowMoreButton;
  
  public final FrameLayout paddingFrame;
  
  /**
   * Carries id 1 and is attached to restaurantLayout.
   */
  public final CallbackClickListener restaurantClickListener;
  
  public final LinearLayout restaurantLayout;
  
  /**
   * Carries id 3 and is attached to shareButton.
   */
  public final CallbackClickListener shareClickListener;
  
  public final ZButton shareButton;
  
  static {
    String[] arrayOfString = new String[1];
    arrayOfString[0] = "layout_video_selective_controls_type1";
    int[] arrayOfInt1 = new int[1];
    arrayOfInt1[0] = 12;
    int[] arrayOfInt2 = new int[1];
    arrayOfInt2[0] = R.layout.layout_video_selective_controls_type1;
    // The view in slot 7 (paddingFrame) hosts layout_video_selective_controls_type1, whose binding
    // is placed in slot 12 and becomes overlaySnippet.
    sIncludes.setIncludes(7, arrayOfString, arrayOfInt1, arrayOfInt2);
    SparseIntArray sparseIntArray = new SparseIntArray();
    sViewsWithIds = sparseIntArray;
    sparseIntArray.put(R.id.circular_button, 13);
  }
  
  public LocationVideoSnippetBinding(DataBindingComponent paramDataBindingComponent, View paramView) {
    // mapBindings walks the view tree once and fills a 14-entry array indexed by slot; the private
    // constructor then casts each slot to its field type.
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 14, sIncludes, sViewsWithIds));
  }
  
  private LocationVideoSnippetBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] arrayOfObject) {
    super(paramDataBindingComponent, paramView, (ZIconFontTextView)arrayOfObject[6], (VideoSelectiveControlsType1Binding)arrayOfObject[12], (RoundedImageView)arrayOfObject[2], (ZTextView)arrayOfObject[4], (ZTextView)arrayOfObject[3], (ZTextView)arrayOfObject[9], (ZTextView)arrayOfObject[8]);
    // mapBindings has already used the view tags to locate these views, so the tags are cleared.
    this.iconView.setTag(null);
    // Registers the included controls binding as contained by this one, so its rebinds go through
    // this binding.
    setContainedBinding(this.overlaySnippet);
    LinearLayout linearLayout = (LinearLayout)arrayOfObject[0];
    this.indexLayout = linearLayout;
    linearLayout.setTag(null);
    linearLayout = (LinearLayout)arrayOfObject[1];
    this.restaurantLayout = linearLayout;
    linearLayout.setTag(null);
    ZButton zButton2 = (ZButton)arrayOfObject[10];
    this.knowMoreButton = zButton2;
    zButton2.setTag(null);
    ZButton zButton1 = (ZButton)arrayOfObject[11];
    this.shareButton = zButton1;
    zButton1.setTag(null);
    FrameLayout frameLayout = (FrameLayout)arrayOfObject[5];
    this.actionFrame = frameLayout;
    frameLayout.setTag(null);
    frameLayout = (FrameLayout)arrayOfObject[7];
    this.paddingFrame = frameLayout;
    frameLayout.setTag(null);
    this.thumbnailImage.setTag(null);
    this.durationText.setTag(null);
    this.ratingText.setTag(null);
    this.subtitleText.setTag(null);
    this.titleText.setTag(null);
    // Stores this binding on the root view so it can be looked up from that view later.
    setRootTag(paramView);
    // The id passed to each listener is the value _internalCallbackOnClick switches on: 1 is the
    // restaurant row, 2 the know-more button, 3 the share button.
    this.actionClickListener = new CallbackClickListener(this, 2);
    this.shareClickListener = new CallbackClickListener(this, 3);
    this.restaurantClickListener = new CallbackClickListener(this, 1);
    // Sets the full-invalidation bit and requests the first executeBindings pass.
    invalidateAll();
  }
  
  /**
   * Each branch walks from the view model down to the data it needs. If any link in that chain is
   * null, or no listener is set, the click is dropped without effect.
   */
  @Override
  public final void _internalCallbackOnClick(int paramInt, View paramView) {
    if (paramInt != 1) {
      if (paramInt != 2) {
        // Share (id 3) needs non-null sharable text. The restaurant id falls back to 0 when the
        // item or the restaurant is missing; for example, an item without a restaurant and the
        // text "x" gives onVideoResolved(0, "x").
        if (paramInt == 3) {
          LocationVideoSnippetVM locationVideoSnippetVM = this.viewModel;
          if (locationVideoSnippetVM != null) {
            LocationVideoSnippetData locationVideoSnippetData = locationVideoSnippetVM.getItem();
            if (locationVideoSnippetData != null) {
              EditorialReview editorialReview = locationVideoSnippetData.getEditorialReview();
              if (editorialReview != null) {
                ShareData shareData = editorialReview.getShareData();
                if (shareData != null) {
                  String str = shareData.getSharableText();
                  if (str != null) {
                    LocationVideoSnippetVM.VideoActionListener videoActionListener = locationVideoSnippetVM.getListener();
                    if (videoActionListener != null) {
                      LocationVideoSnippetData locationVideoSnippetData1 = locationVideoSnippetVM.getItem();
                      if (locationVideoSnippetData1 != null) {
                        RestaurantCompact restaurantCompact1 = locationVideoSnippetData1.getRestaurant();
                        if (restaurantCompact1 != null) {
                          // paramInt is reused to hold the restaurant id passed on below.
                          paramInt = restaurantCompact1.getId();
                        } else {
                          paramInt = 0;
                        } 
                      } else {
                        paramInt = 0;
                      } 
                      videoActionListener.onVideoResolved(paramInt, str);
                    } 
                  } 
                } 
              } 
            } 
          } 
        } 
      } else {
        // Know-more (id 2) calls onMuteClicked on the controls first, whether or not an item
        // exists; the listener is told only when there is an item.
        LocationVideoSnippetVM locationVideoSnippetVM = this.viewModel;
        if (locationVideoSnippetVM != null) {
          locationVideoSnippetVM.videoControls.onMuteClicked();
          LocationVideoSnippetData locationVideoSnippetData = locationVideoSnippetVM.getItem();
          if (locationVideoSnippetData != null) {
            LocationVideoSnippetVM.VideoActionListener videoActionListener = locationVideoSnippetVM.getListener();
            if (videoActionListener != null)
              videoActionListener.onVideoTapped(locationVideoSnippetData); 
          } 
        } 
      } 
    } else {
      // Restaurant row (id 1) reports the restaurant id only when both the item and its restaurant
      // exist.
      LocationVideoSnippetVM locationVideoSnippetVM = this.viewModel;
      if (locationVideoSnippetVM != null) {
        LocationVideoSnippetData locationVideoSnippetData = locationVideoSnippetVM.getItem();
        if (locationVideoSnippetData != null) {
          RestaurantCompact restaurantCompact = locationVideoSnippetData.getRestaurant();
          if (restaurantCompact != null) {
            LocationVideoSnippetVM.VideoActionListener videoActionListener = locationVideoSnippetVM.getListener();
            if (videoActionListener != null)
              videoActionListener.onPositionChanged(restaurantCompact.getId()); 
          } 
        } 
      } 
    } 
  }
  
  /**
   * Each condition mask is 0x100000 (full invalidation) plus 0x8 (new view model) plus one
   * property bit; for example, 0x102008 drives the title text. With a null view model every value
   * keeps its default (null text, visibility 0 which is View.VISIBLE, colour 0, padding 0), and
   * that default is still written to the views.
   */
  @Override
  public final void executeBindings() {
    long flags;
    // The flags are read and cleared under the lock, so a change that arrives during this pass
    // sets bits for the next pass instead of being lost.
    synchronized (this) {
      flags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    } 
    LocationVideoSnippetVM locationVideoSnippetVM = this.viewModel;
    float padding = 0.0F;
    int titleVisibility = 0;
    int subtitleVisibility = 0;
    int knowMoreVisibility = 0;
    int index = 0;
    int placeholder = 0;
    int heartColor = 0;
    int imageValue = 0;
    String shareText = null;
    View.OnClickListener clickAction = null;
    String name = null;
    String subtitle = null;
    AlternateVideoControlsVM videoControls = null;
    String thumbImageUrl = null;
    String heartIconText = null;
    String title = null;
    String knowMoreText = null;
    String localityVerbose = null;
    // Values are computed only if some bit other than 0x1 is set. A pass with only 0x1 dirty
    // matches no apply step below either.
    if ((flags & 0x1ffffeL) != 0L) {
      if ((flags & 0x104008L) != 0L && locationVideoSnippetVM != null) {
        boolean hasTitle = false;
        LocationVideoSnippetData locationVideoSnippetData = locationVideoSnippetVM.getItem();
        if (locationVideoSnippetData != null) {
          EditorialReview editorialReview = locationVideoSnippetData.getEditorialReview();
          if (editorialReview != null) {
            String str = editorialReview.getTitle();
            hasTitle = str != null && str.length() > 0;
          } 
        } 
        // 0 and 8 are View.VISIBLE and View.GONE, so a null or empty title hides titleText.
        titleVisibility = hasTitle ? 0 : 8;
      } 
      // The share label is a fixed string resource, looked up only when its bits are dirty.
      if ((flags & 0x180008L) != 0L && locationVideoSnippetVM != null)
        shareText = ResourceHelper.getString(R.string.action_share); 
      if ((flags & 0x100018L) != 0L && locationVideoSnippetVM != null)
        index = locationVideoSnippetVM.getIndex(); 
      if ((flags & 0x102008L) != 0L && locationVideoSnippetVM != null) {
        LocationVideoSnippetData locationVideoSnippetData = locationVideoSnippetVM.getItem();
        if (locationVideoSnippetData != null) {
          EditorialReview editorialReview = locationVideoSnippetData.getEditorialReview();
          if (editorialReview != null)
            title = editorialReview.getTitle(); 
        } 
      } 
      if ((flags & 0x140008L) != 0L && locationVideoSnippetVM != null) {
        String str = null;
        LocationVideoSnippetData locationVideoSnippetData = locationVideoSnippetVM.getItem();
        if (locationVideoSnippetData != null) {
          EditorialReview editorialReview = locationVideoSnippetData.getEditorialReview();
          if (editorialReview != null)
            str = editorialReview.getKnowMoreText(); 
        } 
        // TextUtils.isEmpty treats null and "" the same way, so missing know-more text hides the
        // button.
        knowMoreVisibility = TextUtils.isEmpty(str) ? 8 : 0;
      } 
      // imageValue is the constant 4 when its bits are set and a view model exists; otherwise it
      // stays 0.
      if ((flags & 0x100088L) != 0L && locationVideoSnippetVM != null)
        imageValue = 4; 
      if ((flags & 0x100068L) != 0L && locationVideoSnippetVM != null) {
        LocationVideoSnippetData locationVideoSnippetData = locationVideoSnippetVM.getItem();
        if (locationVideoSnippetData != null) {
          RestaurantCompact restaurantCompact = locationVideoSnippetData.getRestaurant();
          if (restaurantCompact != null)
            thumbImageUrl = restaurantCompact.getThumbimage(); 
        } 
        // A null thumbnail URL becomes "" before loadImage, which is always given the placeholder
        // drawable.
        if (thumbImageUrl == null)
          thumbImageUrl = ""; 
        placeholder = R.drawable.icon_ads_place_holder;
      } 
      // The heart colour and the heart icon (below) both depend on isWishlisted but use separate
      // bits, 0x800 and 0x400, so they can refresh independently.
      if ((flags & 0x100808L) != 0L && locationVideoSnippetVM != null)
        heartColor = ResourceHelper.getColor(locationVideoSnippetVM.isWishlisted() ? R.color.sushi_black : R.color.sushi_color_dark_grey); 
      if ((flags & 0x120008L) != 0L && locationVideoSnippetVM != null) {
        LocationVideoSnippetData locationVideoSnippetData = locationVideoSnippetVM.getItem();
        if (locationVideoSnippetData != null) {
          EditorialReview editorialReview = locationVideoSnippetData.getEditorialReview();
          if (editorialReview != null)
            knowMoreText = editorialReview.getKnowMoreText(); 
        } 
      } 
      if ((flags & 0x110008L) != 0L && locationVideoSnippetVM != null) {
        LocationVideoSnippetData locationVideoSnippetData = locationVideoSnippetVM.getItem();
        if (locationVideoSnippetData != null) {
          EditorialReview editorialReview = locationVideoSnippetData.getEditorialReview();
          if (editorialReview != null)
            subtitle = editorialReview.getSubtitle(); 
        } 
      } 
      if ((flags & 0x108008L) != 0L && locationVideoSnippetVM != null) {
        boolean hasSubtitle = false;
        LocationVideoSnippetData locationVideoSnippetData = locationVideoSnippetVM.getItem();
        if (locationVideoSnippetData != null) {
          EditorialReview editorialReview = locationVideoSnippetData.getEditorialReview();
          if (editorialReview != null) {
            String str = editorialReview.getSubtitle();
            hasSubtitle = str != null && str.length() > 0;
          } 
        } 
        // subtitleVisibility stays 0 (visible) unless the subtitle is null or empty.
        if (!hasSubtitle)
          subtitleVisibility = 8; 
      } 
      if ((flags & 0x100008L) != 0L && locationVideoSnippetVM != null)
        clickAction = locationVideoSnippetVM.getClickAction(); 
      if ((flags & 0x100208L) != 0L && locationVideoSnippetVM != null) {
        LocationVideoSnippetData locationVideoSnippetData = locationVideoSnippetVM.getItem();
        if (locationVideoSnippetData != null) {
          RestaurantCompact restaurantCompact = locationVideoSnippetData.getRestaurant();
          if (restaurantCompact != null)
            localityVerbose = restaurantCompact.getLocalityVerbose(); 
        } 
        if (localityVerbose == null)
          localityVerbose = ""; 
      } 
      if ((flags & 0x101008L) != 0L && locationVideoSnippetVM != null)
        padding = ResourceHelper.getDimension(R.dimen.nitro_padding_8); 
      // Both registration slots 2 and 1 are pointed at the current controls object, or at null
      // when there is no view model. A whole-object change on it then sets 0x4 or 0x2.
      if ((flags & 0x10000eL) != 0L) {
        if (locationVideoSnippetVM != null)
          videoControls = locationVideoSnippetVM.videoControls; 
        updateRegistration(2, videoControls);
        updateRegistration(1, videoControls);
      } 
      if ((flags & 0x100108L) != 0L && locationVideoSnippetVM != null) {
        // name is set to "" as soon as a view model exists, so a missing item, restaurant or name
        // leaves ratingText empty rather than null.
        name = "";
        LocationVideoSnippetData locationVideoSnippetData = locationVideoSnippetVM.getItem();
        if (locationVideoSnippetData != null) {
          RestaurantCompact restaurantCompact = locationVideoSnippetData.getRestaurant();
          if (restaurantCompact != null) {
            name = restaurantCompact.getName();
            if (name == null)
              name = ""; 
          } 
        } 
      } 
      if ((flags & 0x100408L) != 0L && locationVideoSnippetVM != null)
        heartIconText = ResourceHelper.getString(locationVideoSnippetVM.isWishlisted() ? R.string.icon_font_heart : R.string.icon_font_heart_line_thick); 
    } 
    // Each view is written only when its mask matched, using the value computed above.
    if ((flags & 0x100408L) != 0L)
      TextViewBindingAdapter.setText(this.iconView, heartIconText); 
    if ((flags & 0x100808L) != 0L)
      this.iconView.setTextColor(heartColor); 
    if ((flags & 0x10000eL) != 0L)
      this.overlaySnippet.setViewModel(videoControls); 
    if ((flags & 0x100018L) != 0L)
      ViewUtils.applyIndex(this.indexLayout, index); 
    // These listeners never change, so they are attached only on a full invalidation, which the
    // constructor triggers.
    if ((flags & 0x100000L) != 0L) {
      this.restaurantLayout.setOnClickListener(this.restaurantClickListener);
      this.knowMoreButton.setOnClickListener(this.actionClickListener);
      this.shareButton.setOnClickListener(this.shareClickListener);
    } 
    if ((flags & 0x120008L) != 0L)
      TextViewBindingAdapter.setText(this.knowMoreButton, knowMoreText); 
    if ((flags & 0x140008L) != 0L)
      this.knowMoreButton.setVisibility(knowMoreVisibility); 
    if ((flags & 0x180008L) != 0L)
      TextViewBindingAdapter.setText(this.shareButton, shareText); 
    // The view model's click action goes on actionFrame and is refreshed only on a new view model
    // or a full invalidation.
    if ((flags & 0x100008L) != 0L)
      this.actionFrame.setOnClickListener(clickAction); 
    if ((flags & 0x101008L) != 0L)
      ViewUtils2.applyDimension(this.paddingFrame, padding); 
    if ((flags & 0x100088L) != 0L)
      RestaurantSnippetViewModel.applyImageValue(this.thumbnailImage, imageValue); 
    if ((flags & 0x100068L) != 0L)
      ViewBindingAdapters.loadImage(this.thumbnailImage, thumbImageUrl, placeholder); 
    // The locality text goes into durationText, and the restaurant name into ratingText.
    if ((flags & 0x100208L) != 0L)
      ViewBindingExtensionsKt.setText(this.durationText, localityVerbose, null); 
    if ((flags & 0x100108L) != 0L)
      ViewBindingExtensionsKt.setText(this.ratingText, name, null); 
    if ((flags & 0x108008L) != 0L)
      this.subtitleText.setVisibility(subtitleVisibility); 
    if ((flags & 0x110008L) != 0L)
      ViewBindingExtensionsKt.setText(this.subtitleText, subtitle, null); 
    if ((flags & 0x104008L) != 0L)
      this.titleText.setVisibility(titleVisibility); 
    if ((flags & 0x102008L) != 0L)
      ViewBindingExtensionsKt.setText(this.titleText, title, null); 
    // This runs on every pass, after overlaySnippet.setViewModel above, so the included layout
    // binds against the current controls object.
    ViewDataBinding.executeBindingsOn(this.overlaySnippet);
  }
  
  /**
   * Reports true if this binding or the included controls binding has dirty bits.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0L)
        return true; 
    } 
    if (this.overlaySnippet.hasPendingBindings())
      return true; 
    return false;
  }
  
  /**
   * The flags are assigned, not ORed. Since every mask contains 0x100000, this alone recomputes
   * every output; the included binding is invalidated too.
   */
  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 1048576L;
    } 
    this.overlaySnippet.invalidateAll();
    requestRebind();
  }
  
  /**
   * Slot 3 is the view model and slots 2 and 1 are the controls. In slot 3, field id 0 sets 0x8
   * like a new view model. Other ids set one bit each: 622 index, 498 and 492 thumbnail, 501 image
   * value, 496 name, 494 locality, 47 heart icon, 45 heart colour, 519 padding, 755/756 title
   * text/visibility, 753/754 subtitle text/visibility, 757/758 know-more text/visibility, 557
   * share text. Unknown ids return false, so no rebind follows.
   */
  @Override
  public boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
    if (paramInt1 != 0) {
      if (paramInt1 != 1) {
        if (paramInt1 != 2) {
          if (paramInt1 != 3)
            return false; 
          if (paramInt2 == 0) {
            synchronized (this) {
              this.dirtyFlags |= 0x8L;
            } 
          } else if (paramInt2 == 622) {
            synchronized (this) {
              this.dirtyFlags |= 0x10L;
            } 
          } else if (paramInt2 == 498) {
            synchronized (this) {
              this.dirtyFlags |= 0x20L;
            } 
          } else if (paramInt2 == 492) {
            synchronized (this) {
              this.dirtyFlags |= 0x40L;
            } 
          } else if (paramInt2 == 501) {
            synchronized (this) {
              this.dirtyFlags |= 0x80L;
            } 
          } else if (paramInt2 == 496) {
            synchronized (this) {
              this.dirtyFlags |= 0x100L;
            } 
          } else if (paramInt2 == 494) {
            synchronized (this) {
              this.dirtyFlags |= 0x200L;
            } 
          } else if (paramInt2 == 47) {
            synchronized (this) {
              this.dirtyFlags |= 0x400L;
            } 
          } else if (paramInt2 == 45) {
            synchronized (this) {
              this.dirtyFlags |= 0x800L;
            } 
          } else if (paramInt2 == 519) {
            synchronized (this) {
              this.dirtyFlags |= 0x1000L;
            } 
          } else if (paramInt2 == 755) {
            synchronized (this) {
              this.dirtyFlags |= 0x2000L;
            } 
          } else if (paramInt2 == 756) {
            synchronized (this) {
              this.dirtyFlags |= 0x4000L;
            } 
          } else if (paramInt2 == 754) {
            synchronized (this) {
              this.dirtyFlags |= 0x8000L;
            } 
          } else if (paramInt2 == 753) {
            synchronized (this) {
              this.dirtyFlags |= 0x10000L;
            } 
          } else if (paramInt2 == 757) {
            synchronized (this) {
              this.dirtyFlags |= 0x20000L;
            } 
          } else if (paramInt2 == 758) {
            synchronized (this) {
              this.dirtyFlags |= 0x40000L;
            } 
          } else {
            if (paramInt2 != 557)
              return false; 
            synchronized (this) {
              this.dirtyFlags |= 0x80000L;
            } 
          } 
          return true;
        } 
        // In the controls slot 2, only field id 0 counts; it sets 0x4, which re-sets
        // overlaySnippet's view model.
        if (paramInt2 == 0) {
          synchronized (this) {
            this.dirtyFlags |= 0x4L;
            return true;
          } 
        } 
        return false;
      } 
      if (paramInt2 == 0) {
        synchronized (this) {
          this.dirtyFlags |= 0x2L;
          return true;
        } 
      } 
      return false;
    } 
    // Slot 0 sets 0x1, and that bit on its own triggers no recomputation in executeBindings.
    if (paramInt2 == 0) {
      synchronized (this) {
        this.dirtyFlags |= 0x1L;
        return true;
      } 
    } 
    return false;
  }
  
  /**
   * Passes the same owner to the included binding so that its observations follow this lifecycle.
   */
  @Override
  public void setLifecycleOwner(LifecycleOwner params) {
    super.setLifecycleOwner(params);
    this.overlaySnippet.setLifecycleOwner(params);
  }
  
  /**
   * Registering in slot 3 first routes the view model's property changes to onFieldChange. Bit 0x8
   * makes every view-model output recompute, notifyPropertyChanged(759) tells observers of this
   * binding about the change, and requestRebind schedules the pass.
   */
  @Override
  public void setViewModel(LocationVideoSnippetVM paramLocationVideoSnippetVM) {
    updateRegistration(3, paramLocationVideoSnippetVM);
    this.viewModel = paramLocationVideoSnippetVM;
    synchronized (this) {
      this.dirtyFlags |= 0x8L;
    } 
    notifyPropertyChanged(759);
    super.requestRebind();
  }
  
  /**
   * Only variable id 759 is handled, by casting to LocationVideoSnippetVM, so an object of another
   * type throws ClassCastException; null is accepted. Any other id returns false.
   */
  @Override
  public boolean setVariable(int paramInt, Object paramObject) {
    boolean bool = true;
    if (759 == paramInt) {
      setViewModel((LocationVideoSnippetVM)paramObject);
    } else {
      bool = false;
    } 
    return bool;
  }
}
