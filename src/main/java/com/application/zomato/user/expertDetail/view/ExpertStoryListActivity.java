/*
 * Screen that hosts an ExpertStoryFragment in a fragment container under an untitled toolbar.
 */
package com.application.zomato.user.expertDetail.view;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.application.zomato.R;
import com.zomato.ui.android.baseClasses.AerobarActivity;

public class ExpertStoryListActivity extends AerobarActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);

        showTitleToolbar("");
        Fragment fragment = new ExpertStoryFragment();
        // The activity's intent extras become the fragment arguments, and the repository reads the
        // subzone id, hash and optional user from them.
        fragment.setArguments(getIntent().getExtras());
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(R.id.fragment_container, fragment, "ExpertStoryFragment");
        ft.commit();
    }
}
