/*
 * Base activity that runs createBinding, then createViewModel, then initViews inside onCreate. It
 * forwards start, resume and destroy to the view model. Subclasses supply those three steps.
 */
package com.zomato.ui.atomiclib.utils.viewmodel;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;

public abstract class BaseViewModelActivity<B extends ViewDataBinding, T extends ViewModel>
        extends AppCompatActivity {

    public T viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The returned binding is discarded here, so a subclass must keep its own reference. It is
        // created before the view model so initViews can use both.
        createBinding();

        viewModel = createViewModel(savedInstanceState);
        initViews();
    }

    @Override
    public void onDestroy() {
        // If createViewModel returned null, every forwarded callback is skipped.
        if (viewModel != null) {
            viewModel.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        if (viewModel != null) {
            viewModel.onResume();
        }
        super.onResume();
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (viewModel != null) {
            viewModel.start();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public abstract B createBinding();
    public abstract T createViewModel(Bundle savedInstanceState);
    public abstract void initViews();
}
