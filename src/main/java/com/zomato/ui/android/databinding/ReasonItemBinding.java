/*
 * Abstract binding that holds a ReasonItemViewModel in mReasonItem and passes 1 to ViewDataBinding
 * as its observable-field count.
 */
package com.zomato.ui.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zomato.ui.android.nitro.reasonitem.ReasonItemViewModel;

public abstract class ReasonItemBinding extends ViewDataBinding {
    public ReasonItemViewModel mReasonItem;

    public ReasonItemBinding(Object obj, View view) {
        super(obj, view, 1);
    }

    public abstract void setReasonItem(ReasonItemViewModel reasonItemViewModel);
}
