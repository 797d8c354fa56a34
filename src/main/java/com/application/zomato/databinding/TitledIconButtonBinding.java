/*
 * Binds a layout with two titles, an icon and a button text to a bookmarks view model, as a
 * concrete BookmarkBinding. The constructor maps five view slots, tags the root and calls
 * invalidateAll. Dirty bits are tracked as in the other bindings, but executeBindings only clears
 * them and writes to no view.
 */
package com.application.zomato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.application.zomato.user.bookmarks.BookmarksViewModel;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class TitledIconButtonBinding extends BookmarkBinding {

    /**
     * Maps the ids of views with no bound expression to their slots: title1 to 1, title2 to 2,
     * icon to 3 and button_text to 4. Slot 0 is the root LinearLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    static {
        sViewsWithIds.put(R.id.title1, 1);
        sViewsWithIds.put(R.id.title2, 2);
        sViewsWithIds.put(R.id.icon, 3);
        sViewsWithIds.put(R.id.button_text, 4);
    }

    public TitledIconButtonBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private TitledIconButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        ZTextView buttonText = (ZTextView) bindings[4];
        ZIconFontTextView icon = (ZIconFontTextView) bindings[3];
        ZTextView title1 = (ZTextView) bindings[1];
        ZTextView title2 = (ZTextView) bindings[2];
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
                return mDirtyFlags != 0;
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 marks full invalidation, which keeps hasPendingBindings true until the next
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (759 == variableId) {
            setViewModel((BookmarksViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable BookmarksViewModel ViewModel) {}

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((BookmarksViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(BookmarksViewModel ViewModel, int fieldId) {
        // fieldId 0, meaning all properties changed, sets 0x1. Any other field returns false and
        // schedules no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing the flags under the lock is the whole pass, so afterward hasPendingBindings
        // returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
