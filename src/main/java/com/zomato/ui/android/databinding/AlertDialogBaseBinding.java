/*
 * Abstract data-binding base for the custom alert dialog layout. It holds the title view, the two
 * buttons and the bound AlertViewModel, and its static inflate builds a binding from the layout
 * resource that fills these fields.
 */
package com.zomato.ui.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;

import com.zomato.ui.android.dialogs.ZCustomAlertDialog;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZTextView;

public abstract class AlertDialogBaseBinding extends ViewDataBinding {
    public static final int NONE = 0;
    public ZCustomAlertDialog.AlertViewModel mViewModel;
    public final ZTextView titleView;
    public final ZButton positiveButton;
    public final ZButton negativeButton;
    /**
     * Passes 1 as the local observable field count, which reserves slot 0 for the view model that
     * subclasses register.
     */
    public AlertDialogBaseBinding(Object _bindingComponent, View _root, ZTextView titleView, ZButton positiveButton, ZButton negativeButton) {
        super(_bindingComponent, _root, 1);
        this.titleView = titleView;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
    }
    public abstract void setViewModel(ZCustomAlertDialog.AlertViewModel viewModel);

    public ZCustomAlertDialog.AlertViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Hands inflation to ViewDataBinding with the default DataBindingComponent; attachToRoot has
     * its usual LayoutInflater meaning.
     */
    public static AlertDialogBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.custom_alert_dialog_layout, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
