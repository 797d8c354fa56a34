package com.application.zomato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.molecules.ZTextInputField;

/**
 * Base binding of login_signup, the email login and the name signup screen: email and name
 * fields, back arrow, header, sub header and the submit button. The layout has no second-screen
 * or phone-hint buttons, so those two stay null.
 */
public abstract class BaseLoginEmailBinding extends ViewDataBinding {

    @NonNull
    public final ZTextInputField loginInput;

    @NonNull
    public final ZTextInputField nameInput;

    @NonNull
    public final ZIconFontTextView loginBackArrow;

    @NonNull
    public final ZTextView baseLoginHeader;

    @NonNull
    public final ZTextView subHeader;

    @NonNull
    public final ZButton loginSignInBtn;

    @Nullable
    public View loginSecondScreenButton;

    @Nullable
    public View hintPhoneNumberBtn;

    protected BaseLoginEmailBinding(Object bindingComponent, View root, ZTextInputField loginInput,
            ZTextInputField nameInput, ZIconFontTextView loginBackArrow, ZTextView baseLoginHeader,
            ZTextView subHeader, ZButton loginSignInBtn) {
        super(bindingComponent, root, 0);
        this.loginInput = loginInput;
        this.nameInput = nameInput;
        this.loginBackArrow = loginBackArrow;
        this.baseLoginHeader = baseLoginHeader;
        this.subHeader = subHeader;
        this.loginSignInBtn = loginSignInBtn;
    }
}
