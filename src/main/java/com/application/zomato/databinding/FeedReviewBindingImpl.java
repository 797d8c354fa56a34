/*
 * Binds a BaseReviewViewModel to a feed review row made of a header snippet, a review text snippet
 * and two included layouts whose bindings it owns. A model arrives through setVariable or
 * setViewModel, which registers it as observable slot 0, sets a dirty bit and schedules a rebind,
 * and property notifications reaching onFieldChange set further bits. executeBindings takes and
 * clears the bits under the lock, reads only the model values whose masks match and pushes them to
 * the views, then runs the included bindings.
 */
package com.application.zomato.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.application.zomato.R;
import com.application.zomato.user.profile.model.FeedReviewItemRvData;
import com.application.zomato.user.profile.viewModel.BaseReviewViewModel;
import com.zomato.library.mediakit.reviews.views.ReviewTextSnippetForList;
import com.zomato.ui.android.databinding.BaseSeparatorBinding;
import com.zomato.ui.android.snippets.feed.FeedHeaderSnippet;
import com.zomato.ui.atomiclib.data.interfaces.ClickListener;
import com.zomato.zdatakit.interfaces.ImageBindListener;
import com.zomato.zdatakit.interfaces.ItemCallback;
import com.zomato.zdatakit.restaurantModals.Review;

public final class FeedReviewBindingImpl extends FeedReviewBinding  {

    /**
     * Five binding slots; slot 0, the root, holds the two included layouts placed at slots 3 and
     * 4.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        String[] includedLayoutNames = {"layout_feed_social_snippet", "layout_feed_bottom"};
        sIncludes.setIncludes(0, includedLayoutNames, new int[] {3, 4}, new int[] {R.layout.layout_feed_social_snippet, R.layout.layout_feed_bottom});
    }
    @NonNull
    public final UserProfileBinding5 mboundView3;
    @NonNull
    public final BaseSeparatorBinding mboundView4;

    public FeedReviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns the five views and included bindings
        // indexed by their slot numbers.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, null));
    }
    private FeedReviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (FeedHeaderSnippet) bindings[1]
            , (ReviewTextSnippetForList) bindings[2]
            );
        // Clears the tags that mapBindings used to find these views.
        this.headerSnippet.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView3 = (UserProfileBinding5) bindings[3];
        // Registering each included binding makes it a child of this one.
        setContainedBinding(this.mboundView3);
        this.mboundView4 = (BaseSeparatorBinding) bindings[4];
        setContainedBinding(this.mboundView4);
        this.reviewSnippet.setTag(null);
        setRootTag(root);
        // Starts with a full rebind so every view is filled on the first pass.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is part of every mask in executeBindings, so setting only this bit
                // refreshes everything.
                mDirtyFlags = 0x8L;
        }
        mboundView3.invalidateAll();
        mboundView4.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts as pending for this row too.
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (759 == variableId) {
            setViewModel((BaseReviewViewModel) variable);
        }
        else {
            // Any other id is not handled here, and returning false tells the caller so.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable BaseReviewViewModel ViewModel) {
        // Slot 0 routes the model's change notifications to onFieldChange, and a new model
        // replaces the old registration.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(759);
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
        mboundView4.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((BaseReviewViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(BaseReviewViewModel ViewModel, int fieldId) {
        // Returning true makes the caller schedule a rebind; the bit chosen limits which views
        // that rebind touches.
        if (fieldId == com.application.zomato.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 195) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 504) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock so bits set during this pass trigger another pass
        // instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals stay null when the model is null, so null is what reaches the views.
        Review viewModelItemReview = null;
        BaseReviewViewModel viewModel = this.viewModel;
        ItemCallback viewModelItemListener = null;
        ImageBindListener viewModelImageListener = null;
        FeedHeaderSnippet.SnippetClickListener viewModelHeaderClickListener = null;
        ClickListener viewModelReviewTextClickListener = null;
        FeedHeaderSnippet.SnippetData viewModelReviewTextLD = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // Mask 0xd covers a new model (0x1), field 504 (0x4) and invalidateAll (0x8).
            if ((dirtyFlags & 0xdL) != 0 && viewModel != null) {
                // read viewModel.item
                FeedReviewItemRvData viewModelItem = viewModel.item;

                // A null item leaves the review null, but itemListener is still read.
                if (viewModelItem != null) {
                    // read viewModel.item.review
                    viewModelItemReview = viewModelItem.review;
                }
                // read viewModel.itemListener
                viewModelItemListener = viewModel.itemListener;
            }
            if ((dirtyFlags & 0x9L) != 0 && viewModel != null) {
                viewModelHeaderClickListener = viewModel.getHeaderPrimary();
                viewModelReviewTextClickListener = viewModel.reviewTextClickListener;
                // read viewModel.imageListener
                viewModelImageListener = viewModel.imageListener;
            }
            if ((dirtyFlags & 0xbL) != 0 && viewModel != null) {
                // read viewModel.reviewTextLD
                viewModelReviewTextLD = viewModel.getHeaderSecondary();
            }
        }
        // Example: only field 195 changed, so dirtyFlags is 0x2; 0x2 & 0xb is non-zero and the
        // header data is set, while 0x2 & 0x9 and 0x2 & 0xd are zero, so listeners and review are
        // left alone.
        if ((dirtyFlags & 0xbL) != 0) {
            this.headerSnippet.setSnippetData(viewModelReviewTextLD);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.headerSnippet.setSnippetOnClick(viewModelHeaderClickListener);
            // Both included bindings receive the same model object, but only when it is replaced
            // or everything is invalidated.
            this.mboundView3.setViewModel(viewModel);
            this.mboundView4.setViewInterface(viewModel);
            this.reviewSnippet.setReviewTextClickListener(viewModelReviewTextClickListener);
            this.reviewSnippet.setOnReviewImageClickListeners(viewModelImageListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            ReviewTextSnippetForList.bindReview(this.reviewSnippet, viewModelItemReview, viewModelItemListener);
        }
        // The included bindings run their own pending work on every pass, even when no bits were
        // set here.
        executeBindingsOn(mboundView3);
        executeBindingsOn(mboundView4);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
