/*
 * Binds a restaurant carousel view model to a header row with title, subtitle, badge and two
 * icons, a paging image area, an info strip and an included banner layout. Observable changes on
 * the view model arrive through onFieldChange, which maps each property id to one bit in
 * mDirtyFlags. executeBindings takes and clears those bits, reads only the getters whose bits are
 * set, and then pushes the values into the matching views. Clicks on the two icons and the badge
 * go through three numbered click listeners into _internalCallbackOnClick, which calls the current
 * view model. setViewModel, invalidateAll and setLifecycleOwner also pass on to the included
 * banner binding so that it rebinds and observes alongside this one.
 */
package com.zomato.ui.android.databinding;

import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.application.zomato.R;
import com.zomato.restaurantkit.newRestaurant.adapters.CarouselPagerAdapter;
import com.zomato.ui.android.generated.callback.CallbackOnClickListener;
import com.zomato.ui.android.mvvm.util.ViewUtils2;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.android.mvvm.viewmodel.ViewPagerScrollRunnable;
import com.zomato.ui.android.restaurantCarousel.RestaurantCarouselView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.zimageloader.ZImageLoader;

public final class RestaurantCarouselBindingImpl extends RestaurantCarouselBinding implements com.zomato.ui.android.generated.callback.CallbackOnClickListener.ClickCallback {

    /**
     * Describes the 19 slots of the bindings array; only the root (slot 0) has an included layout,
     * and its content goes into slot 15.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that have no binding tag to their slots (16 to 18), so mapBindings can still
     * locate those views.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, 
            new String[] {"layout_fake_reviews_banner"},
            new int[] {15},
            new int[] {com.application.zomato.R.layout.layout_fake_reviews_banner});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.application.zomato.R.id.overflowPagerIndicator, 16);
        sViewsWithIds.put(com.application.zomato.R.id.leftGuideline, 17);
        sViewsWithIds.put(com.application.zomato.R.id.rightGuideline, 18);
    }

    /**
     * Binding of the included banner layout, registered as a contained binding so it rebinds
     * together with this one.
     */
    public final ConstraintImageCardBinding layoutFakeReviewsBanner;
    public final ZTextView subtitleText2;
    /**
     * Each listener forwards its click to _internalCallbackOnClick along with its number: 1 for
     * leftIcon, 3 for tagText, 2 for rightIcon.
     */
    public final CallbackOnClickListener mCallback1;
    public final CallbackOnClickListener mCallback3;
    public final CallbackOnClickListener mCallback2;

