/*
 * Base for settings screens that host a stack of list fragments in R.id.main_container. onCreate
 * reads the trigger page, lets the subclass set up through initPage, shows a back-arrow toolbar
 * and, unless a restored fragment already exists, adds the subclass's first fragment. Each
 * fragment's tag doubles as its back-stack name, which lets onBackPressed find and remove the top
 * one; the trigger page survives recreation through saved state.
 */
package com.application.zomato.settings.generic.activities;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.application.zomato.R;
import com.application.zomato.settings.account.accountDeletion.activities.DeleteAccountActivity;
import com.application.zomato.settings.generic.fragments.ListFragment;
import com.zomato.ui.android.baseClasses.ToolbarActivity;
import com.zomato.ui.android.utils.ViewUtils;


public abstract class BaseListActivity extends ToolbarActivity {

    public String triggerPage = "";

    /**
     * With 0 or 1 entries only the first screen is showing, and replaceFragment put it on the back
     * stack too, so the activity finishes instead of leaving an empty container. With 3 entries,
     * for example, the fragment named by entry 2 is removed with an exit animation and the stack
     * pops to 2.
     */
    @Override
    public final void onBackPressed() {
        ViewUtils.hideKeyboard(this);
        int backStackEntryCount = getSupportFragmentManager().getBackStackEntryCount();
        if (backStackEntryCount == 0 || backStackEntryCount == 1) {
            finish();
        } else {
            FragmentManager fm = getSupportFragmentManager();
            String fragmentTag = fm.getBackStackEntryAt(fm.getBackStackEntryCount() - 1).getName();
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(fragmentTag);
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.setCustomAnimations(0, R.anim.activity_close_exit, 0, 0);
            fragmentTransaction.remove(fragment);
            fragmentTransaction.commit();
            getSupportFragmentManager().popBackStack();
        }
    }

    public abstract ListFragment createFragment();

    public abstract void initPage();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_fragment);
        // Read before initPage and createFragment so subclasses can already use triggerPage.
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().containsKey("trigger_page")) {
            triggerPage = getIntent().getStringExtra("trigger_page");
        }
        initPage();
        showTitleToolbarWithIcon("", false, 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        if (this instanceof DeleteAccountActivity) {
            getSupportActionBar().hide();
        }
        if (findViewById(R.id.main_container) == null) {
            throw new RuntimeException("Fragment container with id R.id.main_container not found.");
        }
        // On recreation the fragment manager restores existing fragments, so a new one is created
        // only on a fresh start or when none carries this tag, which avoids a duplicate.
        if (savedInstanceState == null || getSupportFragmentManager().findFragmentByTag(getFragmentTag()) == null) {
            ListFragment fragment = createFragment();
            if (fragment == null) {
                return;
            }
            replaceFragment(fragment, getFragmentTag(), false);
        }
    }

    /**
     * Runs after onCreate, so the saved value replaces whatever the intent supplied.
     */
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState.containsKey("trigger_page")) {
            triggerPage = savedInstanceState.getString("trigger_page");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("trigger_page", triggerPage);
    }

    public abstract String getFragmentTag();

    /**
     * Adds the fragment on top of any existing ones rather than replacing them; the tag is both
     * the fragment tag and the back-stack name, which onBackPressed relies on.
     */
    public final void replaceFragment(ListFragment fragment, String tag, boolean animate) {
        final FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (animate) {
            fragmentTransaction.setCustomAnimations(R.anim.activity_open_enter, R.anim.slide_out_right, 0, 0);
        }
        fragmentTransaction.add(R.id.main_container, fragment, tag);
        fragmentTransaction.addToBackStack(tag);
        fragmentTransaction.commit();
    }
}
