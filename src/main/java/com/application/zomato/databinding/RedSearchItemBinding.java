/*
 * Binds an InfoViewModel to a search row: an image loaded from a URL, a body text, a right-hand
 * text and a left view that can be hidden. The model is stored in the base class's
 * dataBindingListener field and observed in slot 0. Its property changes set bits in mDirtyFlags,
 * and executeBindings clears the bits and updates only the matching views. Bit 1 is a new model or
 * whole change, 2 field 235, 4 field 248, 8 field 638, 16 field 160, and 32 the full refresh from
 * invalidateAll.
 */
package com.application.zomato.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.application.zomato.red.screens.search.recyclerview.viewmodel.InfoViewModel;
import com.zomato.ui.android.mvvm.util.ViewUtils2;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;

public final class RedSearchItemBinding extends RedSearchBindingBase {
    public long mDirtyFlags;

    public RedSearchItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    // Views are mapped once and handed to the base binding
    private RedSearchItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (View) bindings[4], (ImageView) bindings[1], (NitroTextView) bindings[2], (RelativeLayout) bindings[0], (NitroTextView) bindings[3]);
        this.mDirtyFlags = -1;
        this.leftView.setTag(null);
        ((NitroTextView) this.rightView).setTag(null);
        ((ImageView) this.iconView).setTag(null);
        ((RelativeLayout) this.titleView).setTag(null);
        ((NitroTextView) this.bodyText).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable id 759 is accepted; any other id returns false.
        if (759 != variableId) {
            return false;
        }
        InfoViewModel ViewModel = (InfoViewModel) variable;
        updateRegistration(0, ViewModel);
        this.dataBindingListener = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(759);
        super.requestRebind();
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        InfoViewModel viewModel = (InfoViewModel) this.dataBindingListener;
        // Starts at 0 (View.VISIBLE) and changes only to 8 (View.GONE) when showLeftView is false.
        int leftViewVisibility = 0;
        String rightText = null;
        String body;
        String imageUrl;
        // Each value has its own mask of its field bit plus bits 1 and 32: image 0x23, body 0x29,
        // visibility 0x31, right text 0x25. For example, a change to field 638 alone sets bit 8,
        // so only the body text is recomputed and reset.
        if ((0x3fL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x23L) != 0L && viewModel != null) {
                imageUrl = viewModel.getData().imageUrl;
                // Null strings become empty, so only a missing model leaves a value null.
                if (imageUrl == null) {
                    imageUrl = "";
                }
            } else {
                imageUrl = null;
            }
            if ((dirtyFlags & 0x29L) != 0L && viewModel != null) {
                body = viewModel.getData().bodyText;
                if (body == null) {
                    body = "";
                }
            } else {
                body = null;
            }
            // With no model, or with showLeftView true, the value stays visible. Binding a new
            // model therefore shows a left view that an earlier model had hidden.
            if ((dirtyFlags & 0x31L) != 0L && viewModel != null && !viewModel.getData().showLeftView) {
                leftViewVisibility = 8;
            }
            if ((dirtyFlags & 0x25L) != 0L && viewModel != null) {
                String text = viewModel.getData().rightText;
                rightText = text == null ? "" : text;
            }
        } else {
            rightText = null;
            imageUrl = null;
            body = null;
            leftViewVisibility = 0;
        }
        if ((0x31L & dirtyFlags) != 0L) {
            this.leftView.setVisibility(leftViewVisibility);
        }
        if ((dirtyFlags & 0x25L) != 0L) {
            TextViewBindingAdapter.setText((NitroTextView) this.rightView, rightText);
        }
        if ((dirtyFlags & 0x23L) != 0L) {
            // imageUrl is null here only when there is no model.
            ViewUtils2.loadImage(imageUrl, (ImageView) this.iconView);
        }
        if ((dirtyFlags & 0x29L) != 0L) {
            TextViewBindingAdapter.setText((NitroTextView) this.bodyText, body);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((InfoViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(InfoViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 235) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 248) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 638) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (fieldId != 160) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 32 satisfies every mask, so all four views are refreshed.
            this.mDirtyFlags = 32;
        }
        requestRebind();
    }
}