    public RestaurantCarouselBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree under root and returns 19 slots; the private constructor
        // then casts each slot by index into the typed view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private RestaurantCarouselBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.zomato.ui.atomiclib.atom.ZRoundedImageView) bindings[9]
            , (com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (com.zomato.ui.atomiclib.atom.ZTextView) bindings[14]
            , (com.zomato.ui.atomiclib.atom.ZTextView) bindings[13]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (com.zomato.ui.atomiclib.data.overflowindicator.OverflowPagerIndicatorV2) bindings[16]
            , (com.zomato.ui.atomiclib.atom.ZTextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.zomato.ui.atomiclib.atom.IconFont) bindings[4]
            , (com.zomato.ui.atomiclib.atom.IconFont) bindings[5]
            , (com.zomato.ui.android.zViewPager.NoSwipeViewPager) bindings[3]
            );
        // The setTag(null) calls clear the layout tags that mapBindings used to find each view, so
        // those tags are free for other uses.
        this.rootLayout.setTag(null);
        this.image.setTag(null);
        this.recyclerView.setTag(null);
        this.container.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.infoContainer.setTag(null);
        this.roundedImage.setTag(null);
        this.layoutFakeReviewsBanner = (com.zomato.ui.android.databinding.ConstraintImageCardBinding) bindings[15];
        setContainedBinding(this.layoutFakeReviewsBanner);
        this.subtitleText2 = (com.zomato.ui.atomiclib.atom.ZTextView) bindings[11];
        this.subtitleText2.setTag(null);
        this.tagText.setTag(null);
        this.leftContainer.setTag(null);
        this.rightContainer.setTag(null);
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.pager.setTag(null);
        // Tags the root with this binding so it can be found again from the view.
        setRootTag(root);
        // listeners
        mCallback1 = new com.zomato.ui.android.generated.callback.CallbackOnClickListener(this, 1);
        mCallback3 = new com.zomato.ui.android.generated.callback.CallbackOnClickListener(this, 3);
        mCallback2 = new com.zomato.ui.android.generated.callback.CallbackOnClickListener(this, 2);
        // Marks every property dirty, so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces all other bits with the full-refresh bit 0x400000; every mask tested in
                // executeBindings contains this bit, so no update block is skipped.
                mDirtyFlags = 0x400000L;
        }
        // Also invalidates the included banner, which keeps its own dirty state.
        layoutFakeReviewsBanner.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed. This holds from construction until the
            // first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included banner also counts as pending for this binding.
        if (layoutFakeReviewsBanner.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 762 is the only variable id this binding accepts; any other id returns false and changes
        // nothing.
        if (762 == variableId) {
            setViewModel((com.zomato.ui.android.restaurantCarousel.RestaurantCarouselView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(com.zomato.ui.android.restaurantCarousel.RestaurantCarouselView ViewModel) {
        // Registers the new view model as observed local field 0, so later property changes on it
        // come back through onFieldChange; registering also drops the listener on the previous
        // model.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is part of every mask in executeBindings, so a new view model refreshes
            // every view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(762);
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.layoutFakeReviewsBanner.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id 0 is the view model registered in setViewModel; it is the only observed
        // object.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.zomato.ui.android.restaurantCarousel.RestaurantCarouselView) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.zomato.ui.android.restaurantCarousel.RestaurantCarouselView ViewModel, int fieldId) {
        // Field id 0 means the whole object changed, so it sets 0x1 and refreshes everything.
        // Every other known id sets a single bit. For example, 489 sets 0x8000, and the 0x408001
        // mask then rebinds only the footer text and its visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class the change is relevant, so it schedules a
            // rebind; an unknown id returns false and no rebind follows.
            return true;
        }
        else if (fieldId == 423) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 422) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 615) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 380) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 93) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 618) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 359) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 52) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 135) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 413) {
            synchronized(this) {
                    // This bit is tested only by the 0x600001 block in executeBindings.
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        else if (fieldId == 417) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 63) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 61) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 62) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 194) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 489) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 231) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 243) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 240) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 238) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 237) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        // Property ids not listed above are ignored.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so changes that arrive while views are
        // updating set fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zomato.ui.android.restaurantCarousel.RestaurantCarouselView viewModel = this.viewModel;
        // These locals keep their defaults when the view model is null. Visibility 0 is
        // View.VISIBLE, alpha 0 is fully transparent and a null text clears the view.
        boolean viewModelSwipeable = false;
        java.lang.String viewModelBadgeDrawableEnd = null;
        int viewModelHeaderHeight = 0;
        int viewModelBadgeBackgroundColor = 0;
        ViewPager.OnPageChangeListener viewModelPageChangeListener = null;
        int viewModelBadgeVisibility = 0;
        java.lang.String viewModelHeaderTitle = null;
        java.lang.String viewModelHeaderImageUrl = null;
        int viewModelHeaderImageRadius = 0;
        boolean viewModelScrollDisabled = false;
        int viewModelOffset = 0;
        int viewModelImageSpacing = 0;
        java.lang.String viewModelFooterText = null;
        int viewModelFooterVisibility = 0;
        float viewModelContentAlpha = 0;
        int viewModelInfoContainerPadding = 0;
        int viewModelPagerVisibility = 0;
        java.lang.String viewModelBadgeText = null;
        int viewModelTitleVisibility = 0;
        int viewModelCarouselSpanCount = 0;
        CarouselPagerAdapter viewModelAdapter = null;
        java.lang.String viewModelImageUrl = null;
        int viewModelInfoContainerVisibility = 0;
        java.lang.String viewModelTitleText = null;
        int viewModelContainerVisibility = 0;
        int viewModelSubtitleVisibility = 0;
        int viewModelIconTopMargin = 0;

        // 0x7fffff covers bits 0 through 22, meaning every per-property bit plus the full-refresh
        // bit.
        if ((dirtyFlags & 0x7fffffL) != 0) {


            // This mask is only 0x1 and 0x400000, so these values are re-read only for a new view
            // model, a whole-object change or a full invalidate.
            if ((dirtyFlags & 0x400001L) != 0) {
                    boolean viewModelBadgeArrowVisible = false;

                    if (viewModel != null) {
                        viewModelSwipeable = viewModel.isSwipeable();
                        viewModelBadgeArrowVisible = viewModel.isBadgeArrowVisible();
                        viewModelHeaderHeight = viewModel.getHeaderHeight();
                        viewModelBadgeBackgroundColor = viewModel.getBadgeBackgroundColor();
                        viewModelPageChangeListener = viewModel.getPageChangeListener();
                    }


                    if((dirtyFlags & 0x400001L) != 0) {
                        if(viewModelBadgeArrowVisible) {
                                // Bits above 0x400000 are written only into this local copy and
                                // never stored back into mDirtyFlags.
                                dirtyFlags |= 0x4000000L;
                        }
                        else {
                                dirtyFlags |= 0x2000000L;
                        }
                    }


                    // With a visible arrow, the badge gets the icon-font string resource as its
                    // end drawable; otherwise null removes it.
                    viewModelBadgeDrawableEnd = viewModelBadgeArrowVisible ? tagText.getResources().getString(com.application.zomato.R.string.icon_font_left_triangle_small) : null;
            }
            // With a null view model this stays 0, so the badge becomes View.VISIBLE instead of
            // GONE.
            if ((dirtyFlags & 0x400401L) != 0 && viewModel != null) {
                    viewModelBadgeVisibility = viewModel.isBadgeVisible() ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x440001L) != 0) {

                    if (viewModel != null) {
                        viewModelHeaderTitle = viewModel.getHeaderTitle();
                    }
            }
            // The header image depends on two separate property bits, 0x2 and 0x4, so a change to
            // either one reloads both the url and the radius.
            if ((dirtyFlags & 0x400007L) != 0) {

                    if (viewModel != null) {
                        viewModelHeaderImageUrl = viewModel.getHeaderImageUrl();
                        viewModelHeaderImageRadius = viewModel.getHeaderImageRadius();
                    }
            }
            // Offset and scroll-disabled share a block because both go into one posted scroll
            // runnable; bits 0x10 and 0x40 trigger it.
            if ((dirtyFlags & 0x400051L) != 0) {

                    if (viewModel != null) {
                        viewModelScrollDisabled = viewModel.isScrollDisabled();
                        viewModelOffset = viewModel.getOffset();
                    }
            }
            if ((dirtyFlags & 0x402001L) != 0) {

                    if (viewModel != null) {
                        viewModelImageSpacing = viewModel.getImageSpacing();
                    }
            }
            if ((dirtyFlags & 0x408001L) != 0) {

                    if (viewModel != null) {
                        viewModelFooterText = viewModel.getFooterText();
                    }


                    // TextUtils.isEmpty is true for both null and "", so a missing footer hides
                    // subtitleText2 with GONE.
                    boolean viewModelFooterTextEmpty = android.text.TextUtils.isEmpty(viewModelFooterText);
                if((dirtyFlags & 0x408001L) != 0) {
                    if(viewModelFooterTextEmpty) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }


                    viewModelFooterVisibility = ((viewModelFooterTextEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x400101L) != 0) {

                    if (viewModel != null) {
                        viewModelContentAlpha = viewModel.getContentAlpha();
                    }
            }
            if ((dirtyFlags & 0x600001L) != 0) {

                    if (viewModel != null) {
                        viewModel.isSquareFakeReviews();
                    }
            }
            if ((dirtyFlags & 0x401001L) != 0) {

                    if (viewModel != null) {
                        viewModelInfoContainerPadding = viewModel.getInfoContainerPadding();
                    }
            }
            if ((dirtyFlags & 0x400009L) != 0) {
                    boolean viewModelPagerVisible = false;

                    if (viewModel != null) {
                        viewModelPagerVisible = viewModel.isPagerVisible();
                    }


                if((dirtyFlags & 0x400009L) != 0) {
                    if(viewModelPagerVisible) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }


                    // A hidden pager uses INVISIBLE, not GONE, so it keeps its place in the
                    // layout. Example: isPagerVisible() false gives View.INVISIBLE.
                    viewModelPagerVisibility = ((viewModelPagerVisible) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            if ((dirtyFlags & 0x400201L) != 0) {

                    if (viewModel != null) {
                        viewModelBadgeText = viewModel.getBadgeText();
                    }
            }
            if ((dirtyFlags & 0x480001L) != 0) {

                    if (viewModel != null) {
                        viewModelTitleVisibility = viewModel.getTitleVisibility();
                    }
            }
            if ((dirtyFlags & 0x404001L) != 0) {

                    if (viewModel != null) {
                        viewModelCarouselSpanCount = viewModel.getCarouselSpanCount();
                    }
            }
            if ((dirtyFlags & 0x400021L) != 0) {

                    if (viewModel != null) {
                        viewModelAdapter = viewModel.getAdapter();
                    }
            }
            if ((dirtyFlags & 0x400801L) != 0) {

                    if (viewModel != null) {
                        viewModelImageUrl = viewModel.getImageUrl();
                    }


                    // An empty or null image url gives GONE for infoContainer. The image view is
                    // handled separately by loadImageOrHide.
                    boolean viewModelImageUrlEmpty = android.text.TextUtils.isEmpty(viewModelImageUrl);
                if((dirtyFlags & 0x400801L) != 0) {
                    if(viewModelImageUrlEmpty) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }


                    viewModelInfoContainerVisibility = ((viewModelImageUrlEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x500001L) != 0) {

                    if (viewModel != null) {
                        viewModelTitleText = viewModel.getTitleText();
                    }
            }
            if ((dirtyFlags & 0x410001L) != 0) {

                    if (viewModel != null) {
                        viewModelContainerVisibility = viewModel.getContainerVisibility();
                    }
            }
            if ((dirtyFlags & 0x420001L) != 0) {

                    if (viewModel != null) {
                        viewModelSubtitleVisibility = viewModel.getSubtitleVisibility();
                    }
            }
            if ((dirtyFlags & 0x400081L) != 0) {

                    if (viewModel != null) {
                        viewModelIconTopMargin = viewModel.getIconTopMargin();
                    }
            }
        }
        // View.setAlpha exists only from API 11, so the two alpha calls are guarded by the SDK
        // level.
        if ((dirtyFlags & 0x400101L) != 0) {
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.rootLayout.setAlpha(viewModelContentAlpha);
                this.subtitleText2.setAlpha(viewModelContentAlpha);
            }
            this.layoutFakeReviewsBanner.setAspectRatio(viewModelContentAlpha);
        }
        if ((dirtyFlags & 0x400801L) != 0) {
            // The info container's visibility follows the same url that is loaded here, so the
            // strip is shown only when there is an image url.
            com.zomato.ui.android.mvvm.util.ViewUtils2.loadImageOrHide(this.image, viewModelImageUrl, true);
            this.infoContainer.setVisibility(viewModelInfoContainerVisibility);
        }
        if ((dirtyFlags & 0x402001L) != 0) {
            // Image spacing is passed as both of the applyBorder integer arguments; the two float
            // arguments are 0 and the nano spacing dimension.
            com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters.applyBorder(this.image, 0.0f, viewModelImageSpacing, viewModelImageSpacing, image.getResources().getDimension(com.application.zomato.R.dimen.sushi_spacing_nano));
        }
        if ((dirtyFlags & 0x404001L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.recyclerView, viewModelCarouselSpanCount);
        }
        if ((dirtyFlags & 0x410001L) != 0) {
            this.container.setVisibility(viewModelContainerVisibility);
        }
        if ((dirtyFlags & 0x480001L) != 0) {
            this.titleText.setVisibility(viewModelTitleVisibility);
        }
        if ((dirtyFlags & 0x500001L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelTitleText);
        }
        if ((dirtyFlags & 0x420001L) != 0) {
            this.subtitleText.setVisibility(viewModelSubtitleVisibility);
        }
        if ((dirtyFlags & 0x440001L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, viewModelHeaderTitle);
        }
        if ((dirtyFlags & 0x401001L) != 0) {
            // Same call pattern as the image border, but it uses the mini spacing dimension and
            // the info container padding value.
            com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters.applyBorder(this.infoContainer, infoContainer.getResources().getDimension(com.application.zomato.R.dimen.sushi_spacing_mini), viewModelInfoContainerPadding, viewModelInfoContainerPadding, infoContainer.getResources().getDimension(com.application.zomato.R.dimen.sushi_spacing_nano));
        }
        if ((dirtyFlags & 0x400007L) != 0) {
            // With an empty header url nothing is loaded, and the icon's previous image is
            // cleared.
            if (!TextUtils.isEmpty(viewModelHeaderImageUrl)) {
                ZImageLoader.loadUri(this.roundedImage, null, viewModelHeaderImageUrl, viewModelHeaderImageRadius, R.drawable.ic_bg_white, R.drawable.ic_bg_white);
            } else {
                this.roundedImage.setImageDrawable(null);
            }
        }
        // This block runs only for a new view model, a whole-object change or a full invalidate;
        // individual property bits never reach it.
        if ((dirtyFlags & 0x400001L) != 0) {
            // The banner gets the view model itself as its interaction target, or null when there
            // is none.
            this.layoutFakeReviewsBanner.setInteraction(viewModel);
            // A new ColorDrawable is built on every pass. With a null view model the color is 0,
            // which is fully transparent.
            this.tagText.setBackground(new ColorDrawable(viewModelBadgeBackgroundColor));
            this.tagText.setTextDrawableEnd(viewModelBadgeDrawableEnd);
            com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters.setHeight(viewModelHeaderHeight, this.leftContainer);
            this.pager.setSwipeable(viewModelSwipeable);
            // setOnPageChangeListener replaces the previous listener; a null view model removes
            // it.
            this.pager.setOnPageChangeListener(viewModelPageChangeListener);
        }
        if ((dirtyFlags & 0x408001L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText2, viewModelFooterText);
            this.subtitleText2.setVisibility(viewModelFooterVisibility);
        }
        // 0x400000 is set only by invalidateAll, so click listeners and the badge corner radius
        // are applied then and not on setViewModel.
        if ((dirtyFlags & 0x400000L) != 0) {
            this.tagText.setOnClickListener(mCallback3);
            com.zomato.ui.lib.utils.ViewUtils2.setCornerRadius(this.tagText, tagText.getResources().getDimension(com.application.zomato.R.dimen.sushi_spacing_mini));
            this.leftIcon.setOnClickListener(mCallback1);
            this.rightIcon.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x400201L) != 0) {
            TextViewBindingAdapter.setText(this.tagText, viewModelBadgeText);
        }
        if ((dirtyFlags & 0x400401L) != 0) {
            this.tagText.setVisibility(viewModelBadgeVisibility);
        }
        if ((dirtyFlags & 0x400081L) != 0) {
            // The integer margin is widened to float because the setTopMargin adapter takes a
            // float.
            float iconTopMargin = viewModelIconTopMargin;
            com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters.setTopMargin(this.leftIcon, iconTopMargin);
            com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters.setTopMargin(this.rightIcon, iconTopMargin);
        }
        if ((dirtyFlags & 0x400009L) != 0) {
            this.pager.setVisibility(viewModelPagerVisibility);
        }
        if ((dirtyFlags & 0x400021L) != 0) {
            // The adapter is set in this pass before the scroll runnable below is posted, so the
            // runnable runs after the new adapter is in place.
            this.pager.setAdapter(viewModelAdapter);
        }
        if ((dirtyFlags & 0x400051L) != 0) {
            // Posting delays the scroll to a later turn of the main thread instead of scrolling
            // during binding. A new runnable is posted each time bit 0x1, 0x10 or 0x40 is dirty.
            this.pager.post(new com.zomato.ui.android.mvvm.viewmodel.ViewPagerScrollRunnable(pager, viewModelOffset, viewModelScrollDisabled));
        }
        // Runs the included banner's pending bindings after this binding's own updates.
        executeBindingsOn(layoutFakeReviewsBanner);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the view model at click time, so clicks always reach the model that is current
        // now, not the one at bind time.
        com.zomato.ui.android.restaurantCarousel.RestaurantCarouselView viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;



        // Source ids match the listener numbers from the constructor: 1 is leftIcon, 3 is tagText,
        // 2 is rightIcon. Unknown ids do nothing.
        switch(sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // A click before any view model is set, or after it is cleared to null, is
                // ignored.
                if (viewModelJavaLangObjectNull) {




                    viewModel.onSeeAllClicked();
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.startAutoScroll();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.clearCache();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
