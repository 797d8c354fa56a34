/*
 * Observable base for view models, with empty lifecycle hooks that BaseViewModelActivity calls. It
 * includes an empty Parcelable State for subclasses to extend with saved data.
 */
package com.zomato.ui.atomiclib.utils.viewmodel;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;

public abstract class ViewModel extends BaseObservable {

    public static class State implements Parcelable {

        public State() {
        }

        /**
         * Reads nothing, matching the empty writeToParcel, so subclasses must read their fields in
         * the order they write them.
         */
        public State(Parcel in) {
        }

        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
        }

    }

    /**
     * The int argument is ignored.
     */
    public ViewModel(int i) { }

    public ViewModel() { }

    // Activity的onStart()中调用
    public void start() {}

    // onResume()中调用
    public void onResume() {}

    // onDestroy()中调用
    public void onDestroy() {}
}
