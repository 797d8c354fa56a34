/*
 * Holds five or six child views of a shimmer-style item, built by one of four constructors. They
 * accept text views, shimmer views, a Nitro text and icon set, or a tag, image and text set. Each
 * constructor fills the five final View fields; only the first two also fill sixthView.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.atomiclib.atom.IconFont;
import com.zomato.ui.atomiclib.atom.ZTag;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.molecules.ShimmerChildView;

public abstract class ShimmerItemBinding extends ViewDataBinding {
    
    public final View firstView;
    
    public final View secondView;
    
    public final View thirdView;
    
    public final View fourthView;
    
    public final View fifthView;
    
    /**
     * Typed as Object and left null by the last two constructors, so readers must cast it and
     * check for null.
     */
    public Object sixthView;
    
    public ShimmerItemBinding(Object obj, View view, ZTextView firstView, ZTextView secondView, ZTextView thirdView, ZTextView fourthView, ZTextView fifthView, ZTextView sixthView) {
        // The two six-view constructors register no observable fields; the five-view ones allow
        // one.
        super(obj, view, 0);
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.fifthView = fifthView;
        this.sixthView = sixthView;
    }
    
    public ShimmerItemBinding(Object obj, View view, ShimmerChildView firstView, ShimmerChildView secondView, ShimmerChildView thirdView, ShimmerChildView fourthView, ShimmerChildView fifthView, ShimmerChildView sixthView) {
        super(obj, view, 0);
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.fifthView = fifthView;
        this.sixthView = sixthView;
    }
    
    public ShimmerItemBinding(Object obj, View view, NitroTextView firstView, IconFont secondView, NitroTextView thirdView, NitroTextView fourthView, NitroTextView fifthView) {
        super(obj, view, 1);
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.fifthView = fifthView;
    }
    
    /**
     * Parameters come as fourth, fifth, first, second and third, so callers pass the tag and image
     * before the texts.
     */
    public ShimmerItemBinding(Object obj, View view, ZTag fourthView, RoundedImageView fifthView, ZTextView firstView, ZTextView secondView, ZTextView thirdView) {
        super(obj, view, 1);
        this.fourthView = fourthView;
        this.fifthView = fifthView;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
    }
}
