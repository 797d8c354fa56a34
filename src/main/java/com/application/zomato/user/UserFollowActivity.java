/*
 * Hosts the follow screen for one user: a header titled with the user's name, a toolbar whose
 * find-friends icon leads to NitroFindFriendsActivity or to login, and a swipeable pager of
 * UserFollowFragment tabs. The tabs are followers (type 1) and following (type 2), plus mutual
 * (type 3) when the viewed user is not the signed-in one and has mutual followers. Each fragment
 * gets the intent's extras with its own type added by createFragmentArgs, and a tab callback set
 * as its actionListener. shareProfile sends a plain-text profile link through whichever share
 * target the user picks.
 */
package com.application.zomato.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.application.zomato.R;
import com.application.zomato.app.AppNavigator;
import com.application.zomato.databinding.PageHeaderBinding;
import com.application.zomato.nitro.findFriends.NitroFindFriendsActivity;
import com.zomato.android.zcommons.baseinterface.BackButtonClickListener;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.commons.helpers.SharedPrefs;
import com.zomato.ui.android.baseClasses.AerobarActivity;
import com.zomato.ui.android.baseClasses.ToolbarActivity;
import com.zomato.ui.android.nitro.pageheader.PageHeaderViewModel;
import com.zomato.ui.android.tabs.TabItem;
import com.zomato.ui.lib.molecules.toolbar.ZToolBar;
import unnamed.ComposeUtils;
import unnamed.TextUtilsJava;

public class UserFollowActivity extends AerobarActivity implements View.OnClickListener {

    public static final int DEFAULT_TAB_INDEX = 0;

