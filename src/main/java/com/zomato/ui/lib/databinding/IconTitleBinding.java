/*
 * Binds an icon-and-title layout to the button, image and two text fields of ImageTextBaseBinding.
 * Tagged views and two views found by id are collected into five slots, the tags are cleared and
 * the roots tagged; no data is bound, so a pass only clears the dirty flag.
 */
package com.zomato.ui.lib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class IconTitleBinding extends ImageTextBaseBinding {
    /**
     * Maps view ids that carry no binding tag to slots, the icon id to 3 and the title id to 4, so
     * mapBindings can still place them.
     */
    public static final SparseIntArray VIEW_IDS;
    public long mDirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.iv_icon, 3);
        VIEW_IDS.put(R.id.tv_title, 4);
    }

    public IconTitleBinding(DataBindingComponent bindingComponent, View[] roots) {
        // Five slots: 0 to 2 come from binding tags, 3 and 4 from VIEW_IDS.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 5, null, VIEW_IDS));
    }

    private IconTitleBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Slots 3 and 4 are found by id and carry no binding tag, so only the views in slots 0, 1
        // and 2 have their tags cleared below.
        super(roots[0], (ZButton) bindings[2], (ZRoundedImageView) bindings[3], (ZTextView) bindings[1], (ZTextView) bindings[4], bindingComponent);
        ((ImageTextBaseBinding) this).button.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        ((ImageTextBaseBinding) this).title.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
