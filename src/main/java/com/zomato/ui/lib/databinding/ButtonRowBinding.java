/*
 * Binds a layout of three buttons and three plain views to the fields of TripleButtonBinding, over
 * one or more root views. No data is bound: construction collects the tagged views, clears their
 * tags, tags the roots and requests a first pass, and each later pass only clears the dirty flag.
 */
package com.zomato.ui.lib.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.atomiclib.atom.ZButton;

public final class ButtonRowBinding extends TripleButtonBinding {
    /**
     * All bits are set, so the binding counts as pending from construction; invalidateAll then
     * narrows it to bit 1, and executeBindings resets it to 0.
     */
    public long mDirtyFlags = -1;

    public ButtonRowBinding(DataBindingComponent bindingComponent, View[] roots) {
        // Six slots, 0 to 5, are filled from binding tags; the private constructor reads each slot
        // by index, so a view's slot decides which field it lands in.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 6, null, null));
    }

    private ButtonRowBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], (ZButton) bindings[1], (ZButton) bindings[4], (ZButton) bindings[5], (View) bindings[2], (View) bindings[3], (View) bindings[0]);
        ((ZButton) bindings[1]).setTag(null);
        ((ZButton) bindings[4]).setTag(null);
        ((ZButton) bindings[5]).setTag(null);
        ((View) bindings[2]).setTag(null);
        ((View) bindings[3]).setTag(null);
        ((View) bindings[0]).setTag(null);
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

    /**
     * No variable is stored; any id is reported as handled.
     */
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
