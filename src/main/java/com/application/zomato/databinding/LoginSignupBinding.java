/*
 * Wires the 21 views of a login or sign-up screen into the fields declared by IsdPhoneLoginBinding
 * and binds no data of its own. The constructor collects the views with mapBindings, passes each
 * slot to the superclass by position, tags the root and requests one bind pass. With no variables
 * and no observed fields, that pass only clears the pending flag.
 */
package com.application.zomato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.zomato.ui.android.nitro.editText.IsdEditText;
import com.zomato.ui.android.nitro.editText.ZTextInputEditText;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZTextView;

import eightbitlab.com.blurview.BlurView;

public final class LoginSignupBinding extends IsdPhoneLoginBinding {

    /**
     * Maps each view id to its slot in the bindings array, 1 to 20; slot 0 is the root
     * ConstraintLayout.
     */
    public static final SparseIntArray sViewIdMap = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewIdMap.put(R.id.sq_view, 1);
        sViewIdMap.put(R.id.bg_image, 2);
        sViewIdMap.put(R.id.blur_view_lang, 3);
        sViewIdMap.put(R.id.language_button, 4);
        sViewIdMap.put(R.id.blur_view_skip, 5);
        sViewIdMap.put(R.id.skip_button, 6);
        sViewIdMap.put(R.id.tv_claim_text, 7);
        sViewIdMap.put(R.id.login_flow, 8);
        sViewIdMap.put(R.id.ll_login_or_signup_heading, 9);
        sViewIdMap.put(R.id.tv_login_or_signup, 10);
        sViewIdMap.put(R.id.phone_number_container, 11);
        sViewIdMap.put(R.id.fw_isd_text, 12);
        sViewIdMap.put(R.id.ll_edit_text_container, 13);
        sViewIdMap.put(R.id.tv_phone_code, 14);
        sViewIdMap.put(R.id.fw_mobile_edit_text, 15);
        sViewIdMap.put(R.id.send_otp_button, 16);
        sViewIdMap.put(R.id.or_container, 17);
        sViewIdMap.put(R.id.divider_or, 18);
        sViewIdMap.put(R.id.login_options_container, 19);
        sViewIdMap.put(R.id.text_main_terms_container, 20);
    }

    public LoginSignupBinding(DataBindingComponent bindingComponent, View root) {
        // An array length of 21 covers slot 0 plus the 20 mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, null, sViewIdMap));
    }

    private LoginSignupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not slot order, so adding or moving
        // a view means changing both the map and this call.
        super(bindingComponent, root, (ImageView) bindings[2], (BlurView) bindings[3], (BlurView) bindings[5],
                (ZTextView) bindings[18], (IsdEditText) bindings[12], (ZTextInputEditText) bindings[15],
                (ZButton) bindings[4], (LinearLayout) bindings[13], (LinearLayout) bindings[19],
                (ConstraintLayout) bindings[0], (LinearLayout) bindings[17], (LinearLayout) bindings[11],
                (ZButton) bindings[16], (ZButton) bindings[6], (ZTextView) bindings[20], (ZTextView) bindings[7],
                (ZTextView) bindings[10], (ZTextView) bindings[14]);
        this.mDirtyFlags = -1L;
        // mainRoot is slot 0, the ConstraintLayout root.
        this.mainRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Nothing is bound, so a pass only clears the flags.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // A single bit is enough, because the only thing to mark is that a pass is due.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so no change is ever handled.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Accepts every variable id and reports it as set while storing nothing.
        boolean variableSet = true;
            return variableSet;
    }

}
