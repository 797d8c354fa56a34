/*
 * Declares operations the ordering code needs from its host, on top of those inherited from
 * LocationCommunicator. These include boolean state queries, screen and dialog launchers that take
 * an Activity, Context or FragmentActivity, and factories that return an Intent, a fragment or a
 * carousel view model. No behaviour is defined here, so what each call does depends on the
 * implementing class.
 */
package com.library.zomato.ordering.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.application.zomato.newRestaurant.models.data.v14.SectionTypeTokenResolver;
import com.application.zomato.pro.planPage.v2.view.ProPlanPageV2Fragment;
import com.library.zomato.ordering.location.LocationCommunicator;
import com.library.zomato.ordering.menucart.gold.data.GoldPlanPageActionData;
import com.zomato.ui.android.restaurantCarousel.CarouselListener;
import com.zomato.restaurantkit.newRestaurant.viewmodel.PhotoCarouselViewModel;
import com.zomato.ui.android.baseClasses.BaseActivity;
import com.zomato.zdatakit.restaurantModals.Review;

public interface OrderingActionListener extends LocationCommunicator {
    ProPlanPageV2Fragment getProPlanPage(GoldPlanPageActionData goldPlanPageActionData);

    boolean isGoldUser();

    boolean isLoggedOut();

    boolean isNetworkAvailable();

    boolean isTrialActive();

    PhotoCarouselViewModel createCarouselViewModel(CarouselListener photoCarouselData);

    /**
     * The int actionType selects which Intent to build; the implementation holds the mapping from
     * values to intents.
     */
    Intent createIntentForAction(int actionType, Context context);

    void finishWithResult(Activity activity);

    SectionTypeTokenResolver getRestaurantData();

    boolean hasPermission(Context context);

    void launchFeature(Context context, Bundle extras);

    void openActivity(Activity activity, Bundle extras);

    void openCart(Activity activity);

    void openDeepLink(Activity activity, String url);

    void openLoginScreen(Context context, Bundle extras);

    /**
     * The restaurant id arrives as a String, and resType is a separate int.
     */
    void openRestaurantPage(Activity activity, String resIdStr, int resType);

    void openScreenWithBundle(Activity context, String screenName, Bundle bundle);

    void openWebView(Activity activity, String url);

    void registerListener(BaseActivity activity);

    /**
     * The FragmentActivity is passed in so the implementation can reach its fragment manager; the
     * tag names the dialog being shown.
     */
    void showDialogFragment(FragmentActivity manager, String tag);

    void showError(String msg);

    boolean isFirstLaunch();

    void showReview(FragmentActivity manager, int resId, Review review);

    /**
     * Unlike the framework method of the same name, this takes no request code, so the
     * implementation supplies one.
     */
    void startActivityForResult(Activity activity, Intent intent);
}
