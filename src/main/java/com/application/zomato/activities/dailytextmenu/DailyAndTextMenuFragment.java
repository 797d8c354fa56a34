/*
 * Single tab page that shows one menu's rows in a list. createViewModel reads the position that
 * MenuTabsAdapter stores under MENU_INDEX_BUNDLE_KEY and builds a MenuListViewModel for that
 * position. onCreateView then inflates the page layout and binds that view model to it.
 */
package com.application.zomato.activities.dailytextmenu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.application.zomato.R;
import com.application.zomato.databinding.DailyTextMenuBinding2;
import com.zomato.ui.android.mvvm.viewmodel.fragment.ViewModelFragment;
import com.zomato.ui.atomiclib.utils.viewmodel.ViewModel;

public class DailyAndTextMenuFragment extends ViewModelFragment {

    public DailyTextMenuBinding2 binding;

    public MenuListViewModel viewModel;

    /*
        * ***********************************************************************
        * ***********************   View Setup Methods  ********************* */

    @Override
    public final ViewModel createViewModel() {
        // The arguments must be set before this runs. The index picks which entry of the shared
        // repository's menuSections this page shows.
        viewModel = new MenuListViewModel(getArguments().getInt("MENU_INDEX_BUNDLE_KEY"));
        return viewModel;
    }

    @Override
    public final View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_daily_n_text_menu, container, false);
        // viewModel must be created before the view is inflated, otherwise the binding receives
        // null.
        binding.setViewModel(viewModel);

        return binding.getRoot();
    }
}
