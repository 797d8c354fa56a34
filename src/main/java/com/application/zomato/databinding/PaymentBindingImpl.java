/*
 * Connects a payment screen's layout to typed view references, plus one included failure layout
 * whose binding is nested inside this one. The static tables tell ViewDataBinding.mapBindings
 * which views to find and where to put them. mapBindings walks the inflated tree and fills a
 * 31-slot array. The private constructor then hands those slots to the superclass as fields. The
 * layout has no bound variables, so executeBindings only clears the dirty flags and runs the
 * nested binding. invalidateAll, hasPendingBindings and setLifecycleOwner each also act on that
 * nested binding.
 */
package com.application.zomato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.library.zomato.ordering.databinding.LayoutPgFailureBinding;
import com.zomato.ui.android.overlay.NitroOverlay;
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.molecules.ShimmerView;
import com.zomato.ui.lib.organisms.snippets.inputtext.type4.ZInputTextType4;
import com.zomato.ui.lib.snippets.GenericCartButton;

public final class PaymentBindingImpl extends ZomatoPayV3CartBinding {
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;
    /**
     * Starts with every bit set, so the binding reports pending work until the first
     * executeBindings; reads and writes happen under synchronized(this).
     */
    public long dirtyFlags = -1;
    /**
     * Binding for the included failure layout, taken from slot 4 of the mapped array and
     * registered as a contained binding.
     */
    public final LayoutPgFailureBinding layoutPgFailure;

    static {
        // 31 slots, matching the count passed to mapBindings. Slot 30 is the highest one listed.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(31);
        INCLUDES = includedLayouts;
        String[] strArr = {"layout_pg_failure"};
        // Declares that the view in slot 2 contains an include named layout_pg_failure, and that
        // mapBindings must store that include's binding, not a View, in slot 4.
        includedLayouts.setIncludes(2, strArr, new int[]{4}, new int[]{R.layout.layout_pg_failure});
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        // Only slots found by view id are listed here; slots 0, 1, 2 and 4 are absent because they
        // are found by layout tag or through the include.
        sparseIntArray.put(R.id.payBillAnimContainer, 3);
        sparseIntArray.put(R.id.toolbar, 5);
        sparseIntArray.put(R.id.toolbar_arrow_back, 6);
        sparseIntArray.put(R.id.toolbarTitle, 7);
        sparseIntArray.put(R.id.toolbarSubTitle, 8);
        sparseIntArray.put(R.id.ll_icons, 9);
        sparseIntArray.put(R.id.appbar, 10);
        sparseIntArray.put(R.id.collapse_toolbar, 11);
        sparseIntArray.put(R.id.input_amount_view, 12);
        sparseIntArray.put(R.id.sticky_toolbar, 13);
        sparseIntArray.put(R.id.topStickyContainer, 14);
        sparseIntArray.put(R.id.recyclerView, 15);
        sparseIntArray.put(R.id.refreshProgressContainer, 16);
        sparseIntArray.put(R.id.processingPaymentText, 17);
        sparseIntArray.put(R.id.shimmerView, 18);
        sparseIntArray.put(R.id.nitroOverlay, 19);
        sparseIntArray.put(R.id.bottomContainer, 20);
        sparseIntArray.put(R.id.ribbonContainer, 21);
        sparseIntArray.put(R.id.ribbonImage, 22);
        sparseIntArray.put(R.id.ribbonTextView, 23);
        sparseIntArray.put(R.id.buttonWithLoader, 24);
        sparseIntArray.put(R.id.genericCartButton, 25);
        sparseIntArray.put(R.id.no_cvv_flow_container, 26);
        sparseIntArray.put(R.id.banner_container, 27);
        sparseIntArray.put(R.id.banner_text, 28);
        sparseIntArray.put(R.id.input_action_container, 29);
        sparseIntArray.put(R.id.payment_nudge_container, 30);
    }

    public PaymentBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings returns an Object array of 31 entries indexed by the slot numbers above; the
        // private constructor reads it.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 31, INCLUDES, VIEW_IDS));
    }

    private PaymentBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] mapBindings) {
        super(dataBindingComponent, view, (AppBarLayout) mapBindings[10], (LinearLayout) mapBindings[20], (ZButtonWithLoader) mapBindings[24], (CollapsingToolbarLayout) mapBindings[11], (CoordinatorLayout) mapBindings[1], (GenericCartButton) mapBindings[25], (ZInputTextType4) mapBindings[12], (LinearLayout) mapBindings[9], (NitroOverlay) mapBindings[19], (FrameLayout) mapBindings[26], (View) mapBindings[3], (FrameLayout) mapBindings[2], (ZTextView) mapBindings[17], (RecyclerView) mapBindings[15], (LinearLayout) mapBindings[16], (LinearLayout) mapBindings[21], (ZRoundedImageView) mapBindings[22], (ZTextView) mapBindings[23], (ShimmerView) mapBindings[18], (Toolbar) mapBindings[13], (Toolbar) mapBindings[5], (ZIconFontTextView) mapBindings[6], (ZTextView) mapBindings[8], (ZTextView) mapBindings[7], (LinearLayout) mapBindings[14], (LinearLayout) mapBindings[27], (ZTextView) mapBindings[28], (FrameLayout) mapBindings[29], (FrameLayout) mapBindings[30]);
        // Argument order must follow the superclass constructor. Slots 0 and 4 are not passed
        // here; they are handled below.
        // Slots 0 and 1 were found by their layout tags, which are cleared once mapped.
        this.coordinatorLayout.setTag((Object) null);
        ((FrameLayout) mapBindings[0]).setTag((Object) null);
        // Slot 4 holds a ViewDataBinding produced for the include, so it is cast to the binding
        // type rather than to a View.
        LayoutPgFailureBinding layoutPgFailureBinding = (LayoutPgFailureBinding) mapBindings[4];
        this.layoutPgFailure = layoutPgFailureBinding;
        // Registers the nested binding so that it takes part in this binding's lifecycle and
        // rebinding.
        setContainedBinding(layoutPgFailureBinding);
        this.pgFailureContainer.setTag((Object) null);
        // Tags the root view with this binding so that later lookups from the view find this
        // instance.
        setRootTag(view);
        // Marks everything dirty and schedules the first bind; it must run after layoutPgFailure
        // is assigned, because invalidateAll dereferences it.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There are no variables to apply, so resetting the flags is the whole of this
            // binding's own work.
            this.dirtyFlags = 0;
        }
        // Runs the nested binding's pending work in the same pass instead of waiting for it to
        // schedule its own.
        ViewDataBinding.executeBindingsOn(this.layoutPgFailure);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Checks this binding's flags first; pending work in the nested binding also counts.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.layoutPgFailure.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Flag value 1 is this binding's only dirty bit; the nested binding is invalidated as
            // well, so both redraw on the next pass.
            this.dirtyFlags = 1;
        }
        this.layoutPgFailure.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the nested binding, so any lifecycle-aware observers there
        // follow this screen's lifecycle.
        this.layoutPgFailure.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation here, so every field change is reported as not
        // handled.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as handled and stores nothing.
        return true;
    }
}
