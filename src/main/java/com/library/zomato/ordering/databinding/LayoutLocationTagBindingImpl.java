/*
 * Concrete binding that copies the view model's tag field title and error message into the two
 * text views. Changes are recorded as bits in mDirtyFlags: bit 1 means the view model was set or
 * reported a change, and bit 2 means a full invalidation. setViewmodel and onFieldChange set bits
 * and request a rebind. executeBindings later takes and clears the bits under the lock and pushes
 * the text whenever either bit is set. The recycler view is found by id; the root and text views
 * are taken by index from the mapped views array.
 */
package com.library.zomato.ordering.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.library.zomato.ordering.order.address.v2.models.AddressTagField;
import com.library.zomato.ordering.order.address.v2.viewmodels.AddressTagFieldViewModel;
import com.zomato.ui.atomiclib.atom.ZTextView;

import payments.zomato.ViewBindingExtensionsKt;

public class LayoutLocationTagBindingImpl extends LayoutLocationTagBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    @NonNull
    private final LinearLayout rootLayout;

    static {
        sIncludes = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The recycler view's id is mapped to slot 3 of the views array, which the private
        // constructor reads back as objArr[3].
        sparseIntArray.put(R.id.tags_recycler_view, 3);
    }

    public LayoutLocationTagBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Four slots are mapped: 0 is the root LinearLayout, 1 the title, 2 the error text and 3
        // the recycler view.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private boolean onChangeViewmodel(AddressTagFieldViewModel addressTagFieldViewModel, int i) {
        // Only a change reported with property id 0 dirties the binding; any other property id
        // returns false and causes no rebind.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long j;
        // The flags are read and cleared under the same lock the setters use, so a change that
        // arrives during binding sets a fresh bit for the next pass and is not lost.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        AddressTagFieldViewModel addressTagFieldViewModel = this.mViewmodel;
        String errorMessage = null;
        String title = null;
        // Mask 3 covers both bits. After setViewmodel j is 1, and after invalidateAll j is 2; in
        // either case the title and error are read. A null view model or a null tag field leaves
        // both strings null.
        if ((j & 3) != 0) {
            AddressTagField addressTagField = addressTagFieldViewModel != null ? addressTagFieldViewModel.getTagField() : null;
            if (addressTagField != null) {
                errorMessage = addressTagField.getErrorMessage();
                title = addressTagField.getTitle();
            }
        }
        if ((j & 3) != 0) {
            ViewBindingExtensionsKt.bindTextAndColor(this.textViewDeliveryTitle, title, null);
            ViewBindingExtensionsKt.bindTextAndColor(this.textViewTagError, errorMessage, null);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so a pending bit 1 is replaced. Bit 2 alone still
            // passes the mask 3 check, so no update is skipped.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        if (i != 0) {
            return false;
        }
        return onChangeViewmodel((AddressTagFieldViewModel) obj, i2);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, @Nullable Object obj) {
        // Only variable id 762 is handled; any other id returns false, so the caller knows this
        // binding did not take it.
        if (762 != i) {
            return false;
        }
        setViewmodel((AddressTagFieldViewModel) obj);
        return true;
    }

    @Override // com.library.zomato.ordering.databinding.LayoutLocationTagBinding
    public void setViewmodel(@Nullable AddressTagFieldViewModel addressTagFieldViewModel) {
        // Registers the new view model as observed local field 0 in place of any earlier one, so
        // its change notifications reach onFieldChange with i equal to 0.
        updateRegistration(0, addressTagFieldViewModel);
        this.mViewmodel = addressTagFieldViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(762);
        super.requestRebind();
    }

    private LayoutLocationTagBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // 1 is the number of observed local fields, which is just the view model; the views are
        // cast from their mapped slots.
        super(dataBindingComponent, view, 1, (RecyclerView) objArr[3], (ZTextView) objArr[1], (ZTextView) objArr[2]);
        this.mDirtyFlags = -1L;
        LinearLayout linearLayout = (LinearLayout) objArr[0];
        this.rootLayout = linearLayout;
        // Clears the tags these views carried for mapping.
        linearLayout.setTag(null);
        this.textViewDeliveryTitle.setTag(null);
        this.textViewTagError.setTag(null);
        setRootTag(view);
        // Starts with a full invalidation, so the first executeBindings runs its text update even
        // before a view model is set.
        invalidateAll();
    }
}
