/*
 * Finds the type 26 snippet's views with mapBindings, hands them to the base class, and tracks one
 * dirty bit for a pending binding pass. invalidateAll sets the bit and requests a rebind.
 * executeBindings just clears the bit, as no variables or observed fields exist.
 */
package com.zomato.ui.lib.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTag;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Binding of item_v2_image_text_snippet_type_26 (views tagged binding_1..binding_4). It has no
 * variables; the renderer binds the views itself.
 */
public final class ItemV2ImageTextSnippetType26BindingImpl extends ItemV2ImageTextType26Binding {

    /**
     * Starts at -1 (all bits set), becomes 1 in the constructor's invalidateAll and drops to 0 in
     * executeBindings; hasPendingBindings reports whether it is non-zero.
     */
    public long mDirtyFlags = -1L;

    public ItemV2ImageTextSnippetType26BindingImpl(DataBindingComponent dataBindingComponent, View root) {
        // Five slots: slot 0 is the root view and slots 1 to 4 are the tag, image, title and
        // subtitle.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 5, null, null));
    }

    private ItemV2ImageTextSnippetType26BindingImpl(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        super(dataBindingComponent, root, (ZTag) bindings[1], (ZRoundedImageView) bindings[2], (ZTextView) bindings[3], (ZTextView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        this.topLeftTagText.setTag(null);
        this.image.setTag(null);
        this.titleTv.setTag(null);
        this.subtitleTv.setTag(null);
        setRootTag(root);
        // Called last, after the views and the root tag are set, so the first pass is pending once
        // construction ends.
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
