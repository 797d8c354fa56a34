/*
 * Binds a restaurant tile to a GoldTilesViewModel: an image, a name, a locality, rating snippets,
 * the card size and the card margins. It tracks no single fields. A new view model or a
 * whole-object change sets bit 0x1, and invalidateAll sets 0x2. Either bit makes executeBindings
 * recompute every value from the view model and its restaurantData and apply them all. Bit 0x2
 * alone also applies the small corner radius to the image container.
 */
package com.application.zomato.databinding;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.application.zomato.nitro.home.listfragment.rv.viewmodel.GoldTilesViewModel;
import com.application.zomato.red.data.DeeplinkRestaurantCompact;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.ui.android.internal.listeners.DelayedClickListener;
import com.zomato.ui.android.mvvm.data.BaseHRVRestaurantData;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.android.mvvm.viewmodel.recyclerview.HRVRestaurantViewModel;
import com.zomato.ui.android.mvvm.viewmodel.recyclerview.ViewModelRefreshListener;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem;
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData;
import com.zomato.ui.lib.utils.ViewUtils2;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;

import java.util.List;

import payments.zomato.ViewBindingExtensionsKt;

public final class RatingSnippetBinding4 extends RatingSnippetBinding3 {

    // views
    public final LinearLayout ratingContainer;
    public final RelativeLayout cardContainer;
    public final ImageView restaurantImage;
    public final LinearLayout reviewsContainer;
    public final ZTextView nameText;
    public final ZTextView localityText;

    /**
     * Holds -1 until the constructor's invalidateAll sets 0x2. After that, every access holds the
     * lock on this.
     */
    public long mDirtyFlags = -1L;

    public RatingSnippetBinding4(DataBindingComponent bindingComponent, final View root) {
        // Eight tagged views are mapped. Indexes 6 and 2 go to the superclass as ratingSnippet and
        // container, and the rest are kept here.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, null));
    }

