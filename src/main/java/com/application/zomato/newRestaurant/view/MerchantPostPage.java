/*
 * Screen that lists merchant posts in a RecyclerView, with a MerchantPostPresenter2 built from the
 * intent extras as its view model. The presenter calls back into the page to open a post, show a
 * photo gallery, share text or ask for login. Opening a post starts SinglePostPage with the post
 * and restaurant as extras, so that page needs no network request. buildViewModel is the hook a
 * subclass overrides to supply a different presenter.
 */
package com.application.zomato.newRestaurant.view;

import android.content.Intent;
import android.os.Bundle;

import com.application.zomato.R;
import com.application.zomato.app.AppNavigator;
import com.application.zomato.newRestaurant.repository.MerchantPostRepository;
import com.application.zomato.newRestaurant.tracking.TrackingHelper;
import com.application.zomato.newRestaurant.viewmodel.MerchantPostPresenter2;
import com.zomato.android.zcommons.permissions.PermissionDialogHelper;
import com.zomato.android.zcommons.permissions.PermissionRequest;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.ui.android.simpleRvActivity.RecyclerViewActivity;
import com.zomato.ui.atomiclib.utils.viewmodel.ViewModel;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;
import com.zomato.zdatakit.restaurantModals.ZMerchantPost;

public class MerchantPostPage extends RecyclerViewActivity implements MerchantPostPresenter2.MerchantPostListener {
    @Override
    public ViewModel createViewModel(Bundle bundle) {
        return buildViewModel();
    }

    @Override
    public void openMerchantPost(RestaurantCompact restaurantCompact, ZMerchantPost zMerchantPost) {
        // Passing "merchant_post" makes SinglePostRepository use this post directly instead of
        // fetching it. Passing "res_detail" gives it the restaurant for the header and the
        // wishlist state.
        Intent intent = new Intent(this, SinglePostPage.class);
        intent.putExtra("show_res_snippet", false);
        intent.putExtra("merchant_post", zMerchantPost);
        intent.putExtra("res_detail", restaurantCompact);
        startActivity(intent);
    }

    @Override
    public void showPhotoGallery(String title, String[] photos, int position) {
        // The check stops a gallery from being opened, and a view from being tracked, once the
        // page has begun to finish.
        if (!isFinishing()) {
            trackPhotosView();
            Intent intent = new Intent(this, MenuGallery.class);
            intent.putExtra("photos", photos);
            intent.putExtra("position", position);
            intent.putExtra("type", "menu");
            intent.putExtra("EXTRA_TITLE", title);
            startActivity(intent);
        }
    }

    public void trackPhotosView() {
        MerchantPostPresenter2 merchantPostPresenter2 = (MerchantPostPresenter2) this.viewModel;
        if (merchantPostPresenter2 != null) {
            TrackingHelper.Companion companion = TrackingHelper.Companion;
            MerchantPostRepository merchantPostRepository = merchantPostPresenter2.repository;
            RestaurantCompact restaurant;
            int id;
            // With no repository or no restaurant, the event is still sent, with id 0.
            if (merchantPostRepository != null && (restaurant = merchantPostRepository.restaurant) != null) {
                id = restaurant.getId();
            } else {
                id = 0;
            }
            companion.sendJumboEvent("view_event_photos", "restaurant_all_event_page", "restaurant", String.valueOf(id), "button_tap", "");
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a refusal for request code 6 is handled. An empty result, or a first result other
        // than PERMISSION_GRANTED (0), shows a dialog for the first permission; the dialog is
        // skipped if no permission name came back.
        if (requestCode == 6 && (grantResults.length <= 0 || grantResults[0] != 0)) {
            if (permissions.length > 0) {
                PermissionDialogHelper.showPermissionDialog(new PermissionRequest(permissions[0], this), this, requestCode, null);
            }
        }
    }

    public MerchantPostPresenter2 buildViewModel() {
        return new MerchantPostPresenter2(getIntent().getExtras(), this);
    }

    @Override
    public final void onWishlistLoginRequired() {
        AppNavigator.openLogin(false, this, "MerchantPostPage", null);
    }

    @Override
    public final void shareText(String text) {
        // Nothing is shared once the page is finishing.
        if (!isFinishing()) {
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("text/plain");
            intent.putExtra("android.intent.extra.TEXT", text);
            startActivity(Intent.createChooser(intent, ResourceHelper.getString(R.string.toast_share_longpress)));
        }
    }
}
