/*
 * Binds a HomeSmallCardViewModel to a small home card. The card holds a container frame, a rounded
 * card image, a logo image, a gradient overlay view, a title, a subtitle, a places container and a
 * footer text. When the view model or one of its observed properties changes, setViewModel or
 * onChangeViewModel sets a bit in mDirtyFlags and a rebind is requested. executeBindings then
 * takes and clears those bits under the object lock, reads only the values whose group is dirty,
 * and writes each group to its views. invalidateAll sets one more bit that, like the view-model
 * bit, is part of every group mask, so it refreshes every view.
 */
package com.application.zomato.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.application.zomato.R;
import com.application.zomato.nitro.home.listfragment.rv.data.HomeSmallCardData;
import com.application.zomato.nitro.home.listfragment.rv.viewmodel.HomeSmallCardViewModel;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.ui.android.mvvm.util.ViewUtils2;
import com.zomato.ui.atomiclib.atom.IconFont;
import com.zomato.ui.atomiclib.atom.ZTextView;

import payments.zomato.ViewBindingExtensionsKt;

/**
 * Fills the container and iconfont views that IconTextBinding declares, and keeps the other card
 * views in its own fields.
 */
public final class HomeSmallCardBinding extends IconTextBinding {

    /**
     * Maps R.id.iconfont to slot 9 of the array that mapBindings returns; slots 0 to 8 are filled
     * without an entry in this map.
     */
    public static final SparseIntArray sViewIdMap = new SparseIntArray();
    /**
     * Pending-change bits: 0x1 means the view model was replaced, 0x2 to 0x200 are one bit per
     * observed property, and 0x400 means a full invalidation. executeBindings reads and clears
     * them.
     */
    public long mDirtyFlags;

    public final RoundedImageView cardImage;

    public final ImageView iconImage;

    /**
     * Overlay view whose background is the bottom-up gradient for normal-source cards and null for
     * any other card.
     */
    public final View mboundView4;

    /**
     * Shown only when the card data has at least one place; otherwise it is GONE.
     */
    public final LinearLayout placesContainer;

    public final ZTextView subtitleText;

    public final ZTextView titleText;

    static {
        sViewIdMap.put(R.id.iconfont, 9);
    }

    public final ZTextView footerText;

    public HomeSmallCardBinding(DataBindingComponent bindingComponent, View root) {
        // Finds the views under root; the array length of 10 is the highest slot used, 9, plus
        // one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewIdMap));
    }

