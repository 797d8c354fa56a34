/*
 * Holds a row's data for data binding. setItem casts its argument, so anything other than a
 * BaseTimeLineData or null throws ClassCastException, then signals a property change to the bound
 * views.
 */
package com.zomato.ui.android.nitro.timeline.data;

import android.view.View;

import com.zomato.ui.atomiclib.utils.recyclerview.RecyclerItemViewModel;

public final class TimeLineViewModel extends RecyclerItemViewModel {
    public View.OnClickListener clickListener;
    public BaseTimeLineData data;

    @Override
    public final void setItem(Object object) {
        this.data = (BaseTimeLineData) object;
        notifyPropertyChanged(136);
    }
}
