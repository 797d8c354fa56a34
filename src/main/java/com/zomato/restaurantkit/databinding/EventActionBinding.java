/*
 * Binds a MenuCartHost view model onto a LinearLayout container that holds an EventActionSnippet.
 * setViewModel and invalidateAll set bits in dirtyFlags and request a rebind. executeBindings
 * later copies and clears those bits under the lock. When bit 0x1 or 0x2 is set, it copies the
 * bottom margin, the snippet visibility and the share click listener from the view model into the
 * views. onFieldChange sets bit 0x1 when the observed view model reports a whole-object change
 * (field id 0), so the next pass applies everything again.
 */
package com.zomato.restaurantkit.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.library.zomato.ordering.menucart.views.MultiActionClickListener;
import com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces.MenuCartHost;
import com.zomato.ui.android.snippets.EventActionSnippet;
import com.zomato.ui.lib.utils.ViewUtils2;

public final class EventActionBinding extends EventActionBindingBase {

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor
     * calls invalidateAll. Bit 0x1 means the view model changed and bit 0x2 means a full refresh.
     */
    public long dirtyFlags = -1L;
    public final LinearLayout container;
    public final EventActionSnippet shareSnippet;

    public EventActionBinding(final DataBindingComponent dataBindingComponent, final View view) {
        // mapBindings walks the inflated view and returns an array of two mapped views: the
        // container at index 0 and the snippet at index 1.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, null, null));
    }

    private EventActionBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] mapBindings) {
        super(dataBindingComponent, view);
        this.container = (LinearLayout) mapBindings[0];
        // The tags are cleared once each view has been mapped to its field.
        this.container.setTag(null);
        this.shareSnippet = (EventActionSnippet) mapBindings[1];
        this.shareSnippet.setTag(null);
        this.setRootTag(view);
        // Setting the full-refresh bit here makes the first executeBindings write values even
        // before any view model is supplied.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        final long dirtyFlags;
        // The copy and the reset happen under the same lock, so bits set by another thread during
        // this pass stay queued for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        MultiActionClickListener multiActionClickListener = null;
        final MenuCartHost viewModel = this.viewModel;
        int bottomPadding = 0;
        final long n2 = dirtyFlags & 0x3L;
        int visibility;
        // With a null view model, the margin, visibility and listener fall back to 0, 0 (VISIBLE)
        // and null, and these defaults are still written below.
        if (n2 != 0L && viewModel != null) {
            multiActionClickListener = viewModel.getMenuCartView();
            bottomPadding = viewModel.getMaxQuantity();
            visibility = viewModel.getQuantity();
        }
        else {
            visibility = 0;
        }
        // Mask 0x3 means a view-model change or a full refresh rewrites all three view properties
        // together.
        if (n2 != 0L) {
            ViewUtils2.setMarginBottom(this.container, bottomPadding);
            this.shareSnippet.setVisibility(visibility);
            this.shareSnippet.setShareClickListener(multiActionClickListener);
        }
    }

    @Override
    public final void setViewModel(final MenuCartHost viewModel) {
        // Observes the new view model in observable slot 0, so its change notifications reach
        // onFieldChange.
        this.updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x1;
        }
        this.notifyPropertyChanged(759);
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        switch (n) {
            default: {
                return false;
            }
            case 0: {
                final MenuCartHost menuCartHost = (MenuCartHost) o;
                // Only field id 0, a whole-object change, marks the binding dirty; any other
                // property id returns false and causes no rebind.
                if (n2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 0x1;
                }
                return true;
            }
        }
    }

    @Override
    public final boolean setVariable(final int n, final Object o) {
        // 759 is the only variable id this binding accepts; any other id returns false.
        if (759 == n) {
            this.setViewModel((MenuCartHost) o);
            return true;
        }
        return false;
    }
}
