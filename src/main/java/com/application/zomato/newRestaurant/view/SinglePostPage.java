/*
 * Screen for one merchant post, reached either from MerchantPostPage with the post in its extras
 * or through createIntent with only ids, in which case the post is fetched. It supplies a
 * MerchantPostPresenter as its view model and implements that presenter's view callbacks: sharing,
 * the photo gallery, dialling, opening a booking link and opening the restaurant's menu. Analytics
 * events are sent for gallery views, restaurant calls, shares and back taps. The EventCallFragment
 * sheet opened by showRestaurantInfo is found again by its class-name tag in handleBackPress, so
 * back closes the sheet before leaving the page.
 */
package com.application.zomato.newRestaurant.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.application.zomato.data.Restaurant;
import com.application.zomato.newRestaurant.bottomsheet.EventCallFragment;
import com.application.zomato.newRestaurant.listeners.ActionResultListener;
import com.application.zomato.newRestaurant.repository.MerchantPostRepository;
import com.application.zomato.newRestaurant.tracking.TrackingHelper;
import com.application.zomato.newRestaurant.viewmodel.MerchantPostPresenter;
import com.application.zomato.newRestaurant.viewmodel.MerchantPostPresenter2;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.library.zomato.jumbo2.tables.AnalyticsEvent2;
import com.library.zomato.ordering.menucart.models.ResMenuInitModel;
import com.zomato.android.zcommons.baseClasses.BackPressHandler;
import com.zomato.android.zcommons.baseinterface.BackButtonClickListener;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.ui.android.baseClasses.ToolbarActivity;
import com.zomato.ui.android.helpers.CustomTabLauncher;
import com.zomato.ui.android.utils.zcaller.PhoneCallHelper;
import com.zomato.ui.atomiclib.utils.viewmodel.ViewModel;
import com.zomato.ui.lib.molecules.toolbar.ZToolBar;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;
import com.zomato.zdatakit.restaurantModals.ZMerchantPost;
import com.zomato.zdatakit.utils.AppIntentUtils;

public class SinglePostPage extends MerchantPostPage implements MerchantPostPresenter.MerchantPostView, BackPressHandler, ActionResultListener {

    /**
     * This method is empty; the toolbar here is set up by setShareUrlVisible instead.
     */
    @Override
    public final void setupToolbar() {
    }

    /**
     * The share click handler casts the view model to MerchantPostPresenter, so this override must
     * keep returning that type.
     */
    @Override
    public final MerchantPostPresenter2 buildViewModel() {
        return new MerchantPostPresenter(getIntent().getExtras(), this);
    }

    @Override
    public final ViewModel createViewModel(Bundle bundle) {
        return buildViewModel();
    }

