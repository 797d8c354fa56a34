/*
 * Connects a contact-update form layout to typed view references, with no variables and no
 * included layouts. mapBindings fills ten slots. The root ConstraintLayout is in slot 0 and is
 * found by its tag; slots 1 to 9 are found by view id. The dirty flag only records that a bind is
 * pending, and executeBindings just clears it.
 */
package com.application.zomato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.zomato.ui.android.nitro.editText.IsdEditText;
import com.zomato.ui.android.nitro.editText.ZEditTextFinal;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZProgressBar;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.molecules.ZTextInputField;

public final class PhoneUpdateBindingImpl extends UpdateContact2FABinding {
    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.tb2faUpdate, 1);
        sparseIntArray.put(R.id.tvEnterPhone, 2);
        sparseIntArray.put(R.id.etEmail, 3);
        sparseIntArray.put(R.id.tvPhoneText, 4);
        sparseIntArray.put(R.id.llPhone, 5);
        sparseIntArray.put(R.id.fw_isd_text, 6);
        sparseIntArray.put(R.id.etPhone, 7);
        sparseIntArray.put(R.id.btnOTP, 8);
        sparseIntArray.put(R.id.pb_loading_update, 9);
    }

    public PhoneUpdateBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Null is passed for the include table because the layout has none; 10 is the slot count,
        // covering indexes 0 to 9.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 10, null, VIEW_IDS));
    }

    private PhoneUpdateBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] mapBindings) {
        super(dataBindingComponent, view, (ZButton) mapBindings[8], (ZTextInputField) mapBindings[3], (ZEditTextFinal) mapBindings[7], (IsdEditText) mapBindings[6], (LinearLayout) mapBindings[5], (ZProgressBar) mapBindings[9], (Toolbar) mapBindings[1], (ZTextView) mapBindings[2], (ZTextView) mapBindings[4]);
        ((ConstraintLayout) mapBindings[0]).setTag((Object) null);
        setRootTag(view);
        // Makes the binding pending and requests a rebind, so hasPendingBindings returns true
        // until the first executeBindings.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // With nothing bound, clearing the flag is all this pass does.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Setting bit 1 makes hasPendingBindings return true until the next executeBindings.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes are never handled.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as accepted without storing anything.
        return true;
    }
}
