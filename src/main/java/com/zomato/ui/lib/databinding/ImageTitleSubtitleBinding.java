/*
 * Binds an image, title and subtitle layout with a button to ImageTitleBaseBinding. Three views
 * found by id and three tagged views fill six slots; the tagged views' tags are cleared and the
 * roots tagged before the first rebind is requested. No data is bound, so each pass only resets
 * the dirty flag.
 */
package com.zomato.ui.lib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.appsflyer.R;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class ImageTitleSubtitleBinding extends ImageTitleBaseBinding {
    /**
     * Maps three untagged view ids to slots 3, 4 and 5 so mapBindings can place them; the ids are
     * taken from two different R classes.
     */
    public static final SparseIntArray VIEW_IDS;
    public long mDirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.image, 3);
        VIEW_IDS.put(R.id.title, 4);
        VIEW_IDS.put(com.application.zomato.R.id.subtitle, 5);
    }

    public ImageTitleSubtitleBinding(DataBindingComponent bindingComponent, View[] roots) {
        // Six slots: 0 to 2 from binding tags, 3 to 5 from VIEW_IDS.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 6, null, VIEW_IDS));
    }

    private ImageTitleSubtitleBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Slots 0 to 2 were found by binding tag and have their tags cleared below; the views from
        // VIEW_IDS have none to clear.
        super(bindingComponent, roots[0], (ZButton) bindings[2], (ZRoundedImageView) bindings[3], (FrameLayout) bindings[0], (ZTextView) bindings[5], (ZTextView) bindings[4]);
        this.button.setTag(null);
        this.imageContainer.setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    /**
     * Sets the single dirty bit and schedules a rebind; executeBindings clears it, so
     * hasPendingBindings reports true in between.
     */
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
