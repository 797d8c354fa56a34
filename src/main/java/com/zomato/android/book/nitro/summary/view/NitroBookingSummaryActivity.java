/*
 * Summary screen for a table booking: it builds its binding and BookingSummaryViewModel, wires the
 * chat and back actions, and reacts to results from the screens it opens. A cancellation chosen in
 * the popup comes back under request code 44. It is turned into a CancelBookingRequest, sent
 * through BookingViewModel, and its result is watched by BookingCancelObserver. A granted
 * permission request 6 places a call to the restaurant. SummaryActivityCallbacks lets the view
 * model show or hide the content, show toasts and open deeplinks on this activity.
 */
package com.zomato.android.book.nitro.summary.view;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.application.zomato.R;
import com.library.zomato.ordering.gifting.TaggedObserver;
import com.zomato.android.book.databinding.SummaryBinding;
import com.zomato.android.book.models.CancelBookingRequest;
import com.zomato.android.book.nitro.summary.viewmodel.BookingSummaryViewModel;
import com.zomato.android.book.viewmodels.BookingViewModel;
import com.zomato.android.book.viewmodels.BookingViewModelFactory;
import com.zomato.android.zcommons.permissions.PermissionDialogHelper;
import com.zomato.android.zcommons.permissions.PermissionRequest;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.commons.network.utils.NetworkUtils;
import com.zomato.ui.android.mvvm.viewmodel.activity.BaseResumableViewModelActivity;
import com.zomato.ui.android.utils.zcaller.PhoneCallHelper;
import com.zomato.ui.atomiclib.utils.viewmodel.ViewModel;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;
import com.zomato.zdatakit.utils.AppIntentUtils;

public class NitroBookingSummaryActivity extends BaseResumableViewModelActivity {
  public static final int defaultCode = 0;

  public BookingViewModel bookingViewModel;
  public SummaryBinding binding;
  public LinearLayout containerLayout;
  public BookingSummaryViewModel summaryViewModel;

  /**
   * Chooses the message by connectivity: with no network it shows the no-internet text, otherwise
   * the generic retry text; duration 0 is Toast.LENGTH_SHORT.
   */
  public static void showErrorToast(NitroBookingSummaryActivity nitroBookingSummaryActivity) {
    if (!NetworkUtils.isNetworkConnected(nitroBookingSummaryActivity)) {
      Toast.makeText(
              nitroBookingSummaryActivity,
              ResourceHelper.getString(R.string.emptycases_no_internet),
              0)
          .show();
    } else {
      Toast.makeText(
              nitroBookingSummaryActivity,
              ResourceHelper.getString(R.string.error_try_again),
              0)
          .show();
    }
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
    RestaurantCompact restaurantCompact;
    super.onActivityResult(requestCode, resultCode, intent);
    // Only the cancellation popup's result is handled, and a null intent sends nothing.
    if (requestCode == 44 && intent != null) {
      // Missing extras fall back to empty strings, and the medio flag falls back to true, so a
      // request is still sent with whatever the popup returned.
      String orderId =
          intent.hasExtra("order_id") ? intent.getStringExtra("order_id") : "";
      boolean isMedioSupport =
          intent.hasExtra("is_medio_support")
              ? intent.getBooleanExtra("is_medio_support", true)
              : true;
      String reasonId =
          intent.hasExtra("reason_id") ? intent.getStringExtra("reason_id") : "";
      String reasonText =
          intent.hasExtra("reason_text") ? intent.getStringExtra("reason_text") : "";
      BookingSummaryViewModel bookingSummaryViewModel = this.summaryViewModel;
      String resId = "";
      // resId stays empty when the view model, the repository or the restaurant is missing.
      if (bookingSummaryViewModel == null
          || bookingSummaryViewModel.repository == null) {
        restaurantCompact = null;
      } else {
        restaurantCompact = this.summaryViewModel.repository.restaurant;
      }
      if (restaurantCompact != null) {
        resId = String.valueOf(restaurantCompact.getId());
      }
      CancelBookingRequest cancelBookingRequest = new CancelBookingRequest();
      cancelBookingRequest.setOrderId(orderId);
      cancelBookingRequest.setReasonIds(reasonId);
      cancelBookingRequest.setReasonText(reasonText);
      cancelBookingRequest.setMedioSupport(isMedioSupport);
      cancelBookingRequest.setResId(resId);
      this.bookingViewModel.cancelBooking(cancelBookingRequest);
      // Earlier observers tied to this activity are removed first, so repeated cancellations do
      // not leave several observers reacting to one result.
      this.bookingViewModel.cancelBookingResult.removeObservers(this);
      this.bookingViewModel.cancelBookingResult.observe(
          this, new BookingCancelObserver(this, cancelBookingRequest));
    }
  }

