/*
 * Binds a ReviewDisplayViewModel to the refresh listener of a NoContentView. The view model
 * arrives through setVariable with id 762, which stores it, sets bit 1 and requests a rebind,
 * while invalidateAll sets bit 2. When either bit is set, executeBindings builds a new
 * ActivityCallback around the view model and installs it as the refresh listener, or installs null
 * when no view model is set. onFieldChange ignores every report, so changes inside the view model
 * never trigger a rebind.
 */
package com.application.zomato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.application.zomato.activities.ActivityCallback;
import com.application.zomato.review.display.viewmodel.ReviewDisplayViewModel;
import com.library.zomato.ordering.searchv14.viewholders.HorizontalPillView;
import com.zomato.android.zcommons.nocontentview.NoContentView;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.progress.progressView.ZProgressView;
import com.zomato.ui.atomiclib.molecules.VSearchBar;

public final class ReviewDisplayBinding2
extends ReviewDisplayBinding {
    /**
     * Slots 2 to 9 are found by view id. The root LinearLayout in slot 0 and the NoContentView in
     * slot 1 are not listed here.
     */
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        VIEW_ID_MAP.put(R.id.review_display_search_bar, 2);
        VIEW_ID_MAP.put(R.id.stickyPillView, 3);
        VIEW_ID_MAP.put(R.id.shadow, 4);
        VIEW_ID_MAP.put(R.id.progress_view, 5);
        VIEW_ID_MAP.put(R.id.fragment_holder, 6);
        VIEW_ID_MAP.put(R.id.no_reviews_found_container, 7);
        VIEW_ID_MAP.put(R.id.removeAllFiltersContainer, 8);
        VIEW_ID_MAP.put(R.id.remove_all_button, 9);
    }

    public ReviewDisplayBinding2(DataBindingComponent dataBindingComponent, View view) {
        // The ten slots match the highest index, 9, that the private constructor reads.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 10, null, VIEW_ID_MAP));
    }

    private ReviewDisplayBinding2(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Only the NoContentView is handed to the parent, so it is the only view executeBindings
        // can reach.
        super(dataBindingComponent, view, (NoContentView) bindings[1]);
        FrameLayout fragmentHolder = (FrameLayout) bindings[6];
        NoContentView noContentView = (NoContentView) bindings[1];
        LinearLayout noReviewsFoundContainer = (LinearLayout) bindings[7];
        ZProgressView progressView = (ZProgressView) bindings[5];
        ZButton removeAllButton = (ZButton) bindings[9];
        LinearLayout removeAllFiltersContainer = (LinearLayout) bindings[8];
        VSearchBar searchBar = (VSearchBar) bindings[2];
        View shadow = (View) bindings[4];
        HorizontalPillView stickyPillView = (HorizontalPillView) bindings[3];
        ((LinearLayout) bindings[0]).setTag(null);
        this.noContentView.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // The read and the clear happen together under the lock, so any bit set by another
            // thread during this pass survives for the next pass.
            this.dirtyFlags = 0L;
        }
        ActivityCallback activityCallback = null;
        ReviewDisplayViewModel reviewDisplayViewModel = this.mViewModel;
        // Mask 3 covers bit 1 (view model set) and bit 2 (invalidation). For example, setVariable
        // leaves flags at 1, so changed is 1 and the listener is replaced.
        long changed = dirtyFlags & 3L;
        if (changed != 0L && reviewDisplayViewModel != null) {
            // Each qualifying pass creates a new callback with the fixed second argument 19, so
            // the listener in place always wraps the current view model.
            activityCallback = new ActivityCallback(reviewDisplayViewModel, 19);
        }
        if (changed != 0L) {
            // Runs even when the view model is null, so setting a null model clears the refresh
            // listener.
            this.noContentView.setOnRefreshListener(activityCallback);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            boolean bl = this.dirtyFlags != 0L;
            return bl;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns bit 2 alone, which mask 3 in executeBindings covers.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean setVariable(int n, Object object) {
        if (762 != n) return false;
        // The model is stored without being registered as observed, so only a new setVariable
        // call, and not a change inside the model, leads to a rebind.
        this.mViewModel = (ReviewDisplayViewModel)object;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        // Reports the same id, 762, on this binding after the stored model changes.
        this.notifyPropertyChanged(762);
        super.requestRebind();
        return true;
    }

    @Override
    public final boolean onFieldChange(int n, Object object, int n2) {
        // Returns false for every report, because no object is registered as observed.
        return false;
    }
}
