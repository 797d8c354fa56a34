/*
 * Abstract binding for an info bar made of five included IconTextHeaderBinding sections, all
 * driven by one ResInfoBarViewModel that subclasses accept through setViewModel.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.application.zomato.newRestaurant.viewmodel.ResInfoBarViewModel;

public abstract class FiveSectionBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    /**
     * Each section is a full child binding, so its own view model and views are reached through
     * that field.
     */
    public final IconTextHeaderBinding firstSection;
    public final IconTextHeaderBinding fifthSection;
    public final IconTextHeaderBinding fourthSection;
    public final IconTextHeaderBinding secondSection;
    public final IconTextHeaderBinding thirdSection;
    public ResInfoBarViewModel viewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    public FiveSectionBinding(Object _bindingComponent, View _root, IconTextHeaderBinding firstSection2, IconTextHeaderBinding secondSection2, IconTextHeaderBinding thirdSection2, IconTextHeaderBinding fourthSection2, IconTextHeaderBinding fifthSection2) {
        // Reserves 11 local observable slots, the number of slots subclasses can register through
        // updateRegistration.
        super(_bindingComponent, _root, 11);
        this.firstSection = firstSection2;
        this.secondSection = secondSection2;
        this.thirdSection = thirdSection2;
        this.fourthSection = fourthSection2;
        this.fifthSection = fifthSection2;
    }

    public abstract void setViewModel(ResInfoBarViewModel resInfoBarViewModel);
}
