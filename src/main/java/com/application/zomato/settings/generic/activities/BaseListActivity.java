package com.application.zomato.settings.generic.activities;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.application.zomato.R;
import com.application.zomato.settings.account.accountDeletion.activities.DeleteAccountActivity;
import com.application.zomato.settings.generic.fragments.ListFragment;
import com.zomato.ui.android.baseClasses.ToolbarActivity;
import com.zomato.ui.android.utils.ViewUtils;

import unnamed.ViewBuilderUtils;

public abstract class BaseListActivity extends ToolbarActivity {

    public String triggerPage = "";

    @Override
    public final void onBackPressed() {
        ViewUtils.hideKeyboard(this);
        int backStackEntryCount = getSupportFragmentManager().G();
        if (backStackEntryCount == 0 || backStackEntryCount == 1) {
            finish();
        } else {
            FragmentManager fm = getSupportFragmentManager();
            String fragmentTag = ((FragmentManager.j) fm.d.get(fm.G() - 1)).getName();
            Fragment fragment = getSupportFragmentManager().E(fragmentTag);
            FragmentManager fragmentManager = getSupportFragmentManager();
            androidx.fragment.app.a fragmentTransaction = ViewBuilderUtils.beginTransaction(fragmentManager, fragmentManager);
            fragmentTransaction.l(0, R.anim.activity_close_exit, 0, 0);
            fragmentTransaction.j(fragment);
            fragmentTransaction.f();
            getSupportFragmentManager().T();
        }
    }

    public abstract ListFragment createFragment();

    public abstract void initPage();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_fragment);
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
        if (savedInstanceState == null || getSupportFragmentManager().E(getFragmentTag()) == null) {
            ListFragment fragment = createFragment();
            if (fragment == null) {
                return;
            }
            replaceFragment(fragment, getFragmentTag(), false);
        }
    }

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

    public final void replaceFragment(ListFragment fragment, String tag, boolean animate) {
        final FragmentManager fragmentManager = getSupportFragmentManager();
        androidx.fragment.app.a fragmentTransaction = ViewBuilderUtils.beginTransaction(fragmentManager, fragmentManager);
        if (animate) {
            fragmentTransaction.l(R.anim.activity_open_enter, R.anim.slide_out_right, 0, 0);
        }
        fragmentTransaction.i(R.id.main_container, fragment, tag, 1);
        fragmentTransaction.e(tag);
        fragmentTransaction.f();
    }
}
