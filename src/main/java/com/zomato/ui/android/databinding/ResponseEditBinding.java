/*
 * Abstract binding for a layout containing a ZEditTextFinal and a bound ResponseCheckboxItem. The
 * concrete subclass passes in the edit text and implements setResponseItem.
 */
package com.zomato.ui.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zomato.ui.android.nitro.editText.ZEditTextFinal;
import com.zomato.ui.android.nitro.responseitem.ResponseCheckboxItem;

public abstract class ResponseEditBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final ZEditTextFinal editText;
    public ResponseCheckboxItem mResponseItem;

    static {
        DEFAULT_VALUE = 0;
    }
    
    public ResponseEditBinding(Object o, View view, ZEditTextFinal editText) {
        // One observable slot is reserved for the bound response item.
        super(o, view, 1);
        this.editText = editText;
    }
    
    public abstract void setResponseItem(ResponseCheckboxItem p0);
}
