/*
 * Abstract binding that stores up to five views under generic names, so layouts with different
 * view types can share one binding type. The four constructors differ only in the static types
 * they accept and in the observable slot count passed to ViewDataBinding. Each constructor fills
 * firstView through fourthView, and only the five-view form also sets extraView.
 */
package com.application.zomato.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.zomato.ui.atomiclib.atom.ZCircularImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public abstract class MultiViewBinding2 extends ViewDataBinding {
    public final View firstView;
    public final View secondView;
    public final View thirdView;
    public final View fourthView;
    /**
     * Typed as Object and not final; the five-view constructor is the only one that assigns it, so
     * it is null after any other constructor.
     */
    public Object extraView;

    public MultiViewBinding2(Object _bindingComponent, View _root, View firstView2, View secondView2, View thirdView2, View fourthView2) {
        super(_bindingComponent, _root, 1);
        this.firstView = firstView2;
        this.secondView = secondView2;
        this.thirdView = thirdView2;
        this.fourthView = fourthView2;
    }

    public MultiViewBinding2(Object _bindingComponent, View _root, View firstView2, View secondView2, View thirdView2, View fourthView2, View extraView2) {
        // Passes 0 observable slots, unlike the other three constructors, which pass 1.
        super(_bindingComponent, _root, 0);
        this.firstView = firstView2;
        this.secondView = secondView2;
        this.thirdView = thirdView2;
        this.fourthView = fourthView2;
        this.extraView = extraView2;
    }

    /**
     * The parameter order differs from the field order: the ImageView goes to thirdView and the
     * two text views go to firstView and secondView.
     */
    public MultiViewBinding2(Object _bindingComponent, View _root, ImageView thirdView2, View fourthView2, ZTextView firstView2, ZTextView secondView2) {
        super(_bindingComponent, _root, 1);
        this.thirdView = thirdView2;
        this.fourthView = fourthView2;
        this.firstView = firstView2;
        this.secondView = secondView2;
    }

    /**
     * A ZCircularImageView and a RelativeLayout fill the third and fourth slots here, showing that
     * the slots carry no fixed view type.
     */
    public MultiViewBinding2(Object _bindingComponent, View _root, ZTextView firstView2, ZCircularImageView thirdView2, RelativeLayout fourthView2, ZTextView secondView2) {
        super(_bindingComponent, _root, 1);
        this.firstView = firstView2;
        this.thirdView = thirdView2;
        this.fourthView = fourthView2;
        this.secondView = secondView2;
    }
}
