/*
 * Binds a profile screen to three sources. An overlay-data LiveData drives the NitroOverlay, a
 * Boolean LiveData drives the swipe-refresh spinner, and a UserHeaderViewModel is forwarded to an
 * included header binding. Bits 0x1, 0x2 and 0x4 of mDirtyFlags track those three sources in that
 * order, and 0x8 marks a full invalidation. The header binding is contained, so invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each pass through to it.
 */
package com.application.zomato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.application.zomato.R;
import com.application.zomato.user.profile.viewModel.UserHeaderViewModel;
import com.zomato.ui.lib.utils.SwipeRefreshLayout;
import com.zomato.android.zcommons.overlay.BaseNitroOverlay;
import com.zomato.android.zcommons.overlay.NitroOverlayData;
import com.zomato.ui.android.overlay.NitroOverlay;
import com.zomato.ui.android.zViewPager.NoSwipeViewPager;
import com.zomato.ui.lib.organisms.navigation.ZTabsLayout;

public final class ProfileOverlayBinding extends ProfileOverlayBindingBase {

    /**
     * Seven slots in total, matching the count passed to mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(7);
    public static final SparseIntArray sViewsWithIds;
    static {
        String[] layouts = {"user_profile_header"};
        // The user_profile_header layout included inside slot 2 is bound into slot 4 as a child
        // binding.
        includes.setIncludes(2, layouts, new int[]{4}, new int[]{R.layout.user_profile_header});
        sViewsWithIds = new SparseIntArray();
        // The tab layout and the view pager have ids but no expressions; listing them here puts
        // them into slots 5 and 6.
        sViewsWithIds.put(R.id.tab_layout, 5);
        sViewsWithIds.put(R.id.view_pager, 6);
    }

    public long mDirtyFlags = -1L;
    public final UserProfileHeaderBinding headerBinding;

    public ProfileOverlayBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, sViewsWithIds));
    }

    private ProfileOverlayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (NitroOverlay) bindings[3], (SwipeRefreshLayout) bindings[1]
                , (ZTabsLayout) bindings[5], (NoSwipeViewPager) bindings[6]);
        ((FrameLayout) bindings[0]).setTag(null);
        ((CoordinatorLayout) bindings[2]).setTag(null);
        // Slot 4 holds the child binding created from the include, not a plain view.
        this.headerBinding = (UserProfileHeaderBinding) bindings[4];
        // This links the header binding to this parent binding.
        setContainedBinding(this.headerBinding);
        this.nitroOverlay.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 alone is enough, because the masks 0x9, 0xa and 0xc in executeBindings
                // all contain it, so every section refreshes.
                mDirtyFlags = 0x8L;
        }
        // The child is invalidated too, so the whole screen rebinds.
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the header counts as pending here.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Each accepted id maps to one setter; a value of the wrong type fails the cast with a
        // ClassCastException.
        if (366 == variableId) {
            setOverlayData((androidx.lifecycle.MutableLiveData) variable);
        }
        else if (678 == variableId) {
            setToggleLiveData((androidx.lifecycle.MutableLiveData) variable);
        }
        else if (244 == variableId) {
            setViewModel((UserHeaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setOverlayData(androidx.lifecycle.MutableLiveData<NitroOverlayData> OverlayData) {
        // LiveData slot 0 routes changes to this value into onFieldChange case 0.
        updateLiveDataRegistration(0, OverlayData);
        this.overlayData = OverlayData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(366);
        super.requestRebind();
    }
    @Override
    public final void setToggleLiveData(androidx.lifecycle.MutableLiveData<Boolean> RefreshingSource) {
        // LiveData slot 1 routes changes into onFieldChange case 1.
        updateLiveDataRegistration(1, RefreshingSource);
        this.toggleLiveData = RefreshingSource;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(678);
        super.requestRebind();
    }
    @Override
    public final void setViewModel(UserHeaderViewModel ProfileViewModel) {
        // Observable slot 2 routes view-model notifications into onFieldChange case 2.
        updateRegistration(2, ProfileViewModel);
        this.viewModel = ProfileViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(244);
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header receives the same lifecycle owner so that its own LiveData observation
        // follows this screen.
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given at registration, so each case sets the dirty bit
        // that matches that slot.
        switch (localFieldId) {
            case 0 :
                return onChangeOverlayData((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeRefreshingSource((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2 :
                return onChangeProfileViewModel((UserHeaderViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOverlayData(androidx.lifecycle.MutableLiveData OverlayData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeRefreshingSource(androidx.lifecycle.MutableLiveData RefreshingSource, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeProfileViewModel(UserHeaderViewModel ProfileViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData overlayDataLiveData = this.overlayData;
        NitroOverlayData overlayDataValue = null;
        LiveData refreshingLiveData = this.toggleLiveData;
        // safeUnbox turns a null Boolean into false, so a null LiveData or an empty value stops
        // the spinner.
        boolean refreshingSourceSafeUnbox = false;
        UserHeaderViewModel profileViewModel = this.viewModel;
        Boolean refreshingSourceValue = null;

        // 0x9 is the overlay bit 0x1 together with the invalidation bit 0x8.
        if ((dirtyFlags & 0x9L) != 0) {
                if (overlayDataLiveData != null) {
                    // read overlayData.getValue()
                    overlayDataValue = (NitroOverlayData) overlayDataLiveData.getValue();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {
                if (refreshingLiveData != null) {
                    // read refreshingSource.getValue()
                    refreshingSourceValue = (Boolean) refreshingLiveData.getValue();
                }

                // read ViewDataBinding.safeUnbox(refreshingSource.getValue())
                refreshingSourceSafeUnbox = ViewDataBinding.safeUnbox(refreshingSourceValue);
        }
        // 0xc is the view-model bit 0x4 together with 0x8; a null view model is passed to the
        // header unchanged.
        if ((dirtyFlags & 0xcL) != 0) {
            this.headerBinding.setViewModel(profileViewModel);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            BaseNitroOverlay overlayView = this.nitroOverlay;
            int defaultState = BaseNitroOverlay.MATCH_SCREEN;
            // overlayDataValue is still null here if the LiveData is null or holds no value.
            overlayView.setItem(overlayDataValue);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The 0xa mask is the refresh bit 0x2 together with 0x8.
            this.swipeRefreshLayout.setRefreshing(refreshingSourceSafeUnbox);
        }
        // The child's pending bindings run after setViewModel in this same pass, so the header
        // shows the new view model at once.
        ViewDataBinding.executeBindingsOn(headerBinding);
    }
}
