/*
 * Abstract data-binding base for the date picker item layout. It keeps the ZTextView title and the
 * DatePickerViewModel set through setViewModel, and its static inflate builds an instance from
 * that layout.
 */
package com.application.zomato.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.application.zomato.R;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.application.zomato.search.events.viewModel.DatePickerViewModel;
import com.zomato.ui.atomiclib.atom.ZTextView;

public abstract class SearchEventTextBinding extends ViewDataBinding {
    public static final int bindingFlag = 0;
    public DatePickerViewModel mViewModel;
    public final ZTextView titleView;

    public SearchEventTextBinding(Object _bindingComponent, View _root, ZTextView titleView) {
        super(_bindingComponent, _root, 1);
        this.titleView = titleView;
    }

    public abstract void setViewModel(DatePickerViewModel datePickerViewModel);

    /**
     * Inflates layout_date_picker_item and returns its binding, as the generated inflate of a layout binding does.
     */
    public static SearchEventTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.inflate is generic, so its result is cast to this type on return. The
        // layout's generated binding must extend this class, or a ClassCastException is thrown.
        return DataBindingUtil.inflate(inflater, R.layout.layout_date_picker_item, root, attachToRoot);
    }
}
