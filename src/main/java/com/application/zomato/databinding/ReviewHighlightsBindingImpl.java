/*
 * Binds a review-highlights card to a ReviewHighlightsViewModel. It rebuilds the container's child
 * views from the highlights list and hides the card when that list is null or empty. It also
 * toggles and fills the rating view, draws a themed border, and forwards icon clicks to the
 * model's listener. setViewModel registers the model for observation. onFieldChange maps each
 * notified property id to one dirty bit. executeBindings recomputes and applies only the values
 * whose bits are set.
 */
package com.application.zomato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.application.zomato.generated.callback.CallbackClickListener;
import com.zomato.commons.helpers.ListUtils;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.restaurantkit.newRestaurant.listeners.RestaurantActions;
import com.zomato.restaurantkit.newRestaurant.viewmodel.ReviewHighlightsViewModel;
import com.zomato.ui.android.customViewGroups.WeightedLinearLayout;
import com.zomato.ui.android.customViews.ZRatingView;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.atomiclib.atom.IconFont;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.zdatakit.userModals.UserRating;

import java.util.List;

public final class ReviewHighlightsBindingImpl extends RatingSnippetBinding5 implements CallbackClickListener.ClickCallback {
    public static final SparseIntArray VIEW_IDS;
    // Bit 1: view model, bits 2-16: observed view model properties, bit 32: one-time setup.
    public long dirtyFlags = -1;
    public final ConstraintLayout rootView;
    /**
     * Single click listener with source id 1; clicks on it are routed to _internalCallbackOnClick
     * on this binding.
     */
    public final CallbackClickListener mCallback1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        // Only the title is found by id; the root in slot 0 and slots 1 to 4 are found by their
        // layout tags.
        sparseIntArray.put(R.id.review_highlights_title, 5);
    }

    public ReviewHighlightsBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, null, VIEW_IDS));
    }

    private ReviewHighlightsBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] mapBindings) {
        // Superclass argument order: container in slot 4, icon in slot 1, rating view in slot 3,
        // and relative layout in slot 2.
        super(dataBindingComponent, view, (WeightedLinearLayout) mapBindings[4], (IconFont) mapBindings[1], (ZRatingView) mapBindings[3], (RelativeLayout) mapBindings[2]);
        WeightedLinearLayout weightedLinearLayout = (WeightedLinearLayout) mapBindings[4];
        IconFont iconFont = (IconFont) mapBindings[1];
        ZRatingView zRatingView = (ZRatingView) mapBindings[3];
        RelativeLayout relativeLayout = (RelativeLayout) mapBindings[2];
        ZTextView zTextView = (ZTextView) mapBindings[5];
        this.ratingContainer.setTag((Object) null);
        this.ratingIcon.setTag((Object) null);
        ConstraintLayout constraintLayout = (ConstraintLayout) mapBindings[0];
        this.rootView = constraintLayout;
        constraintLayout.setTag((Object) null);
        this.ratingView.setTag((Object) null);
        relativeLayout.setTag((Object) null);
        setRootTag(view);
        // Created before invalidateAll, because the setup pass driven by bit 32 attaches this
        // listener to ratingIcon.
        this.mCallback1 = new CallbackClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // A click does nothing when the view model is null or its listener is null.
        ReviewHighlightsViewModel reviewHighlightsViewModel = this.viewModel;
        boolean z = true;
        if (reviewHighlightsViewModel == null) {
            z = false;
        }
        if (z) {
            RestaurantActions restaurantActions = reviewHighlightsViewModel.listener;
            if (restaurantActions != null) {
                restaurantActions.onViewClicked(view);
            }
        }
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ReviewHighlightsViewModel reviewHighlightsViewModel = this.viewModel;
        int styledColor;
        int containerVisibility;
        UserRating userRating;
        int ratingVisibility;
        List list;
        // 63 covers bits 1 to 32; when none is set, all values take the defaults in the else
        // branch and no view is touched below.
        if ((63 & flags) != 0) {
            // 37 is 32 + 4 + 1. The color comes from the theme's secondary text color; the model
            // only decides whether it is read, and a null model yields 0.
            styledColor = ((flags & 37) != 0 && reviewHighlightsViewModel != null) ? ResourceHelper.getStyledColor(android.R.attr.textColorSecondary) : 0;
            // 33 is 32 + 1: the list is refreshed on setup or when the whole model changes.
            list = ((flags & 33) != 0 && reviewHighlightsViewModel != null) ? reviewHighlightsViewModel.highlights : null;
            containerVisibility = 8;
            // 41 is 32 + 8 + 1. The view becomes GONE (8) only when a model exists and
            // showUserRating is false; a null model leaves it visible (0).
            ratingVisibility = ((flags & 41) != 0 && reviewHighlightsViewModel != null && !reviewHighlightsViewModel.showUserRating) ? 8 : 0;
            // 35 is 32 + 2 + 1, which gates the whole card's visibility.
            long visibilityFlags = flags & 35;
            if (visibilityFlags != 0) {
                boolean hasHighlights;
                if (reviewHighlightsViewModel != null) {
                    // A null model or a null or empty highlights list keeps the card GONE; a list
                    // of three items makes containerVisibility 0, which is VISIBLE.
                    hasHighlights = !ListUtils.isNullOrEmpty(reviewHighlightsViewModel.highlights);
                } else {
                    hasHighlights = false;
                }
                if (visibilityFlags != 0) {
                    flags |= hasHighlights ? 128 : 64;
                }
                if (hasHighlights) {
                    containerVisibility = 0;
                }
            } else {
                // This value is never applied, because the setVisibility call below uses the same
                // mask of 35.
                containerVisibility = 0;
            }
            // 49 is 32 + 16 + 1; a null model gives a null rating.
            userRating = ((flags & 49) != 0 && reviewHighlightsViewModel != null) ? reviewHighlightsViewModel.rating : null;
        } else {
            ratingVisibility = 0;
            styledColor = 0;
            userRating = null;
            containerVisibility = 0;
            list = null;
        }
        if ((33 & flags) != 0) {
            // Passes the list and the per-item layout to ViewBindingAdapters.bindChildViews for
            // the container whenever bit 1 or bit 32 is set.
            ViewBindingAdapters.bindChildViews(this.ratingContainer, list, R.layout.item_res_review_highlight_item);
        }
        if ((32 & flags) != 0) {
            // The listener is attached only on the setup pass, bit 32, which comes from the
            // initial -1 and from invalidateAll.
            this.ratingIcon.setOnClickListener(this.mCallback1);
        }
        if ((flags & 35) != 0) {
            this.rootView.setVisibility(containerVisibility);
        }
        if ((flags & 41) != 0) {
            this.ratingView.setVisibility(ratingVisibility);
        }
        if ((flags & 49) != 0) {
            this.ratingView.setRating(userRating);
        }
        if ((flags & 37) != 0) {
            View view = this.ratingContainer;
            // The border uses the small corner radius from resources, the themed color computed
            // above, and a zero final argument.
            ViewBindingAdapters.applyBorder(view, view.getResources().getDimension(R.dimen.corner_radius_small), 0, styledColor, 0.0f);
        }
    }

    @Override
    public final void setViewModel(ReviewHighlightsViewModel reviewHighlightsViewModel) {
        // Observes the model as local field 0, so its notifications reach onFieldChange.
        updateRegistration(0, reviewHighlightsViewModel);
        this.viewModel = reviewHighlightsViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // 762 matches the variable id accepted by setVariable.
        notifyPropertyChanged(762);
        super.requestRebind();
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
            // Every mask in executeBindings includes 32, so this value alone recomputes and
            // reapplies every output.
            this.dirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        ReviewHighlightsViewModel reviewHighlightsViewModel = (ReviewHighlightsViewModel) object;
        // Property ids map to bits as follows: 0 (whole model) to 1, 586 to 2 (card visibility),
        // 49 to 4 (border color), 465 to 8 (rating visibility) and 450 to 16 (rating value). Any
        // other id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 586) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 49) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 465) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        } else if (fieldId != 450) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only id 762 is accepted; any other id returns false so the caller can treat it as
        // unknown.
        if (762 != variableId) {
            return false;
        }
        setViewModel((ReviewHighlightsViewModel) variable);
        return true;
    }
}
