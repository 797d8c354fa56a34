/*
 * Abstract binding for a layout driven by one ButtonViewModel; subclasses implement setViewModel,
 * and the constructor reserves one observed slot for the model.
 */
package com.zomato.ui.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zomato.ui.android.buttons.viewModel.ButtonViewModel;

public abstract class ButtonViewModelBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;


    public ButtonViewModel viewModel;

    public ButtonViewModelBinding(Object obj, View view) {
        super(obj, view, 1);
    }

    public abstract void setViewModel(ButtonViewModel buttonViewModel);
}
