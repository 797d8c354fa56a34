/*
 * Wires the views of an inflated layout into typed fields and keeps a NitroOverlay in step with
 * the overlay LiveData of a FullScreenVideoPlayer0ViewModel. The layout holds a root FrameLayout,
 * the overlay, a recycler container, a sticky area and an included controls layout. Setters and
 * change callbacks only OR bits into mDirtyFlags and ask for a rebind. executeBindings later takes
 * a snapshot of those bits and refreshes the overlay when the view-model, LiveData or
 * invalidate-all bits are set. It then runs the included controls binding, which also shares this
 * binding's lifecycle owner and pending-state checks.
 */
package com.library.zomato.ordering.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.library.zomato.ordering.fullScreenVideoType1.domain.FullScreenVideoPlayer0ViewModel;
import com.zomato.android.zcommons.overlay.BaseNitroOverlay;
import com.zomato.android.zcommons.overlay.NitroOverlayData;
import com.zomato.ui.lib.databinding.VideoControlsBinding2;

public class FragmentFullScreenVideoBindingLandImpl extends FragmentFullScreenVideoBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots: 0 is the root FrameLayout, 1 the overlay, 2 the included controls binding,
        // and 3 to 8 the id-mapped views below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        // The root at slot 0 includes layout_video_all_controls_type1, and its binding is placed
        // in slot 2.
        sIncludes.setIncludes(0, new String[] {"layout_video_all_controls_type1"}, new int[] {2}, new int[] {com.application.zomato.R.layout.layout_video_all_controls_type1});
        sViewsWithIds = new SparseIntArray();
        // Views found by resource id rather than by binding tag get the fixed slots 3 to 8 that
        // the constructor casts read.
        sViewsWithIds.put(com.application.zomato.R.id.coordinatorLayout, 3);
        sViewsWithIds.put(com.application.zomato.R.id.appBarLayout, 4);
        sViewsWithIds.put(com.application.zomato.R.id.recycler_view, 5);
        sViewsWithIds.put(com.application.zomato.R.id.sticky_container, 6);
        sViewsWithIds.put(com.application.zomato.R.id.ctaTitle, 7);
        sViewsWithIds.put(com.application.zomato.R.id.ctaButton, 8);
    }
    // views
    private final android.widget.FrameLayout mboundView0;

    public FragmentFullScreenVideoBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root once and fills the nine-slot array, which the private
        // constructor then casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentFullScreenVideoBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 sizes the observer table for local fields 0 to 2, the cases dispatched in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , null
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[3]
            , (com.zomato.ui.atomiclib.atom.ZButton) bindings[8]
            , (com.zomato.ui.atomiclib.atom.ZTextView) bindings[7]
            , (com.zomato.ui.android.overlay.NitroOverlay) bindings[1]
            , (com.zomato.ui.atomiclib.utils.video.toro.widget.Container) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , null
            , (VideoControlsBinding2) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tags mapBindings used to find these views, so the views no longer carry
        // binding markers.
        this.mboundView0.setTag(null);
        this.nitroOverlay.setTag(null);
        // Registers the included controls binding as a child, so it is rebound along with this
        // one.
        setContainedBinding(this.videoSnippet);
        setRootTag(root);
        // This runs after the field initializer, so the all-ones starting value of mDirtyFlags is
        // replaced by the single invalidate-all bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the invalidate-all bit. It lies inside the 0x1c mask in executeBindings,
                // so a full invalidate always refreshes the overlay.
                mDirtyFlags = 0x10L;
        }
        videoSnippet.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included controls binding also counts, so callers asking this
        // binding see child changes too.
        if (videoSnippet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this id is accepted, the same id setViewModel raises; any other id leaves state
        // untouched and returns false.
        if (759 == variableId) {
            setViewModel((FullScreenVideoPlayer0ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FullScreenVideoPlayer0ViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 marks a new view model. Since 0x8 & 0x1c is non-zero, the next
            // executeBindings re-reads its overlay LiveData.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(759);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that LiveData observed by the included binding uses the same lifecycle
        // owner.
        this.videoSnippet.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change from observer slot 0, 1 or 2 to the handler that sets that slot's dirty
        // bit; a true result makes ViewDataBinding request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVideoSnippet((VideoControlsBinding2) object, fieldId);
            case 1 :
                return onChangeStickyInclude((LayoutStickyCtaBinding) object, fieldId);
            case 2 :
                return onChangeViewModelOverlayData((LiveData<NitroOverlayData>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVideoSnippet(VideoControlsBinding2 VideoSnippet, int fieldId) {
        // Only fieldId 0, a change of the whole object, marks the binding dirty; finer field ids
        // return false and schedule nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStickyInclude(LayoutStickyCtaBinding StickyInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 lies outside the 0x1c mask, so this change alone leaves the overlay
                    // untouched.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOverlayData(LiveData<NitroOverlayData> ViewModelOverlayData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Set when the observed overlay LiveData emits; 0x4 falls inside 0x1c, so the
                    // new value reaches the overlay.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change arriving mid-bind sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FullScreenVideoPlayer0ViewModel viewModel = mViewModel;
        NitroOverlayData viewModelOverlayDataGetValue = null;

        // Mask 0x1c covers the LiveData value (0x4), a new view model (0x8) and invalidate-all
        // (0x10). For example, flags of 0x1 give 0x1 & 0x1c = 0, so the overlay is skipped.
        if ((dirtyFlags & 0x1cL) != 0) {
            LiveData<NitroOverlayData> viewModelOverlayData;
            if (viewModel != null) {
                viewModelOverlayData = viewModel.getOverlayState();
            }
            else {
                viewModelOverlayData = null;
            }
            // Moves the slot 2 observer onto the current LiveData, dropping the old registration
            // when the view model or its LiveData is null.
            updateLiveDataRegistration(2, viewModelOverlayData);
            if (viewModelOverlayData != null) {
                viewModelOverlayDataGetValue = viewModelOverlayData.getValue();
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // reads a static of BaseNitroOverlay so the class is initialised before setItem
            int overlayState = BaseNitroOverlay.MATCH_SCREEN;
            // A null view model, a null LiveData or an unset value all pass null to the overlay.
            this.nitroOverlay.setItem(viewModelOverlayDataGetValue);
        }
        // The included controls binding is run on every pass, whatever bits were set here.
        executeBindingsOn(videoSnippet);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
