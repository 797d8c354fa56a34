/*
 * Binds the tab layout's eight tab views, under a root ConstraintLayout, into the
 * FaqSectionBaseBinding base class and declares no data variables. The constructor fills the base
 * class's view references from the mapBindings slots. It then follows a single-bit
 * clear-and-rebind cycle in which executeBindings only resets the flag.
 */
package com.zomato.library.mediakit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.application.zomato.R;
import com.application.zomato.databinding.FaqSectionBaseBinding;

public final class TabsLayoutBindingImpl extends FaqSectionBaseBinding {

    public static final SparseIntArray viewIdMap;
    
    
    static  {
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.tab1, 1);
        viewIdMap.put(R.id.tab2, 2);
        viewIdMap.put(R.id.tab3, 3);
        // tab7 takes slot 4, ahead of tab4 to tab6 at slots 5 to 7.
        viewIdMap.put(R.id.tab7, 4);
        viewIdMap.put(R.id.tab4, 5);
        viewIdMap.put(R.id.tab5, 6);
        viewIdMap.put(R.id.tab6, 7);
        viewIdMap.put(R.id.tab8, 8);
    }
    public long dirtyFlags = -1L;

    public TabsLayoutBindingImpl(@Nullable DataBindingComponent rootBindingComponent, @NonNull View root) {
        // 9 is the root plus the eight mapped ids.
        this(rootBindingComponent, root, mapBindings(rootBindingComponent, root, 9, null, viewIdMap));
    }

    private TabsLayoutBindingImpl(DataBindingComponent rootBindingComponent, View root, Object[] bindings) {
        // Slots go in the order 1, 2, 3, 5, 6, 7, 4, 8, which by viewIdMap is tab1 through tab8 in
        // name order. A change to either list has to keep the two aligned.
        super(rootBindingComponent, root,
                (View) bindings[1],
                (View) bindings[2],
                (View) bindings[3],
                (View) bindings[5],
                (View) bindings[6],
                (View) bindings[7],
                (View) bindings[4],
                (View) bindings[8]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // A single bit is enough, since no data variable is bound.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id is reported as set, and nothing is stored.
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never requests a rebind.
        return false;
    }
}
