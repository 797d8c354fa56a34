/*
 * Binds a ReviewSnippetViewModel's review and action listener onto a root
 * ReviewTextSnippetForList. setVariable stores the model in mData and registers it for property
 * callbacks, and onFieldChange turns those callbacks into dirty bits. When any bit in 15 is set,
 * executeBindings reads both values and passes them together to bindReview, so the review and its
 * listener are always refreshed as a pair.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.review.display.viewmodel.ReviewSnippetViewModel;
import com.zomato.library.mediakit.reviews.views.ReviewTextSnippetForList;
import com.zomato.zdatakit.interfaces.ItemCallback;
import com.zomato.zdatakit.restaurantModals.Review;

public final class ReviewSnippetBinding2 extends GenericViewBinding {
    public long dirtyFlags = -1L;

    public ReviewSnippetBinding2(DataBindingComponent bindingComponent, View view) {
        // The root view is the only bound view: one slot and no id map, and that slot is handed to
        // the superclass as the root.
        super(bindingComponent, view, 1, (ReviewTextSnippetForList) ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null)[0]);
        ((ReviewTextSnippetForList) this.rootView).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        ItemCallback actionListener;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ReviewSnippetViewModel snippetViewModel = (ReviewSnippetViewModel) this.mData;
        Review review = null;
        // Mask 15 is bit 1 (model changed), bits 2 and 4 (property ids 504 and 750) and 8
        // (invalidation); any of them rebinds everything.
        if ((dirtyFlags & 15) != 0) {
            if (snippetViewModel != null) {
                review = snippetViewModel.review;
                actionListener = snippetViewModel.actionListener;
            } else {
                actionListener = null;
            }
        } else {
            // With a null model, bindReview still runs, receiving null for both the review and the
            // listener.
            actionListener = null;
        }
        if ((dirtyFlags & 15) != 0) {
            ReviewTextSnippetForList.bindReview((ReviewTextSnippetForList) this.rootView, review, actionListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 8 is inside mask 15, so the constructor's call forces the first bind.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean z = false;
        if (localFieldId != 0) {
            return false;
        }
        ReviewSnippetViewModel changedViewModel = (ReviewSnippetViewModel) object;
        // Property id 0 sets bit 1, 504 sets bit 2 and 750 sets bit 4; any other id returns false
        // and marks nothing.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 504) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else if (fieldId != 750) {
            return z;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable id 759 is accepted; other ids return false without touching mData.
        if (759 != variableId) {
            return false;
        }
        ReviewSnippetViewModel snippetViewModel = (ReviewSnippetViewModel) variable;
        updateRegistration(0, snippetViewModel);
        this.mData = snippetViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(759);
        super.requestRebind();
        return true;
    }
}
