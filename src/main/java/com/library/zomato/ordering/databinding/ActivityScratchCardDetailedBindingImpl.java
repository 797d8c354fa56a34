/*
 * Concrete binding for the scratch-card layout, which has no variables or observed fields, so its
 * dirty flag only records whether a rebind is pending. A static table maps view IDs to slot
 * indices. mapBindings fills a 24-slot array by those indices, and the private constructor casts
 * each slot to the type the parent constructor expects. The root ConstraintLayout sits in slot 0
 * and has no entry in the table.
 */
package com.library.zomato.ordering.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.zomato.ui.android.overlay.NitroOverlay;
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.lib.atom.ZScratchViewV2;

public class ActivityScratchCardDetailedBindingImpl extends ActivityScratchCardDetailedBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    
    /**
     * Starts at -1, with all bits set, so a new binding reports pending bindings until the first
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1;

    static {
        // Each view ID gets a distinct slot from 1 to 23, and these numbers must agree with the
        // objArr indices cast in the private constructor. For example, R.id.bottomBarier maps to
        // 5, and objArr[5] is cast to Barrier.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.titleTop, 1);
        sViewsWithIds.put(R.id.subtitleTop, 2);
        sViewsWithIds.put(R.id.subtitle2Top, 3);
        sViewsWithIds.put(R.id.cardView, 4);
        sViewsWithIds.put(R.id.bottomBarier, 5);
        sViewsWithIds.put(R.id.topBarrier, 6);
        sViewsWithIds.put(R.id.scratchCardSnippet, 7);
        sViewsWithIds.put(R.id.scratchview, 8);
        sViewsWithIds.put(R.id.overlay_container, 9);
        sViewsWithIds.put(R.id.overlayImage, 10);
        sViewsWithIds.put(R.id.overlayTitle, 11);
        sViewsWithIds.put(R.id.overlayTitle2, 12);
        sViewsWithIds.put(R.id.tv_shimmer, 13);
        sViewsWithIds.put(R.id.lottieAnimationView, 14);
        sViewsWithIds.put(R.id.title, 15);
        sViewsWithIds.put(R.id.subtitle, 16);
        sViewsWithIds.put(R.id.subtitle2, 17);
        sViewsWithIds.put(R.id.button, 18);
        sViewsWithIds.put(R.id.closeButton, 19);
        sViewsWithIds.put(R.id.closeButtonTop, 20);
        sViewsWithIds.put(R.id.bottom_card_view, 21);
        sViewsWithIds.put(R.id.bottom_card_rv, 22);
        sViewsWithIds.put(R.id.nitroOverlay, 23);
    }

    
    public ActivityScratchCardDetailedBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // The slot count of 24 is the root plus the 23 table entries.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 24, sIncludes, sViewsWithIds));
    }

    @Override 
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    
    @Override 
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    
    @Override 
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override 
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override 
    public boolean setVariable(int i, Object obj) {
        return true;
    }

    
    private ActivityScratchCardDetailedBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Passes 0 observed local fields. Each view comes from its slot index, for example
        // titleTop from objArr[1] and nitroOverlay from objArr[23].
        super(dataBindingComponent, view, 0, (Barrier) objArr[5], (RecyclerView) objArr[22], (CardView) objArr[21], (ZButton) objArr[18], (CardView) objArr[4], (ZIconFontTextView) objArr[19], (ZIconFontTextView) objArr[20], (ConstraintLayout) objArr[0], (ZLottieAnimationView) objArr[14], (NitroOverlay) objArr[23], (FrameLayout) objArr[9], (ZRoundedImageView) objArr[10], (ZTextView) objArr[11], (ZTextView) objArr[12], (FrameLayout) objArr[7], (ZScratchViewV2) objArr[8], (ZTextView) objArr[16], (ZTextView) objArr[17], (ZTextView) objArr[3], (ZTextView) objArr[2], (ZTextView) objArr[15], (ZTextView) objArr[1], (Barrier) objArr[6], (View) objArr[13]);
        // Clears the marker tag that mapBindings used to find the root view.
        this.constraintLayout.setTag(null);
        // Records this binding on the root view so it can be looked up again from the view.
        setRootTag(view);
        // Marks the binding dirty and schedules the first pass.
        invalidateAll();
    }
}
