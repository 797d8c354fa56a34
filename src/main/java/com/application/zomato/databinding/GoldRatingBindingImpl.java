/*
 * Keeps the loading and error views in step with a GoldRatingViewModel. Setting the model, or a
 * change reported by it, marks the binding dirty and asks for a rebind; executeBindings later
 * reads the model and applies visibilities and the retry listener. Two dirty bits are used: 0x1
 * for the model or its fields, and 0x2 for a full invalidation.
 */
package com.application.zomato.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.red.nitro.goldRating.GoldRatingViewModel;
import com.zomato.android.zcommons.nocontentview.NoContentView;
import com.zomato.ui.atomiclib.atom.progress.progressView.ZProgressView;

/**
 * Binding of activity_gold_rating: the progress view follows isLoading (199), the empty state
 * follows hasError (591) and retries through the view model's retryClickListener.
 */
public final class GoldRatingBindingImpl extends GoldRatingBinding {
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces that with 0x2.
     */
    public long mDirtyFlags = -1L;

    public GoldRatingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 3 is the number of tagged views to collect: slot 0 holds the root FrameLayout, 1 the
        // NoContentView and 2 the progress view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private GoldRatingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (NoContentView) bindings[1], (ZProgressView) bindings[2]);
        ((FrameLayout) bindings[0]).setTag(null);
        this.noContent.setTag(null);
        this.progressView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (759 == variableId) {
            setViewModel((GoldRatingViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(GoldRatingViewModel viewModel) {
        // Registered before the field is assigned, so the change listener moves from the old model
        // to the new one; a null model leaves slot 0 unwatched.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(759);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the view model; its whole state and the two flags bound here are re-read.
        if (localFieldId == 0 && (fieldId == 0 || fieldId == 199 || fieldId == 591)) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Flags are copied and cleared under the lock, so a change that arrives during binding
        // sets fresh bits and triggers another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) == 0) {
            return;
        }
        GoldRatingViewModel viewModel = this.viewModel;
        // A null model yields false for both flags, so both views are hidden and the refresh
        // listener is cleared.
        boolean isLoading = viewModel != null && viewModel.isLoading;
        boolean hasError = viewModel != null && viewModel.hasError;
        final View.OnClickListener retry = viewModel != null ? viewModel.retryClickListener : null;
        this.progressView.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        this.noContent.setVisibility(hasError ? View.VISIBLE : View.GONE);
        // The method reference is only built when retry is non-null, because evaluating
        // retry::onClick on a null reference throws NullPointerException immediately.
        this.noContent.setOnRefreshClickListener(retry == null ? null : retry::onClick);
    }
}
