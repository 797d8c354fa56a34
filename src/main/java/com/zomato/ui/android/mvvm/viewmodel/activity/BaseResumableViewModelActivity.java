/*
 * Abstract activity that builds a data binding and a view model and forwards lifecycle calls to
 * the view model. onCreate runs createBinding, createViewModel and initViews in that order, so
 * initViews sees both fields set. The view model's onResume and onDestroy run before the
 * superclass methods, and its start runs after super.onStart. onStart and onStop are final, while
 * onCreate, onResume and onDestroy can be overridden; both fields stay set after destroy.
 */
package com.zomato.ui.android.mvvm.viewmodel.activity;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import com.zomato.ui.android.baseClasses.ToolbarActivity;
import com.zomato.ui.atomiclib.utils.viewmodel.ViewModel;

public abstract class BaseResumableViewModelActivity<B extends ViewDataBinding, T extends ViewModel> extends ToolbarActivity {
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
    public void onDestroy() {
        T t = this.viewModel;
        if (t != null) {
            t.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        T t = this.viewModel;
        if (t != null) {
            t.onResume();
        }
        super.onResume();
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
