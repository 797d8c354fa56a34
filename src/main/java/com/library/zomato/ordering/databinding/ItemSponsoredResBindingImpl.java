/*
 * Binds one restaurant card to an HRVRestaurantViewModel. The constructor picks twelve views out
 * of the inflated layout. setViewModel, or a change reported by the view model, marks the binding
 * dirty and asks for a rebind. executeBindings takes a snapshot of the dirty bits under the lock,
 * reads every value it needs from the view model and its restaurantData into locals, and only then
 * writes them to the views. mDirtyFlags is the state shared across these calls: bit 0x1 means the
 * view model changed and bit 0x2 means a full refresh, and both lead to the same card-wide update.
 */
package com.library.zomato.ordering.databinding;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.application.zomato.R;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.ui.android.customViews.ZRatingView;
import com.zomato.ui.android.internal.listeners.DelayedClickListener;
import com.zomato.ui.android.mvvm.data.BaseHRVRestaurantData;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.android.mvvm.viewmodel.recyclerview.HRVRestaurantViewModel;
import com.zomato.ui.android.mvvm.viewmodel.recyclerview.ViewModelRefreshListener;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.android.tags.Tag;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.ui.lib.utils.ViewUtils2;
import com.zomato.zdatakit.userModals.UserRating;
import payments.zomato.ViewBindingExtensionsKt;

public class ItemSponsoredResBindingImpl extends ItemSponsoredResBinding {

