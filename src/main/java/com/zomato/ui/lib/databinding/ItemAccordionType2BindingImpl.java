/*
 * Finds the accordion row's views with mapBindings and hands them to the base constructor. A
 * single dirty bit marks a binding pass as pending: invalidateAll sets it and requests a rebind,
 * and executeBindings only clears it, since there is nothing to apply.
 */
package com.zomato.ui.lib.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Binding of item_accordion_type_2 (views tagged binding_1..binding_5). It has no variables; the
 * renderer binds the views itself.
 */
public final class ItemAccordionType2BindingImpl extends ItemAccordionType2Binding {

    /**
     * Starts at -1 (all bits set) and becomes 1 in the constructor's invalidateAll.
     * executeBindings resets it to 0, so hasPendingBindings turns from true to false.
     */
    public long mDirtyFlags = -1L;

    public ItemAccordionType2BindingImpl(DataBindingComponent dataBindingComponent, View root) {
        // mapBindings fills six slots: slot 0 holds the root view and slots 1 to 5 the tagged
        // views, in the base constructor's order.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 6, null, null));
    }

    private ItemAccordionType2BindingImpl(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        super(dataBindingComponent, root, (ZRoundedImageView) bindings[1], (ZTextView) bindings[2], (ZTextView) bindings[3], (ImageView) bindings[4], (ZButton) bindings[5]);
        ((View) bindings[0]).setTag(null);
        this.image.setTag(null);
        this.tvTitle.setTag(null);
        this.tvSubtitle.setTag(null);
        this.expandIcon.setTag(null);
        this.bottomButton.setTag(null);
        // Tags the root with this binding so it can later be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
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
        // The long is read and written under the lock, because Java does not guarantee atomic long
        // writes across threads.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
