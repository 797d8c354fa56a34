/*
 * Abstract data-binding holder for a single ZButton bound to a ZButtonViewModel, whose constructor
 * reserves zero observable slots.
 */
package com.zomato.ui.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zomato.ui.android.buttons.viewHolder.ZButtonViewModel;
import com.zomato.ui.atomiclib.atom.ZButton;

public abstract class ViewHolderBinding extends ViewDataBinding {
    public static final int CLASS_INIT;
    public final ZButton button;
    public ZButtonViewModel viewHolderData;

    static {
        CLASS_INIT = 0;
    }

    public ViewHolderBinding(Object obj, View view, ZButton zButton) {
        super(obj, view, 0);
        this.button = zButton;
    }

    public abstract void setViewHolderData(ZButtonViewModel zButtonViewModel);
}
