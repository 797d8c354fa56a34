/*
 * Binds a RestaurantCuratedViewModel to a 17-view restaurant page layout; most of those views are
 * only passed to the base class as named fields. The view model drives two values: carouselHeight
 * sets the divider's height and pageScale sets the alpha of backgroundView. The included photos
 * container binding, contentBinding, is invalidated, checked for pending work, given the lifecycle
 * owner and executed together with this binding. setViewModel, change notifications and
 * invalidateAll record what changed as dirty bits in mDirtyFlags, and executeBindings reads and
 * clears them.
 */
package com.application.zomato.databinding;

import android.view.View;

public final class RestaurantHeaderBinding extends com.application.zomato.databinding.RestaurantHomeBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        // The frame at slot 2 hosts the restaurant_photos_container layout, whose binding is
        // stored at slot 4.
        sIncludes.setIncludes(2, new String[] {"restaurant_photos_container"}, new int[] {4}, new int[] {com.application.zomato.R.layout.restaurant_photos_container});
        // sViewsWithIds gives slots 5 to 16 to twelve views that are located by id only;
        // executeBindings sets no values on them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.application.zomato.R.id.restaurantAppBarLayout, 5);
        sViewsWithIds.put(com.application.zomato.R.id.collapsingLayout, 6);
        sViewsWithIds.put(com.application.zomato.R.id.headerContentRecyclerView, 7);
        sViewsWithIds.put(com.application.zomato.R.id.toolbar_restaurant, 8);
        sViewsWithIds.put(com.application.zomato.R.id.restaurantNameToolbar, 9);
        sViewsWithIds.put(com.application.zomato.R.id.toolbar_arrow_back, 10);
        sViewsWithIds.put(com.application.zomato.R.id.toolbar_bookmark_icon, 11);
        sViewsWithIds.put(com.application.zomato.R.id.toolbar_share_icon, 12);
        sViewsWithIds.put(com.application.zomato.R.id.bodyContentRecyclerView, 13);
        sViewsWithIds.put(com.application.zomato.R.id.childFragmentHolder, 14);
        sViewsWithIds.put(com.application.zomato.R.id.shimmerLayout, 15);
        sViewsWithIds.put(com.application.zomato.R.id.noContentView, 16);
    }
    // views
    public final android.view.View backgroundView;

    public RestaurantHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings uses both tables to fill a 17-entry array from the root view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private RestaurantHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.zomato.ui.atomiclib.utils.video.toro.widget.Container) bindings[13]
            , (android.widget.FrameLayout) bindings[14]
            , (com.zomato.ui.android.databinding.RestaurantCarouselBinding) bindings[4]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.view.View) bindings[1]
            , (com.zomato.ui.atomiclib.utils.video.toro.widget.Container) bindings[7]
            , (android.widget.FrameLayout) bindings[2]
            , (com.zomato.android.zcommons.nocontentview.NoContentView) bindings[16]
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (com.zomato.ui.atomiclib.atom.ZTextView) bindings[9]
            , (com.zomato.ui.atomiclib.molecules.ShimmerView) bindings[15]
            , (com.zomato.ui.atomiclib.atom.ZIconFontTextView) bindings[10]
            , (com.zomato.ui.atomiclib.atom.ZIconFontTextView) bindings[11]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            , (com.zomato.ui.atomiclib.atom.ZIconFontTextView) bindings[12]
            );
        // setContainedBinding makes the included photos binding a child of this one, so it takes
        // part in this binding's rebind cycle.
        setContainedBinding(this.contentBinding);
        this.coordinator.setTag(null);
        this.divider.setTag(null);
        this.overlayFrame.setTag(null);
        // The only view field declared here (slot 3); its alpha follows pageScale.
        this.backgroundView = (android.view.View) bindings[3];
        this.backgroundView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x10 is the invalidate-all bit, and both view masks used in executeBindings
                // contain it.
                mDirtyFlags = 0x10L;
        }
        // Forwarding the invalidation also rebinds the included photos container.
        contentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (contentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 762 is accepted; any other id returns false.
        if (762 == variableId) {
            setViewModel((com.application.zomato.newRestaurant.viewmodel.RestaurantCuratedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(com.application.zomato.newRestaurant.viewmodel.RestaurantCuratedViewModel ViewModel) {
        // Listener slot 1 tracks the view model, so its notifications reach onFieldChange with
        // localFieldId 1.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x2 lies in both the height mask 0x16 and the alpha mask 0x1a, so a new view model
            // updates both views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(762);
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner as this one.
        contentBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContent((com.zomato.ui.android.databinding.RestaurantCarouselBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((com.application.zomato.newRestaurant.viewmodel.RestaurantCuratedViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContent(com.zomato.ui.android.databinding.RestaurantCarouselBinding Content, int fieldId) {
        // A full change from contentBinding sets only 0x1, which neither view mask in
        // executeBindings contains; the included binding is executed at the end of every pass
        // regardless.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.application.zomato.newRestaurant.viewmodel.RestaurantCuratedViewModel ViewModel, int fieldId) {
        // Field id 250 raises 0x4 and 232 raises 0x8. 0x4 lies only in the height mask 0x16 and
        // 0x8 only in the alpha mask 0x1a, so each change updates just one view. Unknown ids
        // return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 250) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 232) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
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
        com.application.zomato.newRestaurant.viewmodel.RestaurantCuratedViewModel viewModel = this.viewModel;
        // These are the values used when the view model is null: height 0 and alpha 0f, which is
        // fully transparent.
        int carouselHeightViewModel = 0;
        float pageScaleViewModel = 0f;

        // 0x1e is any of the view model, carouselHeight, pageScale or invalidate-all bits.
        if ((dirtyFlags & 0x1eL) != 0) {
                if ((dirtyFlags & 0x1aL) != 0 && viewModel != null) {
                    // read viewModel.pageScale
                    pageScaleViewModel = viewModel.pageScale;
                }
                if ((dirtyFlags & 0x16L) != 0 && viewModel != null) {
                    // read viewModel.carouselHeight
                    carouselHeightViewModel = viewModel.carouselHeight;
                }
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // For example, fieldId 250 leaves dirtyFlags at 0x4, and 0x4 & 0x16 is nonzero, so
            // only this height update runs.
            com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters.setHeight(carouselHeightViewModel, this.divider);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
                // View.setAlpha exists only from API 11, so older builds skip the alpha update.
                if (getBuildSdkInt() >= 11) {
                    this.backgroundView.setAlpha(pageScaleViewModel);
                }
        }
        // The included photos binding runs its own pending bindings on every pass, whichever bits
        // were dirty.
        executeBindingsOn(contentBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: content
        0x2L: viewModel
        0x4L: viewModel.carouselHeight
        0x8L: viewModel.pageScale
        0x10L: invalidate all
    */
}
