/*
 * Exposes the views of a phone verification form inside a container and form layout: an ISD phone
 * input, a name input, icon, title and subtitle texts, a submit button, a consent checkbox and
 * footer text. The view model field holds the actions object that concrete subclasses attach
 * through setViewModel.
 */
package com.application.zomato.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.application.zomato.phoneverification.viewmodel.PhoneVerificationActions;
import com.zomato.ui.android.nitro.editText.IsdEditText;
import com.zomato.ui.android.nitro.editText.ZEditTextFinal;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.atom.ZUKButton;

public abstract class PhoneVerificationBinding extends ViewDataBinding {
    
    /**
     * Typed as PhoneVerificationActions, so subclasses reach the form's behaviour only through
     * that type.
     */
    public PhoneVerificationActions viewModel;
    
    public final FrameLayout container;
    
    public final IsdEditText isdInput;
    
    public final ZEditTextFinal nameInput;
    
    public final LinearLayout formLayout;
    
    public final ZIconFontTextView iconView;
    
    public final ZTextView titleView;
    
    public final ZTextView subtitleView;
    
    public final ZUKButton submitButton;
    
    public final CheckBox consentCheckBox;
    
    public final ZTextView footerText;
    
    public PhoneVerificationBinding(Object obj, View view, FrameLayout container, IsdEditText isdInput, ZEditTextFinal nameInput, LinearLayout formLayout, ZIconFontTextView iconView, ZTextView titleView, ZTextView subtitleView, ZUKButton submitButton, CheckBox consentCheckBox, ZTextView footerText) {
        // Allows up to four observable fields to be registered, more than any other binding in
        // this package.
        super(obj, view, 4);
        this.container = container;
        this.isdInput = isdInput;
        this.nameInput = nameInput;
        this.formLayout = formLayout;
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.submitButton = submitButton;
        this.consentCheckBox = consentCheckBox;
        this.footerText = footerText;
    }
    
    public abstract void setViewModel(PhoneVerificationActions viewModel);
}