    // The views are mapped before the superclass constructor receives them.
    private RatingSnippetBinding4(DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, (RatingSnippetItem) bindings[6], (RelativeLayout) bindings[2]);
        this.ratingContainer = (LinearLayout) bindings[0];
        this.ratingContainer.setTag(null);
        this.cardContainer = (RelativeLayout) bindings[1];
        this.cardContainer.setTag(null);
        this.restaurantImage = (ImageView) bindings[3];
        this.restaurantImage.setTag(null);
        this.reviewsContainer = (LinearLayout) bindings[4];
        this.reviewsContainer.setTag(null);
        this.nameText = (ZTextView) bindings[5];
        this.nameText.setTag(null);
        this.localityText = (ZTextView) bindings[7];
        this.localityText.setTag(null);
        this.ratingSnippet.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        // Called last so that the first executeBindings finds every view field assigned.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit. It lies inside the 0x3 mask, and it is the only bit that
            // sets the corner radius.
            mDirtyFlags = 0x2l;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 759 is accepted; any other id returns false.
        if (759 == variableId) {
            setViewModel((GoldTilesViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(GoldTilesViewModel ViewModel) {
        // Registers the view model in slot 0 so its change notifications reach onFieldChange. Any
        // previous registration is released.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(759);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((GoldTilesViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(GoldTilesViewModel ViewModel, int fieldId) {
        // Only whole-object notifications (field id 0) mark the binding dirty. Changes to single
        // fields return false and leave the views as they are.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1l;
            }
            return true;
        }
        return false;
    }


    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and cleared together under the lock, so a notification that arrives during the
            // update is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GoldTilesViewModel viewModel = mViewModel;
        // Non-zero when a new view model (0x1) or a full rebind (0x2) is pending. Because one mask
        // covers everything, all values are recomputed and applied together.
        long viewModelDirtyFlags = dirtyFlags & 0x3l;
        String viewModelRestaurantDataResImageURL = null;
        int viewModelBackgroundColor = 0;
        String viewModelRestaurantDataResLocalityVerbose = null;
        int viewModelLocalityVisibility = 0;
        DelayedClickListener viewModelClickListener = null;
        String viewModelRestaurantDataResName = null;
        int viewModelCardWidth = 0;
        boolean viewModelRestaurantDataInnerDataDeeplinkNotEmpty = false;
        List<RatingSnippetItemData> viewModelRestaurantDataInnerDataRatingSnippetItemDataList = null;
        int viewModelEndMargin = 0;
        int viewModelStartMargin = 0;
        int viewModelImageWidth = 0;
        int viewModelImageHeight = 0;
        float[] viewModelCornerRadii = null;
        ImageView.ScaleType viewModelScaleType = null;

        // With a null view model the values keep the defaults declared above and are still applied
        // below. The views then get null text, width and height 0, zero margins and colour 0.
        if (viewModelDirtyFlags != 0 && viewModel != null) {
            // restaurantData is read again before each use rather than held. Each read is
            // null-checked, so a missing restaurant leaves the matching value at its default.
            BaseHRVRestaurantData<DeeplinkRestaurantCompact> viewModelRestaurantData = viewModel.restaurantData;
            viewModelRestaurantDataResImageURL = viewModelRestaurantData != null ? viewModelRestaurantData.getResImageURL() : null;
            viewModelBackgroundColor = viewModel.getBackgroundColor();
            viewModelRestaurantData = viewModel.restaurantData;
            viewModelRestaurantDataResLocalityVerbose = viewModelRestaurantData != null ? viewModelRestaurantData.getResLocalityVerbose() : null;
            viewModelLocalityVisibility = viewModel.getLocalityVisibility();
            // A new listener is built on every pass. The cast requires the view model to also be
            // an HRVRestaurantViewModel, or it throws ClassCastException.
            viewModelClickListener = new DelayedClickListener(new ViewModelRefreshListener((HRVRestaurantViewModel) viewModel));
            viewModelRestaurantData = viewModel.restaurantData;
            viewModelRestaurantDataResName = viewModelRestaurantData != null ? viewModelRestaurantData.getResName() : null;
            viewModelCardWidth = viewModel.getCardWidth();

            viewModelRestaurantData = viewModel.restaurantData;
            String viewModelRestaurantDataInnerDataDeeplink = null;
            if (viewModelRestaurantData != null) {
                DeeplinkRestaurantCompact viewModelRestaurantDataInnerData = viewModelRestaurantData.getInnerData();
                if (viewModelRestaurantDataInnerData != null) {
                    viewModelRestaurantDataInnerDataDeeplink = viewModelRestaurantDataInnerData.getDeeplink();
                }
            }
            // the tile is clickable only when the restaurant has a deeplink
            viewModelRestaurantDataInnerDataDeeplinkNotEmpty = !TextUtils.isEmpty(viewModelRestaurantDataInnerDataDeeplink);
            viewModelImageHeight = viewModel.getImageHeight();

            viewModelRestaurantData = viewModel.restaurantData;
            if (viewModelRestaurantData != null) {
                // The same inner data is read here as a RestaurantCompact to get its rating items.
                // A null list is passed on unchanged.
                RestaurantCompact viewModelRestaurantDataInnerData = viewModelRestaurantData.getInnerData();
                if (viewModelRestaurantDataInnerData != null) {
                    viewModelRestaurantDataInnerDataRatingSnippetItemDataList = viewModelRestaurantDataInnerData.getRatingSnippetItemDataList();
                }
            }
            // The corner radii come from a static method, so they do not depend on this view
            // model.
            viewModelCornerRadii = HRVRestaurantViewModel.getCornerRadii();
            viewModelScaleType = ImageView.ScaleType.CENTER_CROP;

            viewModelRestaurantData = viewModel.restaurantData;
            // Edge tiles get wider outer spacing. A last item takes nitro_side_padding at the end
            // and a first item takes it at the start; other sides use nitro_vertical_padding_6.
            // For example, the first tile gets side padding at the start and the smaller padding
            // at the end, unless it is also the last tile.
            viewModelEndMargin = ResourceHelper.getDimensionPixelOffset(viewModelRestaurantData != null && viewModelRestaurantData.getLastDataItem()
                    ? R.dimen.nitro_side_padding : R.dimen.nitro_vertical_padding_6);
            viewModelRestaurantData = viewModel.restaurantData;
            viewModelStartMargin = ResourceHelper.getDimensionPixelOffset(viewModelRestaurantData != null && viewModelRestaurantData.getFirstDataItem()
                    ? R.dimen.nitro_side_padding : R.dimen.nitro_vertical_padding_6);
            // -1 is MATCH_PARENT
            viewModelImageWidth = -1;
        }
        if (viewModelDirtyFlags != 0) {
            // The listener is set either way. The third argument sets whether the row is
            // clickable, and it is false when there is no deeplink.
            androidx.databinding.adapters.ViewBindingAdapter.setClickListener(this.ratingContainer, viewModelClickListener, viewModelRestaurantDataInnerDataDeeplinkNotEmpty);
            ViewBindingAdapters.setMarginStart(viewModelStartMargin, this.cardContainer);
            ViewBindingAdapters.setMarginEnd(viewModelEndMargin, this.cardContainer);
            // The card width comes from the view model. The image inside it gets width -1 so that
            // it spans the card.
            ViewUtils.setViewWidth(this.cardContainer, viewModelCardWidth);
            this.restaurantImage.setScaleType(viewModelScaleType);
            ViewUtils.setViewHeight(viewModelImageHeight, this.restaurantImage);
            ViewUtils.setViewWidth(this.restaurantImage, viewModelImageWidth);
            ViewBindingAdapters.loadImageOrPlaceholder(this.restaurantImage, viewModelRestaurantDataResImageURL);
            this.reviewsContainer.setBackgroundColor(viewModelBackgroundColor);
            ViewBindingExtensionsKt.setText(this.nameText, viewModelRestaurantDataResName, null);
            this.localityText.setVisibility(viewModelLocalityVisibility);
            ViewBindingExtensionsKt.setText(this.localityText, viewModelRestaurantDataResLocalityVerbose, null);
            ViewBindingAdapters.setRatingItems(this.ratingSnippet, viewModelRestaurantDataInnerDataRatingSnippetItemDataList);
            // The container gets the same height as the image and a background shaped by the
            // static corner radii.
            ViewUtils.setViewHeight(viewModelImageHeight, this.container);
            ViewUtils.setBackgroundWithCornerRadii(0, this.container, viewModelCornerRadii);
        }
        // Only invalidateAll sets 0x2, so this runs on the first bind and on full rebinds but not
        // when only the view model changes. It runs after the background above has been set.
        if ((dirtyFlags & 0x2l) != 0) {
            View imageContainer = this.container;
            // getDimension returns the radius in pixels as a float.
            ViewUtils2.setCornerRadius(imageContainer, imageContainer.getResources().getDimension(R.dimen.corner_radius_small));
        }
    }
}
