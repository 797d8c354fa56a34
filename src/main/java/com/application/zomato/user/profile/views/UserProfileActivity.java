/*
 * Shows a single ProfileFragment for the user id passed in the intent and logs a
 * visited_user_profile event on creation. It acts as the fragment's tab, status bar and component
 * provider. The view model is a placeholder. Status bar changes are applied only when the config
 * differs from the last one, and both profile toolbar clicks lead back.
 */
package com.application.zomato.user.profile.views;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.application.zomato.R;
import com.application.zomato.app.AppNavigator;
import com.application.zomato.databinding.EmptyActionBinding;
import com.application.zomato.tabbed.user.UserTabCallbacks;
import com.application.zomato.user.profile.viewModel.PlaceholderViewModel;
import com.library.zomato.jumbo2.tables.AnalyticsEvent2;
import com.zomato.android.zcommons.baseClasses.ComponentProvider;
import com.zomato.ui.android.baseClasses.StatusBarConfig;
import com.zomato.ui.android.baseClasses.StatusBarListener;
import com.zomato.ui.android.mvvm.viewmodel.activity.BaseViewModelActivity;
import com.zomato.ui.android.utils.StatusBarUtils;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.ui.atomiclib.utils.viewmodel.ViewModel;

public class UserProfileActivity extends BaseViewModelActivity implements UserTabCallbacks, StatusBarListener, ComponentProvider {
    public static final int DEFAULT_USER_ID = 0;
    public ProfileFragment profileFragment;
    /**
     * Starts null, so the first config passed to setStatusBarConfig differs and is applied.
     */
    public StatusBarConfig statusBarConfig = null;
    /**
     * Read from the USERID extra in onCreate, 0 when absent.
     */
    public int userId;

    /**
     * Returns this activity when the requested type is the activity's class or one of its
     * supertypes; for example StatusBarListener.class returns this, and an unrelated class returns
     * null.
     */
    @Override
    public final <T> T get(Class<T> componentClass) {
        if (componentClass.isAssignableFrom(getClass())) {
            return (T) this;
        }
        return null;
    }

    @Override
    public final void refreshStatusBar() {
        setStatusBarConfig(StatusBarConfig.Companion.getLightConfig());
    }

    /**
     * A config equal to the current one is ignored. DARK clears the light status bar flag and
     * LIGHT sets it, while other types leave it alone. The color is applied whenever the config
     * changes.
     */
    @Override
    public final void setStatusBarConfig(StatusBarConfig statusBarConfig) {
        if (statusBarConfig.equals(this.statusBarConfig)) {
            return;
        }
        this.statusBarConfig = statusBarConfig;
        switch (statusBarConfig.getStatusBarColorType()) {
            case DARK:
                StatusBarUtils.clearLightStatusBar(this);
                break;
            case LIGHT:
                StatusBarUtils.setLightStatusBar(this);
                break;
            default:
                break;
        }
        ViewUtils.applyStatusBarColor(this, statusBarConfig.getStatusBarColor());
    }

    @Override
    public final boolean isStatusBarHidden() {
        return true;
    }

    /**
     * Reselecting the tab closes this screen.
     */
    @Override
    public final void onTabReselected() {
        finish();
    }

    @Override
    public final void openDrawer() {
    }

    @Override
    public final boolean isLoggedIn() {
        return AppNavigator.isLoggedIn();
    }

    // The profile toolbar's left icon is the back arrow here, whatever the login state.
    @Override
    public final void onLoggedInProfileClicked() {
        onBackPressed();
    }

    @Override
    public final void onLoggedOutProfileClicked() {
        onBackPressed();
    }

    @Override
    public final ViewDataBinding createBinding() {
        return DataBindingUtil.setContentView(this, R.layout.activity_user_profile);
    }

    @Override
    public final ViewModel createViewModel(Bundle bundle) {
        return new PlaceholderViewModel();
    }

    /**
     * The layout is bound as EmptyActionBinding, and refresh updates that binding.
     */
    @Override
    public final void initViews() {
        EmptyActionBinding emptyActionBinding = (EmptyActionBinding) this.binding;
        PlaceholderViewModel placeholderViewModel = (PlaceholderViewModel) this.viewModel;
        emptyActionBinding.refresh();
    }

    @Override
    public final boolean isBackNavigationHandled() {
        return false;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle extras = getIntent().getExtras();
        // No extras or a missing key both give user id 0; FeedListFragment.openUserProfile sends
        // this key.
        this.userId = extras != null ? extras.getInt("USERID", 0) : 0;
        // Drop a restored profile fragment before adding a fresh one
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("ProfileFragment");
        if (fragment != null) {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            transaction.remove(fragment);
            transaction.commit();
        }
        // Kept in profileFragment and added under the ProfileFragment tag, the same tag searched
        // for above.
        ProfileFragment newFragment = ProfileFragment.Companion.newInstance(this.userId, null);
        this.profileFragment = newFragment;
        FragmentManager supportFragmentManager2 = getSupportFragmentManager();
        FragmentTransaction beginTransaction = supportFragmentManager2.beginTransaction();
        beginTransaction.add(R.id.container, newFragment, "ProfileFragment");
        beginTransaction.commit();
        // Empty when there are no extras; with extras but no source key, getString returns null.
        String string = getIntent().getExtras() == null ? "" : getIntent().getExtras().getString("source");
        AnalyticsEvent2.Builder builder = new AnalyticsEvent2.Builder();
        builder.eventName = "visited_user_profile";
        builder.triggerPage = string;
        builder.eventType = "button_tap";
        builder.build();
        // Sets a fullscreen layout on the window once the fragment transaction and analytics event
        // are in place.
        ViewUtils.setFullscreenLayout(getWindow());
    }
}
