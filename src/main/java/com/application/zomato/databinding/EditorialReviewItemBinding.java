/*
 * Binds an editorial review card that shows an image, a caption title and a subtitle. Each text,
 * color, image URL and visibility comes from the data of an observable view model. Setting the
 * view model, or a change to one of its observed fields, sets bits in mDirtyFlags. executeBindings
 * later reads and clears those bits and updates only the views whose bits are set. The constructor
 * maps the layout's views, clears their tags and calls invalidateAll, so the first pass writes
 * every view.
 */
package com.application.zomato.databinding;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.application.zomato.R;
import com.zomato.ui.atomiclib.utils.ViewUtilsKt;
import com.application.zomato.newRestaurant.editorialReview.model.EditorialImageCardData;
import com.application.zomato.newRestaurant.editorialReview.viewModel.EditorialReviewItemViewModel2;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.ui.android.mvvm.util.ViewUtils2;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;

public final class EditorialReviewItemBinding extends EditorialReviewImageBinding {
    /**
     * Bit set of pending updates: 0x1 means the view model was replaced or all of its fields
     * changed, 0x2 to 0x20 each stand for one observed field, and 0x40 means full invalidation. It
     * is read and written only under synchronized(this).
     */
    public long mDirtyFlags = -1L;
    public final NitroTextView mboundView4;

    public EditorialReviewItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a four-slot array from the layout: slot 0 holds the root
        // RelativeLayout, slot 1 the image, slot 2 the caption and slot 3 the subtitle text view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private EditorialReviewItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, (RoundedImageView) bindings[1], (NitroTextView) bindings[2], bindingComponent);
        this.imageView.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.mboundView4 = (NitroTextView) bindings[3];
        this.mboundView4.setTag(null);
        this.captionText.setTag(null);
        // setRootTag ties the root view to this binding, so the binding can later be looked up
        // from that view.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public final boolean hasPendingBindings() {
        // Returns true while any bit is set, including right after construction, before the first
        // executeBindings.
        synchronized(this) {
                return mDirtyFlags != 0;
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This replaces the bits rather than ORing them in. 0x40 alone matches every mask
                // in executeBindings, so the next pass recomputes and sets all views.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 759, the view model, is accepted. A value of another type throws
        // ClassCastException in the cast, and any other id returns false so the caller knows
        // nothing was set.
        if (759 == variableId) {
            setViewModel((EditorialReviewItemViewModel2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable EditorialReviewItemViewModel2 ViewModel) {
        // Registers slot 0 on the new view model, replacing any earlier registration in that slot.
        // After this, its property changes arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(759);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only slot registered. Returning true marks the change as relevant, so a
        // rebind is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((EditorialReviewItemViewModel2) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(EditorialReviewItemViewModel2 ViewModel, int fieldId) {
        // fieldId 0 means all properties changed, so it sets the same bit as a new view model, and
        // every mask in executeBindings includes that bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 267) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 713) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 706) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 670) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 664) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // Fields that are not observed return false and cause no rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are snapshotted and cleared under the lock. A change that arrives while views
        // are being written sets fresh bits and is handled by a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EditorialReviewItemViewModel2 viewModel = mViewModel;
        String viewModelTitleText;
        int viewModelTitleColor;
        String viewModelSubtitleText;
        int viewModelSubtitleVisibility;
        String viewModelImage;
        int viewModelSubtitleColor;
        int imageVisibility;

        // 0x7f covers all seven bits. When none of them is set, no view setter below runs, so the
        // values from the else branch are never applied.
        if ((dirtyFlags & 0x7fL) != 0) {
            EditorialImageCardData data;
            // Each value is computed only when its mask intersects the dirty bits. A null view
            // model or null data yields null text.
            if ((dirtyFlags & 0x45L) != 0 && viewModel != null && (data = viewModel.getData()) != null) {
                viewModelTitleText = data.getTitleText();
            } else {
                viewModelTitleText = null;
            }
            // Color strings go through parseColorOrDefault with the color_black resource as the
            // default argument. With no view model, the color stays 0.
            if ((dirtyFlags & 0x49L) != 0 && viewModel != null) {
                data = viewModel.getData();
                String titleColor = data != null ? data.getTitleColor() : null;
                viewModelTitleColor = ViewUtilsKt.parseColorOrDefault(ResourceHelper.getColor(R.color.color_black), titleColor);
            } else {
                viewModelTitleColor = 0;
            }
            if ((dirtyFlags & 0x51L) != 0 && viewModel != null && (data = viewModel.getData()) != null) {
                viewModelSubtitleText = data.getSubtitleText();
            } else {
                viewModelSubtitleText = null;
            }
            // 8 is View.GONE and 0 is View.VISIBLE. The image is shown only when the data has a
            // non-empty image URL, and the subtitle only when its text is non-empty. For example,
            // a subtitle of "" gives 8, and a null subtitle also gives 8 because TextUtils.isEmpty
            // treats null as empty.
            imageVisibility = 8;
            if ((dirtyFlags & 0x53L) != 0 && viewModel != null) {
                data = viewModel.getData();
                viewModelSubtitleVisibility = TextUtils.isEmpty(data != null ? data.getSubtitleText() : null) ? 8 : 0;
                data = viewModel.getData();
                if (!TextUtils.isEmpty(data != null ? data.getImage() : null)) {
                    imageVisibility = 0;
                }
            } else {
                // With no view model, both the image and the subtitle are hidden.
                viewModelSubtitleVisibility = 8;
                imageVisibility = 8;
            }
            if ((dirtyFlags & 0x43L) != 0 && viewModel != null && (data = viewModel.getData()) != null) {
                viewModelImage = data.getImage();
            } else {
                viewModelImage = null;
            }
            if ((dirtyFlags & 0x61L) != 0 && viewModel != null) {
                data = viewModel.getData();
                String subtitleColor = data != null ? data.getSubtitleColor() : null;
                viewModelSubtitleColor = ViewUtilsKt.parseColorOrDefault(ResourceHelper.getColor(R.color.color_black), subtitleColor);
            } else {
                viewModelSubtitleColor = 0;
            }
        } else {
            viewModelTitleText = null;
            viewModelImage = null;
            viewModelSubtitleText = null;
            imageVisibility = 0;
            viewModelSubtitleColor = 0;
            viewModelSubtitleVisibility = 0;
            viewModelTitleColor = 0;
        }
        // Visibility reacts to bits 0x1, 0x2, 0x10 and 0x40. A change to field 267 or 670 also
        // re-evaluates visibility.
        if ((dirtyFlags & 0x53L) != 0) {
            this.imageView.setVisibility(imageVisibility);
            this.mboundView4.setVisibility(viewModelSubtitleVisibility);
        }
        // The image is reloaded on a new view model, on a change to field 267 or on full
        // invalidation. loadImage receives null when there is no view model or no data.
        if ((dirtyFlags & 0x43L) != 0) {
            ViewUtils2.loadImage(viewModelImage, this.imageView);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, viewModelSubtitleText);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.mboundView4.setTextColor(viewModelSubtitleColor);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            TextViewBindingAdapter.setText(this.captionText, viewModelTitleText);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            this.captionText.setTextColor(viewModelTitleColor);
        }
    }
}
