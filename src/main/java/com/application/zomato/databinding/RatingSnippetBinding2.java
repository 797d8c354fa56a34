/*
 * Binds an UnlockItemHolder's rating data to a RatingSnippetItem view. setViewModel sets bit 1 and
 * requests a rebind, and executeBindings passes the list from the holder's item to
 * ViewBindingAdapters.setRatingItems. The holder is never registered for observation, so
 * onFieldChange ignores everything. Later changes inside the holder appear only after another
 * setViewModel or invalidateAll.
 */
package com.application.zomato.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem;
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData;
import com.application.zomato.red.nitro.unlockflow.data.RatingSnippetRvData;
import com.application.zomato.red.nitro.unlockflow.viewModel.UnlockItemHolder;

import java.util.List;

public final class RatingSnippetBinding2 extends RatingSnippetBinding {
    public long dirtyFlags;

    public RatingSnippetBinding2(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root FrameLayout at index 0 and the rating view at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    // The mapped views are needed before the superclass is constructed.
    private RatingSnippetBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes the inherited ratingItem field that executeBindings fills.
        super(bindingComponent, root, (RatingSnippetItem) bindings[1]);
        this.dirtyFlags = -1;
        ((FrameLayout) bindings[0]).setTag(null);
        this.ratingItem.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone still matches mask 3 in executeBindings, so the first pass binds even
            // before a view model is set and passes a null list.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable id 759 is handled; other ids return false and change nothing.
        if (759 != variableId) {
            return false;
        }
        setViewModel((UnlockItemHolder) variable);
        return true;
    }

    @Override
    public final void setViewModel(UnlockItemHolder viewModel2) {
        // No updateRegistration here, so the holder's own changes never set dirty bits.
        this.mViewModel = viewModel2;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(759);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags2;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        UnlockItemHolder viewModel2 = this.mViewModel;
        List<RatingSnippetItemData> data = null;
        long dirtyFlags3 = dirtyFlags2 & 3;
        // A null holder or null item leaves data null, and that null is still passed to
        // setRatingItems, so the view does not simply keep its old items.
        if (dirtyFlags3 != 0 && viewModel2 != null) {
            RatingSnippetRvData item = viewModel2.item;
            if (item != null) {
                data = item.getRatingSnippetItemData();
            }
        }
        if (dirtyFlags3 != 0) {
            ViewBindingAdapters.setRatingItems(this.ratingItem, data);
        }
    }
}
