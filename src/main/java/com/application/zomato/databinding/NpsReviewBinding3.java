/*
 * Binds an NpsPageViewModel to an NPS review page: a title text, a shimmer loader and a no-content
 * view with connectivity state, view type and refresh listener. Each observed model property has
 * its own dirty bit: 0x1 for the model, then 0x2, 0x4, 0x8, 0x10 and 0x20 for fields 705, 566,
 * 171, 360 and 384, and 0x40 for a full refresh. executeBindings copies and clears the bits, reads
 * only the values whose masks are hit, and then updates only the matching views. So a single
 * property change touches a single view.
 */
package com.application.zomato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;

import com.application.zomato.R;
import com.application.zomato.activities.ViewClickDispatcher;
import com.application.zomato.npsreview.viewmodel.NpsPageViewModel;
import com.zomato.android.zcommons.nocontentview.NoContentView;
import com.zomato.commons.network.utils.NetworkUtils;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.molecules.ShimmerView;

import payments.zomato.ViewBindingExtensionsKt;

public final class NpsReviewBinding3 extends NpsReviewLayoutBinding {

    public static final SparseIntArray sViewsWithIds;
    public final ZTextView mboundView2;
    public final ShimmerView shimmerView;
    public final NoContentView tvEmptyState;
    public long mDirtyFlags;

    public NpsReviewBinding3(DataBindingComponent bindingComponent, View root) {
        // Maps eight views. sViewsWithIds gives the slots of views found by id (4 to 7), while
        // slots 0 to 3 are views tagged for binding expressions.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private NpsReviewBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent receives the icon_cross, loader and page_indicator views through their slots
        // 4, 7 and 5 from sViewsWithIds.
        super(bindingComponent, root
                , (ZIconFontTextView) bindings[4]
                , (FrameLayout) bindings[7]
                , (ProgressBar) bindings[5]
        );
        // Replaced at once by invalidateAll, which sets only the full-refresh bit 0x40.
        this.mDirtyFlags = -1L;
        ((FrameLayout) bindings[0]).setTag(null);
        this.mboundView2 = (ZTextView) bindings[1];
        this.mboundView2.setTag(null);
        this.shimmerView = (ShimmerView) bindings[2];
        this.shimmerView.setTag(null);
        this.tvEmptyState = (NoContentView) bindings[3];
        this.tvEmptyState.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x40 is part of every mask in executeBindings, so a full invalidation refreshes all
            // five bound properties.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 759 is handled; other ids return false.
        if (759 == variableId) {
            setViewModel((NpsPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(NpsPageViewModel ViewModel) {
        // Registration slot 0 ties property changes of this model to onFieldChange case 0.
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
                return onChangeViewModel((NpsPageViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(NpsPageViewModel ViewModel, int fieldId) {
        // Field 0 means the whole model changed; it sets 0x1, which every mask in executeBindings
        // includes.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 705) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 566) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 171) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 360) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 384) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: only field 566 changed, so dirty is 0x4; only mask 0x45 is hit, so only the
        // shimmer visibility is read and applied.
        NpsPageViewModel viewModel = this.mViewModel;
        ViewClickDispatcher viewModelOnRefreshNoConnection;
        String viewModelPageTitle;
        int viewModelNoConnectionViewType;
        int viewModelShowShimmerViewVISIBLEViewGONE;
        boolean viewModelShowError;

        // 0x7f is the union of all bits, model to full refresh, so this block is skipped only when
        // nothing is pending.
        if ((dirtyFlags & 0x7fL) != 0) {
            // A new ViewClickDispatcher wrapping the model with the value 12 is built for model,
            // field 384 or full-refresh changes, and is null when there is no model.
            viewModelOnRefreshNoConnection = (dirtyFlags & 0x61L) != 0 && viewModel != null ? new ViewClickDispatcher(viewModel, 12) : null;
            // The title is read for bits 0x1, 0x2 (field 705) or 0x40.
            viewModelPageTitle = (dirtyFlags & 0x43L) != 0 && viewModel != null ? viewModel.getPageTitle() : null;
            // The error flag uses mask 0x49, that is model, field 171 or full refresh, and
            // defaults to false.
            if ((dirtyFlags & 0x49L) != 0 && viewModel != null) {
                viewModelShowError = viewModel.getShowError();
            } else {
                viewModelShowError = false;
            }
            // the view type is only taken while the network is available
            viewModelNoConnectionViewType = (dirtyFlags & 0x51L) != 0 && viewModel != null && NetworkUtils.isNetworkConnected() ? viewModel.noConnectionViewType : 0;
            // Shimmer visibility depends on the model, field 566 or a full refresh.
            long shimmerFlags = dirtyFlags & 0x45L;
            if (shimmerFlags != 0) {
                boolean viewModelShowShimmer;
                if (viewModel != null) {
                    viewModelShowShimmer = viewModel.getShowShimmer();
                } else {
                    viewModelShowShimmer = false;
                }
                if (shimmerFlags != 0) {
                    if (viewModelShowShimmer) {
                        dirtyFlags |= 0x100L;
                    }
                    else {
                        dirtyFlags |= 0x80L;
                    }
                }
                // true maps to View.VISIBLE and false, including a null model, to View.GONE.
                viewModelShowShimmerViewVISIBLEViewGONE = viewModelShowShimmer ? View.VISIBLE : View.GONE;
            } else {
                // A default of 0 is never applied, because the shimmer setter below is guarded by
                // the same 0x45 mask.
                viewModelShowShimmerViewVISIBLEViewGONE = 0;
            }
        } else {
            viewModelOnRefreshNoConnection = null;
            viewModelPageTitle = null;
            viewModelShowError = false;
            viewModelShowShimmerViewVISIBLEViewGONE = 0;
            viewModelNoConnectionViewType = 0;
        }
        // Each view below is touched only when its own mask has a bit set, which matches the masks
        // used above when reading the values.
        if ((dirtyFlags & 0x43L) != 0) {
            ViewBindingExtensionsKt.bindTextAndColor(this.mboundView2, viewModelPageTitle, null);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            this.shimmerView.setVisibility(viewModelShowShimmerViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            // The error flag goes through NoContentView's static helper rather than a direct
            // visibility call.
            NoContentView.setConnectivityVisibility(this.tvEmptyState, viewModelShowError);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            // Receives 0 whenever the network check above fails or the model is null.
            this.tvEmptyState.setNoContentViewType(viewModelNoConnectionViewType);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.tvEmptyState.setOnRefreshListener(viewModelOnRefreshNoConnection);
        }
    }

    static {
        // Views that have an id but no binding expression, keyed by resource id to their slot in
        // the mapped bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon_cross, 4);
        sViewsWithIds.put(R.id.page_indicator, 5);
        sViewsWithIds.put(R.id.fragment_container, 6);
        sViewsWithIds.put(R.id.loader, 7);
    }
}
