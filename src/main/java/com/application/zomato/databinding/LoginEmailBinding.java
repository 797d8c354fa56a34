/*
 * Holds the login email form's views for its base class; with no binding variables or observed
 * fields, a bind pass only clears the dirty flags.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.application.zomato.R;

public final class LoginEmailBinding extends com.application.zomato.databinding.BaseLoginEmailBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight ids are looked up and stored at indices 1 to 8 of the nine-slot array; slot 0 is
        // the root ConstraintLayout, whose tag the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.page_header, 1);
        sViewsWithIds.put(R.id.page_header_close, 2);
        sViewsWithIds.put(R.id.page_header_text, 3);
        sViewsWithIds.put(R.id.page_sub_header_text, 4);
        sViewsWithIds.put(R.id.name, 5);
        sViewsWithIds.put(R.id.login_email, 6);
        sViewsWithIds.put(R.id.login_email_subtext, 7);
        sViewsWithIds.put(R.id.submit_button, 8);
    }
    /**
     * All bits set until invalidateAll leaves only 0x1.
     */
    public long mDirtyFlags = -1L;

    public LoginEmailBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The private constructor casts six mapped slots into the base class: the two text input
        // fields, the close icon, the two header texts and the submit button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private LoginEmailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.zomato.ui.atomiclib.molecules.ZTextInputField) bindings[6]
            , (com.zomato.ui.atomiclib.molecules.ZTextInputField) bindings[5]
            , (com.zomato.ui.atomiclib.atom.ZIconFontTextView) bindings[2]
            , (com.zomato.ui.atomiclib.atom.ZTextView) bindings[3]
            , (com.zomato.ui.atomiclib.atom.ZTextView) bindings[4]
            , (com.zomato.ui.atomiclib.atom.ZButton) bindings[8]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Marks the root so the binding can later be retrieved from its root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 is the only state; executeBindings clears it without touching
                // a view.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so every id gets true and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never leads to a rebind from here.
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing the flags is the whole bind pass; hasPendingBindings reports false afterwards
        // until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
