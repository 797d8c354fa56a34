/*
 * Binds a BlogItemViewModel to a feed review row made of a header snippet, a review text snippet
 * and two included layouts (a social snippet and a bottom separator) whose bindings are nested
 * inside this one. Setters, invalidateAll and property-change callbacks only set bits in
 * dirtyFlags under a lock and request a rebind. executeBindings later takes those bits, reads just
 * the view-model values whose mask matches, pushes them to the views and then runs the nested
 * bindings. Bit 0x1 is a new or wholly changed view model, 0x2 is field 195, 0x4 is field 504 and
 * 0x8 is invalidate-all.
 */
package com.application.zomato.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.application.zomato.R;
import com.application.zomato.user.profile.model.FeedReviewItemRvData;
import com.application.zomato.user.profile.viewModel.BlogItemViewModel;
import com.application.zomato.user.profile.viewModel.FeedItemViewModel;
import com.zomato.library.mediakit.reviews.views.ReviewTextSnippetForList;
import com.zomato.ui.android.databinding.BaseSeparatorBinding;
import com.zomato.ui.android.snippets.feed.FeedHeaderSnippet;
import com.zomato.ui.atomiclib.data.interfaces.ActionClickListener;
import com.zomato.zdatakit.interfaces.ReviewImageClickListener;
import com.zomato.zdatakit.interfaces.ItemCallback;
import com.zomato.zdatakit.restaurantModals.Review;

@SuppressWarnings({"unchecked", "RedundantCast"})
public final class FeedReviewItemBinding extends ProfileViewBinding {

    /*
    Included layouts
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        // Five binding slots: 0 root, 1 header, 2 review text, 3 and 4 the included layouts.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        String[] includes = new String[]{"layout_feed_social_snippet", "layout_feed_bottom"};
        // Both includes sit inside the root view in slot 0, and their bindings are stored in slots
        // 3 and 4 in the same order as the layout names.
        sIncludes.setIncludes(0, includes, new int[]{3, 4}, new int[]{R.layout.layout_feed_social_snippet, R.layout.layout_feed_bottom});
    }

    /*
    Binding start
     */
    public final UserProfileBinding5 socialSnippetBinding;
    public final BaseSeparatorBinding bottomBinding;
    public final FeedHeaderSnippet headerSnippet;
    public final ReviewTextSnippetForList reviewTextSnippet;
    // Starts with every bit set, but the constructor's invalidateAll replaces it with 0x8 before
    // any bind runs.
    public long dirtyFlags = -1;

