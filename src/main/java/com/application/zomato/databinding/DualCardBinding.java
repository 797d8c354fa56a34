/*
 * Abstract data-binding base for a layout with two title cards. Each card is a ResTitleBinding
 * paired with a LinearLayout, and both are fed from one IconLabelViewModel2 that concrete
 * subclasses receive through setViewModel.
 */
package com.application.zomato.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.application.zomato.newRestaurant.viewmodel.IconLabelViewModel2;

public abstract class DualCardBinding extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;
    public final ResTitleBinding firstCard;
    public final LinearLayout firstLayout;
    public final ResTitleBinding secondCard;
    public final LinearLayout secondLayout;
    public IconLabelViewModel2 mViewModel;

    public DualCardBinding(Object _bindingComponent, View _root, ResTitleBinding firstCard, LinearLayout firstLayout, ResTitleBinding secondCard, LinearLayout secondLayout) {
        // Passes 5 as the local field count, so the base binding keeps five slots for observable
        // objects that a subclass may register.
        super(_bindingComponent, _root, 5);
        this.firstCard = firstCard;
        this.firstLayout = firstLayout;
        this.secondCard = secondCard;
        this.secondLayout = secondLayout;
    }

    public abstract void setViewModel(IconLabelViewModel2 viewModel);
}
