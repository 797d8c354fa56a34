/*
 * Abstract fragment that creates its view model once in onCreate and forwards start and destroy to
 * it; all four lifecycle overrides are final.
 */
package com.zomato.ui.android.mvvm.viewmodel.fragment;

import android.os.Bundle;

import com.zomato.android.zcommons.baseClasses.BaseFragment;
import com.zomato.ui.atomiclib.utils.viewmodel.ViewModel;

public abstract class ViewModelFragment<T extends ViewModel> extends BaseFragment {
    public T viewModel;

    public abstract ViewModel createViewModel();

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Unchecked cast: a view model of the wrong type is not caught here, only where viewModel
        // is later used as T.
        this.viewModel = (T) createViewModel();
    }

    @Override
    public final void onDestroy() {
        // Unlike the activities, super.onDestroy runs before the view model's onDestroy.
        super.onDestroy();
        T t = this.viewModel;
        if (t != null) {
            t.onDestroy();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        T t = this.viewModel;
        if (t != null) {
            t.start();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        T t = this.viewModel;
        if (t != null) {
            t.getClass();
        }
    }
}
