/*
 * Binds an EditorialReviewViewModel to the editorial review screen. That covers the header image
 * and its height, two CTA buttons, a share icon, an overlay, a recycler container and an included
 * rating header binding. onFieldChange turns observable changes into bits of mDirtyFlags.
 * executeBindings then snapshots those bits and updates only the views whose mask overlaps them.
 * Click relays route back into _internalCallbackOnClick by source id.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.application.zomato.R;
import com.application.zomato.generated.callback.CallbackClickListener;
import com.application.zomato.newRestaurant.editorialReview.model.data.EditorialReview;
import com.application.zomato.newRestaurant.editorialReview.model.data.EditorialReviewHeader;
import com.application.zomato.newRestaurant.editorialReview.viewModel.EditorialReviewHeaderViewModel;
import com.application.zomato.newRestaurant.editorialReview.viewModel.EditorialReviewViewModel;
import com.zomato.android.zcommons.overlay.NitroOverlayData;
import com.zomato.ui.android.mvvm.util.AnimatedClickListener;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.ui.android.zvideo.SneakPeekTracker;
import com.zomato.ui.atomiclib.atom.ZUKButton;
import com.zomato.ui.atomiclib.data.button.ButtonData2;
import com.zomato.ui.lib.data.video.ShareData;
import com.zomato.zimageloader.ZImageLoader;

public final class EditorialReviewBinding2 extends com.application.zomato.databinding.EditorialReviewBinding implements com.application.zomato.generated.callback.CallbackClickListener.ClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array holds twelve slots, the same count passed to mapBindings. Slot 6, the header
        // RelativeLayout, includes layout_editorial_review_header, whose binding lands at index 9
        // and is handed to the base class as the rating header.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(6, 
            new String[] {"layout_editorial_review_header"},
            new int[] {9},
            new int[] {com.application.zomato.R.layout.layout_editorial_review_header});
        // Views with an id but no binding expression: dummy_status_bar and toolbar are found by id
        // and stored at indices 10 and 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dummy_status_bar, 10);
        sViewsWithIds.put(R.id.toolbar, 11);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x1000 before
     * any bind. 0x1 means the header view model changed, 0x2 the view model was replaced or fully
     * changed, 0x4 the rating header changed, 0x8 to 0x800 single view model properties, and
     * 0x1000 a full refresh.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final com.zomato.ui.atomiclib.atom.ZUKButton mboundView1;
    @NonNull
    public final com.zomato.ui.atomiclib.atom.ZUKButton mboundView2;
    @NonNull
    public final com.zomato.ui.android.overlay.NitroOverlay mboundView8;
    // listeners
    @NonNull
    public final CallbackClickListener mCallback3;
    @NonNull
    public final CallbackClickListener mCallback1;
    @NonNull
    public final CallbackClickListener mCallback2;

    public EditorialReviewBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills the twelve slots from binding tags,
        // the include table and the id table; the private constructor then casts each slot to its
        // view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private EditorialReviewBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.LinearLayout) bindings[3]
            , (android.view.View) bindings[10]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.application.zomato.databinding.EditorialReviewRatingBinding) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (com.zomato.ui.atomiclib.utils.video.toro.widget.Container) bindings[2]
            , (com.zomato.ui.atomiclib.atom.ZIconFontTextView) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[11]
            );
        // Clears the binding tags that mapBindings used to find these views; setRootTag then marks
        // the root so the binding can be looked up from it.
        this.reviewContainer.setTag(null);
        this.headerLayout.setTag(null);
        // Makes the included binding report its rebind requests through this one.
        setContainedBinding(this.ratingHeader);
        this.avatarImage.setTag(null);
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        this.mboundView1 = (com.zomato.ui.atomiclib.atom.ZUKButton) bindings[4];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.zomato.ui.atomiclib.atom.ZUKButton) bindings[5];
        this.mboundView2.setTag(null);
        this.mboundView8 = (com.zomato.ui.android.overlay.NitroOverlay) bindings[8];
        this.mboundView8.setTag(null);
        this.recyclerContainer.setTag(null);
        this.iconFont.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.application.zomato.generated.callback.CallbackClickListener(this, 3);
        mCallback1 = new com.application.zomato.generated.callback.CallbackClickListener(this, 1);
        mCallback2 = new com.application.zomato.generated.callback.CallbackClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because every mask in executeBindings includes 0x1000.
                mDirtyFlags = 0x1000L;
        }
        // The included rating header is refreshed in the same pass through executeBindingsOn.
        ratingHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (ratingHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 759 is the only variable id this binding accepts; any other id returns false, telling
        // the caller it was not consumed.
        if (759 == variableId) {
            setViewModel((com.application.zomato.newRestaurant.editorialReview.viewModel.EditorialReviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable com.application.zomato.newRestaurant.editorialReview.viewModel.EditorialReviewViewModel viewModel) {
        // Observes the new view model as local field 1, so its property changes reach
        // onChangeViewModel; the previous object stops being observed.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x2 is in every mask except the listener-only 0x1000 one, so a new view model
            // recomputes all view values without reattaching listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(759);
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.ratingHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is the header view model, 1 the
        // screen view model and 2 the included rating binding. Returning true makes the framework
        // schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderViewModel((com.application.zomato.newRestaurant.editorialReview.viewModel.EditorialReviewHeaderViewModel) object, fieldId);
            case 1 :
                return onChangeViewModel((com.application.zomato.newRestaurant.editorialReview.viewModel.EditorialReviewViewModel) object, fieldId);
            case 2 :
                return onChangeLayoutRatingHeader((com.application.zomato.databinding.EditorialReviewRatingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderViewModel(com.application.zomato.newRestaurant.editorialReview.viewModel.EditorialReviewHeaderViewModel HeaderViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.application.zomato.newRestaurant.editorialReview.viewModel.EditorialReviewViewModel ViewModel, int fieldId) {
        // fieldId 0 is the data binding id for all properties changing at once. Each other listed
        // id sets the bits of the views that read it, and unlisted ids return false with no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 235) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 233) {
            // Id 233 sets a group of bits: 0x8, 0x10, 0x20, 0x80, 0x100, 0x200 and 0x400. That
            // refreshes the header image, the image height, and both buttons' data and visibility,
            // but not the CTA container (0x40) or the overlay (0x800).
            synchronized(this) {
                    mDirtyFlags |= 0x7b8L;
            }
            return true;
        }
        else if (fieldId == 234) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 86) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 203) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 202) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 534) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 533) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 393) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutRatingHeader(EditorialReviewRatingBinding LayoutRatingHeader, int fieldId) {
        // Bit 0x4 is left out of the 0x1ffb gate and every view mask, so a rating header change
        // alone updates nothing here and only reaches executeBindingsOn.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so changes arriving during this pass set
            // fresh bits and schedule another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EditorialReviewViewModel viewModel = this.viewModel;
        NitroOverlayData viewModelNitroOverlayData = null;
        ButtonData2 viewModelSecondaryButton = null;
        ButtonData2 viewModelPrimaryButton = null;
        EditorialReviewHeaderViewModel viewModelHeaderViewModel = null;
        java.lang.String viewModelHeaderViewModelImage = null;
        // 0 equals View.VISIBLE, so the buttons and the CTA container stay visible unless a branch
        // below sets GONE, which also holds when viewModel is null.
        int headerImagePlaceholder = 0;
        int viewModelHeightMultiplierConst2 = 0;
        int viewModelCtaButtonsVisibility = 0;
        int viewModelPrimaryButtonVisibility = 0;
        int viewModelSecondaryButtonVisibility = 0;

        // 0x1ffb covers every bit except 0x4; each block below reads the view model only when its
        // own mask overlaps the snapshot.
        if ((dirtyFlags & 0x1ffbL) != 0) {
            if ((dirtyFlags & 0x1402L) != 0 && viewModel != null) {
                viewModelSecondaryButton = viewModel.getSecondaryButton();
            }
            if ((dirtyFlags & 0x1102L) != 0 && viewModel != null) {
                viewModelPrimaryButton = viewModel.getPrimaryButton();
            }
            if ((dirtyFlags & 0x101aL) != 0 && viewModel != null) {
                // A null header leaves the URL null, so the loader gets only the ic_bg drawable
                // id; with no view model both values keep their defaults of null and 0.
                EditorialReviewHeader header = viewModel.getHeaderViewModel().getHeader();
                if (header != null) {
                    viewModelHeaderViewModelImage = header.getImageUrl();
                }
                headerImagePlaceholder = R.drawable.ic_bg;
            }
            if ((dirtyFlags & 0x1082L) != 0 && viewModel != null && viewModel.getPrimaryButton() == null) {
                viewModelPrimaryButtonVisibility = View.GONE;
            }
            if ((dirtyFlags & 0x1022L) != 0 && viewModel != null) {
                float screenWidth = ViewUtils.getScreenWidth();
                EditorialReview editorialReview = viewModel.getRepository().getEditorialReview();
                EditorialReviewHeader reviewHeader;
                float viewModelHeightMultiplier;
                // Falls back to a multiplier of 1 when the review or its header is absent. For
                // example, a screen width of 1080 with multiplier 0.5 gives 540, and 0.33 gives
                // 356 because the cast truncates 356.4.
                if (editorialReview != null && (reviewHeader = editorialReview.getHeader()) != null) {
                    viewModelHeightMultiplier = reviewHeader.getImageHeightMultiplier();
                } else {
                    viewModelHeightMultiplier = 1.0F;
                }
                // header image height scales with the screen width
                viewModelHeightMultiplierConst2 = (int) (screenWidth * viewModelHeightMultiplier);
            }
            if ((dirtyFlags & 0x1042L) != 0 && viewModel != null && !viewModel.showCtaButtons) {
                viewModelCtaButtonsVisibility = View.GONE;
            }
            // A header view model change (0x1) or a new view model re-reads the header view model
            // and moves the local field 0 registration onto it, so onChangeHeaderViewModel follows
            // the current object. A null view model registers null.
            if ((dirtyFlags & 0x1003L) != 0) {
                if (viewModel != null) {
                    viewModelHeaderViewModel = viewModel.getHeaderViewModel();
                }
                updateRegistration(0, viewModelHeaderViewModel);
            }
            if ((dirtyFlags & 0x1802L) != 0 && viewModel != null) {
                viewModelNitroOverlayData = viewModel.nitroOverlayData;
            }
            if ((dirtyFlags & 0x1202L) != 0 && viewModel != null && viewModel.getSecondaryButton() == null) {
                viewModelSecondaryButtonVisibility = View.GONE;
            }
        }
        if ((dirtyFlags & 0x1042L) != 0) {
            this.reviewContainer.setVisibility(viewModelCtaButtonsVisibility);
        }
        if ((dirtyFlags & 0x1003L) != 0) {
            // The included binding receives its view model here, before executeBindingsOn at the
            // end renders it in this same pass.
            this.ratingHeader.setViewModel(viewModelHeaderViewModel);
        }
        if ((dirtyFlags & 0x1022L) != 0) {
            ViewUtils.setViewHeight(viewModelHeightMultiplierConst2, this.avatarImage);
        }
        if ((dirtyFlags & 0x101aL) != 0) {
            ZImageLoader.loadWithDrawable(this.avatarImage, viewModelHeaderViewModelImage, 0, null, headerImagePlaceholder, headerImagePlaceholder, null);
        }
        if ((dirtyFlags & 0x1082L) != 0) {
            this.mboundView1.setVisibility(viewModelPrimaryButtonVisibility);
        }
        if ((dirtyFlags & 0x1102L) != 0) {
            ZUKButton.bindData(this.mboundView1, viewModelPrimaryButton);
        }
        // Runs only on a full refresh, which the constructor's invalidateAll guarantees. Later
        // view model swaps need no reattachment, since the click handler reads this.viewModel at
        // click time.
        if ((dirtyFlags & 0x1000L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
            View shareView = this.iconFont;
            CallbackClickListener shareCallback = this.mCallback3;
            if (shareView != null && shareCallback != null) {
                shareView.setOnClickListener(new AnimatedClickListener(shareCallback));
            }
        }
        if ((dirtyFlags & 0x1202L) != 0) {
            this.mboundView2.setVisibility(viewModelSecondaryButtonVisibility);
        }
        if ((dirtyFlags & 0x1402L) != 0) {
            ZUKButton.bindData(this.mboundView2, viewModelSecondaryButton);
        }
        if ((dirtyFlags & 0x1802L) != 0) {
            // The overlay follows property id 393 through bit 0x800 and receives null when there
            // is no view model.
            this.mboundView8.setItem(viewModelNitroOverlayData);
        }
        if ((dirtyFlags & 0x1002L) != 0) {
            // No single property bit reaches this mask, only a new view model or a full refresh; a
            // null view model is passed through as is.
            ViewBindingAdapters.bindRecyclerViewModel(this.recyclerContainer, viewModel);
        }

        // Runs the included binding's pending work after it received its view model above.
        executeBindingsOn(ratingHeader);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.application.zomato.newRestaurant.editorialReview.viewModel.EditorialReviewViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // Source 1 is the primary button, 2 the secondary button and 3 the share icon. Each branch
        // does nothing when the view model or the data it needs is null.
        switch(sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    ButtonData2 primaryButton = viewModel.getPrimaryButton();
                    if (primaryButton != null) {
                        viewModel.onButtonClicked(primaryButton);
                    }
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // The sharable text is read once to share it and again from the repository for
                    // tracking, so tracking runs only if the second read also finds non-null text.
                    EditorialReview editorialReview = viewModel.getRepository().getEditorialReview();
                    if (editorialReview != null) {
                        ShareData shareData = editorialReview.getShareData();
                        if (shareData != null) {
                            String sharableText = shareData.getSharableText();
                            if (sharableText != null) {
                                viewModel.getInteraction().shareText(sharableText);
                                EditorialReview currentReview = viewModel.getRepository().getEditorialReview();
                                if (currentReview != null) {
                                    ShareData currentShareData = currentReview.getShareData();
                                    if (currentShareData != null) {
                                        String link = currentShareData.getSharableText();
                                        if (link != null) {
                                            SneakPeekTracker.INSTANCE.trackShare(viewModel.getRepository().getTrackingData(), 2, link);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    ButtonData2 secondaryButton = viewModel.getSecondaryButton();
                    if (secondaryButton != null) {
                        viewModel.onButtonClicked(secondaryButton);
                    }
                }
                break;
            }
        }
    }
}
