/*
 * Binds a HomeSmallCardViewModel to a small home card made of a framed root, a rounded image, a
 * logo badge, a gradient overlay, a title, a subtitle, a places container and a call-to-action
 * text. Setting the view model, or any observed field change, ORs a bit into dirtyFlags and
 * requests a rebind. executeBindings later swaps the flags to zero under the lock, reads only the
 * view-model values whose bits are pending, and pushes each value to its view. invalidateAll sets
 * bit 0x400, which every update mask includes, so the next pass refreshes all views.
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

import com.application.zomato.R;
import com.application.zomato.nitro.home.listfragment.rv.data.HomeSmallCardData;
import com.application.zomato.nitro.home.listfragment.rv.viewmodel.HomeSmallCardViewModel;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.ui.android.mvvm.util.ViewUtils2;
import com.zomato.ui.atomiclib.atom.IconFont;
import com.zomato.ui.atomiclib.atom.ZTextView;
import payments.zomato.ViewBindingExtensionsKt;

public final class HomeSmallCardBinding2 extends ReviewBindingBase {

    /**
     * Maps the iconfont view id to slot 8 of the bindings array so mapBindings can find that view
     * by id; slots 0 to 7 are filled from the layout's tagged views.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.iconfont, 8);
    }

    /**
     * Bit set of pending work: 0x1 means a new view model or field id 0, each bit from 0x2 through
     * 0x200 marks one observed field id from onFieldChange, and 0x400 forces a full refresh. The
     * starting value of -1 stands until the constructor's invalidateAll replaces it.
     */
    public long dirtyFlags = -1L;

    public final RoundedImageView cardImage;
    public final ImageView badgeImage;
    public final View gradientView;
    public final ZTextView titleText;
    public final ZTextView subtitleText;
    public final LinearLayout placesContainer;
    public final ZTextView ctaText;

    public HomeSmallCardBinding2(final DataBindingComponent bindingComponent, final View root) {
        // Nine slots: 0 to 7 hold the card root and its tagged child views, and 8 holds the
        // iconfont view found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, VIEWS_WITH_IDS));
    }

    private HomeSmallCardBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slot 0 (the card's FrameLayout) and slot 8 (the IconFont) go to the base class; the 1
        // reserves the single observable slot in which setVariable registers the view model.
        super(bindingComponent, root, 1,
                (FrameLayout) bindings[0],
                (IconFont) bindings[8]);
        // Clearing each bound view's tag removes the binding marker the layout placed there.
        this.mFirstView.setTag(null);
        this.cardImage = (RoundedImageView) bindings[1];
        this.cardImage.setTag(null);
        this.badgeImage = (ImageView) bindings[2];
        this.badgeImage.setTag(null);
        this.gradientView = (View) bindings[3];
        this.gradientView.setTag(null);
        this.titleText = (ZTextView) bindings[4];
        this.titleText.setTag(null);
        this.subtitleText = (ZTextView) bindings[5];
        this.subtitleText.setTag(null);
        this.placesContainer = (LinearLayout) bindings[6];
        this.placesContainer.setTag(null);
        this.ctaText = (ZTextView) bindings[7];
        this.ctaText.setTag(null);
        // setRootTag ties this binding to the root view, and invalidateAll then schedules the
        // first full bind.
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are read and cleared under the same lock that setVariable and onFieldChange
        // use, so a change that arrives mid-bind sets fresh bits for the next pass instead of
        // being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // localize variables for thread safety
        final HomeSmallCardViewModel viewModel = (HomeSmallCardViewModel) this.mObject;
        float cardCornerRadius = 0.0F;
        int placesContainerVisibility = View.VISIBLE;
        View.OnClickListener viewModelClickListener;
        float titleSpacing;
        int viewModelLogoVisibility;
        String viewModelCardDataSubTitle;
        String viewModelCardDataImageUrl;
        Drawable gradientDrawable;
        int viewModelGetSubTitleVisibility;
        String viewModelGetPlacesText;
        String viewModelLogoUrl;
        String viewModelCardDataTitle;
        boolean viewModelNormalSource;

        // 0x7ff covers every bit that setVariable, onFieldChange and invalidateAll can set; when
        // none is pending, every value takes its default in the else branch.
        if ((dirtyFlags & 0x7ffL) != 0L) {
            // The click listener is used only for normal-source cards; for any other source, or a
            // null view model, the listener is null and the clickable flag is false.
            if ((dirtyFlags & 0x403L) != 0L && viewModel != null) {
                viewModelNormalSource = viewModel.isNormalSource();
                if (viewModel.isNormalSource()) {
                    viewModelClickListener = viewModel.clickListener;
                } else {
                    viewModelClickListener = null;
                }
            } else {
                viewModelNormalSource = false;
                viewModelClickListener = null;
            }

            // Subtitle visibility is recomputed when the view model is replaced (0x1), when field
            // 675 changes (0x20), or on a full refresh (0x400).
            final long subTitleDirtyFlags = dirtyFlags & 0x421L;
            if (subTitleDirtyFlags != 0L) {
                if (viewModel != null) {
                    viewModelGetSubTitleVisibility = viewModel.getSubTitleVisibility();
                } else {
                    // A null view model yields 0, which equals View.VISIBLE, so the subtitle stays
                    // shown and the title padding is 0.
                    viewModelGetSubTitleVisibility = 0;
                }
                // the title gets extra spacing only while the subtitle is not visible
                final boolean subTitleVisible = viewModelGetSubTitleVisibility == View.VISIBLE;
                if (subTitleDirtyFlags != 0L) {
                    dirtyFlags |= subTitleVisible ? 0x4000L : 0x2000L;
                }
                // getDimension returns the nitro_padding_8 dimension in pixels, read from the
                // title view's own resources.
                titleSpacing = subTitleVisible ? 0.0F : this.titleText.getResources().getDimension(R.dimen.nitro_padding_8);
            } else {
                titleSpacing = 0.0F;
                viewModelGetSubTitleVisibility = 0;
            }

            viewModelLogoVisibility = (dirtyFlags & 0x409L) != 0L && viewModel != null ? viewModel.getLogoVisibility() : 0;
            viewModelLogoUrl = (dirtyFlags & 0x411L) != 0L && viewModel != null ? viewModel.getLogoUrl() : null;

            // The places container is shown only when cardData exists and reports more than zero
            // places; a null view model, null cardData, or a count of 0 or less hides it with
            // GONE.
            final long placesDirtyFlags = dirtyFlags & 0x501L;
            if (placesDirtyFlags != 0L) {
                HomeSmallCardData viewModelCardData;
                final boolean viewModelCardDataNoOfPlaces0 = viewModel != null
                        && (viewModelCardData = viewModel.cardData) != null
                        && viewModelCardData.getNoOfPlaces() > 0;
                if (placesDirtyFlags != 0L) {
                    dirtyFlags |= viewModelCardDataNoOfPlaces0 ? 0x1000L : 0x800L;
                }
                if (!viewModelCardDataNoOfPlaces0) {
                    placesContainerVisibility = View.GONE;
                }
            }

            viewModelCardDataImageUrl = (dirtyFlags & 0x405L) != 0L && viewModel != null ? viewModel.cardData.getImageUrl() : null;

            // The corner radius stays 0 unless the card is normal-source, in which case it takes
            // corner_radius_small; the bottom-up gradient drawable is loaded whenever a view model
            // is present.
            if ((dirtyFlags & 0x401L) != 0L && viewModel != null) {
                if (viewModel.isNormalSource()) {
                    cardCornerRadius = ResourceHelper.getDimension(R.dimen.corner_radius_small);
                }
                gradientDrawable = ResourceHelper.getDrawable(R.drawable.gradient_bottom_up_flow);
            } else {
                gradientDrawable = null;
            }

            viewModelCardDataTitle = (dirtyFlags & 0x441L) != 0L && viewModel != null ? viewModel.cardData.getTitle() : null;
            viewModelCardDataSubTitle = (dirtyFlags & 0x481L) != 0L && viewModel != null ? viewModel.cardData.getSubTitle() : null;
            viewModelGetPlacesText = (dirtyFlags & 0x601L) != 0L && viewModel != null ? viewModel.getPlacesText() : null;
        } else {
            cardCornerRadius = 0.0F;
            viewModelClickListener = null;
            viewModelNormalSource = false;
            viewModelGetSubTitleVisibility = 0;
            gradientDrawable = null;
            viewModelCardDataImageUrl = null;
            titleSpacing = 0.0F;
            viewModelLogoVisibility = 0;
            viewModelCardDataTitle = null;
            viewModelLogoUrl = null;
            viewModelGetPlacesText = null;
            placesContainerVisibility = View.VISIBLE;
            viewModelCardDataSubTitle = null;
        }

        // Each block below runs only if its mask overlaps the pending flags, so a single field
        // change touches only its own view. For example, field 322 sets 0x8, and only the 0x409
        // block runs, updating the badge visibility.
        if ((dirtyFlags & 0x401L) != 0L) {
            // Background, corner radius and gradient depend only on the view model object itself,
            // so they refresh only on bit 0x1 or 0x400.
            HomeSmallCardViewModel.setCollectionCardBackground((FrameLayout) this.mFirstView, viewModel);
            this.cardImage.setCornerRadius(cardCornerRadius);
            this.gradientView.setBackground(gradientDrawable);
        }
        if ((dirtyFlags & 0x403L) != 0L) {
            // Applies the listener together with viewModelNormalSource as the clickable flag, so
            // non-normal-source cards get a null listener and are not made clickable.
            androidx.databinding.adapters.ViewBindingAdapter.setClickListener((FrameLayout) this.mFirstView, viewModelClickListener, viewModelNormalSource);
        }
        if ((dirtyFlags & 0x405L) != 0L) {
            ViewUtils2.loadImage(viewModelCardDataImageUrl, this.cardImage);
        }
        if ((dirtyFlags & 0x409L) != 0L) {
            this.badgeImage.setVisibility(viewModelLogoVisibility);
        }
        if ((dirtyFlags & 0x411L) != 0L) {
            ViewUtils2.loadImage(viewModelLogoUrl, this.badgeImage);
        }
        if ((dirtyFlags & 0x421L) != 0L) {
            // Title padding and subtitle visibility share one mask because the padding is derived
            // from that visibility.
            androidx.databinding.adapters.ViewBindingAdapter.setPadding(this.titleText, titleSpacing);
            this.subtitleText.setVisibility(viewModelGetSubTitleVisibility);
        }
        if ((dirtyFlags & 0x441L) != 0L) {
            ViewBindingExtensionsKt.bindTextAndColor(this.titleText, viewModelCardDataTitle, null);
        }
        if ((dirtyFlags & 0x481L) != 0L) {
            ViewBindingExtensionsKt.bindTextAndColor(this.subtitleText, viewModelCardDataSubTitle, null);
        }
        if ((dirtyFlags & 0x501L) != 0L) {
            this.placesContainer.setVisibility(placesContainerVisibility);
        }
        if ((dirtyFlags & 0x601L) != 0L) {
            ViewBindingExtensionsKt.bindTextAndColor(this.ctaText, viewModelGetPlacesText, null);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Any nonzero bit means some view is still out of date.
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable)  {
        // Only variable id 759 is accepted; any other id returns false and changes nothing.
        boolean variableSet = false;
        if (759 == variableId) {
            final HomeSmallCardViewModel ViewModel = (HomeSmallCardViewModel) variable;
            // Registers the new view model in observable slot 0, so its property changes reach
            // onFieldChange with localFieldId 0.
            updateRegistration(0, ViewModel);
            this.mObject = ViewModel;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(759);
            // This only schedules the rebind; the views change when executeBindings runs.
            super.requestRebind();
            variableSet = true;
        }
        return variableSet;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x400 alone is enough: every update mask in
                // executeBindings includes it.
                dirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Only slot 0, the view model, is observed; changes from any other slot are ignored.
        if (localFieldId != 0) {
            return false;
        }
        // Field id 0 maps to bit 0x1, the same bit that replacing the view model sets; each other
        // recognised id maps to one bit. Unknown ids return false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
        }
        else if (fieldId == 518) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
        }
        else if (fieldId == 278) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
        }
        else if (fieldId == 322) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
        }
        else if (fieldId == 323) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
        }
        else if (fieldId == 675) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
        }
        else if (fieldId == 705) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
        }
        else if (fieldId == 661) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
        }
        else if (fieldId == 595) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
        }
        else if (fieldId == 425) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
        }
        else {
            return false;
        }
        return true;
    }

}
