/*
 * Binds a layout inflated as several root views and maps five of its views into the fields of
 * ZRoundedImageLayoutBinding. With no variables or observed objects, its only state is a dirty
 * mask that invalidateAll sets and executeBindings clears.
 */
package com.zomato.ui.lib.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class ZRoundedImageLayoutBindingImpl extends ZRoundedImageLayoutBinding {

    public long mDirtyFlags = -1L;

    public ZRoundedImageLayoutBindingImpl(DataBindingComponent dataBindingComponent, View[] roots) {
        // mapBindings scans every root and fills 5 slots: container in 0, thumbnail in 1, badge in
        // 2, subtitle in 3 and title in 4.
        this(dataBindingComponent, roots, ViewDataBinding.mapBindings(dataBindingComponent, roots, 5, null, null));
    }

    private ZRoundedImageLayoutBindingImpl(DataBindingComponent dataBindingComponent, View[] roots, Object[] bindings) {
        // roots[0] is passed up as the binding's root view.
        super(dataBindingComponent, roots[0]
                , (ZRoundedImageView) bindings[1], (FrameLayout) bindings[0], (ZTextView) bindings[4], (ZTextView) bindings[3], (ZRoundedImageView) bindings[2]);

        this.thumbnailImage.setTag(null);
        this.container.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.badgeImage.setTag(null);
        // Tags every root with this binding, not only the first.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any variable id is accepted and ignored.
        boolean variableSet = true;
        return variableSet;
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
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No view takes data, so a pass only clears the mask.
            mDirtyFlags = 0;
        }
    }
}