    public FeedReviewItemBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the inflated view tree once and fills the five-slot array that the
        // private constructor unpacks.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, null));
    }

    private FeedReviewItemBinding(DataBindingComponent bindingComponent, View root, Object[] b) {
        super(bindingComponent, root);
        ((LinearLayout) b[0]).setTag(null);
        this.socialSnippetBinding = ((UserProfileBinding5) b[3]);
        // Registers the included binding as a child so lifecycle and rebind handling reach it
        // through this binding.
        setContainedBinding(this.socialSnippetBinding);
        this.bottomBinding = ((BaseSeparatorBinding) b[4]);
        setContainedBinding(this.bottomBinding);
        this.headerSnippet = ((FeedHeaderSnippet) b[1]);
        // Clears the tag the layout used to locate this view once the reference has been captured.
        this.headerSnippet.setTag(null);
        this.reviewTextSnippet = ((ReviewTextSnippetForList) b[2]);
        this.reviewTextSnippet.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to bind every view, since no setter has run yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards dirtyFlags because setters, change callbacks and executeBindings all
        // write it.
        synchronized (this) {
            // Assigns rather than ORs, and 0x8 is in every mask (0xd, 0x9, 0xb), so the next pass
            // rebinds everything.
            dirtyFlags = 0x8L;
        }
        // Nested bindings keep their own flags, so they must be invalidated separately.
        socialSnippetBinding.invalidateAll();
        bottomBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending if this binding or either nested binding still has dirty bits.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (socialSnippetBinding.hasPendingBindings()) {
            return true;
        }
        if (bottomBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 759 is accepted; any other id returns false so the caller knows it was
        // not set.
        if (759 == variableId) {
            setViewModel((BlogItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(BlogItemViewModel viewModel) {
        // Observes the view model under local field id 0, replacing any earlier registration, so
        // its property changes arrive in onFieldChange.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(759);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Copying and clearing the flags under the lock means a change arriving mid-bind sets
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FeedReviewItemRvData tmpItem = null;
        Review tmpReview = null;
        BlogItemViewModel viewModel = this.mViewModel;
        FeedItemViewModel.ItemClickListener tmpListener = null;
        ActionClickListener tmpOnFullPostClickAndroidXl = null;
        FeedItemViewModel.ItemClickListener tmpCallback = null;
        FeedHeaderSnippet.SnippetData viewModelHeaderSecondary = null;
        ReviewImageClickListener tmpImageListener = null;
        ItemCallback tmpItemListener = null;

        // 0xf is any of the four bits, so the reads are skipped only when nothing is dirty.
        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is 0x1, 0x4 or 0x8. For example, a field-504 change (0x4) refreshes the review
            // and item listener, but a field-195 change (0x2) does not, because 0x2 & 0xd is 0.
            if ((dirtyFlags & 0xdL) != 0) {

                // With a null view model all locals stay null, so the views below are bound with
                // nulls.
                if (viewModel != null) {
                    // read viewModel.item
                    tmpItem = viewModel.item;

                    if (tmpItem != null) {
                        // read viewModel.item.review
                        tmpReview = tmpItem.review;
                    }

                    // read viewModel.itemListener
                    tmpItemListener = viewModel.itemListener;
                }
            }
            // 0x9 means only a new view model or invalidate-all; the four listeners have no field
            // bit of their own.
            if ((dirtyFlags & 0x9L) != 0) {

                if (viewModel != null) {
                    // read viewModel.listener
                    tmpListener = viewModel.listener;
                    // read viewModel.callback
                    tmpCallback = viewModel.callback;
                    // read viewModel.onFullPostClick
                    tmpOnFullPostClickAndroidXl = viewModel.onFullPostClick;
                    // read viewModel.imageListener
                    tmpImageListener = viewModel.imageListener;
                }
            }
            // 0xb adds field 195 (0x2), so that change rebinds only the header's secondary data.
            if ((dirtyFlags & 0xbL) != 0) {

                if (viewModel != null) {
                    // read viewModel.getHeaderSecondary()
                    viewModelHeaderSecondary = viewModel.getHeaderSecondary();
                }
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The nested bindings receive the whole view model only when it is replaced or
            // everything is invalidated.
            this.socialSnippetBinding.setViewModel(viewModel);
            this.bottomBinding.setViewInterface(viewModel);
            this.headerSnippet.setSnippetOnClick(tmpListener);
            this.reviewTextSnippet.setReviewTextClickListener(tmpCallback);
            this.reviewTextSnippet.setOnReviewImageClickListeners(tmpImageListener);
            this.reviewTextSnippet.setOnFullPostClick(tmpOnFullPostClickAndroidXl);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            this.headerSnippet.setSnippetData(viewModelHeaderSecondary);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Static adapter that fills the review text snippet from the review and item listener
            // together.
            ReviewTextSnippetForList.bindReview(this.reviewTextSnippet, tmpReview, tmpItemListener);
        }
        // Nested bindings run after this one, so they see the view model that was just passed to
        // them.
        executeBindingsOn(socialSnippetBinding);
        executeBindingsOn(bottomBinding);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the view model, is observed here.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((BlogItemViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(BlogItemViewModel viewModel, int fieldId) {
        // Field id 0 signals a change to the whole object and is treated like a new view model
        // (0x1).
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 195) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 504) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        // Unrecognised field ids return false and trigger no rebind.
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The owner is forwarded so the nested bindings observe the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        socialSnippetBinding.setLifecycleOwner(lifecycleOwner);
        bottomBinding.setLifecycleOwner(lifecycleOwner);
    }

}
