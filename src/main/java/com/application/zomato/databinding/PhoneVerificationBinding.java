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

/**
 * Abstract base binding PhoneVerificationActions to an ISD code field, a number field, a button, a
 * checkbox and several texts.
 */
public abstract class PhoneVerificationBinding extends ViewDataBinding {
    
    public PhoneVerificationActions viewModel;
    
    public final FrameLayout frameLayout;
    
    public final IsdEditText isdEditText;
    
    public final ZEditTextFinal editText;
    
    public final LinearLayout linearLayout;
    
    public final ZIconFontTextView iconFontTextView;
    
    public final ZTextView firstTextView;
    
    public final ZTextView secondTextView;
    
    public final ZUKButton button;
    
    public final CheckBox checkBox;
    
    public final ZTextView thirdTextView;
    
    public PhoneVerificationBinding(Object obj, View view, FrameLayout frameLayout, IsdEditText isdEditText, ZEditTextFinal editText, LinearLayout linearLayout, ZIconFontTextView iconFontTextView, ZTextView firstTextView, ZTextView secondTextView, ZUKButton button, CheckBox checkBox, ZTextView thirdTextView) {
        // Four observable slots, so subclasses may observe up to four objects.
        super(obj, view, 4);
        this.frameLayout = frameLayout;
        this.isdEditText = isdEditText;
        this.editText = editText;
        this.linearLayout = linearLayout;
        this.iconFontTextView = iconFontTextView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.button = button;
        this.checkBox = checkBox;
        this.thirdTextView = thirdTextView;
    }
    
    /**
     * The concrete subclass registers and binds the given actions object.
     */
    public abstract void setViewModel(PhoneVerificationActions viewModel);
}
