/*
 * Declares the abstract binding base for a confirmation item. It holds the ConfirmationItemData
 * shown by the item, leaves setData to a concrete subclass, and tells ViewDataBinding to observe
 * one field.
 */
package com.zomato.ui.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zomato.ui.android.nitro.confirmationitem.ConfirmationItemData;

public abstract class ConfirmationItemBinding extends ViewDataBinding {

    public ConfirmationItemData item;

    public ConfirmationItemBinding(Object obj, View view) {
        super(obj, view, 1);
    }

    public abstract void setData(ConfirmationItemData item);

}
