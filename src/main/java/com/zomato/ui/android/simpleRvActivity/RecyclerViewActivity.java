/*
 * Activity base that inflates a toolbar-and-list layout, keeps its binding, and hands the view
 * model to that binding as overlay callbacks.
 */
package com.zomato.ui.android.simpleRvActivity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.zomato.ui.android.databinding.RecyclerToolbarBinding;
import com.zomato.ui.android.mvvm.viewmodel.activity.BaseViewModelActivity;

public abstract class RecyclerViewActivity<T extends RecyclerOverlayViewModel> extends BaseViewModelActivity<ViewDataBinding, T> {

    public RecyclerToolbarBinding binding;


    public void setupToolbar() {
        setupToolbar(binding.toolbar, "", true);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setupToolbar reads binding, which is assigned only in createBinding, and sets an empty
        // title.
        setupToolbar();
    }

    @Override
    public final ViewDataBinding createBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_nitro_recycler_view);
        return binding;
    }

    @Override
    public final void initViews() {
        binding.setData((RecyclerOverlayCallbacks) viewModel);
    }

}
