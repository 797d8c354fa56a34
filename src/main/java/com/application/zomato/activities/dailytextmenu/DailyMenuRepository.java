/*
 * Holds one restaurant's menus as per-tab lists of rows, plus the matching tab titles. They are
 * filled either from data passed in or from a restaurant details request. fetchMenu reports
 * onRefresh to the listener and then enqueues the request with a RestaurantMenuCallback. That
 * callback calls loadTextMenus or loadDailyMenus and then onCancel. Both load methods rebuild
 * menuSections and tabs with one entry per input menu, so index i in each list refers to the same
 * tab. A single instance is shared with the tab view models through the static field.
 */
package com.application.zomato.activities.dailytextmenu;

import android.text.TextUtils;

import com.application.zomato.R;
import com.application.zomato.helpers.UserPrefsHelper;
import com.application.zomato.newRestaurant.network.RestaurantApi;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zomato.commons.helpers.ListUtils;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.commons.logging.CrashReporter;
import com.zomato.commons.network.retrofit.RetrofitHelper;
import com.zomato.commons.network.utils.NetworkUtils;
import com.zomato.restaurantkit.newRestaurant.data.DailyMenu;
import com.zomato.restaurantkit.newRestaurant.data.Dish;
import com.zomato.restaurantkit.newRestaurant.data.TextMenu;
import com.zomato.restaurantkit.newRestaurant.data.TextMenuCategory;
import com.zomato.restaurantkit.newRestaurant.models.CustomRestaurantData;
import com.zomato.restaurantkit.newRestaurant.models.kt.DailyMenuSectionData;
import com.zomato.restaurantkit.newRestaurant.models.kt.MenuSectionHeaderData;
import com.zomato.ui.android.mvvm.repository.DataRepository;
import com.zomato.ui.android.tabs.TabItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

public final class DailyMenuRepository extends DataRepository<DataRepository.ActionListener> {

    /**
     * Set and cleared by DailyAndTextMenuViewModel. The tab view models read it here instead of
     * receiving the repository directly.
     */
    public static DailyMenuRepository instance;

    public boolean isTextMenu;
    public DataRepository.ActionListener callback;
    /**
     * Null until a load method runs with a non-empty list. Each inner list holds the header and
     * dish rows for one tab.
     */
    public ArrayList<ArrayList<CustomRestaurantData>> menuSections;
    public ArrayList<TabItem> tabs;

    public int restaurantId = 0;
    public String startTime = "";
    public String endTime = "";


    public final void fetchMenu( Map<String, String> queries) {
        // onRefresh is signalled before the id check, so the onError below still follows an
        // onRefresh.
        if(callback != null)
            callback.onRefresh();

        // An id of 0 is the default when the extras carry none, and no request is sent in that
        // case.
        if(restaurantId == 0) {
            if(callback != null)
                callback.onError("");

            return;
        }

        // Only positive ids tag crash reports, but a negative id still sends the request.
        if(restaurantId > 0)
            FirebaseCrashlytics.getInstance().setCustomKey("restaurantId", Integer.toString(restaurantId));

        // The response is delivered to RestaurantMenuCallback, which fills this repository and
        // notifies callback.
        RetrofitHelper.createRetrofitService(RestaurantApi.class, "Zomato")
                .getRestaurantDetails(restaurantId, UserPrefsHelper.getUid2(), 0, 0, "", "&is_ad=0&more_info=" + restaurantId, 0, String.valueOf(restaurantId), 0, 0, NetworkUtils.getLocaleParams())
                .enqueue(new RestaurantMenuCallback(this));
    }


