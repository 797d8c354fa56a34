/*
 * Abstract binding base for a drawer item. It holds a DrawerViewModel, reserves eight observable
 * local-field slots and leaves setViewModel to the concrete subclass.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.application.zomato.user.drawer.DrawerViewModel;

public abstract class DrawerItemBinding extends ViewDataBinding {

    public DrawerViewModel mViewModel;

    public DrawerItemBinding(
            Object _bindingComponent,
            View _root) {
        super(_bindingComponent, _root, 8);
    }

    public abstract void setViewModel(DrawerViewModel viewModel);
}
