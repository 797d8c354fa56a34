/*
 * Binds a FeedListFragmentViewModel to a swipe-to-refresh list with an overlay. The view model
 * feeds the RecyclerView, acts as the refresh listener, and supplies the refresh-enabled flag, the
 * refreshing state and the overlay data. Setters and property callbacks only raise bits in the
 * shared dirtyFlags mask under the object lock and request a rebind. executeBindings later reads
 * and clears that mask and updates only the views whose mask bits are set.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.user.profile.viewModel.FeedListFragmentViewModel;
import com.zomato.ui.lib.utils.SwipeRefreshLayout;
import com.zomato.android.zcommons.overlay.BaseNitroOverlay;
import com.zomato.android.zcommons.overlay.NitroOverlayData;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.android.overlay.NitroOverlay;

public final class FeedListBinding2 extends FeedListBinding {
    /**
     * Bit 0x1 marks the view model as replaced or fully changed, and 0x2 to 0x10 each mark one
     * property (see onFieldChange). Bit 0x20 marks a full invalidation. The constructor's
     * invalidateAll replaces the initial -1 with 0x20.
     */
    public long dirtyFlags = -1L;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final NitroOverlay nitroOverlay;

    public FeedListBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null));
    }

    private FeedListBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (RecyclerView) bindings[1]);
        recyclerView.setTag(null);
        swipeRefreshLayout = (SwipeRefreshLayout) bindings[0];
        swipeRefreshLayout.setTag(null);
        nitroOverlay = (NitroOverlay) bindings[2];
        nitroOverlay.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The mask is read and cleared under the lock, so a change that arrives while views are
        // being updated raises fresh bits for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        FeedListFragmentViewModel viewModel = this.viewModel;
        NitroOverlayData overlayData = null;
        FeedListFragmentViewModel refreshListener;
        boolean refreshing;
        boolean refreshEnabled;
        if ((0x3fL & dirtyFlags) != 0L) {
            // The view model itself is passed as the refresh listener. It is chosen on property
            // 679 (bit 0x4), a replaced view model or a full invalidation, which together make
            // mask 0x25.
            refreshListener = (dirtyFlags & 0x25L) != 0L && viewModel != null ? viewModel : null;
            FeedListFragmentViewModel.FragmentHost host;
            // Refresh is enabled only when a host exists and reports a user profile. A missing
            // view model or host yields false, which disables the swipe gesture.
            if ((dirtyFlags & 0x23L) != 0L && viewModel != null && (host = viewModel.host) != null) {
                refreshEnabled = host.isUserProfile();
            } else {
                refreshEnabled = false;
            }
            if ((dirtyFlags & 0x31L) != 0L && viewModel != null) {
                overlayData = viewModel.overlayData;
            }
            if ((dirtyFlags & 0x29L) != 0L && viewModel != null) {
                refreshing = viewModel.pendingRefresh;
            } else {
                refreshing = false;
            }
        } else {
            refreshListener = null;
            overlayData = null;
            refreshEnabled = false;
            refreshing = false;
        }
        // Each mask below is 0x21 plus one property bit. For example, property 472 sets 0x8, which
        // matches only 0x29, so only setRefreshing runs on that change.
        if ((dirtyFlags & 0x21L) != 0L) {
            ViewBindingAdapters.bindRecyclerViewModel(recyclerView, viewModel);
        }
        if ((dirtyFlags & 0x23L) != 0L) {
            swipeRefreshLayout.setEnabled(refreshEnabled);
        }
        if ((dirtyFlags & 0x25L) != 0L) {
            swipeRefreshLayout.setOnRefreshListener(refreshListener);
        }
        if ((0x29L & dirtyFlags) != 0L) {
            swipeRefreshLayout.setRefreshing(refreshing);
        }
        if ((dirtyFlags & 0x31L) != 0L) {
            BaseNitroOverlay overlay = this.nitroOverlay;
            int dummyBottomSpace = BaseNitroOverlay.cachedDummyBottomSpace;
            overlay.setItem(overlayData);
        }
    }

    @Override
    public final void setViewModel(FeedListFragmentViewModel viewModel) {
        // Local field 0 routes the view model's property notifications to onFieldChange. Bit 0x1
        // lies in every mask, so replacing the view model redoes every view update.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        // 762 is the binding variable id of the view model
        notifyPropertyChanged(762);
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. 0x20 alone matches every mask in executeBindings, so
            // the next pass rebinds everything.
            dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only local field 0, the view model, is observed. Field id 0 means all properties changed
        // and shares the bit used for a replaced view model. Unknown ids return false.
        if (localFieldId != 0) {
            return false;
        }
        FeedListFragmentViewModel viewModel = (FeedListFragmentViewModel) object;
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
        } else if (fieldId == 471) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
        } else if (fieldId == 679) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }
        } else if (fieldId == 472) {
            synchronized (this) {
                dirtyFlags |= 8L;
            }
        } else {
            if (fieldId != 393) {
                return changed;
            }
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean handled;
        // 762 is the only accepted variable. Any other id returns false and leaves the binding
        // unchanged.
        if (762 == variableId) {
            setViewModel((FeedListFragmentViewModel) value);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }
}