    /**
     * Returns without touching menuSections or tabs when the list is null or empty, so any earlier
     * data stays in place.
     */
    public final void loadTextMenus( ArrayList<TextMenu> textMenus) {
        if(ListUtils.isNullOrEmpty(textMenus))
            return;

        ArrayList<CustomRestaurantData> sectionData;
        ArrayList<TextMenuCategory> categories;

        // New lists are created on every call, so a reload replaces the previous data instead of
        // appending to it.
        menuSections = new ArrayList<>(1);
        tabs = new ArrayList<>(1);

        for(int i = 0; i < textMenus.size(); i++) {
            // A null menu, or a menu without categories, still gets an empty section and a tab,
            // which keeps the indexes aligned with the input.
            sectionData = new ArrayList<>(1);

            TextMenu menu = textMenus.get(i);
            if(menu != null && !ListUtils.isNullOrEmpty(menu.getCategories())) {

                categories = menu.getCategories();

                for(TextMenuCategory category : categories) {
                    // Each category adds a header row followed by one row per dish. For example,
                    // category A with 2 dishes and category B with 1 dish give 5 rows: A, dish,
                    // dish, B, dish.
                    sectionData.add(new MenuSectionHeaderData(category.getName()));

                    for(Dish dish : category.getDishes())
                        sectionData.add(new DailyMenuSectionData(dish.getName(), dish.getPrice(), dish.getDescription()));
                }
            }

            menuSections.add(sectionData);
            // A null menu gets an empty tab title.
            tabs.add(new TabItem(menu != null ? menu.getName() : ""));
        }
    }

    public final void loadDailyMenus( ArrayList<DailyMenu> dailyMenus, String startTime, String endTime) {
        if(ListUtils.isNullOrEmpty(dailyMenus))
            return;

        // These stored times are the ones formatMenuDate appends to the weekday titles.
        this.startTime = startTime;
        this.endTime = endTime;

        ArrayList<CustomRestaurantData> sectionData;
        ArrayList<Dish> dishes;

        menuSections = new ArrayList<>(1);
        tabs = new ArrayList<>(1);

        for(int i = 0; i < dailyMenus.size(); i++) {
            sectionData = new ArrayList<>(1);

            DailyMenu menu = dailyMenus.get(i);
            // Daily menus have no header rows, so each dish becomes exactly one row.
            if(menu != null && !ListUtils.isNullOrEmpty(menu.getDishes())) {

                dishes = menu.getDishes();

                for(Dish dish : dishes)
                    sectionData.add(new DailyMenuSectionData(dish.getName(), dish.getPrice(), dish.getDescription()));
            }

            menuSections.add(sectionData);
            // The original list element and its index are passed so that a fallback title can be
            // numbered.
            tabs.add(new TabItem(formatMenuDate(dailyMenus.get(i), i)));
        }
    }

    /**
     * Picks a tab title. It uses the menu's name when one is set. Otherwise it uses the lower-case
     * weekday of the start date, with the time range appended when both ends are set. If that step
     * fails, it uses the daily_menu string with a 1-based number.
     */
    private String formatMenuDate( DailyMenu menu, int index) {
        String tabTitleToReturn;

        if(menu != null && !TextUtils.isEmpty(menu.getName()))
            tabTitleToReturn = menu.getName();
        else {
            SimpleDateFormat inputDateFormat = null;
            SimpleDateFormat outputDateFormat = null;
            try {
                inputDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                outputDateFormat = new SimpleDateFormat("EEEE", Locale.getDefault());
            } catch(Exception e) {
                CrashReporter.logException(e);
            }

            // Example: a start date falling on a Monday, with times 12:00 and 15:00, gives
            // "monday(12:00 - 15:00)". With either time empty, the title is just "monday".
            try {
                // format tab title
                Date date = inputDateFormat.parse(menu.getStartDate());
                Calendar c = Calendar.getInstance();
                c.setTime(date);
                String dayOfWeek = outputDateFormat.format(date);
                if(!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime))
                    tabTitleToReturn = dayOfWeek.toLowerCase(Locale.getDefault()) + "(" + startTime + " - " + endTime + ")";
                else
                    tabTitleToReturn = dayOfWeek.toLowerCase(Locale.getDefault());
            } catch(Exception e) {
                // Any failure while parsing or formatting ends up here, including a null menu or a
                // date not in yyyy-MM-dd HH:mm:ss form. For instance, index 0 gives the daily_menu
                // text followed by " 1".
                tabTitleToReturn = ResourceHelper.getString(R.string.daily_menu) + " " + (index + 1);
                CrashReporter.logException(e);
            }
        }

        return tabTitleToReturn;
    }
}
