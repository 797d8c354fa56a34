/*
 * Binds a small home card made of a rounded image, a logo, title and subtitle texts, a places row
 * with its own text, a header background and a click handler on the card frame. All of these are
 * read from an observable view model and its card data. Setting the view model, or a change to one
 * of ten observed fields, ORs a bit into mDirtyFlags. executeBindings snapshots and clears the
 * flags, recomputes only the values whose masks hit the dirty bits, then applies them to the
 * matching views. Whether the source is normal decides the click listener, clickability and the
 * image corner radius.
 */
package com.application.zomato.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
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

public final class HomeSmallCardBinding3 extends ListItemBinding {

    /**
     * Lists views that have an id but no bound expression, each with its slot in the bindings
     * array. Only the icon font view is listed, at slot 8.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Pending-update bits: 0x1 means the view model was set or all of its fields changed, 0x2 to
     * 0x200 each stand for one observed field, and 0x400 means full invalidation. The bits are
     * read and written under synchronized(this).
     */
    public long mDirtyFlags = -1L;
    public final RoundedImageView mboundView1;
    public final ImageView mboundView2;
    public final ZTextView mboundView4;
    public final ZTextView mboundView5;
    public final LinearLayout mboundView6;
    public final ZTextView mboundView7;
    static {
        sViewsWithIds.put(R.id.iconfont, 8);
    }

