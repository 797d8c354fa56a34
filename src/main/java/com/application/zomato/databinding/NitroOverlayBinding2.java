/*
 * Binds a RecyclerOverlayCallbacks view model to three views: a frame, a toro Container and a
 * NitroOverlay. setViewModel, or a property change on the registered model, sets bits in
 * mDirtyFlags under the object lock and asks for a rebind. executeBindings later copies and clears
 * those bits, then gives the overlay its item from getOverlayData and, for some bits, lets the
 * model bind the container. Bit 0x1 means the model itself changed, 0x2 that its field 393
 * changed, and 0x4 that everything was invalidated.
 */
package com.application.zomato.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import com.zomato.android.zcommons.overlay.BaseNitroOverlay;
import com.zomato.android.zcommons.overlay.NitroOverlayData;
import com.zomato.ui.android.overlay.NitroOverlay;
import com.zomato.ui.android.simpleRvActivity.RecyclerOverlayCallbacks;
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container;

public final class NitroOverlayBinding2 extends OverlayContainerBinding {

    public final NitroOverlay overlay;
    public long mDirtyFlags;

    public NitroOverlayBinding2(DataBindingComponent bindingComponent, View root) {
        // Maps three views from the root with no include layouts and no id table; slots 0 to 2
        // become the frame, the container and the overlay.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private NitroOverlayBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (FrameLayout) bindings[0]
                , (Container) bindings[1]
        );
        // The -1 start value is replaced at once by invalidateAll, which sets only the
        // full-refresh bit 0x4.
        this.mDirtyFlags = -1L;
        this.overlay = (NitroOverlay) bindings[2];
        this.overlay.setTag(null);
        this.overlayFrame.setTag(null);
        this.toroContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x4 is inside both masks used by executeBindings (0x7 and 0x5), so a full
            // invalidation refreshes the overlay and also rebinds the container.
            mDirtyFlags = 0x4L;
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
        // Only variable id 759 is accepted; any other id returns false so the caller knows it was
        // not applied here.
        if (759 == variableId) {
            setViewModel((RecyclerOverlayCallbacks) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(RecyclerOverlayCallbacks ViewModel) {
        // Registers the model in local field slot 0, which is why onFieldChange routes slot 0 to
        // onChangeViewModel.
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
                return onChangeViewModel((RecyclerOverlayCallbacks) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(RecyclerOverlayCallbacks ViewModel, int fieldId) {
        // Field id 0 stands for a change to the whole object, so it is treated like a new model
        // and sets 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 393) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        NitroOverlayData viewModelOverlayData = null;
        RecyclerOverlayCallbacks viewModel = mViewModel;
        // Example: dirty 0x2 gives 0x2 & 0x7 = 0x2, so the overlay updates; 0x2 & 0x5 = 0, so the
        // container is left alone.
        long overlayFlags = dirtyFlags & 0x7L;

        // With a null model the overlay still gets a null item, clearing whatever it showed
        // before.
        if (overlayFlags != 0 && viewModel != null) {
            viewModelOverlayData = viewModel.getOverlayData();
        }
        if (overlayFlags != 0) {
            BaseNitroOverlay overlay = this.overlay;
            overlay.setItem(viewModelOverlayData);
        }
        // Container binding runs only for a new or whole-changed model (0x1) or a full refresh
        // (0x4), and never for a null model.
        if ((dirtyFlags & 0x5L) != 0 && viewModel != null) {
            viewModel.bind(toroContainer);
        }
    }
}
