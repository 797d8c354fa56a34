/*
 * Binds a SuspiciousReviewViewModel onto one NitroIconFontTextView. It sets the icon text from the
 * view model's text, array and colorArray, hides the view when the review has no spam text, and
 * draws a bordered background from fixed resources. In dirtyFlags, bit 0x1 marks a new view model,
 * bits 0x2 to 0x10 mark single property changes from onFieldChange, and bit 0x20 marks a full
 * refresh. Each part of the view is rewritten only when a bit it depends on is set.
 */
package com.zomato.restaurantkit.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.zomato.restaurantkit.newRestaurant.viewmodel.SuspiciousReviewData;
import com.zomato.restaurantkit.newRestaurant.viewmodel.SuspiciousReviewViewModel;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.android.nitro.textViewNew.NitroIconFontTextView;

public final class SuspiciousReviewBinding extends IconFontTextViewBindingBase {

    public long dirtyFlags = -1L;

    public SuspiciousReviewBinding(final DataBindingComponent dataBindingComponent, final View view) {
        // The single mapped view at index 0 goes straight to the base constructor and becomes
        // iconView.
        super(dataBindingComponent, view, (NitroIconFontTextView) ViewDataBinding.mapBindings(dataBindingComponent, view, 1, null, null)[0]);
        this.iconView.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final SuspiciousReviewViewModel viewModel = this.viewModel;
        int visibility = 0;
        int[] colorArray;
        String[] array;
        String text;
        if ((dirtyFlags & 0x3FL) != 0L) {
            // Mask 0x3D leaves out bit 0x2, so a change that sets only that bit skips reading the
            // text fields. Their null defaults are then not written either, because the write
            // below uses the same mask.
            if ((dirtyFlags & 0x3DL) != 0x0L && viewModel != null) {
                colorArray = viewModel.colorArray;
                array = viewModel.array;
                text = viewModel.text;
            }
            else {
                colorArray = null;
                array = null;
                text = null;
            }
            if ((dirtyFlags & 0x23L) != 0x0L && viewModel != null) {
                final SuspiciousReviewData reviewData = viewModel.reviewData;
                // A null reviewData or empty spam text gives GONE (8); otherwise visibility stays
                // 0 (VISIBLE). A null view model skips this check and also leaves the view at 0.
                if (TextUtils.isEmpty(reviewData != null ? reviewData.getSpamText() : null)) {
                    visibility = 8;
                }
            }
        }
        else {
            colorArray = null;
            array = null;
            text = null;
        }
        if ((dirtyFlags & 0x23L) != 0x0L) {
            this.iconView.setVisibility(visibility);
        }
        if ((dirtyFlags & 0x3DL) != 0x0L) {
            // The text, array and colours are passed together, so they always come from the same
            // view-model state.
            this.iconView.setIconText(text, array, colorArray, null);
        }
        // The border is applied only on the full-refresh bit 0x20, which invalidateAll sets. Its
        // small corner radius, white and red colours and zero last argument all come from
        // resources and constants, not from the view model.
        if ((dirtyFlags & 0x20L) != 0x0L) {
            final View borderView = this.iconView;
            ViewBindingAdapters.applyBorder(borderView, borderView.getResources().getDimension(R.dimen.corner_radius_small),
                    ViewDataBinding.getColorFromResource(this.iconView, R.color.color_white),
                    ViewDataBinding.getColorFromResource(this.iconView, R.color.color_red), 0.0f);
        }
    }

    @Override
    public final void setViewModel(final SuspiciousReviewViewModel viewModel) {
        this.updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x1;
        }
        // 762 is the variable id this binding uses, matched again in setVariable.
        this.notifyPropertyChanged(762);
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 32 is bit 0x20, which falls inside the 0x23, 0x3D and 0x20 masks, so visibility,
            // icon text and border are all written.
            this.dirtyFlags = 32L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        switch (n) {
            default: {
                return false;
            }
            case 0: {
                final SuspiciousReviewViewModel suspiciousReviewViewModel = (SuspiciousReviewViewModel) o;
                // Field id 0 sets bit 0x1. Ids 626, 624, 623 and 625 map to bits 0x2, 0x4, 0x8 and
                // 0x10: bit 0x2 only affects visibility, and the other three only affect the icon
                // text. Any other id returns false.
                if (n2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x1;
                    }
                } else if (n2 == 626) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x2;
                    }
                } else if (n2 == 624) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x4;
                    }
                } else if (n2 == 623) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x8;
                    }
                } else {
                    if (n2 != 625) {
                        return false;
                    }
                    synchronized (this) {
                        this.dirtyFlags |= 0x10;
                    }
                }
                return true;
            }
        }
    }

    @Override
    public final boolean setVariable(final int n, final Object o) {
        // Only id 762 is accepted; other ids return false.
        if (762 == n) {
            this.setViewModel((SuspiciousReviewViewModel) o);
            return true;
        }
        return false;
    }
}
