/*
 * Binds a FeedHeaderProvider onto a single FeedHeaderSnippet. The bits in dirtyFlags record what
 * changed: 0x1 is the whole view model, 0x2 and 0x4 are two single properties reported through
 * onFieldChange, and 0x8 is a full refresh. executeBindings reads the secondary header data when
 * bit 0x1, 0x2 or 0x8 is set. It reads the primary click listener when bit 0x1, 0x4 or 0x8 is set.
 * A single property change therefore rewrites only the matching part of the snippet.
 */
package com.zomato.restaurantkit.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces.FeedHeaderProvider;
import com.zomato.ui.android.snippets.feed.FeedHeaderSnippet;

public final class FeedHeaderBinding extends FeedHeaderBindingBase {

    public long dirtyFlags = -1L;
    public final FeedHeaderSnippet headerSnippet;

    public FeedHeaderBinding(final DataBindingComponent dataBindingComponent, final View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 1, null, null));
    }

    private FeedHeaderBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] mapBindings) {
        super(dataBindingComponent, view);
        this.headerSnippet = (FeedHeaderSnippet) mapBindings[0];
        this.headerSnippet.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final FeedHeaderProvider viewModel = this.viewModel;
        FeedHeaderSnippet.SnippetData feedHeaderData = null;
        int visibility = 0;
        FeedHeaderSnippet.SnippetClickListener snippetInteractionProvider;
        if ((dirtyFlags & 0xFL) != 0L) {
            // Mask 0xD covers bits 0x1, 0x4 and 0x8, so a change that sets only bit 0x2 leaves the
            // click listener untouched.
            snippetInteractionProvider = (dirtyFlags & 0xDL) != 0x0L && viewModel != null ? viewModel.getHeaderPrimary() : null;
            final long n2 = dirtyFlags & 0xBL;
            if (n2 != 0L) {
                if (viewModel != null) {
                    feedHeaderData = viewModel.getHeaderSecondary();
                }
                // Missing secondary data hides the snippet with GONE (8); otherwise visibility
                // stays 0 (VISIBLE). For example, after invalidateAll with a null view model the
                // data is null, so the snippet is hidden.
                final boolean b = feedHeaderData == null;
                if (n2 != 0L) {
                    // Bits 16 and 32 only record on the local copy which branch was taken; neither
                    // the 0xB nor the 0xD check below tests them.
                    dirtyFlags |= b ? 32L : 16L;
                }
                if (b) {
                    visibility = 8;
                }
            }
        }
        else {
            snippetInteractionProvider = null;
        }
        // Mask 0xB covers bits 0x1, 0x2 and 0x8, so visibility and data are always written
        // together and stay in step.
        if ((dirtyFlags & 0xBL) != 0x0L) {
            this.headerSnippet.setVisibility(visibility);
            this.headerSnippet.setSnippetData(feedHeaderData);
        }
        if ((dirtyFlags & 0xDL) != 0x0L) {
            this.headerSnippet.setSnippetOnClick(snippetInteractionProvider);
        }
    }

    @Override
    public final void setViewModel(final FeedHeaderProvider viewModel) {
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
            // 8 is the full-refresh bit, and it falls inside both the 0xB and 0xD masks, so every
            // part of the snippet is rewritten.
            this.dirtyFlags = 8L;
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
                final FeedHeaderProvider feedHeaderProvider = (FeedHeaderProvider) o;
                // Field id 0 sets bit 0x1 for the whole view model. Id 195 maps to bit 0x2, which
                // rewrites the data and visibility, and id 620 maps to bit 0x4, which rewrites the
                // click listener. Any other id returns false.
                if (n2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x1;
                    }
                } else if (n2 == 195) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x2;
                    }
                } else {
                    if (n2 != 620) {
                        return false;
                    }
                    synchronized (this) {
                        this.dirtyFlags |= 0x4;
                    }
                }
                return true;
            }
        }
    }

    @Override
    public final boolean setVariable(final int n, final Object o) {
        // 759 is the only variable id accepted; other ids return false.
        if (759 == n) {
            this.setViewModel((FeedHeaderProvider) o);
            return true;
        }
        return false;
    }
}