    public HomeSmallCardBinding3(DataBindingComponent bindingComponent, View root) {
        // Nine slots: 0 is the content frame, 1 the image, 2 the logo, 3 the header view, 4 the
        // title, 5 the subtitle, 6 the places row, 7 the places text and 8 the icon font.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private HomeSmallCardBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass keeps slot 3 as headerView and slot 0 as contentFrame.
        super(bindingComponent, root, (View) bindings[3], (FrameLayout) bindings[0]);
        IconFont iconFont = (IconFont) bindings[8];
        this.headerView.setTag(null);
        this.contentFrame.setTag(null);
        this.mboundView1 = (RoundedImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (ZTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ZTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (ZTextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
                return mDirtyFlags != 0;
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x400 is part of every mask in executeBindings, so after this call the next pass
                // sets every view.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 759, the view model, is handled. Any other id returns false, and a
        // value of the wrong type fails in the cast.
        if (759 == variableId) {
            setViewModel((HomeSmallCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable HomeSmallCardViewModel ViewModel) {
        // Registers slot 0 on the new view model, so its property changes reach onFieldChange with
        // localFieldId 0.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(759);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells the framework the change matters and a rebind should follow.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((HomeSmallCardViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(HomeSmallCardViewModel ViewModel, int fieldId) {
        // Field-to-bit map used by the masks in executeBindings: 518 sets 0x2 (click), 278 sets
        // 0x4 (image), 322 sets 0x8 (logo visibility), 323 sets 0x10 (logo URL), 675 sets 0x20
        // (subtitle visibility and title padding), 705 sets 0x40 (title), 661 sets 0x80
        // (subtitle), 595 sets 0x100 (places visibility) and 425 sets 0x200 (places text). fieldId
        // 0 sets 0x1, the same bit as a new view model.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 518) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 278) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 322) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 323) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 675) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 705) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 661) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 595) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 425) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The snapshot and clear happen under the lock, so a change made during this pass sets
        // fresh bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeSmallCardViewModel viewModel = this.viewModel;
        float cornerRadius = 0.0F;
        int placesVisibility = 0;
        View.OnClickListener clickListener;
        float titlePadding;
        int logoVisibility;
        String subTitle;
        String imageUrl;
        Drawable headerBackground;
        int subTitleVisibility;
        String placesText;
        String logoUrl;
        String title;
        boolean normalSource;
        // 0x7ff covers every stored bit. When none is set, the defaults in the else branch are
        // never applied, because every setter below is gated by one of these bits.
        if ((dirtyFlags & 0x7ffL) != 0) {
            // normalSource is read on a new view model, on a change to field 518 or on
            // invalidation. The listener is taken from the view model only for a normal source;
            // otherwise it is null.
            if ((dirtyFlags & 0x403L) != 0 && viewModel != null) {
                normalSource = viewModel.isNormalSource();
                if (viewModel.isNormalSource()) {
                    clickListener = viewModel.clickListener;
                } else {
                    clickListener = null;
                }
            } else {
                normalSource = false;
                clickListener = null;
            }
            long subTitleDirtyFlags = dirtyFlags & 0x421L;
            // Example: if the view model reports subtitle visibility 8 (GONE), subTitleVisible is
            // false and the title padding becomes the nitro_padding_8 dimension. A visibility of 0
            // keeps the padding at 0. With no view model, the visibility defaults to 0, so the
            // subtitle is shown and there is no padding.
            if (subTitleDirtyFlags != 0) {
                if (viewModel != null) {
                    subTitleVisibility = viewModel.getSubTitleVisibility();
                } else {
                    subTitleVisibility = 0;
                }
                // 0 is View.VISIBLE
                boolean subTitleVisible = subTitleVisibility == 0;
                if (subTitleDirtyFlags != 0) {
                    dirtyFlags |= subTitleVisible ? 0x4000L : 0x2000L;
                }
                titlePadding = subTitleVisible ? 0.0F : this.mboundView4.getResources().getDimension(R.dimen.nitro_padding_8);
            } else {
                titlePadding = 0.0F;
                subTitleVisibility = 0;
            }
            // With no view model, the logo visibility is 0 and the logo URL is null.
            logoVisibility = (dirtyFlags & 0x409L) != 0 && viewModel != null ? viewModel.getLogoVisibility() : 0;
            logoUrl = (dirtyFlags & 0x411L) != 0 && viewModel != null ? viewModel.getLogoUrl() : null;
            long placesDirtyFlags = dirtyFlags & 0x501L;
            if (placesDirtyFlags != 0) {
                HomeSmallCardData cardData;
                // The places row is hidden (8) when the view model or its card data is null, or
                // when the card has zero or fewer places. For example, noOfPlaces of 3 keeps it at
                // 0, which is visible.
                boolean hasPlaces = viewModel != null && (cardData = viewModel.cardData) != null && cardData.getNoOfPlaces() > 0;
                if (placesDirtyFlags != 0) {
                    dirtyFlags |= hasPlaces ? 0x1000L : 0x800L;
                }
                if (!hasPlaces) {
                    placesVisibility = 8;
                }
            }
            imageUrl = (dirtyFlags & 0x405L) != 0 && viewModel != null ? viewModel.cardData.getImageUrl() : null;
            // The corner radius is corner_radius_small only for a normal source and 0 otherwise.
            // The header gradient drawable is set whenever a view model is present, and null
            // otherwise.
            if ((dirtyFlags & 0x401L) != 0 && viewModel != null) {
                if (viewModel.isNormalSource()) {
                    cornerRadius = ResourceHelper.getDimension(R.dimen.corner_radius_small);
                }
                headerBackground = ResourceHelper.getDrawable(R.drawable.gradient_bottom_up_flow);
            } else {
                headerBackground = null;
            }
            // The title, subtitle and places text are each null when there is no view model.
            title = (dirtyFlags & 0x441L) != 0 && viewModel != null ? viewModel.cardData.getTitle() : null;
            subTitle = (dirtyFlags & 0x481L) != 0 && viewModel != null ? viewModel.cardData.getSubTitle() : null;
            placesText = (dirtyFlags & 0x601L) != 0 && viewModel != null ? viewModel.getPlacesText() : null;
        } else {
            cornerRadius = 0.0F;
            clickListener = null;
            normalSource = false;
            subTitleVisibility = 0;
            headerBackground = null;
            imageUrl = null;
            titlePadding = 0.0F;
            logoVisibility = 0;
            title = null;
            logoUrl = null;
            placesText = null;
            placesVisibility = 0;
            subTitle = null;
        }
        if ((dirtyFlags & 0x401L) != 0) {
            this.headerView.setBackground(headerBackground);
            // This block runs only on a new view model, a change to all fields or invalidation,
            // never on a single-field change.
            HomeSmallCardViewModel.bindContainer(this.contentFrame, viewModel);
            this.mboundView1.setCornerRadius(cornerRadius);
        }
        if ((dirtyFlags & 0x403L) != 0) {
            // setOnClick sets the listener and the clickable flag together, so a card from another
            // source gets a null listener and is not clickable.
            ViewBindingAdapter.setOnClick(this.contentFrame, clickListener, normalSource);
        }
        if ((dirtyFlags & 0x405L) != 0) {
            ViewUtils2.loadImage(imageUrl, this.mboundView1);
        }
        if ((dirtyFlags & 0x409L) != 0) {
            this.mboundView2.setVisibility(logoVisibility);
        }
        if ((dirtyFlags & 0x411L) != 0) {
            ViewUtils2.loadImage(logoUrl, this.mboundView2);
        }
        if ((dirtyFlags & 0x421L) != 0) {
            // The title padding sits under the subtitle mask 0x421, so the padding and the
            // subtitle visibility always change in the same pass.
            androidx.databinding.adapters.ViewBindingAdapter.setPadding(this.mboundView4, titlePadding);
            this.mboundView5.setVisibility(subTitleVisibility);
        }
        if ((dirtyFlags & 0x441L) != 0) {
            // bindTextAndColor is given only the text here and no color.
            ViewBindingExtensionsKt.bindTextAndColor(this.mboundView4, title, null);
        }
        if ((dirtyFlags & 0x481L) != 0) {
            ViewBindingExtensionsKt.bindTextAndColor(this.mboundView5, subTitle, null);
        }
        if ((dirtyFlags & 0x501L) != 0) {
            this.mboundView6.setVisibility(placesVisibility);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            ViewBindingExtensionsKt.bindTextAndColor(this.mboundView7, placesText, null);
        }
    }
}
