/*
 * Abstract data-binding base that keeps only the layout's CoordinatorLayout. It passes 0 observed
 * fields to ViewDataBinding because it declares no bound variable.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CoordinatorLayoutBinding extends ViewDataBinding {

    public final CoordinatorLayout coordinatorLayout;

    public CoordinatorLayoutBinding(Object _bindingComponent, View _root, CoordinatorLayout coordinatorLayout) {
        super(_bindingComponent, _root, 0);
        this.coordinatorLayout = coordinatorLayout;
    }
}
