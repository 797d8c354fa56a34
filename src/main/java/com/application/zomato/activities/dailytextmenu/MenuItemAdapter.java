/*
 * Recycler adapter for a tab's menu rows, which creates one of two holder kinds according to the
 * view type. Each holder gets a freshly inflated layout, a data binding on that layout and a new
 * row view model set on the binding. The holder can then update the row by changing its view
 * model.
 */
package com.application.zomato.activities.dailytextmenu;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.zomato.restaurantkit.databinding.DailyMenuSectionBinding;
import com.zomato.restaurantkit.databinding.MenuSectionHeaderBinding;
import com.zomato.restaurantkit.newRestaurant.models.CustomRestaurantData;
import com.zomato.restaurantkit.newRestaurant.recyclerview.viewholders.DailyMenuSectionViewHolder;
import com.zomato.restaurantkit.newRestaurant.recyclerview.viewholders.MenuSectionHeaderViewHolder;
import com.zomato.restaurantkit.newRestaurant.viewmodel.DailyMenuSectionViewModel;
import com.zomato.restaurantkit.newRestaurant.viewmodel.MenuSectionHeaderViewModel;
import com.zomato.ui.atomiclib.utils.recyclerview.BindingViewHolder;
import com.zomato.ui.atomiclib.utils.rv.mvvm.MvvmRecyclerAdapter;

public final class MenuItemAdapter extends MvvmRecyclerAdapter<CustomRestaurantData> {

    @Override
    public final BindingViewHolder onCreateViewHolder( RecyclerView recyclerView, int viewType) {
        // Stays null for any view type other than 117 and 118, and that null is what gets
        // returned.
        BindingViewHolder bindingViewHolder = null;

        switch (viewType) {
            // View type 117 builds a DailyMenuSectionViewHolder over item_daily_menu_section.
            case 117: {
                DailyMenuSectionViewModel viewModel = new DailyMenuSectionViewModel();
                // Inflating with attachToRoot set to false lets RecyclerView add the view itself,
                // while the parent's layout params still apply.
                View view = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_daily_menu_section, recyclerView, false);
                // bind attaches a binding to the view that was already inflated, instead of
                // inflating it a second time.
                DailyMenuSectionBinding binding = DataBindingUtil.bind(view);
                binding.setViewModel(viewModel);
                bindingViewHolder = new DailyMenuSectionViewHolder(view, binding, viewModel);
                break;
            }

            // View type 118 builds a MenuSectionHeaderViewHolder over
            // item_res_menu_section_header.
            case 118: {
                MenuSectionHeaderViewModel sectionHeaderViewModel = new MenuSectionHeaderViewModel();
                View view = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_res_menu_section_header, recyclerView, false);
                MenuSectionHeaderBinding binding = DataBindingUtil.bind(view);
                binding.setViewModel(sectionHeaderViewModel);
                bindingViewHolder = new MenuSectionHeaderViewHolder(view, binding, sectionHeaderViewModel);
                break;
            }
        }

        return bindingViewHolder;
    }
}
