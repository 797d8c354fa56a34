/*
 * Holds the home recycler layout's views for its base class; with no binding variables or observed
 * fields, a bind pass only clears the dirty flags.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.application.zomato.R;

public final class HomeRecyclerBinding extends com.application.zomato.databinding.BaseHomeRecyclerBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight ids are looked up and stored at indices 2 to 9 of the ten-slot array. Indices 0
        // and 1, the swipe refresh layout and the app bar, are not in this table; their tags are
        // cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header_snippet_type_1_header, 2);
        sViewsWithIds.put(R.id.root, 3);
        sViewsWithIds.put(R.id.rv_back_arrow, 4);
        sViewsWithIds.put(R.id.rv_header, 5);
        sViewsWithIds.put(R.id.homeRecyclerView, 6);
        sViewsWithIds.put(R.id.homeNitroOverlay, 7);
        sViewsWithIds.put(R.id.bottomButton, 8);
        sViewsWithIds.put(R.id.ll_buttons, 9);
    }
    /**
     * All bits set until invalidateAll narrows it to 0x1, the only bit this binding uses.
     */
    public long mDirtyFlags = -1L;

    public HomeRecyclerBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills ten slots, and the private constructor casts six of them (indices 8,
        // 1, 9, 4, 5 and 0) into the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private HomeRecyclerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.zomato.ui.atomiclib.atom.ZButton) bindings[8]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (com.zomato.ui.atomiclib.atom.ZIconFontTextView) bindings[4]
            , (com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView) bindings[5]
            , (com.zomato.ui.lib.utils.SwipeRefreshLayout) bindings[0]
            );
        this.appBarLayout.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Any pending state is the single bit 0x1, which executeBindings clears without
                // touching a view.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared here, so every id gets true and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so this is never asked to react to a field
        // change.
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing the flags is the whole bind pass; hasPendingBindings then returns false until
        // the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
