/*
 * Binding for an OTP verification screen that has no variables and no bound expressions. Its only
 * job is to map the layout's views by id into the parent binding's fields. setVariable,
 * onFieldChange and executeBindings hold no logic beyond clearing the single dirty bit, so
 * hasPendingBindings becomes false after the first binding pass.
 */
package com.application.zomato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.application.zomato.R;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZProgressBar;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.lib.atom.ZOtpEditText;

public final class OtpVerificationBinding2 extends OtpBaseBinding {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    public OtpVerificationBinding2(DataBindingComponent bindingComponent, View root) {
        // Ten slots: slot 0 is the root ConstraintLayout, and slots 1 to 9 come from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private OtpVerificationBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views are passed to the parent in its constructor's order, not in slot order: button
        // at 8, OTP field at 4, progress at 9, and so on.
        super(bindingComponent, root
                , (ZButton) bindings[8]
                , (ZOtpEditText) bindings[4]
                , (ZProgressBar) bindings[9]
                , (ZTextView) bindings[7]
                , (Toolbar) bindings[1]
                , (ZTextView) bindings[5]
                , (ZTextView) bindings[3]
                , (ZTextView) bindings[2]
        );
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // There are no variables, so one bit is enough to mark the first binding pass as
            // pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns true for any id and keeps nothing, because no view here reads a variable.
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so no field change ever requires a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        // Only clears the pending bit; no view receives a value from the binding.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    static {
        // Resource ids of the screen's views mapped to their slots in the bindings array that the
        // constructor reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tb2FAOtp, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.tvSubtitle, 3);
        sViewsWithIds.put(R.id.etOTP, 4);
        sViewsWithIds.put(R.id.tvResendTimer, 5);
        sViewsWithIds.put(R.id.linear_layout, 6);
        sViewsWithIds.put(R.id.resendButton, 7);
        sViewsWithIds.put(R.id.btnSubmit, 8);
        sViewsWithIds.put(R.id.pb_loading_2fa_otp, 9);
    }
}
