/*
 * Hosts one of two flows, chosen by a key in the launch extras. With ReferralFragment it forwards
 * to ReferralActivity and closes itself; with BlockerFragment it adds a BlockerFragment built from
 * the same extras into R.id.fragment. Back and the toolbar's home button both go through
 * onBackPressed, which asks the hosted fragment's canReload. onActivityResult finishes the screen
 * for two request and result pairs.
 */
package com.library.zomato.ordering.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.FragmentManager;

import com.application.zomato.R;
import com.library.zomato.ordering.location.LocationController;
import com.library.zomato.ordering.order.referral.ReferralActivity;
import com.zomato.commons.logging.CrashReporter;
import com.zomato.ui.android.baseClasses.ToolbarActivity;
import com.zomato.ui.android.fragments.ZomatoFragment;

public class ZFragmentContainerActivity extends ToolbarActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_fragment_container);

        Bundle bundle = getIntent().getExtras();
        boolean hideToolbarIcon = false;

        try {
            if (bundle != null) {
                // ReferralFragment is checked first, so it wins when both keys are present; with
                // neither key the container stays empty.
                if (bundle.containsKey("ReferralFragment")) {
                    // The null check keeps a recreated instance from launching the referral screen
                    // again.
                    if (savedInstanceState == null) {
                        Intent openReferToFriend = new Intent(this, ReferralActivity.class);
                        String type = (String) bundle.get("type");
                        // share_type is passed only for the exact value gold; any other type is
                        // dropped.
                        if (type != null && "gold".contentEquals(type)) {
                            openReferToFriend.putExtra("share_type", type);
                        }
                        openReferToFriend.putExtra("city_id", LocationController.LocationHelper.getCityId());
                        ZFragmentContainerActivity.this.startActivity(openReferToFriend);
                        // Calling finish() right after starting the referral screen keeps this
                        // container out of the back stack.
                        finish();
                    }
                } else if (bundle.containsKey("BlockerFragment")) {
                    // Read on every creation, unlike the fragment add, so the toolbar icon choice
                    // survives recreation.
                    hideToolbarIcon = bundle.getBoolean("HideActionBarIcon", false);
                    // A restored instance already gets the fragment back from the FragmentManager,
                    // so it is added only once.
                    if (savedInstanceState == null) {
                        BlockerFragment addForm = new BlockerFragment();
                        // The whole launch bundle, including blocker_message and support_email,
                        // becomes the fragment's arguments.
                        addForm.setArguments(bundle);
                        FragmentManager supportFragmentManager = getSupportFragmentManager();
                        androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                        transaction.add(R.id.fragment, addForm, "BlockerFragment");
                        transaction.commit();
                    }
                }

            }
        } catch (Exception ex) {
            CrashReporter.logException(ex);
        }
        // Runs even after a caught failure, so the toolbar is always set up; the third argument is
        // 2 when HideActionBarIcon is true and 0 otherwise.
        showTitleToolbarWithIcon("", true, hideToolbarIcon ? 2 : 0, null);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putInt("n", 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 101 for request 2301 closes this screen; request 121 with RESULT_OK returns
        // killParent=true to the caller and then closes it.
        if (requestCode == 2301) {
            if (resultCode == 101) {
                finish();
            }
        } else if (requestCode == 121 && resultCode == RESULT_OK) {
            Intent resultIntent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putBoolean("killParent", true);
            resultIntent.putExtras(bundle);
            setResult(RESULT_OK, resultIntent);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        try {
            ZomatoFragment fragment = (ZomatoFragment) getSupportFragmentManager().findFragmentById(R.id.fragment);
            // With no fragment in the container, a back press does nothing.
            if (fragment != null) {
                // A fragment answering true gets the default back handling; false uses the
                // fragment manager's back stack count.
                if (!fragment.canReload()) {
                    // An empty back stack leaves nothing to pop, so the activity's default back
                    // handling runs instead.
                    if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                        super.onBackPressed();
                    } else {
                        getSupportFragmentManager().popBackStack();
                        // popBackStack is asynchronous; executing the pending transactions applies
                        // the pop right away.
                        getSupportFragmentManager().executePendingTransactions();
                    }
                } else {
                    super.onBackPressed();
                }
            }
        } catch (IllegalStateException ex) {
            CrashReporter.logException(ex);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's Up button is handled exactly like a back press.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
}
