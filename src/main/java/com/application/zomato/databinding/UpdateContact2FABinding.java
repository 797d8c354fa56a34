/*
 * Keeps the views of the two-factor contact update screen for a generated subclass to fill. Two
 * input routes exist side by side: emailInput for an email, and phoneLayout grouping isdEditText
 * with phoneField for a number; the caller decides which to show. The binding observes no
 * variables, so the submit button, progress bar and title are driven directly by the calling code.
 */
package com.application.zomato.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.android.nitro.editText.IsdEditText;
import com.zomato.ui.android.nitro.editText.ZEditTextFinal;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZProgressBar;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.molecules.ZTextInputField;

/**
 * The views of the 2FA contact update page (fragment_2fa_update_contact): the email field, or the ISD
 * code and phone field, with their title, the submit button, the loader and the toolbar.
 */
public abstract class UpdateContact2FABinding extends ViewDataBinding {
    public final ZButton submitButton;
    /**
     * Used when the contact being updated is an email address.
     */
    public final ZTextInputField emailInput;
    /**
     * Holds the local part of the phone number; the country code lives in isdEditText.
     */
    public final ZEditTextFinal phoneField;
    public final IsdEditText isdEditText;
    /**
     * Groups the ISD code, divider and phone field so the whole phone route can be shown or hidden
     * in one call.
     */
    public final LinearLayout phoneLayout;
    public final ZProgressBar progressBar;
    public final Toolbar toolbar;
    public final ZTextView title;
    /**
     * A text view used as a separator between the ISD code and the number.
     */
    public final ZTextView phoneDivider;

    /**
     * title and phoneDivider are both ZTextView and adjacent, so a swapped call still compiles;
     * the subclass must follow this order.
     */
    protected UpdateContact2FABinding(Object bindingComponent, View root, ZButton submitButton,
                                      ZTextInputField emailInput, ZEditTextFinal phoneField,
                                      IsdEditText isdEditText, LinearLayout phoneLayout,
                                      ZProgressBar progressBar, Toolbar toolbar, ZTextView title,
                                      ZTextView phoneDivider) {
        // No observable slots, so no field change here causes a rebind.
        super(bindingComponent, root, 0);
        this.submitButton = submitButton;
        this.emailInput = emailInput;
        this.phoneField = phoneField;
        this.isdEditText = isdEditText;
        this.phoneLayout = phoneLayout;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.title = title;
        this.phoneDivider = phoneDivider;
    }
}