    public int initialSelectedState;
    public PageHeaderBinding binding;
    /**
     * The counts stay at -1 when the intent carries no extras; with extras, a missing key reads as
     * 0.
     */
    public int followersCount = -1;
    public int followingCount = -1;
    public int mutualFollowersCount = -1;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_follow);

        String userName = "";
        if (getIntent() != null && getIntent().getExtras() != null) {
            userName = getIntent().getExtras().getString("user_name", "");
        }

        // Without a user_name extra, or with an empty one, the header shows the network string
        // instead.
        binding.setViewModel(new PageHeaderViewModel(
                        TextUtils.isEmpty(userName) ?
                                ResourceHelper.getString(R.string.network) : userName,
                        "",
                        ""));

        String rightIconCode = ResourceHelper.getString(R.string.zicon_find_friends);
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {

            BackButtonClickListener backButtonClickListener = new BackButtonClickListener(this);
            actionBar.setDisplayShowTitleEnabled(false);
            // This activity is passed as the click listener, so tapping the right icon ends in
            // onClick and then openFindFriends.
            ZToolBar toolBar = createIconActionToolbar("", rightIconCode, this,
                    backButtonClickListener);
            ToolbarActivity.applyToolbarTheme(toolBar);
            actionBar.setCustomView(toolBar);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setElevation(0);

            // clear the content insets of the toolbar hosting the custom view
            Toolbar toolbar = (Toolbar) toolBar.getParent();
            toolbar.setContentInsetsAbsolute(0, 0);
        }

        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle extras = getIntent().getExtras();
            followersCount = extras.getInt("followers_count", 0);
            followingCount = extras.getInt("following_count", 0);
            mutualFollowersCount = extras.getInt("mutual_followers_count", 0);
            initialSelectedState =
                    extras.getInt("initial_selected_state", 0);
        }

        // One page on each side of the current tab is kept loaded, so neighbouring tabs keep their
        // fragments while the user swipes.
        binding.viewPager.setOffscreenPageLimit(1);
        binding.viewPager.addOnPageChangeListener(new UserFollowPageChangeListener(this));
        binding.viewPager.setSwipeable(true);

        // fragments
        UserFollowPagerAdapter adapter =
                new UserFollowPagerAdapter(getSupportFragmentManager());

        // Type 1 marks this fragment as the followers list; UserFollowFragment and BaseFollowList
        // read it back under the key type.
        Bundle args = createFragmentArgs(1);
        FollowersTabCallback followersCallback = new FollowersTabCallback(this, adapter);
        UserFollowFragment followersFragment = new UserFollowFragment();
        followersFragment.setArguments(args);
        followersFragment.actionListener = followersCallback;
        TabItem followersTab = new TabItem(
                ResourceHelper.getStringWithInt(R.string.followers_camelcase, followersCount), "",
                "");
        adapter.fragments.add(followersFragment);
        adapter.tabs.add(followersTab);

        args = createFragmentArgs(2);
        FollowingTabCallback followingTabCallback = new FollowingTabCallback(this, adapter);
        UserFollowFragment followingFragment = new UserFollowFragment();
        followingFragment.setArguments(args);
        followingFragment.actionListener = followingTabCallback;
        TabItem followingTab = new TabItem(
                ResourceHelper.getStringWithInt(R.string.following_camelcase, followingCount), "",
                "");
        adapter.fragments.add(followingFragment);
        adapter.tabs.add(followingTab);

        // The viewed user's id comes from the USERID extra, or is 0 when there are no extras.
        int userId = createFragmentArgs(3).getInt("USERID", 0);
        // Example: signed-in uid 42 viewing user 42 gets no mutual tab, while viewing user 7 with
        // mutual_followers_count 3 gets a third tab.
        boolean showMutualTab = SharedPrefs.getUid() != userId && mutualFollowersCount > 0;
        if (showMutualTab) {
            args = createFragmentArgs(3);
            MutualTabCallback mutualTabCallback = new MutualTabCallback(this, adapter);
            UserFollowFragment mutualFragment = new UserFollowFragment();
            mutualFragment.setArguments(args);
            mutualFragment.actionListener = mutualTabCallback;
            TabItem mutualTab = new TabItem(
                    ResourceHelper.getStringWithInt(R.string.mutual_camelcase,
                            mutualFollowersCount), "", "");
            adapter.fragments.add(mutualFragment);
            adapter.tabs.add(mutualTab);
        }

        binding.viewPager.setAdapter(adapter);
        // The tab layout is tied to the pager only after the adapter is set, so its tabs are built
        // from the full list of pages.
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        int selectState = initialSelectedState;
        int indexToSet = 0;
        // States 0, 1 and 2 map to the tab at the same index, and any other value maps to the
        // first tab. Index 2 is the mutual tab, which exists only when showMutualTab held.
        switch (selectState) {
            case 0:
                indexToSet = 0;
                break;
            case 1:
                indexToSet = 1;
                break;
            case 2:
                indexToSet = 2;
                break;
            default:
                indexToSet = 0;
        }

        binding.viewPager.setCurrentItem(indexToSet, true);
    }

    /**
     * Returns the intent's extras bundle with type set, or a fresh bundle holding only type when
     * there are no extras; in that case the fragment's USERID reads as 0.
     */
    public final Bundle createFragmentArgs(int type) {
        Bundle args = new Bundle();
        if (getIntent().getExtras() != null) {
            args = getIntent().getExtras();
        }
        args.putInt("type", type);
        return args;
    }

    @Override
    public void onClick(View v) {
        openFindFriends();
    }

    public final void openFindFriends() {
        // Signed-out users are sent to login with a source tag instead of to the find-friends
        // screen.
        if (AppNavigator.isLoggedIn()) {
            startActivity(new Intent(this, NitroFindFriendsActivity.class));
        } else {
            AppNavigator.openLogin(false, this, "UserFollowFindFriends", null);
        }
    }

    /**
     * The message is the share title, then a profile link base, then the USERID extra; without
     * extras the link ends with no id.
     */
    public static void shareProfile(UserFollowActivity u) {
        String title = ResourceHelper.getString(R.string.share_user_self);
        String messageWithId = ComposeUtils.concat(title, "https://profile-share.example/u/");
        Intent intent = u.getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                messageWithId = TextUtilsJava.newBuilder(messageWithId).append(extras.getInt("USERID", 0)).toString();
            }
        }
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, messageWithId);
        // Sent as ACTION_SEND plain text through a chooser, so the user picks the app that
        // receives it.
        u.startActivity(Intent.createChooser(shareIntent, ResourceHelper.getString(R.string.toast_share_longpress)));
    }
}
