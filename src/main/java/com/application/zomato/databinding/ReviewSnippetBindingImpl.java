/*
 * Binds a RestaurantReviewViewModel to a user snippet and a review text snippet inside a
 * LinearLayout root. setViewModel or a change on the model sets bit 1 and schedules
 * executeBindings, which reads the model's handlers and review data and pushes them into both
 * snippets. A full invalidation (bit 2) also attaches the click listener. A click on the user
 * snippet comes back through _internalCallbackOnClick, which reads the model at click time and
 * reports the review author's id to the model's listener.
 */
package com.application.zomato.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.application.zomato.generated.callback.CallbackClickListener;
import com.application.zomato.language.sideProfile.ClickAndResultHandler;
import com.zomato.library.mediakit.reviews.views.ReviewTextSnippetForList;
import com.zomato.restaurantkit.newRestaurant.viewmodel.RestaurantReviewViewModel;
import com.zomato.ui.android.mvvm.models.ReviewRvData;
import com.zomato.ui.android.nitro.snippets.user.NitroUserSnippet;
import com.zomato.ui.android.nitro.snippets.user.data.UserSnippetData;
import com.zomato.zdatakit.interfaces.PositionListener;
import com.zomato.zdatakit.restaurantModals.BaseReview;
import com.zomato.zdatakit.restaurantModals.Review;
import com.zomato.zdatakit.userModals.UserCompact;

public final class ReviewSnippetBindingImpl extends ReviewSnippetBinding implements CallbackClickListener.ClickCallback {

    /**
     * Bit 1 is the model, bit 2 full invalidation; -1 marks everything until the constructor's
     * invalidateAll sets only 2.
     */
    public long mDirtyFlags = -1L;
    public final NitroUserSnippet userSnippet;
    public final CallbackClickListener mCallback0;

    public ReviewSnippetBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 the root LinearLayout, 1 the user snippet, 2 the review text snippet
        // handed to the superclass as snippet.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private ReviewSnippetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ReviewTextSnippetForList) bindings[2]
            );
        this.userSnippet = (NitroUserSnippet) bindings[1];
        this.userSnippet.setTag(null);
        this.snippet.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // listeners
        mCallback0 = new CallbackClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other id returns false; a wrong object type for 759 fails at the cast.
        if (759 == variableId) {
            setViewModel((RestaurantReviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable RestaurantReviewViewModel ViewModel) {
        // Slot 0 now watches the new model, and null drops the old listener.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(759);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((RestaurantReviewViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(RestaurantReviewViewModel ViewModel, int fieldId) {
        // Only the catch-all id 0 marks bit 1, so single-property notifications from the model do
        // not trigger a rebind.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ClickAndResultHandler viewModelReviewTextClickHandler = null;
        RestaurantReviewViewModel viewModel = null;
        com.zomato.ui.atomiclib.data.interfaces.ClickListener viewModelFullPostClickCallback = null;
        Review reviewDataReview = null;
        UserSnippetData viewModelUserSnippetData = null;
        ReviewRvData viewModelReviewData = null;

        // Mask 0x3 matches either bit, so both a model change and a full invalidation re-read
        // every model value.
        if ((dirtyFlags & 0x3L) != 0) {

                viewModel = this.mViewModel;
            if (viewModel != null) {
                // read viewModel.reviewTextClickHandler
                viewModelReviewTextClickHandler = viewModel.reviewTextClickHandler;
                // read viewModel.fullPostClickCallback
                viewModelFullPostClickCallback = viewModel.fullPostClickCallback;
                // read viewModel.userSnippetData
                viewModelUserSnippetData = viewModel.userSnippetData;
                // read viewModel.reviewData
                viewModelReviewData = viewModel.reviewData;
            }


                // read viewModel.reviewData.review
                reviewDataReview = (viewModelReviewData != null) ? viewModelReviewData.getReview() : null;
        }
        // Attached only on full invalidation, since mCallback0 is the same object for the whole
        // life of the binding.
        if ((dirtyFlags & 0x2L) != 0) {
            this.userSnippet.setOnClickListener(mCallback0);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The view model object itself serves as the follow-button interface and image-click
            // listener and is also passed to bindReview.
            this.userSnippet.setFollowButtonClickInterface(viewModel);
            this.userSnippet.setUserSnippetData(viewModelUserSnippetData);
            this.snippet.setOnFullPostClick(viewModelFullPostClickCallback);
            this.snippet.setReviewTextClickListener(viewModelReviewTextClickHandler);
            this.snippet.setOnReviewImageClickListeners(viewModel);
            // When reviewData or its review is missing, bindReview is still called, with a null
            // review.
            ReviewTextSnippetForList.bindReview(this.snippet, reviewDataReview, viewModel);
        }
    }

    /**
     * sourceId is not checked because only one callback, with id 1, is ever created.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // viewModel
        RestaurantReviewViewModel viewModel = null;
        // viewModel.reviewData.review.user.id, -1 when any part of the chain is missing
        int reviewDataReviewUserId = 0;
        // viewModel.reviewData.review
        BaseReview reviewDataReview = null;
        // viewModel.reviewData.review.user
        UserCompact reviewDataReviewUser = null;
        // viewModel.reviewData
        ReviewRvData viewModelReviewData = null;
        // viewModel.listenerRef.get()
        PositionListener viewModelListenerRefGet = null;


        viewModel = this.mViewModel;

        // With no model bound the click does nothing.
        if (viewModel != null) {
            // read viewModel.reviewData
            viewModelReviewData = viewModel.reviewData;
            if (viewModelReviewData != null && (reviewDataReview = viewModelReviewData.getReview()) != null
                    && (reviewDataReviewUser = reviewDataReview.getUser()) != null) {
                // read viewModel.reviewData.review.user.id
                reviewDataReviewUserId = reviewDataReviewUser.getId();
            } else {
                reviewDataReviewUserId = -1;
            }

            // read viewModel.listenerRef.get()
            viewModelListenerRefGet = viewModel.listenerRef.get();
            // A null result from listenerRef.get() also drops the click.
            if (viewModelListenerRefGet != null) {
                // read viewModel.reviewData.review.user again; the result is not used
                viewModelReviewData = viewModel.reviewData;
                if (viewModelReviewData != null) {
                    BaseReview review = viewModelReviewData.getReview();
                    if (review != null) {
                        review.getUser();
                    }
                }
                // Example: a review whose user getId() returns 42 calls onPosition(42).
                viewModelListenerRefGet.onPosition(
                    reviewDataReviewUserId);
            }
        }
    }
}
