/*
 * Screen that shows buffet or brunch details through data binding. The base activity asks this
 * class for a binding and a view model, then calls initViews, which joins the two. The view model
 * is built from the launching intent's extras, and the binding inflates the buffet details layout
 * as the content view.
 */
package com.application.zomato.activities.brunchPage;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.application.zomato.databinding.BrunchPageBinding;
import com.zomato.ui.android.mvvm.viewmodel.activity.BaseResumableViewModelActivity;
import com.zomato.ui.atomiclib.utils.viewmodel.ViewModel;

public class BrunchAndBuffetDetailsActivity extends BaseResumableViewModelActivity {

    public BrunchPageBinding binding2;
    public BuffetDetailsViewModel viewModel2;

    /*
        * ***********************************************************************
        * ***********************   LifeCycle Events   ************************
        * ***********************************************************************
    */

    @Override
    public final void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The toolbar starts with an empty title.
        showTitleToolbarWithIcon("", true, 0, null);
    }


    /*
        * ***********************************************************************
        * ***********************   View Setup Methods   ************************
        * ***********************************************************************
    */

    @Override
    public final ViewDataBinding createBinding() {
        // Keeps a typed reference in binding2 so that initViews can hand the view model to this
        // binding.
        binding2 = DataBindingUtil.setContentView(this, R.layout.buffet_details_layout);
        return binding2;
    }

    @Override
    public final ViewModel createViewModel( Bundle savedInstanceState) {
        // The whole extras bundle is passed on, and the view model reads its data from the nested
        // BuffetBundle entry inside it.
        viewModel2 = new BuffetDetailsViewModel(getIntent().getExtras());
        return viewModel2;
    }

    @Override
    public final void initViews() {
        // binding2 and viewModel2 must already be set by createBinding and createViewModel before
        // this runs.
        binding2.setViewModel(viewModel2);
    }
}
