/*
 * Turns repository events into the tab screen's flags. Loading, error and completion each set
 * isLoading and showEmptyState and notify the binding. RestaurantMenuCallback calls onCancel after
 * it has loaded a response. So onCancel builds the tabs adapter when sections exist and then asks
 * the activity callback to show the menu.
 */
package com.application.zomato.activities.dailytextmenu;

import com.zomato.commons.helpers.ListUtils;
import com.zomato.ui.android.mvvm.repository.DataRepository;

public final class MenuRepositoryCallback implements DataRepository.ActionListener {

    public final DailyAndTextMenuViewModel viewModel;


    public MenuRepositoryCallback( DailyAndTextMenuViewModel viewModel) {
        this.viewModel = viewModel;
    }


    @Override
    public final void onRefresh() {
        // Throughout this class, id 600 is notified after isLoading changes and id 594 after
        // showEmptyState changes.
        viewModel.isLoading = true;
        viewModel.notifyPropertyChanged(600);

        viewModel.showEmptyState = false;
        viewModel.notifyPropertyChanged(594);
    }

    @Override
    public final void onCancel() {
        viewModel.isLoading = false;
        viewModel.notifyPropertyChanged(600);

        // No sections means the load produced nothing to show.
        if(ListUtils.isNullOrEmpty(viewModel.repository.menuSections)) {
            viewModel.showEmptyState = true;
            viewModel.notifyPropertyChanged(594);
        }
        else {
            // Builds a new adapter over the repository's tabs, which showMenu then installs on the
            // pager.
            viewModel.tabsAdapter = new MenuTabsAdapter(((DailyMenuActivityCallback) viewModel.activityCallback).activity.getSupportFragmentManager(), viewModel.repository.tabs);
            viewModel.showEmptyState = false;
            viewModel.notifyPropertyChanged(594);
        }

        ((DailyMenuActivityCallback) viewModel.activityCallback).showMenu();
    }

    @Override
    public final void onError( String message) {
        // An error hides loading and shows the empty state, whatever data was loaded before.
        viewModel.isLoading = false;
        viewModel.notifyPropertyChanged(600);

        viewModel.showEmptyState = true;
        viewModel.notifyPropertyChanged(594);
    }

    /**
     * The repository never sends a dismiss to this listener.
     */
    @Override
    public void onDismiss() {
    }
}
