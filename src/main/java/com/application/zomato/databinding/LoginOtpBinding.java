package com.application.zomato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.views.customViews.CustomOtpEditText;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Base binding of login_otp (the email OTP page): a = disclaimer text, b = OTP heading,
 * c = OTP input, d = close icon, e = resend button, f = submit button.
 */
public abstract class LoginOtpBinding extends ViewDataBinding {

    @NonNull
    public final ZTextView a;

    @NonNull
    public final ZTextView b;

    @NonNull
    public final CustomOtpEditText c;

    @NonNull
    public final ZIconFontTextView d;

    @NonNull
    public final ZButton e;

    @NonNull
    public final ZButton f;

    protected LoginOtpBinding(Object bindingComponent, View root, ZTextView a, ZTextView b,
            CustomOtpEditText c, ZIconFontTextView d, ZButton e, ZButton f) {
        super(bindingComponent, root, 0);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }
}
