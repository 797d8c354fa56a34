/*
 * Holds the tab screen's state and owns its DailyMenuRepository. The constructor creates the
 * repository and publishes it through the static instance field, so that each tab's
 * MenuListViewModel can find it. It also wires a MenuRepositoryCallback to the repository and
 * copies the menu kind, restaurant id and time range from the extras. Menus passed in the extras
 * are loaded right away. When none are usable, start fetches them over the network instead.
 */
package com.application.zomato.activities.dailytextmenu;

import android.os.Bundle;

import com.zomato.restaurantkit.newRestaurant.data.DailyMenu;
import com.zomato.restaurantkit.newRestaurant.data.TextMenu;
import com.zomato.ui.atomiclib.utils.viewmodel.ViewModel;

import java.util.ArrayList;

public final class DailyAndTextMenuViewModel extends ViewModel {

    public ActivityCallback activityCallback;
    public MenuTabsAdapter tabsAdapter;

    public DailyMenuRepository repository;

    public boolean showEmptyState = false;
    public boolean isLoading = false;

    public DailyAndTextMenuViewModel( Bundle extras, ActivityCallback activityCallback) {
        this.activityCallback = activityCallback;

        repository = new DailyMenuRepository();
        // This must be set before any tab fragment is built, because MenuListViewModel reads this
        // static field in its constructor.
        DailyMenuRepository.instance = repository;
        repository.callback = new MenuRepositoryCallback(this);

        repository.isTextMenu = extras.getBoolean("IS_TEXT_MENU_EXTRA", false);
        repository.restaurantId = extras.getInt("RESTAURANT_ID_EXTRA", 0);
        repository.startTime = extras.getString("START_TIME", "");
        repository.endTime = extras.getString("END_TIME", "");

        // The MENU_LIST_EXTRA list is cast to text menus or to daily menus, depending on
        // IS_TEXT_MENU_EXTRA.
        if(extras.getSerializable("MENU_LIST_EXTRA") != null) {
            if(repository.isTextMenu)
                repository.loadTextMenus((ArrayList<TextMenu>) extras.getSerializable("MENU_LIST_EXTRA"));
            else
                repository.loadDailyMenus((ArrayList<DailyMenu>) extras.getSerializable("MENU_LIST_EXTRA"), repository.startTime, repository.endTime);
        }
    }


    @Override
    public final void start() {
        // menuSections stays null until a load runs with a non-empty list. So a fetch happens
        // whenever the extras held no usable menus.
        if(repository.menuSections == null)
            repository.fetchMenu(null);
        else {
            tabsAdapter = new MenuTabsAdapter(((DailyMenuActivityCallback) activityCallback).activity.getSupportFragmentManager(), repository.tabs);
            ((DailyMenuActivityCallback) activityCallback).showMenu();
        }
    }

    @Override
    public final void onDestroy() {
        // With the callback cleared, a late network response returns early in
        // RestaurantMenuCallback. With the static instance cleared, later tab view models find no
        // repository.
        repository.callback = null;
        DailyMenuRepository.instance = null;
        repository = null;

        activityCallback = null;
    }


    /**
     * Carries no methods. Code here casts it to DailyMenuActivityCallback to reach the activity.
     */
    public interface ActivityCallback {
    }
}