    @Override
    public final void setShareUrlVisible(boolean visible) {
        // When visible is true, the layout's toolbar becomes the action bar with its title hidden,
        // and a custom toolbar with a share icon and a back button is shown; if no action bar
        // results, nothing more is set. Otherwise a plain toolbar with an empty title is set up.
        if (visible) {
            setSupportActionBar((Toolbar) this.binding.getRoot().findViewById(R.id.toolbar));
            ActionBar supportActionBar = getSupportActionBar();
            if (supportActionBar != null) {
                supportActionBar.setDisplayShowTitleEnabled(false);
                ZToolBar createIconActionToolbar = createIconActionToolbar("", ResourceHelper.getString(R.string.icon_font_share), new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        // The share text comes from the presenter's current post, or is empty when
                        // there is none. The presenter's listener then receives it through
                        // showMessage, which opens the share chooser.
                        MerchantPostPresenter merchantPostPresenter = (MerchantPostPresenter) SinglePostPage.this.viewModel;
                        MerchantPostPresenter.MerchantPostView merchantPostView = (MerchantPostPresenter.MerchantPostView) merchantPostPresenter.listener;
                        if (merchantPostView != null) {
                            merchantPostView.showMessage(merchantPostPresenter.getMerchantPost() != null ? merchantPostPresenter.getMerchantPost().getShareMessage() : "");
                        }
                    }
                }, new BackButtonClickListener(this));
                ToolbarActivity.applyToolbarTheme(createIconActionToolbar);
                supportActionBar.setCustomView(createIconActionToolbar);
                supportActionBar.setDisplayShowCustomEnabled(true);
                return;
            }
            return;
        }
        setupToolbar((Toolbar) this.binding.getRoot().findViewById(R.id.toolbar), "", true);
    }

    /**
     * Passing only ids leaves out "merchant_post", so SinglePostRepository keeps fetchRemote on
     * and requests the post in reload. The restaurant snippet is shown.
     */
    public static Intent createIntent(Context context, int resId, String postId, String postType) {
        Intent intent = new Intent(context, SinglePostPage.class);
        intent.putExtra("res_id", resId);
        intent.putExtra("post_id", postId);
        intent.putExtra("post_type", postType);
        intent.putExtra("show_res_snippet", true);
        return intent;
    }

    @Override
    public final void onEventLoaded() {
        // Posting defers the work to a later pass of the main thread's message queue instead of
        // running it inside this call. Decorations are recomputed only when the list has any.
        this.binding.getRoot().findViewById(R.id.feed_list).post(new Runnable() {
            @Override
            public final void run() {
                RecyclerView recyclerView = (RecyclerView) SinglePostPage.this.binding.getRoot().findViewById(R.id.feed_list);
                if (recyclerView.getItemDecorationCount() != 0) {
                    recyclerView.invalidateItemDecorations();
                }
            }
        });
    }

    @Override
    public final void openBookLink(String url) {
        CustomTabLauncher.openInCustomTab(url, this);
    }

    @Override
    public final void showPhotoGallery(String title, String[] photos, int position) {
        // This override sends a photos_viewed event in place of calling trackPhotosView.
        AnalyticsEvent2.Builder builder = new AnalyticsEvent2.Builder();
        builder.eventName = "photos_viewed";
        builder.pageName = "event_details_page";
        builder.send();
        Intent intent = new Intent(this, MenuGallery.class);
        intent.putExtra("photos", photos);
        intent.putExtra("position", position);
        intent.putExtra("type", "menu");
        intent.putExtra("EXTRA_TITLE", title);
        startActivity(intent);
    }

    @Override
    public final void showRestaurantInfo(RestaurantCompact restaurantCompact) {
        AnalyticsEvent2.Builder builder = new AnalyticsEvent2.Builder();
        builder.eventName = "restauarant_called";
        builder.pageName = "event_details_page";
        builder.send();
        Bundle bundle = new Bundle();
        // The compact restaurant is wrapped in a Restaurant under "RESTAURANT" for
        // EventCallFragment. The fragment's class name is the tag that handleBackPress searches
        // for.
        bundle.putSerializable("RESTAURANT", new Restaurant(restaurantCompact));
        EventCallFragment eventCallFragment = new EventCallFragment();
        eventCallFragment.setArguments(bundle);
        eventCallFragment.show(getSupportFragmentManager(), EventCallFragment.class.getName());
    }

    @Override
    public final void showCallOptions(RestaurantCompact restaurantCompact) {
        // This opens ResMenuCartActivity in the DINING flow. The same bundle, holding the
        // restaurant id and the stripped-down restaurant, is passed both to createIntent and as
        // the "Init" extra.
        Bundle bundle = new Bundle();
        bundle.putInt("res_id", restaurantCompact.getId());
        bundle.putSerializable("Restaurant", restaurantCompact.getStrippedDownRestaurantObject());
        int id = restaurantCompact.getId();
        ResMenuInitModel.Flow flow = ResMenuInitModel.Flow.DINING;
        Intent createIntent = ResMenuCartActivity.Companion.createIntent(this, bundle, id, flow, null);
        createIntent.putExtra("Init", bundle);
        startActivity(createIntent);
    }

    @Override
    public final void showMessage(String message) {
        // Every share from this page is tracked as event_shared before the chooser opens.
        AnalyticsEvent2.Builder builder = AnalyticsEvent2.newBuilder();
        builder.eventName = "event_shared";
        builder.pageName = "event_details_page";
        builder.send();
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.TEXT", message);
        startActivity(Intent.createChooser(intent, ResourceHelper.getString(R.string.toast_share_longpress)));
    }

    @Override
    public final void onActionResult(int actionType, String phoneNumber) {
        // The phone number and action type arrive through the ActionResultListener callback, and
        // dialling is skipped once the page is finishing.
        if (!isFinishing()) {
            new PhoneCallHelper(this, phoneNumber, actionType).dialPhone();
        }
    }

    @Override
    public final void trackPhotosView() {
        MerchantPostPresenter2 merchantPostPresenter2 = (MerchantPostPresenter2) this.viewModel;
        if (merchantPostPresenter2 != null) {
            TrackingHelper.Companion companion = TrackingHelper.Companion;
            MerchantPostRepository merchantPostRepository = merchantPostPresenter2.repository;
            RestaurantCompact restaurant;
            int id;
            // This tracking matches the parent's except for the page name restaurant_event_page,
            // and id 0 is sent when no restaurant is known.
            if (merchantPostRepository != null && (restaurant = merchantPostRepository.restaurant) != null) {
                id = restaurant.getId();
            } else {
                id = 0;
            }
            companion.sendJumboEvent("view_event_photos", "restaurant_event_page", "restaurant", String.valueOf(id), "button_tap", "");
        }
    }

    @Override
    public final boolean handleBackPress() {
        // The back tap is tracked every time, even when it only dismisses the sheet.
        AnalyticsEvent2.Builder builder = AnalyticsEvent2.newBuilder();
        builder.eventName = "back_tapped";
        builder.pageName = "event_details_page";
        builder.send();
        String name = EventCallFragment.class.getName();
        // The fragment manager is queried only while the activity is still alive. Returning true
        // means back was used to dismiss the sheet; false reports that nothing was consumed.
        BottomSheetDialogFragment fragment = (EventCallFragment) (!AppIntentUtils.isActivityGone(this)
                ? getSupportFragmentManager().findFragmentByTag(name) : null);
        if (fragment == null) {
            return false;
        }
        fragment.dismiss();
        return true;
    }

    /**
     * This method is empty, so requests to open a post do nothing on this page.
     */
    @Override
    public final void openMerchantPost(RestaurantCompact restaurantCompact, ZMerchantPost zMerchantPost) {
    }
}
