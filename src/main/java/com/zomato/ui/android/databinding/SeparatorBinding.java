/*
 * Binds one NitroZSeparator to an ExpandableState, applying its separator visibility, its
 * separator type and its both-sides-indented flag. setViewInterface registers the state object for
 * change notifications and sets bit 0x1, while invalidateAll sets 0x2. executeBindings takes and
 * clears these bits under the lock. If either bit is set, it re-reads all three values and applies
 * them together.
 */
package com.zomato.ui.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.lib.snippets.separatornew.NitroZSeparator;

public final class SeparatorBinding extends LayoutFeedBottomBinding {

    /**
     * Bit 0x1 marks a new or wholly changed viewInterface and 0x2 a full rebind. The initial -1L
     * sets every bit until the constructor's invalidateAll replaces it with 0x2.
     */
    public long dirtyFlags = -1L;
    public final NitroZSeparator separator;

    public SeparatorBinding(DataBindingComponent bindingComponent, View[] roots) {
        // The layout's root views arrive as an array, and mapBindings fills a one-entry array with
        // the separator. The first root becomes this binding's root, and setRootTag later ties
        // every root to the binding.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 1, null, null));
    }

    private SeparatorBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0]);
        this.separator = (NitroZSeparator) bindings[0];
        this.separator.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    /**
     * With a null viewInterface the separator gets visibility 0 (View.VISIBLE), type 0 and no
     * indentation. Reads and writes share the 0x3 mask, so each pass re-applies all three values
     * at once.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean viewInterfaceBothSideIndented= false;
        int viewInterfaceSeparatorVisibility= 0;
        int viewInterfaceSeparatorType= 0;
        com.zomato.ui.android.viewInterface.ExpandableState viewInterface = this.viewInterface;

        if ((dirtyFlags & 0x3L) != 0) {


                    // read viewInterface != null ? viewInterface.getSeparatorVisibility() : 0
                    viewInterfaceSeparatorVisibility = (viewInterface != null) ? viewInterface.getSeparatorVisibility() : 0;
                    // read viewInterface != null ? viewInterface.getSeparatorType() : 0
                    viewInterfaceSeparatorType = (viewInterface != null) ? viewInterface.getSeparatorType() : 0;
                    // read viewInterface != null ? viewInterface.isBothSideIndented() : false
                    viewInterfaceBothSideIndented = (viewInterface != null) ? viewInterface.isBothSideIndented() : false;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.separator.setVisibility(viewInterfaceSeparatorVisibility);
            this.separator.setZSeparatorType(viewInterfaceSeparatorType);
            this.separator.setBothSideIntented(viewInterfaceBothSideIndented);
        }
    }

    /**
     * Registers the state under local field 0 so its notifications reach onFieldChange, flags 0x1,
     * announces variable 759 and requests a rebind.
     */
    @Override
    public final void setViewInterface(com.zomato.ui.android.viewInterface.ExpandableState ViewInterface) {
        updateRegistration(0, ViewInterface);
        this.viewInterface = ViewInterface;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(759);
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 759, whose value must be an ExpandableState or the cast fails.
     * Other ids return false.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (759 == variableId) {
            setViewInterface((com.zomato.ui.android.viewInterface.ExpandableState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replaces the flags with 0x2, which the 0x3 mask includes, so the next pass re-applies all
     * three values.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewInterface((com.zomato.ui.android.viewInterface.ExpandableState) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a notification that the whole object changed, sets 0x1 and returns true. A
     * notification for a single property id returns false, so the separator is not refreshed by
     * it.
     */
    private boolean onChangeViewInterface(com.zomato.ui.android.viewInterface.ExpandableState ViewInterface, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
