/*
 * Keeps references to a data-binding layout's child views in public fields. A subclass supplies
 * the views through one of two constructors. ViewDataBinding receives the binding component, the
 * root view and the number of observable fields it will track.
 */
package com.application.zomato.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public abstract class FaqSectionBaseBinding extends ViewDataBinding {
    public final View chevronIcon;
    public final View subtitleText;
    public final View clickableContainer;
    public final View titleText;
    public final View bannerImageView;
    public final View iconImageView;
    public final View arrowImageView;
    public Object extraView;

    /**
     * Stores the eight views in declared field order and tells ViewDataBinding that no observable
     * fields are tracked.
     */
    public FaqSectionBaseBinding(Object obj, View view, View view2, View view3, View view4, View view5, View view6, View view7, View view8, View view9) {
        super(obj, view, 0);
        this.chevronIcon = view2;
        this.subtitleText = view3;
        this.clickableContainer = view4;
        this.titleText = view5;
        this.bannerImageView = view6;
        this.iconImageView = view7;
        this.arrowImageView = view8;
        this.extraView = view9;
    }

    /**
     * Takes typed widgets and reserves one observable field slot with ViewDataBinding; extraView
     * is never assigned on this path, so it keeps its default null.
     */
    public FaqSectionBaseBinding(Object obj, View view, RelativeLayout relativeLayout, ZTextView zTextView, ZIconFontTextView zIconFontTextView, NitroTextView nitroTextView, ZTextView zTextView2, ZTextView zTextView3, ZTextView zTextView4) {
        super(obj, view, 1);
        this.chevronIcon = relativeLayout;
        this.subtitleText = zTextView;
        this.iconImageView = zIconFontTextView;
        this.arrowImageView = nitroTextView;
        this.clickableContainer = zTextView2;
        this.titleText = zTextView3;
        this.bannerImageView = zTextView4;
    }
}
