/*
 * Binds a FeedListHost view model to a SocialActionSnippet that is itself the layout root. Eight
 * observed field ids each set one dirtyFlags bit from 0x2 to 0x80, a new view model or field id 0
 * sets 0x1, and invalidateAll sets 0x100. executeBindings clears the flags under the lock and
 * re-reads from the view model only the values whose masks match. It pushes them to the snippet's
 * like, comment, share and combined click listeners, its liked state and its counts. The three
 * count inputs share one mask, so a change to any of them re-reads and rebinds all three together.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.user.profile.viewModel.interfaces.FeedListHost;
import com.zomato.ui.android.snippets.SocialActionSnippet;
import com.zomato.ui.atomiclib.data.interfaces.ViewClickListener;

public final class SocialActionBinding2 extends UserProfileBinding5 {
    
    public long dirtyFlags = -1;

    public final SocialActionSnippet socialActionSnippet;

    public SocialActionBinding2(DataBindingComponent bindingComponent, View root) {
        // A single slot: the root view, which is the snippet.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private SocialActionBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.socialActionSnippet = ((SocialActionSnippet) bindings[0]);
        this.socialActionSnippet.setTag(null);
        setRootTag(root);
        // invalidate, and rebind to set current values.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing in one locked step means a change arriving mid-pass sets new bits
        // and schedules another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int viewModelFeedCount = 0;
        FeedListHost viewModel = this.viewModel;
        ViewClickListener viewModelLoadingState = null;
        boolean viewModelEmptyFeed = false;
        String viewModelFeedTitle = null;
        ViewClickListener viewModelEmptyState = null;
        ViewClickListener viewModelContentState = null;
        ViewClickListener viewModelErrorState = null;
        int viewModelPageIndex = 0;

        // 0x1ff covers every bit this binding uses, so the reads below run on any pending change.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Mask 0x109 adds 0x8 (field 556); getLoadingState supplies the share button listener
            // below.
            if ((dirtyFlags & 0x109L) != 0) {
                        if (viewModel != null) {
                            // read ViewModel.loadingState
                            viewModelLoadingState = viewModel.getLoadingState();
                        }
                }
            // Mask 0x101 has no field bit, so the liked state from isLikedByUser is refreshed only
            // for a new view model or a full invalidation.
            if ((dirtyFlags & 0x101L) != 0) {

                        if (viewModel != null) {
                            // read ViewModel.emptyFeed
                            viewModelEmptyFeed = viewModel.isLikedByUser();
                        }
                }
            // Mask 0x1e1 joins 0x20, 0x40 and 0x80 (fields 303, 117, 282); for example, a field
            // 117 notification sets 0x40, and getLikesCount, getImpression and getCommentsCount
            // are all read again for bindCounts.
            if ((dirtyFlags & 0x1e1L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.feedCount
                        viewModelFeedCount = viewModel.getLikesCount();
                    }
                    if (viewModel != null) {
                        // read ViewModel.feedTitle
                        viewModelFeedTitle = viewModel.getImpression();
                    }
                    if (viewModel != null) {
                        // read ViewModel.pageIndex
                        viewModelPageIndex = viewModel.getCommentsCount();
                    }
                }
            // Mask 0x111 adds 0x10 (field 298); getContentState feeds the like-and-comment view
            // listener.
            if ((dirtyFlags & 0x111L) != 0) {
                        if (viewModel != null) {
                            // read ViewModel.contentState
                            viewModelContentState = viewModel.getContentState();
                        }
                }
            // Mask 0x103 adds 0x2 (field 299); getEmptyState becomes the like button listener.
            if ((dirtyFlags & 0x103L) != 0) {

                        if (viewModel != null) {
                            // read ViewModel.emptyState
                            viewModelEmptyState = viewModel.getEmptyState();
                        }
                }
            // Mask 0x105 adds 0x4 (field 112); getErrorState becomes the comment button listener.
            if ((dirtyFlags & 0x105L) != 0) {
                        if (viewModel != null) {
                            // read ViewModel.errorState
                            viewModelErrorState = viewModel.getErrorState();
                        }
                }
        }
        // With no view model, the listeners passed below are null, the liked state is false and
        // the counts are zero with a null text.
        if ((dirtyFlags & 0x103L) != 0) {
            this.socialActionSnippet.setOnLikeButtonClickListener(viewModelEmptyState);
        }
        if ((dirtyFlags & 0x105L) != 0) {
            this.socialActionSnippet.setOnCommentButtonClickListener(viewModelErrorState);
        }
        if ((dirtyFlags & 0x109L) != 0) {
            this.socialActionSnippet.setOnShareButtonClickListener(viewModelLoadingState);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            this.socialActionSnippet.setOnLikeAndCommentViewClickListener(viewModelContentState);
        }
        if ((dirtyFlags & 0x101L) != 0) {
            this.socialActionSnippet.setLiked(viewModelEmptyFeed);
        }
        if ((dirtyFlags & 0x1e1L) != 0) {
            // bindCounts takes the likes count, then the comments count, then the impression text.
            SocialActionSnippet.bindCounts(this.socialActionSnippet, viewModelFeedCount, viewModelPageIndex, viewModelFeedTitle);
        }
    }

    @Override
    public final void setViewModel(FeedListHost viewModel) {
    	// Slot 0 registration sends this view model's change events to onFieldChange with
    	// localFieldId 0.
    	updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
                dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(759);
        super.requestRebind();
    }

    /**
     * Returns true if bindings were invalidated and will be rebound at the next UI frame.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                // 0x100 alone matches every mask in executeBindings, so all six snippet updates
                // run.
                dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object sender, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeViewModel((FeedListHost) sender,fieldId);
        }
        return false;
    }

    // marks which view model property changed in the dirty flags
    private boolean onChangeViewModel(FeedListHost ViewModel, int fieldId) {
        // Field ids not listed here return false and leave the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 299) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 112) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 556) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 298) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 303) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 117) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 282) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 759 is accepted and routed through setViewModel; other ids return
        // false.
        if (759 == variableId) {
            setViewModel((FeedListHost) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
