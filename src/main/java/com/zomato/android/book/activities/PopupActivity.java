/*
 * Hosts a popup for an existing booking and picks a cancel fragment or a seated fragment from the
 * intent's flow extra. onCreate reads the extras and checks that the chosen flow has what it
 * needs. It then either adds the fragment to the container or finishes at once. onBackPressed
 * removes the fragment that is shown before closing, and onStart and onPause set the enter and
 * exit transitions.
 */
package com.zomato.android.book.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.application.zomato.R;
import com.zomato.android.book.fragments.CancelBookFragment;
import com.zomato.android.book.fragments.SeatedBookFragment;
import com.zomato.android.book.models.CancelReasons;
import com.zomato.android.book.models.UserSeated;
import com.zomato.commons.logging.CrashReporter;

import unnamed.ViewBuilderUtils;

public class PopupActivity extends BookingBaseActivity {
    public CancelReasons cancelReasons;
    /**
     * -1 means no flow extra was given. Any value other than 0 or 1 makes onCreate finish at once.
     */
    public int flowType = -1;
    public boolean isMedioSupport;
    public String orderId;
    public UserSeated userSeated;

    // Adds the fragment only if one with the same tag is not already shown
    public final void showFragment(Fragment fragment, String tag) {
        // Skipping a tag that is already present stops a fragment the system restored on
        // recreation from being added a second time.
        if (getSupportFragmentManager().findFragmentByTag(tag) == null) {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction beginTransaction = ViewBuilderUtils.beginTransaction(supportFragmentManager, supportFragmentManager);
            beginTransaction.add(R.id.container, fragment, tag);
            beginTransaction.setCustomAnimations(R.anim.slide_in_bottom, R.anim.slide_out_bottom, 0, 0);
            // Adding to the back stack is what lets onBackPressed find a back stack count above 0
            // and remove the fragment.
            beginTransaction.addToBackStack(tag);
            beginTransaction.commit();
        }
    }

    @Override
    public final void onBackPressed() {
        try {
            // The fragment is removed only when the back stack is non-empty. An
            // IllegalStateException from the transaction is reported and back handling carries on.
            if (!(getSupportFragmentManager() == null || getSupportFragmentManager().getBackStackEntryCount() <= 0)) {
                Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
                FragmentManager supportFragmentManager = getSupportFragmentManager();
                supportFragmentManager.getClass();
                androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                transaction.setCustomAnimations(R.anim.slide_in_bottom, R.anim.slide_out_bottom, 0, 0);
                transaction.remove(fragment);
                transaction.commit();
            }
        } catch (IllegalStateException e) {
            CrashReporter.logException(e);
        }
        super.onBackPressed();
        // finish is called after super so the activity closes even when super only popped the back
        // stack.
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.book_activity_popup);
        Intent intent = getIntent();
        if (!(intent == null || intent.getExtras() == null)) {
            Bundle extras = intent.getExtras();
            if (extras.containsKey("flow")) {
                this.flowType = extras.getInt("flow");
            }
            if (extras.containsKey("cancel_reasons")) {
                this.cancelReasons = (CancelReasons) extras.getSerializable("cancel_reasons");
            }
            if (extras.containsKey("is_medio_support")) {
                // A missing key leaves the field false; the true default applies only when the
                // stored value is not a boolean.
                this.isMedioSupport = extras.getBoolean("is_medio_support", true);
            }
            if (extras.containsKey("order_id")) {
                this.orderId = extras.getString("order_id", "");
            }
            if (extras.containsKey("user_seated")) {
                this.userSeated = (UserSeated) extras.getSerializable("user_seated");
            }
        }
        // Flow 0 shows the cancel popup, flow 1 the seated popup
        int i = this.flowType;
        if (i != 0) {
            if (i != 1) {
                finish();
            } else {
                UserSeated seated = this.userSeated;
                // The seated flow needs userSeated, a non-empty orderId, and at least one of the
                // seated prompt and the reason popup. For example, both being null finishes the
                // activity.
                if (seated == null || TextUtils.isEmpty(this.orderId) || seated.getSeatedPrompt() == null && this.userSeated.getReasonPopUp() == null) {
                    finish();
                } else {
                    Fragment fragment = new SeatedBookFragment();
                    Bundle arguments = new Bundle();
                    // The fragment receives the same three values that were read from the intent.
                    arguments.putSerializable("user_seated", this.userSeated);
                    arguments.putBoolean("is_medio_support", this.isMedioSupport);
                    arguments.putString("order_id", this.orderId);
                    fragment.setArguments(arguments);
                    showFragment(fragment, "SeatedBookFragment");
                }
            }
        } else if (this.cancelReasons == null || TextUtils.isEmpty(this.orderId)) {
            finish();
        } else {
            Fragment fragment = new CancelBookFragment();
            Bundle arguments = new Bundle();
            arguments.putSerializable("cancel_reasons", this.cancelReasons);
            arguments.putBoolean("is_medio_support", this.isMedioSupport);
            arguments.putString("order_id", this.orderId);
            fragment.setArguments(arguments);
            showFragment(fragment, "CancelBookFragment");
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The exit slide is set on pause, matching the entry slide set in onStart.
        overridePendingTransition(0, R.anim.slide_out_dialog);
    }

    @Override
    public final void onStart() {
        super.onStart();
        overridePendingTransition(R.anim.slide_up_dialog, 0);
    }
}
