/*
 * Binds a ResRatingHistogramViewModel to a rating histogram made of a rating view showing the user
 * rating, a title text showing the reviews count, and a container filled with one bar row per
 * histogram item. setViewModel and onFieldChange OR bits into dirtyFlags and request a rebind.
 * executeBindings clears the flags under the lock, reads only the values whose bits are pending,
 * and updates the matching views. The title is hidden whenever the reviews count is null or empty.
 */
package com.application.zomato.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.zomato.restaurantkit.newRestaurant.viewmodel.ResRatingHistogramData;
import com.zomato.restaurantkit.newRestaurant.viewmodel.ResRatingHistogramViewModel;
import com.zomato.ui.android.customViews.ZRatingView;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.zdatakit.userModals.UserRating;
import payments.zomato.ViewBindingExtensionsKt;

import java.util.ArrayList;

public final class ResRatingHistogramBinding extends RatingBinding {

    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // emptySpace is reached by id at slot 4 and histogramBarBarrier at slot 5; slots 0 to 3
        // hold the root and the three bound views.
        VIEWS_WITH_IDS.put(R.id.emptySpace, 4);
        VIEWS_WITH_IDS.put(R.id.histogramBarBarrier, 5);
    }

    /**
     * Bits: 0x1 for a new view model or field 0, one bit each from 0x2 to 0x10 for the observed
     * field ids, and 0x20 for a full refresh. The value -1 lasts until the constructor's
     * invalidateAll.
     */
    public long dirtyFlags = -1L;

    public ResRatingHistogramBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEWS_WITH_IDS));
    }

    private ResRatingHistogramBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slots 1 to 3, the rating view, title and container, go to the base class; slot 0, the
        // ConstraintLayout root, only has its tag cleared.
        super(bindingComponent, root,
                (ZRatingView) bindings[1],
                (ZTextView) bindings[2],
                (LinearLayout) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.ratingView.setTag(null);
        this.titleView.setTag(null);
        this.containerLayout.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // localize variables for thread safety
        final ResRatingHistogramViewModel viewModel = mViewModel;
        int reviewsCountVisibility = View.VISIBLE;
        ArrayList viewModelHistogramItems;
        UserRating viewModelHistogramDataUserRating;
        String viewModelHistogramDataReviewsCount;

        // 0x3f covers all six bits; when none is pending, every value takes its default in the
        // else branch.
        if ((dirtyFlags & 0x3fL) != 0L) {
            // Histogram items refresh on mask 0x31: a new view model, field 253 (0x10), or a full
            // refresh.
            viewModelHistogramItems = (dirtyFlags & 0x31L) != 0L && viewModel != null ? viewModel.getHistogramItems() : null;

            ResRatingHistogramData viewModelHistogramData;
            // A null view model or null histogram data leaves the user rating null, and that null
            // is passed to the rating view as is.
            if ((dirtyFlags & 0x23L) != 0L && viewModel != null && (viewModelHistogramData = viewModel.getHistogramData()) != null) {
                viewModelHistogramDataUserRating = viewModelHistogramData.getUserRating();
            } else {
                viewModelHistogramDataUserRating = null;
            }

            // Visibility and text read the same reviews count under different masks, 0x25 and
            // 0x29, so field 506 refreshes only the visibility and field 505 only the text. A null
            // count is treated as empty, so the title becomes GONE.
            if ((dirtyFlags & 0x25L) != 0L && viewModel != null) {
                final ResRatingHistogramData histogramData = viewModel.getHistogramData();
                String reviewsCount;
                if (histogramData == null || (reviewsCount = histogramData.getReviewsCount()) == null) {
                    reviewsCount = "";
                }
                if (TextUtils.isEmpty(reviewsCount)) {
                    reviewsCountVisibility = View.GONE;
                }
            }

            // Null histogram data or a null count yields empty text rather than null; only a null
            // view model, or no pending bit, leaves the text null.
            if ((dirtyFlags & 0x29L) != 0L && viewModel != null) {
                final ResRatingHistogramData histogramData = viewModel.getHistogramData();
                if (histogramData != null) {
                    viewModelHistogramDataReviewsCount = histogramData.getReviewsCount();
                    if (viewModelHistogramDataReviewsCount == null) {
                        viewModelHistogramDataReviewsCount = "";
                    }
                } else {
                    viewModelHistogramDataReviewsCount = "";
                }
            } else {
                viewModelHistogramDataReviewsCount = null;
            }
        } else {
            viewModelHistogramDataReviewsCount = null;
            viewModelHistogramItems = null;
            viewModelHistogramDataUserRating = null;
            reviewsCountVisibility = View.VISIBLE;
        }

        if ((dirtyFlags & 0x23L) != 0L) {
            this.ratingView.setRating(viewModelHistogramDataUserRating);
        }
        if ((dirtyFlags & 0x25L) != 0L) {
            this.titleView.setVisibility(reviewsCountVisibility);
        }
        if ((dirtyFlags & 0x29L) != 0L) {
            ViewBindingExtensionsKt.bindTextAndColor(this.titleView, viewModelHistogramDataReviewsCount, null);
        }
        if ((dirtyFlags & 0x31L) != 0L) {
            // Each histogram item is inflated into the container with the item_res_histogram_bar
            // layout; when the view model is null, a null list is passed through.
            ViewBindingAdapters.bindChildViews(this.containerLayout, viewModelHistogramItems, R.layout.item_res_histogram_bar);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable)  {
        boolean variableSet = true;
        // Only variable id 762 is accepted, and it goes through setViewModel.
        if (762 == variableId) {
            setViewModel((ResRatingHistogramViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(final ResRatingHistogramViewModel ViewModel) {
        // Registering slot 0 routes the view model's property changes to onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(762);
        super.requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x20 is in every update mask, so this one bit refreshes all four view updates.
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Only slot 0 is observed; unknown field ids return false, so no rebind is requested.
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
        }
        else if (fieldId == 450) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
        }
        else if (fieldId == 506) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
        }
        else if (fieldId == 505) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
        }
        else if (fieldId == 253) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
        }
        else {
            return false;
        }
        return true;
    }

}
