/*
 * Builds a user's profile screen. onViewInflated reads the user id and tracking data that
 * newInstance stored in the arguments, then gets a ProfileViewModel through a factory. It binds
 * the view model's header, overlay and loading data to the layout and attaches an observer to each
 * view-model event before starting the first fetch. A toolbar is built in code and placed in the
 * layout's toolbar container; its left icon and actions depend on the parent's callbacks, a
 * profile-actions switch and whether the profile belongs to the logged-in user. Pull-to-refresh,
 * app bar offsets and status bar setup work through listeners kept on the fragment.
 */
package com.application.zomato.user.profile.views

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.LifecycleObserver as r
import com.application.zomato.R
import com.application.zomato.activities.ActivityCallback
import com.application.zomato.activities.ViewClickDispatcher
import com.application.zomato.app.AppNavigator
import com.application.zomato.bookmarks.views.actionsheets.ActionClickListener
import com.application.zomato.brandreferral.view.ClickDispatcher
import com.application.zomato.brandreferral.view.LiveDataObserver
import com.application.zomato.databinding.ProfileOverlayBindingBase
import com.application.zomato.gold.newgold.cart.views.GoldCartObserver
import com.application.zomato.helpers.UserPrefsHelper
import com.application.zomato.tabbed.data.TrackingData
import com.application.zomato.tabbed.user.UserTabCallbacks
import com.application.zomato.user.FollowTracker
import com.application.zomato.upload.UploadManager
import com.application.zomato.user.profile.repository.UserProfileViewModel
import com.application.zomato.user.profile.tabs.ProfileTabsAdapter
import com.application.zomato.user.profile.viewModel.ProfileViewModel
import com.application.zomato.user.usermanager.UserFetcherImpl
import com.google.android.material.appbar.AppBarLayout
import com.zomato.ui.lib.utils.SwipeRefreshLayout
import com.zomato.android.zmediakit.photos.photos.model.Photo
import com.zomato.commons.common.PullToRefreshAudioHelperImpl
import com.zomato.commons.helpers.ListUtils
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.notifications.receivers.pushreceiver.PushReceiver
import com.zomato.ui.android.baseClasses.StatusBarListener
import com.zomato.ui.android.baseClasses.TabFragment
import com.zomato.ui.android.snippets.network.observable.ReviewObservable
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.setStrokedRoundedBackground
import com.zomato.ui.lib.molecules.toolbar.ZToolBar
import unnamed.appendTwoAndBuild
import java.util.ArrayList

class ProfileFragment : TabFragment(), r {

    /**
     * Stays null until onViewInflated runs, so every use goes through a safe call.
     */
    internal var viewModel: ProfileViewModel? = null
    var binding: ProfileOverlayBindingBase? = null
    var tabsAdapter: ProfileTabsAdapter? = null
    /**
     * Kept as a field so that setupStatusBar can read the last vertical offset after the view is
     * built.
     */
    private var toolbarOffsetListener: AppBarOffsetListener2? = null

    /**
     * Set when the user pulls to refresh; read by the loading-state observer once loading ends.
     */
    var isPendingRefresh = false
    val refreshAudioHelper = PullToRefreshAudioHelperImpl()

    override fun getLayoutResourceId() = R.layout.profile_fragment

    override fun goToTopLevel(): Boolean {
        return true
    }

