/*
 * Binds the referral scratch-card layout. Eighteen views are located once through a static
 * id-to-slot table, cast, and handed to the parent in its parameter order, while the root
 * ConstraintLayout is kept privately as mboundView0. The layout has no variables or observed
 * fields, so a rebind only resets mDirtyFlags and forwards pending bindings into the sticky header
 * stub's layout once it is inflated.
 */
package com.library.zomato.ordering.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.application.zomato.R;

public class FragmentReferralScratchcardBindingImpl extends FragmentReferralScratchcardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 17 index the bindings array. Slot 0 is the root, which has no entry here
        // because mapBindings places it there itself.
        sViewsWithIds.put(R.id.coordinatorLayout, 1);
        sViewsWithIds.put(R.id.restaurantAppBarLayout, 2);
        sViewsWithIds.put(R.id.collapsingLayout, 3);
        sViewsWithIds.put(R.id.header_parent, 4);
        sViewsWithIds.put(com.appsflyer.R.id.image, 5);
        sViewsWithIds.put(R.id.card_title, 6);
        sViewsWithIds.put(R.id.subtitle, 7);
        sViewsWithIds.put(R.id.button, 8);
        sViewsWithIds.put(R.id.toolbar_restaurant, 9);
        sViewsWithIds.put(R.id.toolbar_container, 10);
        sViewsWithIds.put(R.id.restaurantName, 11);
        sViewsWithIds.put(R.id.toolbar_arrow_back, 12);
        sViewsWithIds.put(R.id.rightIcon, 13);
        sViewsWithIds.put(R.id.contentRecyclerView, 14);
        sViewsWithIds.put(R.id.stickyHeaderStub, 15);
        sViewsWithIds.put(R.id.referralFragmentNitroOverlay, 16);
        sViewsWithIds.put(R.id.bottomBtn, 17);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentReferralScratchcardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 18 is the root plus the seventeen ids above. For example, R.id.bottomBtn is stored
        // at bindings[17] and passed first to the parent as bottomBtn.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentReferralScratchcardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zomato.ui.atomiclib.atom.ZButton) bindings[17]
            , (com.zomato.ui.atomiclib.atom.ZButton) bindings[8]
            , (com.zomato.ui.atomiclib.atom.ZTextView) bindings[6]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[3]
            , (com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView) bindings[14]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[4]
            , (com.zomato.ui.atomiclib.atom.ZRoundedImageView) bindings[5]
            , (com.zomato.ui.android.overlay.NitroOverlay) bindings[16]
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (com.zomato.ui.atomiclib.atom.ZTextView) bindings[11]
            , (com.zomato.ui.atomiclib.atom.ZIconFontTextView) bindings[13]
            , new ViewStubProxy((ViewStub) bindings[15])
            , (com.zomato.ui.atomiclib.atom.ZTextView) bindings[7]
            , (com.zomato.ui.atomiclib.atom.ZIconFontTextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            );
        // The root is not one of the parent's fields, so it is cast and kept here. Clearing its
        // tag drops the marker that identified it during view lookup.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Lets the proxy create the header stub's own binding when it inflates; executeBindings
        // reaches that binding through getBinding.
        this.stickyHeaderStub.setContainingBinding(this);
        setRootTag(root);
        // Called only after every field is assigned, so the scheduled rebind works on a complete
        // binding.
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
        // The class has no variable fields, so nothing is stored and every call returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Cleared first, so an invalidation that arrives during the forwarding below schedules
            // a fresh pass.
            mDirtyFlags = 0;
        }
        // Skipped while the stub is uninflated, since getBinding returns null until then.
        if (stickyHeaderStub.getBinding() != null) {
            executeBindingsOn(stickyHeaderStub.getBinding());
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