      @Override
      public final void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    showTextActionToolbar(
        "",
        ResourceHelper.getString(R.string.book_chat_support),
        new ChatClickListener(this),
        new View.OnClickListener() {
                  @Override
                  public final void onClick(View view) {
                      onBackPressed();
                  }
              },
        null);
    // binding must already be set by createBinding at this point, or this line throws.
    this.containerLayout = (LinearLayout) this.binding.getRoot().findViewById(R.id.container_layout);
    // Hidden until the view model's listener calls modifyViewVisibility(true).
    this.containerLayout.setVisibility(View.GONE);
    // Obtained through ViewModelProvider, so it is scoped to this activity; onActivityResult
    // relies on it to send cancellations.
    this.bookingViewModel =
        new ViewModelProvider(this, new BookingViewModelFactory()).get(BookingViewModel.class);
  }

      @Override
      public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 6 is the call-permission request. When it is granted, the restaurant's
        // phone and id go to PhoneCallHelper; otherwise the permission dialog is shown for the
        // first permission.
        if (requestCode == 6) {
            // The repository and restaurant
            // must be loaded, or this throws.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                BookingSummaryViewModel bookingSummaryViewModel = this.summaryViewModel;
                String phone = bookingSummaryViewModel.repository.restaurant.getPhone();
                int resId = bookingSummaryViewModel.repository.restaurant.getId();
                new PhoneCallHelper(this, phone, resId).dialPhone();
            } else if (permissions.length > 0) {
                PermissionDialogHelper.showPermissionDialog(
                    new PermissionRequest(permissions[0], this), this, requestCode, null);
            }
        }
    }

  @Override
  public final ViewDataBinding createBinding() {
    // Sets the nitro_booking_summary layout as content and keeps the binding for onCreate and
    // initViews.
    this.binding = (SummaryBinding) DataBindingUtil.setContentView(this, R.layout.nitro_booking_summary);
    return this.binding;
  }

  @Override
  public final ViewModel createViewModel(Bundle bundle) {
    // The view model takes this activity's intent extras as its arguments, not the saved-state
    // bundle, and a SummaryActivityCallbacks as its listener.
    this.summaryViewModel =
        new BookingSummaryViewModel(
            getIntent().getExtras(),
            new SummaryActivityCallbacks());
    BookingSummaryViewModel bookingSummaryViewModel = this.summaryViewModel;
    // Snippet updates are observed through a TaggedObserver for as long as this activity's
    // lifecycle allows.
    bookingSummaryViewModel.snippets.observe(
        this, new TaggedObserver(this, 14));
    return bookingSummaryViewModel;
  }

      @Override
      public final void initViews() {
    // Connects the layout's data binding to the summary view model created in createViewModel.
    this.binding.setSummaryViewModel(this.summaryViewModel);
  }

  /**
   * The view model's listener: shows or hides the container, shows toasts and opens deeplinks on
   * this activity, which the summary's click handlers reach through getActivity().
   */
  public final class SummaryActivityCallbacks implements BookingSummaryViewModel.BookingSummaryListener {

      public NitroBookingSummaryActivity getActivity() {
          return NitroBookingSummaryActivity.this;
      }

      @Override
      public final void modifyViewVisibility(boolean visible) {
          // containerLayout is assigned in onCreate, so this must not run before that.
          containerLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
      }

      @Override
      public final void showShortToast(String message) {
          Toast.makeText(NitroBookingSummaryActivity.this, message, 0).show();
      }

      @Override
      public final void showError() {
          showErrorToast(NitroBookingSummaryActivity.this);
      }

      @Override
      public final void handleDeeplink(String url) {
          AppIntentUtils.openDeepLink(NitroBookingSummaryActivity.this, url, null);
      }
  }
}
