/*
 * Binds a header row's view model to one image and one title. Each observable property change
 * marks one bit in a dirty mask, and executeBindings later applies only the targets whose bits are
 * set. The image URL, width and height all go to the same image view, and the text goes to the
 * title. A new model or a whole-object change sets bit 1, and invalidateAll sets bit 32, and
 * either of these refreshes all four targets.
 */
package com.application.zomato.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.newRestaurant.editorialReview.viewModel.HeaderViewModel;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.ui.atomiclib.atom.ZTextView;

import payments.zomato.ViewBindingExtensionsKt;

public final class EditorialItemBinding extends AbstractEditorialReviewBinding {
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 32 before
     * any binding runs. It is read and written under this object's lock, so a bit set during a
     * rebind is not lost when the flags are reset.
     */
    public long mDirtyFlags = -1L;
    public final ImageView imageView;
    public final ZTextView titleText;

    public EditorialItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private EditorialItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        ((LinearLayout) bindings[0]).setTag(null);
        this.imageView = (ImageView) bindings[1];
        // Clears the tag that mapBindings used to find this view, since the view is now held in a
        // field.
        this.imageView.setTag(null);
        this.titleText = (ZTextView) bindings[2];
        this.titleText.setTag(null);
        setRootTag(root);
        // Schedules the first full bind so the views show the initial view-model state.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshots and clears the flags in one locked step, so changes that arrive while binding
        // are kept for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        HeaderViewModel headerViewModel = this.viewModel;
        int imageWidth;
        String text;
        String imageUrl;
        int imageHeight;
        // 63 covers every bit, so this block runs on any change. Each getter below reads only when
        // its own mask matched and the model is non-null; otherwise the value stays 0 or null.
        if ((dirtyFlags & 63L) != 0L) {
            // 37 = 32 | 4 | 1: a full invalidate, the field that sets bit 4, or a new model. For
            // example, flags of 4 read and apply the width, while flags of 2 leave it at 0 and
            // skip setViewWidth.
            imageWidth = (dirtyFlags & 37L) != 0L && headerViewModel != null ? headerViewModel.getImageWidth() : 0;
            text = (dirtyFlags & 49L) != 0L && headerViewModel != null ? headerViewModel.getText() : null;
            imageUrl = (dirtyFlags & 35L) != 0L && headerViewModel != null ? headerViewModel.getImageUrl() : null;
            imageHeight = (dirtyFlags & 41L) != 0L && headerViewModel != null ? headerViewModel.getImageHeight() : 0;
        } else {
            text = null;
            imageUrl = null;
            imageHeight = 0;
            imageWidth = 0;
        }
        // With no model the URL is null and the adapter is still called with it, so the image is
        // not left showing an older model's URL.
        if ((dirtyFlags & 35L) != 0L) {
            ViewBindingAdapters.loadImageOrPlaceholder(this.imageView, imageUrl);
        }
        if ((dirtyFlags & 37L) != 0L) {
            ViewUtils.setViewWidth(this.imageView, imageWidth);
        }
        if ((dirtyFlags & 41L) != 0L) {
            // The height helper takes the size first and the view second, the reverse of
            // setViewWidth above.
            ViewUtils.setViewHeight(imageHeight, this.imageView);
        }
        if ((dirtyFlags & 49L) != 0L) {
            ViewBindingExtensionsKt.bindText(this.titleText, text, null);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local slot 0, the registered view model, is observed here; any other slot id
        // returns false.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModel((HeaderViewModel) object, fieldId);
    }

    private boolean onChangeViewModel(HeaderViewModel headerViewModel, int fieldId) {
        // fieldId 0 means the whole object changed, so bit 1 dirties all four targets. Each other
        // listed id sets the single bit tied to one target (278 sets the URL bit, 281 width, 275
        // height, 686 text). Unknown ids return false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == 278) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        } else if (fieldId == 281) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        } else if (fieldId == 275) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        } else if (fieldId != 686) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }
            return true;
        }
    }

    @Override
    public final void setViewModel(HeaderViewModel headerViewModel) {
        // Moves observation in slot 0 to the new model before storing it, so its later property
        // changes reach onFieldChange.
        updateRegistration(0, headerViewModel);
        this.viewModel = headerViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // Notifies listeners with this binding's own variable id; 762 is also the only id that
        // setVariable accepts.
        notifyPropertyChanged(762);
        super.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object object) {
        // Returning false tells the caller that this binding has no variable with that id.
        if (762 != variableId) {
            return false;
        }
        setViewModel((HeaderViewModel) object);
        return true;
    }
}
