/*
 * Holds a title and two click listeners for a binary question row. Each is set in the constructor
 * and followed by its own property-change notification, and footer and subtitle are left null
 * here.
 */
package com.zomato.ui.android.nitro.qabinary;

import android.view.View;

import com.zomato.ui.atomiclib.utils.viewmodel.ViewModel;

public final class QaBinaryViewModel extends ViewModel {

    public String title;

    public String footer;

    public String subtitle;

    public View.OnClickListener primaryClickListener;

    public View.OnClickListener secondaryClickListener;

    public QaBinaryViewModel(String title, View.OnClickListener primaryClickListener, View.OnClickListener secondaryClickListener) {
        this.title = title;
        notifyPropertyChanged(447);
        this.primaryClickListener = primaryClickListener;
        notifyPropertyChanged(364);
        this.secondaryClickListener = secondaryClickListener;
        notifyPropertyChanged(430);
    }
}