    private HomeSmallCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes the inherited container and slot 9 the inherited icon font; slot 0, the
        // root LinearLayout, is untagged but not kept in a field.
        super(bindingComponent, root, (FrameLayout) bindings[1], (IconFont) bindings[9]);
        // -1 marks every bit until invalidateAll below replaces it with the full-refresh bit.
        this.mDirtyFlags = -1L;
        this.container.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.cardImage = (RoundedImageView) bindings[2];
        this.cardImage.setTag(null);
        this.iconImage = (ImageView) bindings[3];
        this.iconImage.setTag(null);
        this.mboundView4 = (View) bindings[4];
        this.mboundView4.setTag(null);
        this.titleText = (ZTextView) bindings[5];
        this.titleText.setTag(null);
        this.subtitleText = (ZTextView) bindings[6];
        this.subtitleText.setTag(null);
        this.placesContainer = (LinearLayout) bindings[7];
        this.placesContainer.setTag(null);
        this.footerText = (ZTextView) bindings[8];
        this.footerText.setTag(null);
        setRootTag(root);
        // Runs last so that the first bind pass, which writes every view, finds all view fields
        // already assigned.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Reading and clearing the flags together under the lock means a change that arrives
        // during this pass sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        HomeSmallCardViewModel viewModel = this.viewModel;
        float viewModelNormalSourceCornerRadiusDimen = 0.0F;
        int viewModelPlacesContainerVisibility = 0;
        View.OnClickListener viewModelNormalSourceClickListener;
        float titleTextPadding;
        int viewModelLogoVisibility;
        String viewModel$cardData$subTitle;
        String viewModel$cardData$imageUrl;
        Drawable viewModelNormalSourceBackgroundDrawableGradientBottomUpFlow;
        int viewModelSubTitleVisibility;
        String viewModelPlacesText;
        String viewModelLogoUrl;
        String viewModel$cardData$title;
        boolean viewModel$isNormalSource;
        // 0x7ff covers every bit from 0x1 to 0x400; if none is set, there is nothing to recompute.
        if ((0x7ffL & dirtyFlags) != 0L) {
            // Click group 0x403 is the view-model bit, property bit 0x2 or a full refresh. Only
            // normal-source cards get the click listener, and the same boolean is later passed as
            // the clickable flag.
            if ((dirtyFlags & 0x403L) != 0L && viewModel != null) {
                viewModel$isNormalSource = viewModel.isNormalSource();
                if (viewModel.isNormalSource()) {
                    viewModelNormalSourceClickListener = viewModel.clickListener;
                } else {
                    viewModelNormalSourceClickListener = null;
                }
            } else {
                viewModel$isNormalSource = false;
                viewModelNormalSourceClickListener = null;
            }
            // Subtitle group 0x421. With a null view model the visibility is 0, which is
            // View.VISIBLE, so the subtitle shows and the title gets no padding.
            long subTitleDirtyFlags = dirtyFlags & 0x421L;
            if (subTitleDirtyFlags != 0L) {
                if (viewModel != null) {
                    viewModelSubTitleVisibility = viewModel.getSubTitleVisibility();
                } else {
                    viewModelSubTitleVisibility = 0;
                }
                int viewModelSubTitleVisible;
                // A visibility of 0 equals View.VISIBLE, and any other value counts as hidden.
                // Example: getSubTitleVisibility() returns View.GONE (8), so the visible flag is 0
                // and the title padding becomes nitro_padding_8.
                if (viewModelSubTitleVisibility == 0) {
                    viewModelSubTitleVisible = 1;
                } else {
                    viewModelSubTitleVisible = 0;
                }
                if (subTitleDirtyFlags != 0L) {
                    // Records the chosen branch only in the local copy of the flags; mDirtyFlags
                    // is not changed.
                    dirtyFlags |= viewModelSubTitleVisible != 0 ? 16384L : 8192L;
                }
                // the title only gets padding while the subtitle is not visible
                titleTextPadding = viewModelSubTitleVisible != 0 ? 0.0F : titleText.getResources().getDimension(R.dimen.nitro_padding_8);
            } else {
                titleTextPadding = 0.0F;
                viewModelSubTitleVisibility = 0;
            }
            // Logo groups 0x409 and 0x411; without a view model they fall back to visibility 0 and
            // a null url.
            viewModelLogoVisibility = (dirtyFlags & 0x409L) != 0L && viewModel != null ? viewModel.getLogoVisibility() : 0;
            viewModelLogoUrl = (dirtyFlags & 0x411L) != 0L && viewModel != null ? viewModel.getLogoUrl() : null;
            // Places group 0x501. The container visibility starts at 0 (VISIBLE) and changes only
            // when there are no places.
            long placesDirtyFlags = dirtyFlags & 0x501L;
            if (placesDirtyFlags != 0L) {
                HomeSmallCardData cardData;
                int hasPlaces;
                // Example: getNoOfPlaces() returning 3 gives hasPlaces 1, so the container is
                // VISIBLE; 0 places, a null cardData or a null view model give GONE.
                if (viewModel != null && (cardData = viewModel.cardData) != null && cardData.getNoOfPlaces() > 0) {
                    hasPlaces = 1;
                } else {
                    hasPlaces = 0;
                }
                if (placesDirtyFlags != 0L) {
                    dirtyFlags |= hasPlaces != 0 ? 4096L : 2048L;
                }
                if (hasPlaces == 0) {
                    viewModelPlacesContainerVisibility = View.GONE;
                }
            }
            // Image group 0x405 reads the url straight from cardData.
            viewModel$cardData$imageUrl = (dirtyFlags & 0x405L) != 0L && viewModel != null ? viewModel.cardData.getImageUrl() : null;
            // Background group 0x401 is recomputed only when the view model is replaced or
            // everything is invalidated, not on any single property. The corner radius stays 0 for
            // other card types.
            if ((dirtyFlags & 0x401L) != 0L && viewModel != null) {
                if (viewModel.isNormalSource()) {
                    viewModelNormalSourceCornerRadiusDimen = ResourceHelper.getDimension(R.dimen.corner_radius_small);
                }
                // The gradient overlay is set only for normal-source cards. Other card types and a
                // null view model clear it.
                viewModelNormalSourceBackgroundDrawableGradientBottomUpFlow = viewModel.isNormalSource() ? ResourceHelper.getDrawable(R.drawable.gradient_bottom_up_flow) : null;
            } else {
                viewModelNormalSourceBackgroundDrawableGradientBottomUpFlow = null;
            }
            // Title 0x441, subtitle 0x481 and footer 0x601 each pair the shared 0x401 bits with
            // their own property bit.
            viewModel$cardData$title = (dirtyFlags & 0x441L) != 0L && viewModel != null ? viewModel.cardData.getTitle() : null;
            viewModel$cardData$subTitle = (dirtyFlags & 0x481L) != 0L && viewModel != null ? viewModel.cardData.getSubTitle() : null;
            viewModelPlacesText = (dirtyFlags & 0x601L) != 0L && viewModel != null ? viewModel.getPlacesText() : null;
        } else {
            // These defaults are never written to views, because every apply mask below lies
            // inside 0x7ff.
            viewModelNormalSourceCornerRadiusDimen = 0.0F;
            viewModelNormalSourceClickListener = null;
            viewModel$isNormalSource = false;
            viewModelSubTitleVisibility = 0;
            viewModelNormalSourceBackgroundDrawableGradientBottomUpFlow = null;
            viewModel$cardData$imageUrl = null;
            titleTextPadding = 0.0F;
            viewModelLogoVisibility = 0;
            viewModel$cardData$title = null;
            viewModelLogoUrl = null;
            viewModelPlacesText = null;
            viewModelPlacesContainerVisibility = 0;
            viewModel$cardData$subTitle = null;
        }
        // Each apply block uses the same mask that computed its values, so a view is touched only
        // when its inputs may have changed.
        if ((dirtyFlags & 0x401L) != 0L) {
            HomeSmallCardViewModel.setCollectionCardBackground(this.container, viewModel);
            this.cardImage.setCornerRadius(viewModelNormalSourceCornerRadiusDimen);
            this.mboundView4.setBackground(viewModelNormalSourceBackgroundDrawableGradientBottomUpFlow);
        }
        // setClickListener sets the listener and the clickable state together, so a card that is
        // not normal-source gets a null listener and is made non-clickable.
        if ((dirtyFlags & 0x403L) != 0L) {
            ViewBindingAdapter.setClickListener(this.container, viewModelNormalSourceClickListener, viewModel$isNormalSource);
        }
        if ((0x405L & dirtyFlags) != 0L) {
            ViewUtils2.loadImage(viewModel$cardData$imageUrl, this.cardImage);
        }
        if ((0x409L & dirtyFlags) != 0L) {
            this.iconImage.setVisibility(viewModelLogoVisibility);
        }
        if ((0x411L & dirtyFlags) != 0L) {
            ViewUtils2.loadImage(viewModelLogoUrl, this.iconImage);
        }
        // setPadding applies the one value to all four sides of the title.
        if ((0x421L & dirtyFlags) != 0L) {
            ViewBindingAdapter.setPadding(this.titleText, titleTextPadding);
            this.subtitleText.setVisibility(viewModelSubTitleVisibility);
        }
        if ((dirtyFlags & 0x441L) != 0L) {
            ViewBindingExtensionsKt.bindText(this.titleText, viewModel$cardData$title, null);
        }
        if ((dirtyFlags & 0x481L) != 0L) {
            ViewBindingExtensionsKt.bindText(this.subtitleText, viewModel$cardData$subTitle, null);
        }
        if ((dirtyFlags & 0x501L) != 0L) {
            this.placesContainer.setVisibility(viewModelPlacesContainerVisibility);
        }
        if ((dirtyFlags & 0x601L) != 0L) {
            ViewBindingExtensionsKt.bindText(this.footerText, viewModelPlacesText, null);
        }
    }

    /**
     * True while any bit is set, including the -1 that the constructor sets before invalidateAll.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs; bit 0x400 is in every group mask, so the next pass
            // recomputes and rewrites every view.
            this.mDirtyFlags = 1024L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, which setViewModel registers, is observed; any other slot reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((HomeSmallCardViewModel) object, fieldId);
        }
        return false;
    }

    // maps the changed property id of the view model to its dirty flag bit
    private boolean onChangeViewModel(HomeSmallCardViewModel viewModel, int fieldId) {
        // fieldId 0 signals a change of all properties and sets the view-model bit, which
        // refreshes every group. Each other id sets the one bit that its group mask checks, for
        // example 518 sets 0x2 for the click listener and 425 sets 0x200 for the footer text.
        // Unknown ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 518) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 278) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 322) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 323) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 675) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 705) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 661) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 595) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 425) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(HomeSmallCardViewModel viewModel) {
        // Moves observation slot 0 to the new view model so that its property changes reach
        // onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 is in every group mask, so a new view model refreshes the whole card.
            this.mDirtyFlags |= 0x1L;
        }
        // 759 is the same id that setVariable accepts for the view model.
        notifyPropertyChanged(759);
        super.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other variable id is not handled and returns false.
        if (759 == variableId) {
            setViewModel((HomeSmallCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
