/*
 * Abstract binding base for a layout showing a single title text, holding a GoldTextItemHolder set
 * by subclasses through setViewModel.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.application.zomato.red.nitro.unlockflow.view.holder.GoldTextItemHolder;
import com.zomato.ui.atomiclib.atom.ZTextView;

public abstract class UnlockFlowBinding5 extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;
    public final ZTextView titleText;
    public GoldTextItemHolder mViewModel;

    public UnlockFlowBinding5(Object _bindingComponent, View _root, ZTextView titleText) {
        // Zero local field slots, so this base keeps no room for observing property changes on the
        // holder.
        super(_bindingComponent, _root, 0);
        this.titleText = titleText;
    }

    public abstract void setViewModel(GoldTextItemHolder viewModel);
}
