/*
 * Hosts the table-availability flow for one restaurant. onCreate reads the intent extras, packs
 * them into an arguments bundle and installs one availability fragment, chosen by restaurant id,
 * Medio support or booking provider, under a fixed tag. The activity implements several
 * communicator interfaces whose calls it turns into result codes, finish() calls or toolbar
 * changes. It also shows and hides a restaurant call fragment over the container and handles that
 * fragment's call-permission result. When request 3456 returns OK, it clears the saved booking
 * state, broadcasts the update and closes.
 */
package com.zomato.android.book.checkavailability.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.application.zomato.R;
import com.library.zomato.jumbo2.JumboLogger;
import com.library.zomato.jumbo2.tables.CustomEventMetric;
import com.zomato.android.book.activities.BookingBaseActivity;
import com.zomato.android.book.checkavailability.fragments.BookATableCheckAvailabilityFragment;
import com.zomato.android.book.checkavailability.fragments.CheckAvailabilityFragment;
import com.zomato.android.book.checkavailability.fragments.DimmiCheckAvailabilityFragment;
import com.zomato.android.book.checkavailability.fragments.DimmiClickListener;
import com.zomato.android.book.checkavailability.fragments.MedioCheckAvailabilityFragment;
import com.zomato.android.book.checkavailability.fragments.ShawmanCheckAvailabilityFragment;
import com.zomato.android.book.checkavailability.fragments.TableFinderFragment;
import com.zomato.android.book.checkavailability.fragments.ZBookCheckAvailabilityFragment;
import com.zomato.android.book.checkavailability.fragments.communicator.ActionBarCommunicator;
import com.zomato.android.book.checkavailability.fragments.communicator.BaseCheckAvailabilityCommunicator;
import com.zomato.android.book.checkavailability.fragments.communicator.FragmentCommunicator;
import com.zomato.android.book.checkavailability.fragments.communicator.ReservationCommunicator;
import com.zomato.android.book.checkavailability.fragments.communicator.ResultCommunicator;
import com.zomato.android.book.data.BookingItemModelData;
import com.zomato.android.book.fragments.BookRestaurantCallFragment;
import com.zomato.android.book.models.BookingDetails;
import com.zomato.android.book.models.TableFinderData;
import com.zomato.android.book.utils.BookingAnalytics;
import com.zomato.android.book.utils.BookingPrefs;
import com.zomato.android.zcommons.baseClasses.BackPressHandler;
import com.zomato.android.zcommons.baseClasses.BackPressPropagator;
import com.zomato.android.zcommons.permissions.PermissionCallback;
import com.zomato.android.zcommons.permissions.PermissionDialogHelper;
import com.zomato.android.zcommons.permissions.PermissionRequest;
import com.zomato.commons.helpers.SharedPrefs;
import com.zomato.commons.logging.CrashReporter;
import com.zomato.ui.atomiclib.atom.IconFont;

public class CheckAvailabilityActivity extends BookingBaseActivity implements CheckAvailabilityFragment.FragmentCallback, BackPressPropagator, BaseCheckAvailabilityCommunicator, ResultCommunicator, ReservationCommunicator, FragmentCommunicator, ActionBarCommunicator {
  /**
   * Screen label passed to the back-button analytics event.
   */
  public static String screenName = "Add Booking V2- First View";
  
  /**
   * Comes from the "res" extra; onCreate finishes without installing a fragment when this is
   * missing or null.
   */
  public BookingItemModelData bookingItem;
  
  /**
   * Set only when the "source" extra is "modify"; the booking_details extra is read only in that
   * case.
   */
  public boolean isModify;
  
  public boolean isReserveAgain;
  
  public BookingDetails bookingDetails;
  
  public TableFinderData tableFinderData;
  
  public CheckAvailabilityFragment fragment = null;
  
  public boolean isTableChangeFlow = false;
  
  public boolean isTableFinderFlow = false;
  
  public boolean isTriggeredFromHome = false;
  
  /**
   * The fragment is added under this tag and getBackPressHandler looks it up by the same tag, so
   * both must stay equal.
   */
  public String fragmentTag = "check_availability_fragment";
  
  /**
   * Stays empty when the intent has no previous_search_id and is passed on to the fragment
   * unchanged.
   */
  public String previousSearchId = "";
  
  @Override
  public final void showProgress() {
    setResult(-1);
  }
  
  // Nothing calls this; the screen keeps no progress view of its own to hide.
  @Override
  public final void hideProgress() {}
  
  /**
   * Clears the flag that isReservationConfirmed returns.
   */
  public final void resetReservationConfirmed() {
    this.isTriggeredFromHome = false;
  }
  
