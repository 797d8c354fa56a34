/*
 * Binds a CoverPhotoItem to a cover-photo tile made of an image, a clickable container, a content
 * layout and an icon. The content layout's background colour and the icon's visibility depend on
 * whether the selected image is set. Setting the view model, or a whole-object change notification
 * from it, sets bit 0x1 in mDirtyFlags and requests a rebind. invalidateAll sets bit 0x2, which
 * also applies the corner radii. executeBindings takes and clears the flags under the lock, reads
 * the view model, then writes to the views only for the bits that were set.
 */
package com.application.zomato.databinding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.application.zomato.user.cover.model.data.ImageSelectionData;
import com.application.zomato.user.cover.viewmodel.ConfirmClickListener;
import com.application.zomato.user.cover.viewmodel.CoverPhotoItem;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.ui.android.internal.listeners.DelayedClickListener;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.atomiclib.atom.IconFont;
import com.zomato.ui.lib.utils.ViewUtils2;

public final class CoverImageBinding2 extends CoverImageBindingBase {

    /**
     * Bit 0x1 marks the view model as changed and bit 0x2 marks a full invalidation; the starting
     * value of -1 is replaced by the constructor's call to invalidateAll.
     */
    public long mDirtyFlags = -1L;
    // views
    public final RelativeLayout container;
    public final ConstraintLayout contentLayout;
    public final IconFont iconView;

    public CoverImageBinding2(DataBindingComponent bindingComponent, View root) {
        // Four binding slots are mapped; the private constructor casts index 0 to the container, 1
        // to the content layout, 2 to the cover image and 3 to the icon.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private CoverImageBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (AppCompatImageView) bindings[2]);
        // After mapBindings has located a view, its tag is reset to null.
        this.coverImage.setTag(null);
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.iconView = (IconFont) bindings[3];
        this.iconView.setTag(null);
        setRootTag(root);
        // This runs last because executeBindings dereferences every view field assigned above.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so only bit 0x2 remains; because the 0x3 mask
                // in executeBindings includes 0x2, the view-model-derived values are still
                // applied.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 762 is accepted; any other id returns false so the caller knows the variable was
        // not set.
        if (762 == variableId) {
            setViewModel((CoverPhotoItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(CoverPhotoItem ViewModel) {
        // Registering in slot 0 makes the view model's change notifications arrive in
        // onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(762);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((CoverPhotoItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(CoverPhotoItem ViewModel, int fieldId) {
        switch (fieldId) {
            // Only field id 0 (a whole-object change) marks the binding dirty; any other field id
            // returns false and causes no rebind.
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
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives during binding sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CoverPhotoItem viewModel = this.mViewModel;
        String viewModelSelectedImageUrl = null;
        int viewModelSelectedImageIsSetColorSea = 0;
        // For example, right after invalidateAll the flags are 0x2, and 0x2 & 0x3 is non-zero, so
        // the image, listener, colour and visibility are written; after setViewModel alone the
        // flags are 0x1, so the corner radii are skipped.
        long viewModelFlags = dirtyFlags & 0x3L;
        DelayedClickListener viewModelSelectedImageConfirmClickE;
        int viewModelSelectedImageIsSetVISIBLEGO;

        // With a null view model the URL stays null, the listener is null and the visibility is 0
        // (View.VISIBLE), but the colour is 0, which as an ARGB int is fully transparent.
        if (viewModelFlags != 0 && viewModel != null) {
            ImageSelectionData viewModelSelectedImage = viewModel.getSelectedImage();
            if (viewModelSelectedImage != null) {
                // read viewModel.selectedImage.getUrl()
                viewModelSelectedImageUrl = viewModelSelectedImage.getUrl();
            }
            // A new DelayedClickListener wrapping a new ConfirmClickListener is built on every
            // pass that reaches this branch.
            viewModelSelectedImageConfirmClickE = new DelayedClickListener(new ConfirmClickListener(viewModel));
            ImageSelectionData selectedImageForBackground = viewModel.getSelectedImage();
            // read viewModel.selectedImage.isSet() ? @color/search_blue : @color/color_transparent
            int backgroundColor = ResourceHelper.getColor(
                    (selectedImageForBackground != null && selectedImageForBackground.isSet() == 1)
                            ? R.color.search_blue : R.color.color_transparent);
            ImageSelectionData selectedImageForIcon = viewModel.getSelectedImage();
            // read viewModel.selectedImage.isSet() ? View.VISIBLE : View.GONE
            viewModelSelectedImageIsSetVISIBLEGO = (selectedImageForIcon != null && selectedImageForIcon.isSet() == 1)
                    ? View.VISIBLE : View.GONE;
            viewModelSelectedImageIsSetColorSea = backgroundColor;
        } else {
            viewModelSelectedImageConfirmClickE = null;
            viewModelSelectedImageIsSetVISIBLEGO = 0;
        }
        // The corner radii come from dimension resources, not from the view model, so they are
        // applied only on full invalidation.
        if ((dirtyFlags & 0x2L) != 0) {
            View coverImageView = this.coverImage;
            ViewUtils2.setCornerRadius(coverImageView, coverImageView.getResources().getDimension(R.dimen.corner_radius_large));
            View contentLayoutView = this.contentLayout;
            ViewUtils2.setCornerRadius(contentLayoutView, contentLayoutView.getResources().getDimension(R.dimen.nitro_vertical_padding_12));
        }
        if (viewModelFlags != 0) {
            // When there is no selected image, a null URL is passed to loadImageOrPlaceholder.
            ViewBindingAdapters.loadImageOrPlaceholder(this.coverImage, viewModelSelectedImageUrl);
            this.container.setOnClickListener(viewModelSelectedImageConfirmClickE);
            // A new ColorDrawable is created each time this block runs.
            this.contentLayout.setBackground(new ColorDrawable(viewModelSelectedImageIsSetColorSea));
            this.iconView.setVisibility(viewModelSelectedImageIsSetVISIBLEGO);
        }
    }
}
