/*
 * Abstract base for a two-button question row: it stores the QaBinaryViewModel in mQaData and the
 * left and right ZUKButton views passed by a subclass, observing one slot, while subclasses
 * implement setQaData.
 */
package com.zomato.ui.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zomato.ui.android.nitro.qabinary.QaBinaryViewModel;
import com.zomato.ui.atomiclib.atom.ZUKButton;

public abstract class QaBinaryBinding extends ViewDataBinding {

    public QaBinaryViewModel mQaData;

    public final ZUKButton leftButton;

    public final ZUKButton rightButton;

    public QaBinaryBinding(Object _bindingComponent, View _root,
        ZUKButton leftButton,
        ZUKButton rightButton
    ) {
        super(_bindingComponent, _root, 1);
        this.leftButton = leftButton;
        this.rightButton = rightButton;
    }

    public abstract void setQaData(QaBinaryViewModel qaData);

}
