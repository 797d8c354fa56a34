/*
 * Binds a ChooseRestaurantItemViewModel to one restaurant row. The item's label fills the title
 * and shows or hides it, and the item's snippet data goes to the NitroRestaurantSnippet. A click
 * on the container opens the flow chosen by the hosting fragment's target. Bit 0x2 stands for the
 * view model, 0x1 for the observed snippet data and 0x4 for invalidateAll. setViewModel and
 * property callbacks set these bits and request a rebind, and executeBindings clears them under
 * the lock and updates only the affected views.
 */
package com.application.zomato.databinding;

import android.app.Activity;
import android.content.Intent;
import android.os.BaseBundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.app.AppNavigator;
import com.application.zomato.chooserestaurant.ChooseRestaurantActivity;
import com.application.zomato.chooserestaurant.ChooseRestaurantAdapter;
import com.application.zomato.chooserestaurant.ChooseRestaurantFragment;
import com.application.zomato.chooserestaurant.ChooseRestaurantItemViewModel;
import com.application.zomato.chooserestaurant.RestaurantItem;
import com.zomato.android.zmediakit.photos.photos.model.SelectMediaSource;
import com.zomato.android.zmediakit.photos.photos.view.SelectMediaActivity;
import com.zomato.commons.helpers.KeyboardPaddingHelper;
import com.zomato.library.mediakit.reviews.writereview.WriteReviewActivity;
import com.zomato.ui.android.nitro.snippets.restaurant.NitroRestaurantSnippet;
import com.zomato.ui.android.nitro.snippets.restaurant.data.RestaurantSnippetViewModel;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;

import java.io.Serializable;

import payments.zomato.ViewBindingExtensionsKt;

public final class RestaurantSnippetBinding extends ChooseRestaurantBinding {

    @NonNull
    public final LinearLayout container;
    @NonNull
    public final NitroRestaurantSnippet snippet;
    @NonNull
    public final NitroTextView titleText;
    @Nullable
    public RestaurantClickListener clickListener;
    // One bit per bound property that still has to be rebound.
    public long dirtyFlags;

