/*
 * Screen that shows a restaurant's daily menus or text menus as swipeable tabs. The base activity
 * obtains a binding for the tabbed layout and a DailyAndTextMenuViewModel, and initViews attaches
 * the view model to that binding. The view model reaches back to this activity through a
 * DailyMenuActivityCallback. That callback reads binding3 and viewModel3 directly to install the
 * tab adapter on the pager or to raise the empty state.
 */
package com.application.zomato.activities.dailytextmenu;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.application.zomato.databinding.TabbedViewPagerBinding;
import com.zomato.ui.android.mvvm.viewmodel.activity.BaseViewModelActivity;
import com.zomato.ui.atomiclib.utils.viewmodel.ViewModel;

public class DailyAndTextMenuActivity extends BaseViewModelActivity {

    public static final int defaultMenuIndex = 0;

    public TabbedViewPagerBinding binding3;
    public DailyAndTextMenuViewModel viewModel3;

    /*
        * ***********************************************************************
        * ***********************   Lifecycle Events  *************************
        * ***********************************************************************
    */

    @Override
    public final void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showTitleToolbar("");
    }


    /*
        * ***********************************************************************
        * ***********************   View Setup Methods   ************************
        * ***********************************************************************
    */

    @Override
    public final ViewDataBinding createBinding() {
        binding3 = DataBindingUtil.setContentView(this, R.layout.activity_daily_n_text_menu);
        return binding3;
    }

    @Override
    public final ViewModel createViewModel( Bundle savedInstanceState) {
        // Falls back to an empty bundle when the intent or its extras are missing, so the view
        // model reads every value with its default.
        Bundle extras;
        if(getIntent() == null || getIntent().getExtras() == null)
            extras = new Bundle();
        else
            extras = getIntent().getExtras();

        // The callback holds this activity, which lets the repository listener build the tab
        // adapter from getSupportFragmentManager and bind it to the view pager.
        viewModel3 = new DailyAndTextMenuViewModel(extras, new DailyMenuActivityCallback(this));
        return viewModel3;
    }

    @Override
    public final void initViews() {
        // binding3 and viewModel3 must already be set, because DailyMenuActivityCallback.showMenu
        // also reads them through these public fields.
        binding3.setTabViewModel(viewModel3);
    }
}
