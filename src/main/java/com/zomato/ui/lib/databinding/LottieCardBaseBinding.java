/*
 * Abstract binding holding a rounded image, a Lottie animation view and title and subtitle text
 * views as final public fields, set once by a subclass constructor; it tracks no observable local
 * fields.
 */
package com.zomato.ui.lib.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zomato.ui.atomiclib.animation.ZLottieAnimationView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public abstract class LottieCardBaseBinding extends ViewDataBinding {
    public final ZLottieAnimationView animation;
    public final ZRoundedImageView image;
    public final ZTextView subtitle;
    public final ZTextView title;

    public LottieCardBaseBinding(Object component, View view, ZRoundedImageView image2, ZLottieAnimationView animation2, ZTextView title2, ZTextView subtitle2) {
        super(component, view, 0);
        this.image = image2;
        this.animation = animation2;
        this.title = title2;
        this.subtitle = subtitle2;
    }
}