  @Override
  public final boolean isReservationConfirmed() {
    return this.isTriggeredFromHome;
  }
  
  @Override
  public final void onPageLoaded() {
    finish();
  }
  
  // Shows the restaurant call fragment if it was already added, otherwise adds it when phone numbers exist
  @Override
  public final void onRefresh() {
    try {
      // The same tag is used by onBackPressed and onRequestPermissionsResult to find this overlay.
      Fragment callFragment = getSupportFragmentManager().findFragmentByTag("BookRestaurantCallFragment");
      if (callFragment != null) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.show(callFragment);
        transaction.commit();
      } else {
        BookingItemModelData bookingItem = this.bookingItem;
        // The call fragment is added only when at least one phone number exists; otherwise nothing
        // happens.
        if (bookingItem != null && bookingItem.getPhoneList() != null && this.bookingItem.getPhoneList().size() >= 1) {
          Fragment newCallFragment = new BookRestaurantCallFragment();
          Bundle bundle = new Bundle();
          bundle.putSerializable("restaurant", this.bookingItem);
          newCallFragment.setArguments(bundle);
          FragmentManager fragmentManager = getSupportFragmentManager();
          FragmentTransaction transaction = fragmentManager.beginTransaction();
          // Slides in and out from the bottom; pop animations are set to 0.
          transaction.setCustomAnimations(R.anim.slide_in_bottom, R.anim.slide_out_bottom, 0, 0);
          transaction.add(R.id.container, newCallFragment, "BookRestaurantCallFragment");
          transaction.commit();
        } 
      } 
    } catch (IllegalStateException illegalStateException) {
      CrashReporter.logException(illegalStateException);
    } catch (Exception exception) {
      CrashReporter.logException(exception);
    } 
  }
  
  @Override
  public final ActionBar provideActionBar() {
    return getSupportActionBar();
  }
  
  @Override
  public final boolean handleBackPress() {
    // Returns false when no fragment is found under fragmentTag, so the caller falls back to its
    // own handling.
    return getBackPressHandler() != null && getBackPressHandler().handleBackPress();
  }
  
  @Override
  public final void showFragment(DimmiClickListener paramDimmiClickListener) {
    // Routes taps on the back icon container to the given listener.
    findViewById(R.id.icon_back_container).setOnClickListener(paramDimmiClickListener);
  }
  
  @Override
  public final void proceedToNextStep() {
    finish();
  }
  
  @Override
  public final void handleActivityResult(int paramInt, Intent paramIntent) {
    // Passes the result code and data straight through to the caller of this activity.
    setResult(paramInt, paramIntent);
  }
  
  @Override
  public final void hideToolbar() {
    findViewById(R.id.icon_back_container).setVisibility(View.VISIBLE);
  }
  
  @Override
  public final void finishScreen() {
    finish();
  }
  
  @Override
  public final void setTitle(String paramString) {
    ((IconFont) findViewById(R.id.icon_back)).setText(paramString);
  }
  
  @Override
  public final void resetToolbar() {
    onBackPressed();
  }
  
  @Override
  public final void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent) {
    super.onActivityResult(paramInt1, paramInt2, paramIntent);
    // Only request 3456 with RESULT_OK (-1) counts as a finished booking; other request codes or
    // results are ignored here.
    if (paramInt1 == 3456 && paramInt2 == -1) {
      BookingPrefs.clearSavedDates();
      BookingBaseActivity.bookingFormData = null;
      SharedPrefs.putBoolean("mezzo_exist", true);
      // Two local broadcasts are sent: "BookingReceiver" with no extras, and
      // "UpdateAccountFragment" with a null "bundle" extra.
      LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("BookingReceiver"));
      Intent updateIntent = new Intent("UpdateAccountFragment");
      updateIntent.putExtra("bundle", (Bundle) null);
      LocalBroadcastManager.getInstance(this).sendBroadcast(updateIntent);
      setResult(-1);
      finish();
    } 
  }
  
  @Override
  public final void onBackPressed() {
    Fragment callFragment = getSupportFragmentManager().findFragmentByTag("BookRestaurantCallFragment");
    // Back first dismisses a visible call overlay by hiding it, and leaves the screen only when no
    // overlay is showing.
    if (callFragment != null && callFragment.isVisible()) {
      trackButtonTap("res_call_page_dismiss", "Call_TableReservation");
      try {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_in_bottom, R.anim.slide_out_bottom, 0, 0);
        transaction.hide(callFragment);
        transaction.commit();
      } catch (IllegalStateException illegalStateException) {
        CrashReporter.logException(illegalStateException);
      } catch (Exception exception) {
        CrashReporter.logException(exception);
      } 
    } else {
      // Clears the shared form data and saved dates so the next opening starts fresh, and returns
      // RESULT_CANCELED (0).
      BookingBaseActivity.bookingFormData = null;
      BookingPrefs.clearSavedDates();
      BookingAnalytics.trackTableAction(this.bookingItem, "backButton", screenName);
      setResult(0);
      super.onBackPressed();
    } 
  }
  
  @Override
  public final void onCreate(Bundle paramBundle) {
    super.onCreate(paramBundle);
    setContentView(R.layout.activity_check_availability);
    // The default 0 selects ZBookCheckAvailabilityFragment below.
    int providerIndex = 0;
    showTitleToolbarWithIcon("", false, 0, null);
    Bundle extras = getIntent().getExtras();
    if (extras != null) {
      // A missing or null "res" extra calls finish(), but finish() does not stop onCreate; the
      // null check further down returns early.
      if (extras.containsKey("res") && extras.getSerializable("res") != null) {
        this.bookingItem = (BookingItemModelData) extras.getSerializable("res");
        if (this.bookingItem == null)
          finish(); 
      } else {
        finish();
      } 
      if (extras.containsKey("flowName"))
        extras.getString("flowName"); 
      // True only when the triggerIntent extra equals "Home".
      this.isTriggeredFromHome = extras.containsKey("triggerIntent") && extras.getString("triggerIntent").equals("Home");
      if (extras.containsKey("source") && extras.getString("source") != null) {
        String source = extras.getString("source");
        if ("modify".equals(source)) {
          this.isModify = true;
          this.bookingDetails = (BookingDetails) extras.getSerializable("booking_details");
        } else if (source.equals("reserve_again")) {
          this.isReserveAgain = true;
        } else if (source.equals("tr_change")) {
          this.isTableChangeFlow = true;
        } 
      } 
      if (extras.containsKey("previous_search_id"))
        this.previousSearchId = extras.getString("previous_search_id"); 
      if (extras.containsKey("table_finder_data") && extras.getSerializable("table_finder_data") != null)
        this.tableFinderData = (TableFinderData) extras.getSerializable("table_finder_data"); 
      // Defaults to false when the extra is absent.
      this.isTableFinderFlow = extras.getBoolean("table_finder_flow");
    } 
    // This covers both an intent with no extras and a null item, so the later code can rely on
    // bookingItem being non-null.
    if (this.bookingItem == null) {
      finish();
      return;
    } 
    Bundle arguments = new Bundle();
    arguments.putSerializable("res", this.bookingItem);
    arguments.putBoolean("modify", this.isModify);
    arguments.putBoolean("reserve_again", this.isReserveAgain);
    arguments.putSerializable("booking_details", this.bookingDetails);
    arguments.putBoolean("table_finder_flow", this.isTableFinderFlow);
    arguments.putString("previous_search_id", this.previousSearchId);
    Bundle intentExtras = getIntent().getExtras();
    if (intentExtras != null)
      arguments.putBoolean("IS_BOTTOM_SHEET_MODE", intentExtras.getBoolean("IS_BOTTOM_SHEET_MODE")); 
    // The fragment receives "tr_change" only in the table-change flow; modify and reserve-again
    // flows still receive "Home".
    if (!this.isTableChangeFlow) {
      arguments.putString("source", "Home");
    } else {
      arguments.putString("source", "tr_change");
    } 
    TableFinderData tableFinderData = this.tableFinderData;
    if (tableFinderData != null)
      arguments.putSerializable("table_finder_data", tableFinderData); 
    // Pick the availability screen matching the restaurant's booking provider
    if (this.bookingItem.getId() == 0) {
      this.fragment = new TableFinderFragment();
    } else if (this.bookingItem.isMedioSupport()) {
      this.fragment = new MedioCheckAvailabilityFragment();
    } else {
      String mezzoProvider = this.bookingItem.getMezzoProvider();
      // For example, "DIMMI" maps to 3 and selects DimmiCheckAvailabilityFragment. An unknown
      // provider maps to -1 and gets ShawmanCheckAvailabilityFragment, the same fragment as
      // "SHAWMAN".
      switch (mezzoProvider) {
        case "ZOMATO_BOOK":
          break;
        case "SHAWMAN":
          providerIndex = 1;
          break;
        case "BOOKATABLE":
          providerIndex = 2;
          break;
        case "DIMMI":
          providerIndex = 3;
          break;
        default:
          providerIndex = -1;
          break;
      } 
      if (providerIndex != 0) {
        if (providerIndex != 1) {
          if (providerIndex != 2) {
            if (providerIndex != 3) {
              this.fragment = new ShawmanCheckAvailabilityFragment();
            } else {
              this.fragment = new DimmiCheckAvailabilityFragment();
            } 
          } else {
            this.fragment = new BookATableCheckAvailabilityFragment();
          } 
        } else {
          this.fragment = new ShawmanCheckAvailabilityFragment();
        } 
      } else {
        this.fragment = new ZBookCheckAvailabilityFragment();
      } 
    } 
    // Arguments must be attached before the transaction commits, because the fragment reads them
    // when it is created.
    this.fragment.setArguments(arguments);
    FragmentManager fragmentManager = getSupportFragmentManager();
    FragmentTransaction transaction = fragmentManager.beginTransaction();
    transaction.replace(R.id.container, this.fragment, this.fragmentTag);
    // commitAllowingStateLoss does not throw if the state has already been saved, at the cost of
    // the transaction possibly being lost on restore.
    transaction.commitAllowingStateLoss();
  }
  
  @Override
  public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Request code 6 is handled only while a BookRestaurantCallFragment is attached under the call
    // tag; otherwise the result is ignored.
    if (requestCode == 6) {
      Fragment fragment = getSupportFragmentManager().findFragmentByTag("BookRestaurantCallFragment");
      if (fragment != null && fragment instanceof BookRestaurantCallFragment && fragment.isAdded()) {
        final BookRestaurantCallFragment callFragment = (BookRestaurantCallFragment) fragment;
        // An empty grantResults, as from an interrupted
        // request, falls to the denial branch when permissions were passed.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
          // Checks again that the fragment is still attached just before placing the call.
          if (callFragment.isAdded()) {
            trackButtonTap("allow_call_permission", "");
            callFragment.callRestaurant();
          } 
        } else if (permissions.length > 0) {
          trackButtonTap("deny_call_permission", "");
          // Shows the permission dialog for the first requested permission. Its callbacks only log
          // taps, and only while the call fragment is still attached; cancel and dismiss do
          // nothing.
          PermissionDialogHelper.showPermissionDialog(new PermissionRequest(permissions[0], this), this, requestCode, new PermissionCallback() {
                @Override
                public final void onGoToSettings() {
                  Fragment fragment = callFragment;
                  if (fragment != null && fragment.isAdded())
                    CheckAvailabilityActivity.this.trackButtonTap("tapped_go_to_settings", "call_permission"); 
                }
                
                @Override
                public final void onSure() {
                  Fragment fragment = callFragment;
                  if (fragment != null && fragment.isAdded())
                    CheckAvailabilityActivity.this.trackButtonTap("tapped_sure", "call_permission"); 
                }
                
                @Override
                public final void onRetryClicked() {
                  Fragment fragment = callFragment;
                  if (fragment != null && fragment.isAdded())
                    CheckAvailabilityActivity.this.trackButtonTap("tapped_retry", "call_permission"); 
                }
                
                @Override
                public final void onCancel() {}
                
                @Override
                public final void onDismissed() {}
              });
        } 
      } 
    } 
  }
  
  @Override
  public final void onStop() {
    super.onStop();
    Bundle bundle = getIntent().getExtras();
    // The close metric is sent only in bottom-sheet mode and reports the restaurant id as its
    // first value.
    if (bundle != null && bundle.getBoolean("IS_BOTTOM_SHEET_MODE")) {
      CustomEventMetric.Builder builder = CustomEventMetric.builder();
      builder.eventName = "ResFeaturesClosed";
      builder.firstValue = Integer.toString(this.bookingItem.getId());
      builder.secondValue = "RES_TABLE_RESERVATION";
      builder.send();
    } 
  }
  
  @Override
  public final BackPressHandler getBackPressHandler() {
    // Finds the hosted availability fragment by fragmentTag and casts it to BackPressHandler;
    // returns null when none is attached.
    return (BackPressHandler) getSupportFragmentManager().findFragmentByTag(this.fragmentTag);
  }
  
  public final void trackButtonTap(String paramString1, String paramString2) {
    // Every tap is logged with the fixed page "check_availability_page" and the type "button_tap";
    // the second argument becomes the event's third field.
    JumboLogger.trackUserEvent(paramString1, "check_availability_page", paramString2, "", "button_tap");
  }
  
  @Override
  public final void onBackPressedHandled() {
    // Called once the hosted fragment has finished its own back handling, so the screen simply
    // closes.
    finish();
  }
}
