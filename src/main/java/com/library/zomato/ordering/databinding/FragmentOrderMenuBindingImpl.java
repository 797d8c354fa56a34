/*
 * Binds the order menu fragment layout. The constructor finds its eleven views once through a
 * static id-to-slot table, hands them to the parent class as typed fields, and then marks the
 * binding dirty. The layout has no variables or observed fields, so a rebind only clears the dirty
 * flag and forwards bindings into the two view-stub layouts once they have been inflated.
 * mDirtyFlags, guarded by the instance lock, is the only state that changes after construction.
 */
package com.library.zomato.ordering.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.application.zomato.R;

public class FragmentOrderMenuBindingImpl extends FragmentOrderMenuBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers index the bindings array that mapBindings fills. Slot 0 belongs to the
        // root, so these run 1 to 10, and each must match the cast applied to that index in the
        // private constructor.
        sViewsWithIds.put(R.id.bottom_container, 1);
        sViewsWithIds.put(R.id.appbar, 2);
        sViewsWithIds.put(R.id.menuTopSnippetsAndTabsLayoutViewStub, 3);
        sViewsWithIds.put(R.id.menuSubcategoryRailViewStub, 4);
        sViewsWithIds.put(R.id.menu_cat_tabs, 5);
        sViewsWithIds.put(com.appsflyer.R.id.search_bar, 6);
        sViewsWithIds.put(R.id.viewpager_container, 7);
        sViewsWithIds.put(R.id.view_pager, 8);
        sViewsWithIds.put(R.id.tap_to_add_message, 9);
        sViewsWithIds.put(R.id.overlay, 10);
    }

    public FragmentOrderMenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 11 is the root plus the ten ids above. mapBindings walks the view tree once
        // and stores each found view at its slot, so the view with R.id.appbar lands in
        // bindings[2].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentOrderMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. bindings[0],
        // the root, becomes the CoordinatorLayout, and slots 4 and 3 are wrapped in ViewStubProxy
        // so the stubs can still be reached after they inflate.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (android.view.View) bindings[1]
            , (com.zomato.ui.lib.organisms.navigation.ZTabsLayout) bindings[5]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , new ViewStubProxy((ViewStub) bindings[4])
            , new ViewStubProxy((ViewStub) bindings[3])
            , (com.zomato.ui.android.overlay.NitroOverlay) bindings[10]
            , (com.zomato.ui.atomiclib.molecules.VSearchBar) bindings[6]
            , (com.zomato.ui.atomiclib.atom.ZTextView) bindings[9]
            , (com.zomato.ui.android.zViewPager.NoSwipeViewPager) bindings[8]
            , (android.widget.FrameLayout) bindings[7]
            );
        this.menuFragmentRootContainer.setTag(null);
        // Registering this binding as the container lets each proxy build the stub's own binding
        // when it inflates, and executeBindings later reads that binding through getBinding.
        this.menuSubcategoryRailViewStub.setContainingBinding(this);
        this.menuTopSnippetsAndTabsLayoutViewStub.setContainingBinding(this);
        // Stores this binding on the root view so a later lookup from that view finds it.
        setRootTag(root);
        // Runs last, after every view field is assigned, so the scheduled rebind sees a fully
        // built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flag is cleared before forwarding, so an invalidateAll that arrives during this
            // pass sets it again and triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        // getBinding stays null until the stub inflates, so the child layout is skipped until
        // then.
        if (menuSubcategoryRailViewStub.getBinding() != null) {
            executeBindingsOn(menuSubcategoryRailViewStub.getBinding());
        }
        if (menuTopSnippetsAndTabsLayoutViewStub.getBinding() != null) {
            executeBindingsOn(menuTopSnippetsAndTabsLayoutViewStub.getBinding());
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