    override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
        // Registering the helper with the fragment lifecycle lets it follow the fragment's start
        // and stop events without manual calls.
        lifecycle.addObserver(refreshAudioHelper)
        binding = viewBinding as ProfileOverlayBindingBase?
        binding?.setLifecycleOwner(viewLifecycleOwner)
        // ViewModelProvider returns the existing ProfileViewModel for this fragment if there is
        // one, so the factory and the UserProfileViewModel passed into it only take effect on
        // first creation.
        viewModel = UserProfileViewModel(
            arguments?.getInt("USER_ID_BUNDLE_KEY", UserPrefsHelper.getUid()) ?: UserPrefsHelper.getUid(),
            UserFetcherImpl()
        ).let {
            val factory = ProfileViewModel.Factory(it, arguments?.getParcelable<TrackingData>("TRACKING_DATA_BUNDLE_KEY"))
            ViewModelProvider(this, factory)[ProfileViewModel::class.java]
        }
        tabsAdapter = ProfileTabsAdapter(childFragmentManager)
        binding?.viewPager?.adapter = tabsAdapter
        // The ViewPager keeps up to five pages on each side of the current one alive, so switching
        // between profile tabs does not rebuild them.
        binding?.viewPager?.offscreenPageLimit = 5
        // The view model itself listens for page changes, so it learns which tab is selected.
        viewModel?.let { viewModel-> binding?.viewPager?.addOnPageChangeListener(viewModel) }
        // Links the tab strip to the pager; tab titles come from the pager's adapter.
        binding?.tabsLayout?.setupWithViewPager(binding?.viewPager)
        binding?.setViewModel(viewModel?.userHeaderViewModel)
        binding?.setOverlayData(viewModel?.overlayData)
        binding?.setToggleLiveData(viewModel?.loadingState)
        val highlightView: View? = view.findViewById(R.id.highlight)
        // One radius repeated eight times gives all corners the same x and y rounding, whatever
        // order the corners are listed in.
        val radius = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base).toFloat()
        highlightView?.setStrokedRoundedBackground(ResourceHelper.getColor(R.color.sushi_red_500),
                floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius),
                ResourceHelper.getColor(R.color.sushi_white),
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_nano))
        // Every observer is bound to the view's lifecycle, so it stops receiving events when the
        // view is destroyed. The same observer classes are reused with different integer
        // arguments.
        viewModel?.headerData?.observe(viewLifecycleOwner, ProfileActionObserver(this, 0))
        viewModel?.refreshEvent?.observe(viewLifecycleOwner, ProfileDialogObserver(this,
                0))
        viewModel?.followListEvent?.observe(viewLifecycleOwner, ProfileActionObserver(this,
                1))
        viewModel?.foodieEvent?.observe(viewLifecycleOwner, ProfileDialogObserver(this,
                1))
        viewModel?.userCardEvent?.observe(viewLifecycleOwner, ProfileExpertObserver(this,
                1))
        viewModel?.shareEvent?.observe(viewLifecycleOwner, ProfileNavObserver(this, 1))
        viewModel?.userEvent?.observe(viewLifecycleOwner, ProfileCoverObserver(this, 1))
        viewModel?.backEvent?.observe(viewLifecycleOwner, ProfileLayoutObserver(this,
                1))
        viewModel?.deeplinkEvent?.observe(viewLifecycleOwner, ProfileActionObserver(this,
                2))
        viewModel?.pageEvent?.observe(viewLifecycleOwner, ProfileDialogObserver(this,
                2))
        viewModel?.subzoneEvent?.observe(viewLifecycleOwner, ProfileExpertObserver(this,
                2))
        viewModel?.noContentEvent?.observe(viewLifecycleOwner, ProfileExpertObserver(this,
                0))
        viewModel?.writeReviewEvent?.observe(viewLifecycleOwner, ProfileNavObserver(this,
                0))
        viewModel?.addPhotoEvent?.observe(viewLifecycleOwner, ProfileCoverObserver(this,
                0))
        viewModel?.loadingState?.observe(viewLifecycleOwner, ProfileLayoutObserver(this,
                0))
        // The first fetch starts only after every event LiveData above has an observer.
        viewModel?.fetchData()
        val statusBarDummy: View? = binding?.root?.findViewById(R.id.status_bar_dummy)
        // Gives the placeholder view the status bar's height.
        statusBarDummy?.layoutParams?.apply { height = ViewUtils.statusBarHeightFromApp }
        val toolbarContainer = binding?.root?.findViewById<Toolbar>(R.id.toolbar)
        val appBarLayout = binding?.root?.findViewById<AppBarLayout>(R.id.app_bar_layout)
        val swipeRefreshLayout = binding?.root?.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
        // The swipe layout is handed to an offset listener on the app bar.
        appBarLayout?.addOnOffsetChangedListener(AppBarOffsetListener(swipeRefreshLayout, 0))
        // A pull refetches the profile; the refresh sound plays once loading ends
        // (ProfileLayoutObserver 0 reads isPendingRefresh).
        swipeRefreshLayout?.setOnRefreshListener {
            isPendingRefresh = true
            viewModel?.repo?.fetchUser(null)
        }
        // The toolbar is created here, fed by toolbarData and then added to the layout's Toolbar
        // container.
        val toolbar = ZToolBar(requireContext(), ZToolBar.ZToolbarType.SINGLE_TITLE_DUAL_ICON_ACTION)
        viewModel?.toolbarData?.observe(viewLifecycleOwner, LiveDataObserver(
            toolbar,
            15
        ))
        toolbarContainer?.addView(toolbar)
        // getFromParent can return null. The comparisons with true then fail, which yields nav
        // type 0 here and skips the status-bar test below.
        val callbacks = getFromParent(UserTabCallbacks::class.java)
        val navType =
            if (callbacks?.isBackNavigationHandled() == true) {
                2
            } else {
                0
            }
        toolbar.setLeftIconType(navType)
        // The left icon's clicks go to a listener that holds the parent callbacks, which may be
        // null.
        toolbar.setOnLeftIconClickListener(ActionClickListener(
            callbacks,
            19
        ))
        toolbar.isLeftIconVisible = true
        toolbar.setCustomFeedbackForActions(R.drawable.nitro_toolbar_feedback)
        // These transparent-toolbar, white-icon defaults hold unless the else branch below
        // switches the toolbar colour to black.
        toolbar.customToolbarColor = ResourceHelper.getColor(R.color.color_transparent)
        toolbar.toolbarIconsColor = ResourceHelper.getColor(R.color.sushi_white)
        // Uses the same lookup as the view-model setup, so it matches the id the view model was
        // built with.
        val profileId = arguments?.getInt("USER_ID_BUNDLE_KEY", UserPrefsHelper.getUid()) ?: UserPrefsHelper.getUid()
        // Toolbar actions appear only when profile actions are enabled or the parent hides the
        // status bar; otherwise the second action is hidden and the toolbar turns black.
        if (AppNavigator.isProfileActionsEnabled() || callbacks?.isStatusBarHidden() == true) {
            // Only on the user's own profile are feedSession and push events wired to the toolbar;
            // the share icon then uses a different click dispatcher than on other users' profiles.
            if (profileId == UserPrefsHelper.getUid()) {
                viewModel?.feedSession?.observe(viewLifecycleOwner, GoldCartObserver(this, 1,
                        toolbar))
                context?.let {
                    PushReceiver(it, this, ProfilePushListener(this, toolbar))
                }
                ResourceHelper.getString(R.string.icon_font_bell_fill)
                toolbar.setFirstActionIconFontSource(ResourceHelper.getString(R.string.icon_font_share_thick))
                toolbar.setFirstIconVisibility(true)
                toolbar.setSecondActionVisibility(View.GONE)
                toolbar.setOnFirstActionClickListener(ClickDispatcher(this, 27))
                toolbar.setOnSecondActionClickListener(ActivityCallback(this, 24))
            } else {
                toolbar.setFirstIconVisibility(true)
                toolbar.setFirstActionIconFontSource(ResourceHelper.getString(R.string.icon_font_share_thick))
                toolbar.setSecondActionVisibility(View.GONE)
                toolbar.setOnFirstActionClickListener(ViewClickDispatcher(this, 22))
            }
        } else {
            toolbar.setSecondActionVisibility(View.GONE)
            toolbar.customToolbarColor = ResourceHelper.getColor(R.color.sushi_black)
            toolbar.toolbarIconsColor = ResourceHelper.getColor(R.color.sushi_white)
        }
        // The listener gets the toolbar and the parent's StatusBarListener, which may be null.
        toolbarOffsetListener = AppBarOffsetListener2(toolbar, getFromParent(StatusBarListener::class.java))
        // Looks up the app bar again by id; the cast yields null instead of throwing if that view
        // is not an AppBarLayout.
        toolbarOffsetListener?.let { (binding?.root?.findViewById<View>(R.id.app_bar_layout) as? AppBarLayout)?.addOnOffsetChangedListener(it) }
        // Registers with the process-wide review observable, so review updates reach this
        // fragment.
        ReviewObservable.getInstance().addObserver(ProfileUpdateObserver(this, 0))
    }

    /**
     * Does nothing before onViewInflated, because the listener is still null then. Afterwards it
     * turns the last vertical offset into a collapse fraction, turns that into a status bar config
     * and passes it on.
     */
    override fun setupStatusBar() {
        toolbarOffsetListener?.apply {
            val config = AppBarOffsetListener2.getStatusBarConfig(AppBarOffsetListener2.getCollapseFraction(verticalOffset))
            statusBarListener?.setStatusBarConfig(config)
        }
    }

    /**
     * Does nothing if the view model is not ready. Otherwise it logs a tracking event, then builds
     * the share text.
     */
    fun shareProfile() {
        viewModel?.let { viewModel ->
            FollowTracker.trackEvent("profile_share_tap", "profile_home",
                    "tapped_profile_share", valueType = "button_tap")
            val userId = viewModel.repo.getEffectiveUserId()
            val user = viewModel.repo.getCompactUser()
            val name = user?.get_name()
            val profilePageLink = "https://link.example/u/$userId"
            // Viewing your own profile gives the self-share string; any other profile formats the
            // user's name, which can be null, into the other-user string.
            val shareText = if (UserPrefsHelper.getUid() == userId)
                ResourceHelper.getString(R.string.share_user_self)
            else
                ResourceHelper.getFormattedString(R.string.share_user_others, name)
            val shareContent = StringBuilder().appendTwoAndBuild(shareText, profilePageLink)
            // The chooser opens only when the builder returns a non-null text.
            if (shareContent != null) {
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "text/plain"
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareContent)
                startActivity(Intent.createChooser(shareIntent
                        , ResourceHelper.getString(R.string.toast_share_longpress)))
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the first picked photo is uploaded. A null or empty list, a non-OK result or
        // missing data does nothing. Every other request code is passed to the superclass.
        if (requestCode == 850) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                val selectedPhotoList = data.getSerializableExtra("selected_media_photo_list") as? ArrayList<Photo>
                if (selectedPhotoList != null && !ListUtils.isNullOrEmpty(selectedPhotoList)) {
                    UploadManager.uploadProfilePicture(selectedPhotoList[0].imageUri)
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    companion object {
        @JvmOverloads
        fun newInstance(userId: Int = UserPrefsHelper.getUid(), trackingData: TrackingData? =
                null): ProfileFragment {
            val f = ProfileFragment()
            val args = Bundle()
            args.putInt("USER_ID_BUNDLE_KEY", userId)
            // The tracking key is written only when the data is non-null; onViewInflated then
            // reads null for it.
            trackingData?.let {
                args.putParcelable("TRACKING_DATA_BUNDLE_KEY", it)
            }
            f.arguments = args
            return f
        }
    }
}
