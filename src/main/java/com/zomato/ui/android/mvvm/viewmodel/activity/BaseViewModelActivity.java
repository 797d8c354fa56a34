/*
 * Abstract activity that creates its binding, then its view model, then calls initViews in
 * onCreate, and forwards start and destroy to the view model. onStart, onStop and onDestroy are
 * final, so subclasses cannot add teardown there.
 */
package com.zomato.ui.android.mvvm.viewmodel.activity;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import com.zomato.ui.android.baseClasses.ToolbarActivity;
import com.zomato.ui.atomiclib.utils.viewmodel.ViewModel;

public abstract class BaseViewModelActivity<B extends ViewDataBinding, T extends ViewModel> extends ToolbarActivity {
    public B binding;
    public T viewModel;

    public abstract B createBinding();

    public abstract T createViewModel(Bundle bundle);

    public abstract void initViews();

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.binding = createBinding();
        this.viewModel = createViewModel(bundle);
        initViews();
    }

    @Override
    public final void onDestroy() {
        T t = this.viewModel;
        if (t != null) {
            t.onDestroy();
        }
        // Both references are dropped after the view model is destroyed, so code running later
        // sees null instead of a finished view model.
        this.viewModel = null;
        this.binding = null;
        super.onDestroy();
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
        T t = this.viewModel;
        if (t != null) {
            t.getClass();
        }
        super.onStop();
    }
}
