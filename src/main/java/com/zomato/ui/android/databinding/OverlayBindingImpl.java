/*
 * Binds a RecyclerOverlayCallbacks presenter to a FrameLayout that holds a RecyclerView and a
 * NitroOverlay. setPresenter and onFieldChange record changes as bits in pendingFlags and request
 * a rebind. executeBindings then pushes the presenter's overlay data into the overlay and lets the
 * presenter bind the RecyclerView. Bit 0x1 marks a new or fully changed presenter, 0x2 marks
 * property 393, and 0x4 marks full invalidation.
 */
package com.zomato.ui.android.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zomato.android.zcommons.overlay.NitroOverlayData;
import com.zomato.ui.android.overlay.NitroOverlay;
import com.zomato.ui.android.simpleRvActivity.RecyclerOverlayCallbacks;

public final class OverlayBindingImpl extends RecyclerBinding {

    /**
     * The overlay is kept here because RecyclerBinding exposes only the container and the
     * RecyclerView.
     */
    public final NitroOverlay overlay;
    public long pendingFlags = -1;

    public OverlayBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        // There are 3 tagged views: index 0 is the container, 1 the RecyclerView and 2 the
        // overlay.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private OverlayBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, (FrameLayout) bindings[0], (RecyclerView) bindings[1]);
        this.container.setTag(null);
        this.overlay = (NitroOverlay) bindings[2];
        this.overlay.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        NitroOverlayData presenterOverlayData = null;
        RecyclerOverlayCallbacks presenter = this.presenter;
        // Any of the three bits re-reads getOverlayData; with no presenter, the overlay is given
        // null.
        if ((dirtyFlags & 0x7L) != 0) {


                if (presenter != null) {
                    // read presenter.getOverlayData()
                    presenterOverlayData = presenter.getOverlayData();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.overlay.setItem(presenterOverlayData);
        }
        // 0x5 excludes 0x2, so a change to property 393 refreshes only the overlay and does not
        // rebind the RecyclerView.
        if ((dirtyFlags & 0x5L) != 0) {

            if (presenter != null) {
                presenter.bind(this.recyclerView);
            }
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4, which both masks include, so the next pass updates the overlay and
                // also binds the RecyclerView.
                pendingFlags = 4;
        }
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePresenter((RecyclerOverlayCallbacks) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenter(RecyclerOverlayCallbacks Presenter, int fieldId) {
        // Field id 0 (all properties) maps to 0x1, 393 maps to 0x2, and any other id returns false
        // without setting a bit.
        if (fieldId == 0) {
            synchronized(this) {
                    pendingFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 393) {
            synchronized(this) {
                    pendingFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 759 is accepted; any other id returns false.
        if (759 == variableId) {
            setPresenter((RecyclerOverlayCallbacks) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setPresenter(RecyclerOverlayCallbacks Presenter) {
        // Registers the presenter in slot 0, so its property changes arrive in onChangePresenter.
        updateRegistration(0, Presenter);
        this.presenter = Presenter;
        synchronized(this) {
            pendingFlags |= 0x1L;
        }
        notifyPropertyChanged(759);
        super.requestRebind();
    }
}