    /**
     * Null here tells mapBindings that there are no included layouts and no extra id-to-index
     * entries to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final NitroTextView mboundView10;
    /**
     * Like mboundView10 above, each of these fields holds the view at the same index of the
     * bindings array, so mboundViewN is bindings[N]; index 2 goes to the superclass as resImage
     * instead.
     */
    @NonNull
    private final NitroTextView mboundView11;
    /**
     * Index 0 is the root LinearLayout, which receives the card-wide click listener in
     * executeBindings.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;
    @NonNull
    private final ImageView mboundView3;
    @NonNull
    private final Tag mboundView4;
    @NonNull
    private final ZRatingView mboundView5;
    @NonNull
    private final LinearLayout mboundView6;
    @NonNull
    private final NitroTextView mboundView7;
    @NonNull
    private final NitroTextView mboundView8;
    @NonNull
    private final NitroTextView mboundView9;

    public ItemSponsoredResBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns an array of 12 slots, one per bound view, which
        // the private constructor casts to the concrete view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemSponsoredResBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; slot 0 is the view model, registered in
        // setViewModel.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[2]
            );
        this.mboundView10 = (NitroTextView) bindings[10];
        // The tags were only used to locate the views, so each is reset to null once its view is
        // held in a field.
        this.mboundView10.setTag(null);
        this.mboundView11 = (NitroTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (Tag) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ZRatingView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (NitroTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (NitroTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (NitroTextView) bindings[9];
        this.mboundView9.setTag(null);
        this.resImage.setTag(null);
        // Ties the root view to this binding so a later bind on the same view can find it.
        setRootTag(root);
        // Sets the full-refresh bit so the first executeBindings writes every view, including the
        // corner radius that is applied only on a full refresh.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, because executeBindings tests 0x1 and 0x2 together
                // for the card update, so 0x2 alone already covers whatever 0x1 would trigger.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, whether a view-model change or a full refresh, means
            // executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the one variable id this layout declares is accepted; any other id returns false so
        // the caller knows the variable does not belong here.
        if (759 == variableId) {
            setViewModel((HRVRestaurantViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable HRVRestaurantViewModel ViewModel) {
        // Registers the view model in observed slot 0 before storing it, so later change events
        // from it reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding itself, then schedules executeBindings.
        notifyPropertyChanged(759);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; events from any other slot are ignored and return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((HRVRestaurantViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(HRVRestaurantViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the view model dirty, and returning true tells the caller a
            // rebind is needed; any other field id leaves the flags alone.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives during this pass sets
        // fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the view model is null: null text and
        // listener, zero sizes and margins, and 0, which is View.VISIBLE, for every visibility.
        int viewModelIsFirstItem = 0;
        java.lang.String viewModelDiscount = null;
        int viewModelResImageSize = 0;
        java.lang.String viewModelResImageURL = null;
        int viewModelImageHeight = 0;
        int viewModelImageWidth = 0;
        int viewModelRatingVisibility = 0;
        int viewModelFullWidthPadding = 0;
        java.lang.String viewModelResName = null;
        int viewModelDescriptionVisibility = 0;
        int viewModelSecondaryDescriptionVisibility = 0;
        int viewModelHighlightVisibility = 0;
        int viewModelHighlightMinLines = 0;
        int viewModelDescriptionMaxLines = 0;
        int viewModelImageBackgroundColor = 0;
        float[] viewModelCornerRadii = null;
        UserRating viewModelRating = null;
        int viewModelDiscountVisibility = 0;
        java.lang.String viewModelResLocalityVerbose = null;
        SpannableStringBuilder viewModelSecondaryDescriptionTextBuilder = null;
        int intAndroidRDimenNitroSidePaddingIntAndroidRDimenNitroVerticalPadding6 = 0;
        DelayedClickListener viewModelRefreshListenerAndroidViewViewOnClickListener = null;
        java.lang.String viewModelDescriptionText = null;
        java.lang.String viewModelHighlightText = null;
        int viewModelLocalityVisibility = 0;
        ImageView.ScaleType viewModelImageScaleType = null;
        HRVRestaurantViewModel viewModel = mViewModel;
        boolean viewModelIsFirstItem1 = false;
        boolean viewModelIsFirstItem2 = false;

        // In this read phase a null restaurantData turns every text into null and the rating,
        // secondary description, discount and description visibilities into GONE.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            BaseHRVRestaurantData restaurantData = viewModel.restaurantData;
            // highlight is hidden only when it has no text and no reserved lines
            viewModelHighlightVisibility = TextUtils.isEmpty(restaurantData != null ? restaurantData.getHighlightText() : null) && viewModel.getHighlightMinLines() == 0 ? View.GONE : View.VISIBLE;
            viewModelResImageURL = restaurantData != null ? restaurantData.getResImageURL() : null;
            viewModelFullWidthPadding = viewModel.getFullWidthPadding();
            viewModelResLocalityVerbose = restaurantData != null ? restaurantData.getResLocalityVerbose() : null;
            viewModelLocalityVisibility = viewModel.getLocalityVisibility();
            // A new DelayedClickListener wrapping a ViewModelRefreshListener is built on every
            // rebind of the card.
            viewModelRefreshListenerAndroidViewViewOnClickListener = new DelayedClickListener(new ViewModelRefreshListener(viewModel));
            viewModelResName = restaurantData != null ? restaurantData.getResName() : null;
            viewModelImageWidth = viewModel.getImageWidth();
            // Rating visibility depends on a null check only, so any non-null UserRating shows the
            // rating view.
            viewModelRatingVisibility = (restaurantData != null ? restaurantData.getRating() : null) == null ? View.GONE : View.VISIBLE;
            viewModelSecondaryDescriptionVisibility = (restaurantData != null ? restaurantData.getSecondaryDescriptionTextBuilder() : null) == null ? View.GONE : View.VISIBLE;
            viewModelResImageSize = viewModel.getResImageSize();
            viewModelRating = restaurantData != null ? restaurantData.getRating() : null;
            viewModelImageBackgroundColor = viewModel.getImageBackgroundColor();
            viewModelImageHeight = viewModel.getImageHeight();
            viewModelDescriptionMaxLines = viewModel.getDescriptionMaxLines();
            viewModelCornerRadii = HRVRestaurantViewModel.getCornerRadii();
            viewModelImageScaleType = viewModel.getImageScaleType();
            // Discount uses TextUtils.isEmpty, so both null and "" hide the tag.
            viewModelDiscountVisibility = TextUtils.isEmpty(restaurantData != null ? restaurantData.getDiscount() : null) ? View.GONE : View.VISIBLE;
            viewModelDescriptionText = restaurantData != null ? restaurantData.getDescriptionText() : null;
            viewModelIsFirstItem1 = restaurantData != null && restaurantData.getLastDataItem();
            // The end margin uses nitro_side_padding when restaurantData reports the last item,
            // otherwise nitro_vertical_padding_6; a null restaurantData counts as not last.
            intAndroidRDimenNitroSidePaddingIntAndroidRDimenNitroVerticalPadding6 = ResourceHelper.getDimensionPixelOffset((viewModelIsFirstItem1) ? (R.dimen.nitro_side_padding) : (R.dimen.nitro_vertical_padding_6));
            viewModelSecondaryDescriptionTextBuilder = restaurantData != null ? restaurantData.getSecondaryDescriptionTextBuilder() : null;
            viewModelHighlightMinLines = viewModel.getHighlightMinLines();
            viewModelDescriptionVisibility = TextUtils.isEmpty(restaurantData != null ? restaurantData.getDescriptionText() : null) ? View.GONE : View.VISIBLE;
            viewModelHighlightText = restaurantData != null ? restaurantData.getHighlightText() : null;
            viewModelDiscount = restaurantData != null ? restaurantData.getDiscount() : null;
            viewModelIsFirstItem2 = restaurantData != null && restaurantData.getFirstDataItem();
            // The start margin follows the same choice using the first-item flag, so a list with a
            // single item gets side padding on both ends.
            viewModelIsFirstItem = ResourceHelper.getDimensionPixelOffset((viewModelIsFirstItem2) ? (R.dimen.nitro_side_padding) : (R.dimen.nitro_vertical_padding_6));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // In this write phase every value is pushed, even when the view model is null, which
            // resets the card to the defaults declared above.
            this.mboundView0.setOnClickListener(viewModelRefreshListenerAndroidViewViewOnClickListener);
            // The container width and the resImage height both come from getResImageSize, while
            // the inner ImageView takes its own width and height below.
            ViewUtils.setViewWidth(this.mboundView1, viewModelResImageSize);
            ViewBindingAdapters.setMarginStart(viewModelIsFirstItem, this.mboundView1);
            ViewBindingAdapters.setMarginEnd(intAndroidRDimenNitroSidePaddingIntAndroidRDimenNitroVerticalPadding6, this.mboundView1);
            this.mboundView10.setMinLines(viewModelHighlightMinLines);
            this.mboundView10.setVisibility(viewModelHighlightVisibility);
            ViewBindingExtensionsKt.setText(this.mboundView10, viewModelHighlightText, null);
            this.mboundView11.setVisibility(viewModelLocalityVisibility);
            ViewBindingExtensionsKt.setText(this.mboundView11, viewModelResLocalityVerbose, null);
            ViewUtils.setViewHeight(viewModelImageHeight, this.mboundView3);
            ViewUtils.setViewWidth(this.mboundView3, viewModelImageWidth);
            this.mboundView3.setScaleType(viewModelImageScaleType);
            // The URL goes to loadAdsImage after the size and scale type are set, so the image is
            // loaded into a view that already has its final dimensions.
            ViewBindingAdapters.loadAdsImage(viewModelResImageURL, this.mboundView3);
            this.mboundView4.setTagText(viewModelDiscount);
            this.mboundView4.setVisibility(viewModelDiscountVisibility);
            this.mboundView5.setRating(viewModelRating);
            this.mboundView5.setVisibility(viewModelRatingVisibility);
            // Only the horizontal padding is replaced; the current top and bottom padding are read
            // back so they stay unchanged.
            this.mboundView6.setPadding(viewModelFullWidthPadding, this.mboundView6.getPaddingTop(), viewModelFullWidthPadding, this.mboundView6.getPaddingBottom());
            ViewBindingExtensionsKt.setText(this.mboundView7, viewModelResName, null);
            this.mboundView8.setVisibility(viewModelDescriptionVisibility);
            this.mboundView8.setMaxLines(viewModelDescriptionMaxLines);
            ViewBindingExtensionsKt.setText(this.mboundView8, viewModelDescriptionText, null);
            this.mboundView9.setVisibility(viewModelSecondaryDescriptionVisibility);
            TextViewBindingAdapter.setText(this.mboundView9, viewModelSecondaryDescriptionTextBuilder);
            // Both description lines share getDescriptionMaxLines, so changing it limits the
            // primary and secondary descriptions alike.
            this.mboundView9.setMaxLines(viewModelDescriptionMaxLines);
            ViewUtils.setViewHeight(viewModelResImageSize, this.resImage);
            // The background colour is drawn with the static corner radii from
            // HRVRestaurantViewModel, not with the corner radius set further down.
            ViewUtils.setRoundedBackgroundColor(viewModelImageBackgroundColor, this.resImage, viewModelCornerRadii);
        }
        // The corner radius depends on nothing in the view model, so it is applied only on a full
        // refresh (0x2), never on a plain view-model change.
        if ((dirtyFlags & 0x2L) != 0) {
            View resImage = this.resImage;
            ViewUtils2.setCornerRadius(resImage, resImage.getResources().getDimension(R.dimen.corner_radius_small));
        }
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
