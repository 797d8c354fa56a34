/*
 * Abstract binding that holds a footer's LinearLayout root and ZTextView, which are fixed at
 * construction. It also holds a FooterViewModel that subclasses store through setViewModel and
 * that getViewModel returns.
 */
package com.zomato.ui.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.zomato.ui.android.footer.viewmodel.FooterViewModel;
import com.zomato.ui.atomiclib.atom.ZTextView;

public abstract class FooterBinding extends ViewDataBinding {

    public FooterViewModel mViewModel;

    public final LinearLayout root;

    public final ZTextView textView;

    public FooterBinding(Object obj, View view, LinearLayout linearLayout, ZTextView zTextView) {
        // The 1 reserves one observed slot, meant for the view model.
        super(obj, view, 1);
        this.root = linearLayout;
        this.textView = zTextView;
    }

    public abstract void setViewModel(FooterViewModel footerViewModel);

    public FooterViewModel getViewModel() {
        return mViewModel;
    }
}
