/*
 * Binds a FeedListHost to a layout whose only view is a SocialActionSnippet: the liked state, the
 * like, comment, like-and-comment and share click listeners, and a combined counts display. Bit
 * 0x1 is a new or wholly changed view model, 0x100 is invalidate-all, and bits 0x2 to 0x80 map one
 * each to the observed field ids in onChangeViewModel. executeBindings tests each view-model read
 * and each view update against a mask of its own bit plus 0x101. For example, a field-117 change
 * sets 0x4, which only 0x14d contains, so only bindCounts runs.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.user.profile.viewModel.interfaces.FeedListHost;
import com.zomato.ui.android.snippets.SocialActionSnippet;
import com.zomato.ui.atomiclib.data.interfaces.ViewClickListener;

@SuppressWarnings({"unchecked", "RedundantCast"})
public final class SocialActionBinding extends GenericViewBinding  {

    /*
    Binding start
     */
    public long dirtyFlags = -1;

    public SocialActionBinding(DataBindingComponent bindingComponent, View root) {
        // The layout maps to a single slot, and that root SocialActionSnippet is passed to the
        // superclass as rootView.
        super(bindingComponent, root, 1, (SocialActionSnippet) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        ((SocialActionSnippet) this.rootView).setTag(null);
        setRootTag(root);
        // Sets 0x100, which every mask contains, so the first pass binds all properties.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // There are no nested bindings, so only this binding's flags matter.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (759 == variableId) {
            // The registration, storing and rebind request are done inline here rather than in a
            // separate setter.
            FeedListHost viewModel = (FeedListHost) variable;
            updateRegistration(0, viewModel);
            this.mData = viewModel;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(759);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // mData is stored untyped by the superclass, so it is cast back on each pass.
        FeedListHost viewModel = (FeedListHost) this.mData;
        boolean viewModelIsEmptyFeed = false;
        ViewClickListener viewModelOnShareAndroidXlImplLambdaObserve = null;
        int viewModelFeedCount = 0;
        int viewModelPageIndex = 0;
        ViewClickListener viewModelOnLikeAndCommentAndroidXlImplLambdaObserve = null;
        ViewClickListener viewModelOnCommentAndroidXlImplLambdaObserve = null;
        ViewClickListener viewModelOnLikeAndroidXlImplLambdaObserve = null;
        java.lang.String viewModelFeedTitle = null;

        // 0x1ff covers all nine bits.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x101: the liked state has no field bit of its own and refreshes only on a new view
            // model or invalidate-all.
            if ((dirtyFlags & 0x101L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isEmptyFeed
                    viewModelIsEmptyFeed = viewModel.isLikedByUser();
                }
            }
            // 0x181 adds field 556 (0x80) for the share listener.
            if ((dirtyFlags & 0x181L) != 0) {

                if (viewModel != null) {
                    // read viewModel.loadingState
                    viewModelOnShareAndroidXlImplLambdaObserve = viewModel.getLoadingState();
                }
            }
            // Likes count, comments count and impression share one mask, 0x14d, because a single
            // bindCounts call takes all three. Any of fields 117, 282 or 303 rebinds them
            // together.
            if ((dirtyFlags & 0x14dL) != 0) {

                if (viewModel != null) {
                    // read viewModel.feedCount
                    viewModelFeedCount = viewModel.getLikesCount();
                    // read viewModel.feedTitle
                    viewModelFeedTitle = viewModel.getImpression();
                    // read viewModel.pageIndex
                    viewModelPageIndex = viewModel.getCommentsCount();
                }
            }
            // 0x111 adds field 298 (0x10) for the like-and-comment listener.
            if ((dirtyFlags & 0x111L) != 0) {

                if (viewModel != null) {
                    // read viewModel.contentState
                    viewModelOnLikeAndCommentAndroidXlImplLambdaObserve = viewModel.getContentState();
                }
            }
            // 0x103 adds field 112 (0x2) for the comment button listener.
            if ((dirtyFlags & 0x103L) != 0) {

                if (viewModel != null) {
                    // read viewModel.errorState
                    viewModelOnCommentAndroidXlImplLambdaObserve = viewModel.getErrorState();
                }
            }
            // 0x121 adds field 299 (0x20) for the like button listener.
            if ((dirtyFlags & 0x121L) != 0) {

                if (viewModel != null) {
                    // read viewModel.emptyState
                    viewModelOnLikeAndroidXlImplLambdaObserve = viewModel.getEmptyState();
                }
            }
        }
        if ((dirtyFlags & 0x103L) != 0) {
            ((SocialActionSnippet) this.rootView).setOnCommentButtonClickListener(viewModelOnCommentAndroidXlImplLambdaObserve);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            ((SocialActionSnippet) this.rootView).setOnLikeAndCommentViewClickListener(viewModelOnLikeAndCommentAndroidXlImplLambdaObserve);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            ((SocialActionSnippet) this.rootView).setOnLikeButtonClickListener(viewModelOnLikeAndroidXlImplLambdaObserve);
        }
        if ((dirtyFlags & 0x101L) != 0) {
            ((SocialActionSnippet) this.rootView).setLiked(viewModelIsEmptyFeed);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            ((SocialActionSnippet) this.rootView).setOnShareButtonClickListener(viewModelOnShareAndroidXlImplLambdaObserve);
        }
        if ((dirtyFlags & 0x14dL) != 0) {
            // Arguments are passed in this order: likes count, comments count, impression.
            SocialActionSnippet.bindCounts((SocialActionSnippet) this.rootView, viewModelFeedCount, viewModelPageIndex, viewModelFeedTitle);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((FeedListHost) object, fieldId);
        }
        return false;
    }

    // Field id 0 marks the whole object (0x1). Each other recognised id sets one bit from 0x2 to
    // 0x80, and unknown ids return false with no rebind.
    private boolean onChangeViewModel(FeedListHost viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 112) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 117) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 282) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 298) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 299) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 303) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 556) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

}