    public RestaurantSnippetBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root);
        this.dirtyFlags = -1;
        // Three view slots: root container 0, snippet 1, title 2.
        final Object[] mapBindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null);
        (this.container = (LinearLayout) mapBindings[0]).setTag((Object) null);
        (this.snippet = (NitroRestaurantSnippet) mapBindings[1]).setTag((Object) null);
        (this.titleText = (NitroTextView) mapBindings[2]).setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final ChooseRestaurantItemViewModel viewModel = (this.mViewModel);
        int visibility;
        String s;
        RestaurantSnippetViewModel data;
        RestaurantClickListener clickListener;
        // 0x7 covers any change. Label, visibility and click listener need 0x6 (view model or
        // invalidate), while the snippet data also follows bit 0x1.
        if ((dirtyFlags & 0x7L) != 0x0L) {
            RestaurantItem item;
            if (viewModel != null) {
                item = viewModel.item;
            }
            else {
                item = null;
            }
            if ((dirtyFlags & 0x6L) != 0x0L) {
                if (item != null) {
                    s = item.label;
                }
                else {
                    s = null;
                }
                // An empty or null label hides the title (8 is View.GONE); any other label shows
                // it.
                final boolean b = TextUtils.isEmpty((CharSequence) s);
                if ((dirtyFlags & 0x6L) != 0x0L) {
                    if (b) {
                        dirtyFlags |= 0x10L;
                    }
                    else {
                        dirtyFlags |= 0x8L;
                    }
                }
                if (b) {
                    visibility = 8;
                }
                else {
                    visibility = 0;
                }
            }
            else {
                s = null;
                visibility = 0;
            }
            if (item != null) {
                data = item.data;
            }
            else {
                data = null;
            }
            // Observation slot 0 is moved to the current item's snippet data on each pass, so a
            // change in that data sets bit 0x1 and rebinds only the snippet.
            this.updateRegistration(0, data);
            if ((dirtyFlags & 0x6L) != 0x0L && viewModel != null) {
                clickListener = this.clickListener;
                // One listener is created lazily and reused; each bind just points it at the
                // current view model.
                if (clickListener == null) {
                    clickListener = new RestaurantClickListener();
                    this.clickListener = clickListener;
                }
                clickListener.viewModel = viewModel;
            }
            else {
                // With no view model the listener is null, so the container's click handler is
                // removed.
                clickListener = null;
            }
        }
        else {
            data = null;
            clickListener = null;
            s = null;
            visibility = 0;
        }
        if ((dirtyFlags & 0x6L) != 0x0L) {
            this.container.setOnClickListener((View.OnClickListener) clickListener);
            this.titleText.setVisibility(visibility);
            ViewBindingExtensionsKt.setText(this.titleText, s, null);
        }
        if ((dirtyFlags & 0x7L) != 0x0L) {
            this.snippet.setSnippetData(data);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x4 is in both masks, so the next pass rebinds the title, the listener and the
            // snippet.
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int i, final Object o, final int n) {
        // Slot 1 is the view model from setViewModel and slot 0 the snippet data registered in
        // executeBindings. For each, only the all-properties id 0 is handled.
        switch (i) {
            default: {
                return false;
            }
            case 1: {
                if (n == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            }
            case 0: {
                if (n == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
        }
    }

    @Override
    public final boolean setVariable(final int n, @Nullable final Object o) {
        boolean b = true;
        // Only variable id 762 is accepted; any other id returns false.
        if (762 == n) {
            this.setViewModel((ChooseRestaurantItemViewModel) o);
            return b;
        }
        b = false;
        return b;
    }

    @Override
    public final void setViewModel(@Nullable final ChooseRestaurantItemViewModel viewModel) {
        // Observing the new view model in slot 1 means its changes reach onFieldChange case 1 and
        // set bit 0x2.
        this.updateRegistration(1, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(762);
        super.requestRebind();
    }

    /**
     * Shared by every bind of this row. Its viewModel field is set in executeBindings before the
     * listener is attached, so onClick assumes it is non-null.
     */
    public static final class RestaurantClickListener implements View.OnClickListener {

        public ChooseRestaurantItemViewModel viewModel;

        // Opens the screen that matches the "target" the restaurant was chosen for.
        @Override
        public final void onClick(final View view) {
            final ChooseRestaurantItemViewModel viewModel = this.viewModel;
            // Nothing happens without an item click listener. When one is present it must be a
            // ChooseRestaurantFragment.ItemClickHandler, whose fragment supplies the extras and
            // the callback.
            final ChooseRestaurantAdapter.ItemClickListener itemClickListener = viewModel.itemClickListener;
            if (itemClickListener != null) {
                final RestaurantCompact restaurant = viewModel.item.restaurant;
                final ChooseRestaurantFragment fragment = ((ChooseRestaurantFragment.ItemClickHandler) itemClickListener).fragment;
                final BaseBundle extras = fragment.extras;
                // Both the extras and the callback are needed. The target is read from the
                // "target" extra, and any target not handled below does nothing.
                if (extras != null && fragment.callback != null) {
                    final ChooseRestaurantActivity.Target target = (ChooseRestaurantActivity.Target) extras.get("target");
                    if (target == ChooseRestaurantActivity.Target.TARGET_PHOTOS) {
                        final ChooseRestaurantActivity.SelectionCallback callback = (ChooseRestaurantActivity.SelectionCallback) fragment.callback;
                        // Each branch hides the keyboard of the callback's activity before leaving
                        // the screen.
                        KeyboardPaddingHelper.hideKeyboardForActivity(callback.activity);
                        final Intent intent = new Intent(callback.activity, SelectMediaActivity.class);
                        // The media picker gets the restaurant id and name, marked as a photo
                        // upload.
                        intent.putExtra("res_id", restaurant.getId());
                        intent.putExtra("res_name", restaurant.getName());
                        intent.putExtra("source", SelectMediaSource.PHOTO_UPLOAD);
                        callback.activity.startActivity(intent);
                    } else if (target == ChooseRestaurantActivity.Target.TARGET_REVIEW) {
                        final ChooseRestaurantActivity.SelectionCallback callback = (ChooseRestaurantActivity.SelectionCallback) fragment.callback;
                        KeyboardPaddingHelper.hideKeyboardForActivity(callback.activity);
                        final Activity activity = callback.activity;
                        // Writing a review requires a login; a logged-out user is sent to the
                        // login screen with the "ReviewPage" source instead.
                        if (AppNavigator.isLoggedIn()) {
                            // The user rating passes through float before being stored as a double
                            // extra.
                            final double userRating = (float) restaurant.getRating_user();
                            final Intent intent = new Intent(activity, WriteReviewActivity.class);
                            intent.putExtra("res_id", restaurant.getId());
                            // No existing review is passed, only the user's review id.
                            intent.putExtra("user_review", (Serializable) null);
                            intent.putExtra("user_rating", userRating);
                            intent.putExtra("user_review_id", restaurant.getMyReviewId());
                            intent.putExtra("trigger_page", "restaurant_list_page");
                            activity.startActivity(intent);
                        } else {
                            AppNavigator.openLogin(false, activity, "ReviewPage", null);
                        }
                    } else if (target == ChooseRestaurantActivity.Target.TARGET_PHOTOS_RESULT) {
                        final ChooseRestaurantActivity.SelectionCallback callback = (ChooseRestaurantActivity.SelectionCallback) fragment.callback;
                        KeyboardPaddingHelper.hideKeyboardForActivity(callback.activity);
                        final Intent intent = new Intent();
                        intent.putExtra("res_id", restaurant.getId());
                        intent.putExtra("res_name", restaurant.getName());
                        // -1 is Activity.RESULT_OK: the chosen restaurant's id and name are
                        // returned to the caller and the picker closes.
                        callback.activity.setResult(-1, intent);
                        callback.activity.finish();
                    }
                }
            }
        }
    }
}
