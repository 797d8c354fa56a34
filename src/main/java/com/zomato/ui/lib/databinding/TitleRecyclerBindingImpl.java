/*
 * Binds a LinearLayout-rooted layout that holds a title text view and a recycler container, and
 * passes both to GenericViewBinding. The static id map tells mapBindings which slots the two
 * children fill. With no variables, the only state is a dirty mask that invalidateAll sets and
 * executeBindings clears.
 */
package com.zomato.ui.lib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.databinding.GenericViewBinding;
import com.appsflyer.R;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container;

public final class TitleRecyclerBindingImpl extends GenericViewBinding {

    /**
     * Maps a child's view id to its slot in the array that mapBindings returns. Every instance
     * shares this map.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(com.application.zomato.R.id.recyclerView, 2);
    }

    public TitleRecyclerBindingImpl(DataBindingComponent dataBindingComponent, View root) {
        // The array has 3 slots: 0 for the LinearLayout, 1 for the title and 2 for the recycler
        // container, as sViewsWithIds lists.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 3, null, sViewsWithIds));
    }

    private TitleRecyclerBindingImpl(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // Slot order and parameter order differ: the container from slot 2 comes before the title
        // from slot 1.
        super(dataBindingComponent, root
                , (Container) bindings[2], (ZTextView) bindings[1]);

        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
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
            // One bit is enough because nothing in this layout is observed, and hasPendingBindings
            // stays true until executeBindings clears it.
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
