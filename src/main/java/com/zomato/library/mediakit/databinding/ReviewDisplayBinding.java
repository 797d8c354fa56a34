/*
 * Routes three taps on a review options layout to the view model's ReviewOptionListener: the
 * secondary layout edits, the primary layout deletes and the action button reports the review.
 * executeBindings only attaches the three click callbacks, and only on full invalidation (bit
 * 0x2). The view model is read at click time, so setting or changing it (bit 0x1) updates no
 * views. Each handler does nothing when the model or its interaction listener is null.
 */
package com.zomato.library.mediakit.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zomato.library.mediakit.generated.callback.ClickCallback;
import com.zomato.library.mediakit.reviews.display.view.ReviewOptionListener;
import com.zomato.library.mediakit.reviews.display.viewmodel.ReviewOptionViewModel;
import com.zomato.ui.atomiclib.atom.ZButton;

public final class ReviewDisplayBinding extends ReviewDisplayBaseBinding implements ClickCallback.ClickCallbackListener {

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x2.
     */
    public long mDirtyFlags = -1L;
    // listeners
    public final ClickCallback mCallback46;
    public final ClickCallback mCallback44;
    public final ClickCallback mCallback45;

    public ReviewDisplayBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root LinearLayout, and 1 to 3 are the views handed to the base
        // class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private ReviewDisplayBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root,
            (ZButton) bindings[3],
            (LinearLayout) bindings[2],
            (LinearLayout) bindings[1]
            );
        this.actionButton.setTag(null);
        this.primaryLayout.setTag(null);
        this.secondaryLayout.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // listeners
        mCallback46 = new ClickCallback(this, 3);
        mCallback44 = new ClickCallback(this, 1);
        mCallback45 = new ClickCallback(this, 2);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // For example, a tap on primaryLayout fires mCallback45, which was built with id 2, so
        // case 2 calls onDeleteReview.
        switch(sourceId) {
            case 3: {
                ReviewOptionViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    ReviewOptionListener viewModelInteraction = viewModel.getInteraction();
                    if (viewModelInteraction != null) {
                        viewModelInteraction.onReportReview();
                    }
                }
                break;
            }
            case 1: {
                ReviewOptionViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    ReviewOptionListener viewModelInteraction = viewModel.getInteraction();
                    if (viewModelInteraction != null) {
                        viewModelInteraction.onEditReview();
                    }
                }
                break;
            }
            case 2: {
                ReviewOptionViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    ReviewOptionListener viewModelInteraction = viewModel.getInteraction();
                    if (viewModelInteraction != null) {
                        viewModelInteraction.onDeleteReview();
                    }
                }
                break;
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Bit 0x1 alone binds nothing, since no view shows model data.
        if ((dirtyFlags & 0x2L) != 0) {
            this.actionButton.setOnClickListener(mCallback46);
            this.primaryLayout.setOnClickListener(mCallback45);
            this.secondaryLayout.setOnClickListener(mCallback44);
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only variable id 762 is accepted; any other id returns false.
            if (762 == variableId) {
                setViewModel((ReviewOptionViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable ReviewOptionViewModel ViewModel) {
        // Observed under local id 0, so its notifications reach onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(762);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object , int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ReviewOptionViewModel) object
                    , fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ReviewOptionViewModel ViewModel, int fieldId) {
        // Only a whole-object notification (fieldId 0) marks the binding dirty; other field ids
        // return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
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
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2, which drops a pending 0x1 that would have bound nothing anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

}
