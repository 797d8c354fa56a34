/*
 * Shows a profile item as a single text view whose label, start drawable and click listener come
 * from the item. setViewModel stores the item, sets dirty bit 1 and requests a rebind, while
 * invalidateAll sets bit 2. executeBindings clears the bits under the lock and applies all three
 * values when either bit is set.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.application.zomato.user.profile.viewModel.ProfileItem;
import com.zomato.ui.android.internal.listeners.DelayedClickListener;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class LayoutIconButtonBinding extends ProfileItemBinding2 {
    public long dirtyFlags;
    @NonNull
    public final ZTextView mboundView0;

    public LayoutIconButtonBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        this.dirtyFlags = -1;
        // Only slot 0, the root text view, is mapped, so this binding holds no other views.
        this.mboundView0 = (ZTextView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String title = null;
        String drawableStart = null;
        DelayedClickListener clickListener = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ProfileItem item = this.viewModel;
        // Without an item, the listener, drawable and title stay null and are still applied, which
        // clears the view.
        if ((dirtyFlags & 3) != 0 && item != null) {
            title = item.getLabel();
            clickListener = item.getClickListener();
            item.getIcon();
            // The start drawable is set to an empty string whenever an item is present.
            drawableStart = "";
        }
        if ((dirtyFlags & 3) != 0) {
            this.mboundView0.setOnClickListener(clickListener);
            this.mboundView0.setTextDrawableStart(drawableStart);
            TextViewBindingAdapter.setText(this.mboundView0, title);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setViewModel(ProfileItem viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(762);
        super.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 762 is the only one routed to setViewModel; any other id reports false.
        switch (variableId) {
            case 762:
                setViewModel((ProfileItem) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }
}
