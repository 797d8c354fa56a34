/*
 * Binds a star rating bar and two buttons to a RestaurantRatingViewModel. The bar shows the
 * model's rating. The first button shows the reset text, and tapping it calls onRatingChanged with
 * 0. The second button reads edit_review or add_review, and tapping it calls onWriteReviewClicked
 * with the current rating. Bit 0x1 marks a replaced or fully changed model, 0x2 to 0x8 mark
 * observed properties, and 0x10 marks a full invalidate; executeBindings applies each view's mask.
 */
package com.application.zomato.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.application.zomato.R;
import com.application.zomato.generated.callback.CallbackClickListener;
import com.application.zomato.newRestaurant.listeners.RestaurantInteractionListener;
import com.application.zomato.newRestaurant.models.models_v14.rendererdata.RestaurantRatingRendererData;
import com.application.zomato.newRestaurant.viewmodel.RestaurantRatingViewModel;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.restaurantkit.newRestaurant.listeners.RestaurantReviewListener;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.lib.organisms.snippets.ratingBar.ZStarRatingBar;

public final class RestaurantRatingBinding2 extends RestaurantRatingBinding implements CallbackClickListener.ClickCallback {

    public long dirtyFlags = -1L;

    public final CallbackClickListener mCallback1;

    public final CallbackClickListener mCallback2;

    public RestaurantRatingBinding2(DataBindingComponent bindingComponent, View root) {
        // The array has four slots: 0 is the root ConstraintLayout, 1 the rating bar, and 2 and 3
        // the two buttons.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private RestaurantRatingBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent,
                root,
                (ZStarRatingBar) bindings[1],
                (ZButton) bindings[2],
                (ZButton) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.ratingBar.setTag(null);
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        setRootTag(root);
        // Source ids 1 and 2 tell _internalCallbackOnClick whether the first or the second button
        // was tapped.
        mCallback1 = new CallbackClickListener(this, 1);
        mCallback2 = new CallbackClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x10 appears in every mask in executeBindings, so it refreshes every view and
            // attaches both click listeners.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 762 is the only one bound; any other id returns false.
        if (762 == variableId) {
            setViewModel((RestaurantRatingViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(RestaurantRatingViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(762);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((RestaurantRatingViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Property 450 sets three bits at once (0xe = 0x2 | 0x4 | 0x8), so it refreshes the rating,
     * the first button's visibility and the second button's visibility. Property 485 sets only
     * 0x4, and 777 sets only 0x8.
     */
    private boolean onChangeViewModel(RestaurantRatingViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 450) {
            synchronized(this) {
                    dirtyFlags |= 0xeL;
            }
            return true;
        }
        else if (fieldId == 485) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 777) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RestaurantRatingViewModel viewModel = this.mViewModel;
        String firstButtonText = null;
        int firstButtonVisibility;
        int rating;
        String secondButtonText;

        // Each value is read only under its own mask, and the setters below use the same masks, so
        // fallback values are never written. For example, property 485 alone gives 0x4, which
        // matches only 0x15, so only the first button's visibility is recomputed and applied.
        if ((dirtyFlags & 0x1fL) != 0) {
            String reviewText = null;
            if ((dirtyFlags & 0x15L) != 0 && viewModel != null) {
                // the first button shows only for a rated, not yet reviewed restaurant with a reset text
                if (viewModel.getRating() != 0 && !TextUtils.isEmpty(viewModel.getResetText())) {
                    RestaurantRatingRendererData rendererData = viewModel.rendererData;
                    // Anything other than isReviewed being TRUE, including missing renderer or
                    // reset data, keeps the first button visible.
                    if (!(rendererData != null && rendererData.getRestaurantRatingResetData() != null
                            && viewModel.rendererData.getRestaurantRatingResetData().isReviewed() == Boolean.TRUE)) {
                        firstButtonVisibility = View.VISIBLE;
                    } else {
                        firstButtonVisibility = View.GONE;
                    }
                } else {
                    firstButtonVisibility = View.GONE;
                }
            } else {
                // This branch is also reached when the mask is dirty but the view model is null,
                // so a binding without a model shows the first button.
                firstButtonVisibility = View.VISIBLE;
            }
            String resetText;
            if ((dirtyFlags & 0x11L) != 0 && viewModel != null) {
                RestaurantRatingRendererData rendererData = viewModel.rendererData;
                if (rendererData != null && rendererData.getRestaurantRatingResetData() != null) {
                    RestaurantRatingRendererData currentRendererData = viewModel.rendererData;
                    // Reset data with isReviewed TRUE gives edit_review; reset data in any other
                    // state gives add_review.
                    reviewText = currentRendererData != null && currentRendererData.getRestaurantRatingResetData() != null
                            && viewModel.rendererData.getRestaurantRatingResetData().isReviewed() == Boolean.TRUE
                            ? ResourceHelper.getString(R.string.edit_review)
                            : ResourceHelper.getString(R.string.add_review);
                } else {
                    reviewText = ResourceHelper.getString(R.string.add_review);
                }
                resetText = viewModel.getResetText();
            } else {
                resetText = null;
            }
            // A null view model under a dirty mask sets the bar to 0.
            rating = (dirtyFlags & 0x13L) != 0 && viewModel != null ? viewModel.getRating() : 0;
            secondButtonText = reviewText;
            firstButtonText = resetText;
        } else {
            // No view is touched when no bit in 0x1f is set, so these assignments only satisfy
            // Java's definite-assignment rule.
            secondButtonText = null;
            rating = 0;
            firstButtonVisibility = 0;
        }
        if ((dirtyFlags & 0x13L) != 0) {
            this.ratingBar.setRating(rating);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            this.firstButton.setOnClickListener(mCallback1);
            this.secondButton.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(this.firstButton, firstButtonText);
            TextViewBindingAdapter.setText(this.secondButton, secondButtonText);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            this.firstButton.setVisibility(firstButtonVisibility);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The second button is made visible whenever its mask is dirty; nothing in this
            // binding hides it.
            this.secondButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        boolean viewModelJavaLangObjectNull = false;
        // The model is read at tap time. Source 1 sends rating 0 to onRatingChanged. Source 2
        // passes the fixed source string, the current rating and null to onWriteReviewClicked. A
        // null model or a null listener drops the tap.
        RestaurantRatingViewModel viewModel = this.mViewModel;

        switch(sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    RestaurantInteractionListener listener = viewModel.listener;
                    if (listener != null) {
                        listener.onRatingChanged(0);
                    }
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    RestaurantReviewListener listener = viewModel.listener;
                    if (listener != null) {
                        listener.onWriteReviewClicked("res_page_write_a_review", viewModel.getRating(), null);
                    }
                }
                break;
            }
        }
    }
}
