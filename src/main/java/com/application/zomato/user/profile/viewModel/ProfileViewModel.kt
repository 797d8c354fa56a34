/*
 * Drives the user profile screen. From construction it observes the repository's userLiveData
 * forever and turns each Resource emission into overlay, header tab, toolbar name and loading
 * LiveData. Header and pager callbacks become single-shot events that the screen consumes.
 * fetchData asks the repository for the user only when the cached value is missing, failed or
 * belongs to another user. The reloading flag decides whether LOADING and ERROR show a full
 * overlay or only clear loadingState. onCleared detaches the observers tied to the repository.
 */
package com.application.zomato.user.profile.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.application.zomato.data.User
import com.application.zomato.helpers.UserPrefsHelper
import com.application.zomato.language.sideProfile.ClickAndResultHandler
import com.application.zomato.tabbed.data.TrackingData
import com.application.zomato.upload.UploadManager
import com.application.zomato.user.FollowTracker
import com.application.zomato.user.profile.model.UserHeaderData
import com.application.zomato.user.profile.model.UserProfileTabs
import com.application.zomato.user.profile.repository.UserProfileViewModel
import com.application.zomato.user.usermanager.UserManager
import com.library.zomato.jumbo2.JumboLogger
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.commons.network.Resource
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.zdatakit.userModals.ExpertSubzone
import unnamed.CommonHelpers
import unnamed.ViewBuilderUtils

/**
 * It implements Observer to receive userLiveData, UserHeaderListener for header taps and
 * OnPageChangeListener for the tab pager.
 */
class ProfileViewModel @JvmOverloads constructor(val repo: UserProfileViewModel, val trackingData: TrackingData? = null)
    : ViewModel(), Observer<Any?>, UserHeaderViewModel.UserHeaderListener, ViewPager.OnPageChangeListener {

    /**
     * This ensures profile_page_loaded is logged at most once per instance, even across later
     * successful reloads.
     */
    var tracked = false
    /**
     * When true, LOADING shows no overlay and ERROR keeps the current content. SUCCESS and a
     * reloading ERROR both reset it to false.
     */
    var reloading = false
    /**
     * Holds the previous pager position and starts at 0, matching the feed_session_begin sent in
     * init.
     */
    var currentPage = 0

    val userHeaderViewModel = UserHeaderViewModel(this)
    /**
     * Holds the loader, error or cleared overlay for the latest load state; each branch of
     * onChanged replaces it.
     */
    val overlayData = MutableLiveData<NitroOverlayData>()
    /**
     * Events typed Void or Unit carry no payload and are fired by assigning null or Unit.
     */
    val writeReviewEvent = SingleEventLiveData<Void>()
    val refreshEvent = SingleEventLiveData<Void>()
    val followListEvent = SingleEventLiveData<FollowListData>()
    val noContentEvent = SingleEventLiveData<Void>()
    val foodieEvent = SingleEventLiveData<FoodieUserData>()
    val subzoneEvent = SingleEventLiveData<ExpertSubzone>()
    val userCardEvent = SingleEventLiveData<FoodieUserData>()
    val shareEvent = SingleEventLiveData<Unit>()
    val userEvent = SingleEventLiveData<User>()
    val backEvent = SingleEventLiveData<Void>()
    val addPhotoEvent = SingleEventLiveData<Void>()
    val deeplinkEvent = SingleEventLiveData<String>()
    val pageEvent = SingleEventLiveData<String?>()
    val userNameEvent = SingleEventLiveData<String?>()
    /**
     * The toolbar's data: the shown user's name, set on each successful load (read from the name).
     */
    val toolbarData: LiveData<String?> get() = userNameEvent
    /**
     * Holds the pager tabs, rebuilt on each successful load with getEffectiveUserId.
     */
    val headerData = MutableLiveData<UserProfileTabs>()
    /**
     * This is only ever set to false here, on success or on a failed reload.
     */
    val loadingState = MutableLiveData<Boolean>()
    val feedSession = CommonHelpers.createViewModelWithFactory(8, repo.browserId)

    init {
        // observeForever has no lifecycle owner, so this observer stays registered until onCleared
        // removes it.
        repo.userLiveData.observeForever(this)
        // Page 0 is shown first, so a feed session opens at construction; onPageSelected closes it
        // when the pager leaves page 0.
        FollowTracker.trackEvent("feed_session_begin", "profile_home", "feed_session_begin")
    }

    class Factory(val repo: UserProfileViewModel, val trackingData: TrackingData? = null) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The unchecked cast means this factory builds a ProfileViewModel whatever modelClass
            // is asked for.
            return ProfileViewModel(repo, trackingData) as T
        }
    }

    override fun onWriteReview() {
        writeReviewEvent.value = null
    }

    override fun onChanged(t: Any?) {
        // A null emission reaches the null branch; any value that is not a Resource throws
        // ClassCastException here.
        val resource: Resource<*>? = t as Resource<*>?

        when (resource?.status) {
            Resource.Status.LOADING -> {
                // During a reload the existing content stays visible, so no loader overlay is
                // posted.
                if (!reloading) {
                    val loaderData = NitroOverlayData()
                    loaderData.overlayType = 2
                    loaderData.setProgressBarType(1)
                    loaderData.setSizeType(1)
                    overlayData.value = loaderData
                }
            }

            Resource.Status.SUCCESS -> {
                reloading = false
                loadingState.value = false
                // resource.data is cast to User? each time, so null data still yields a header,
                // tabs with null userPageTabs and a null toolbar name.
                userHeaderViewModel.setItem(UserHeaderData(resource.data as User?,
                        UserPrefsHelper.getUid2()))
                headerData.value = UserProfileTabs(
                        repo.getEffectiveUserId(),
                        (resource.data as User?)?.userPageTabs
                )
                val data = NitroOverlayData()
                data.overlayType = 0
                // Posting this overlay replaces the loader or error overlay that an earlier
                // LOADING or ERROR posted.
                overlayData.value = data
                userNameEvent.value = (resource.data as User?)?._name
                noContentEvent.value = null
                // Only the first success of this instance is logged, and triggerCount is sent as
                // text.
                if (trackingData != null && !tracked) {
                    JumboLogger.trackUserEvent(
                            "profile_page_loaded",
                            trackingData.triggerPage,
                            trackingData.triggerIdentifier,
                            trackingData.triggerCount.toString(), "passive"
                    )
                    tracked = true
                }
            }

            Resource.Status.ERROR -> {
                // A first-load failure shows the no-content overlay with a retry handler. A failed
                // reload leaves the screen as it is and only ends the loading state.
                if (!reloading) {
                    val data = ViewBuilderUtils.createOverlayData(1)
                    data.ncvType = if (NetworkUtils.isNetworkConnected()) 1 else 0
                    data.setNcvRefreshClickListener(ClickAndResultHandler(this, 7))
                    data.setSizeType(1)
                    data.noContentViewData.trackingErrorMessage = resource.message ?: ""
                    overlayData.value = data
                    // Unlike profile_page_loaded, this is not guarded by tracked, so it fires on
                    // every non-reload failure.
                    if (trackingData != null) {
                        JumboLogger.trackUserEvent(
                                "profile_page_load_failed",
                                trackingData.triggerPage,
                                trackingData.triggerIdentifier,
                                trackingData.triggerCount.toString(), "passive"
                        )
                    }
                } else {
                    reloading = false
                    loadingState.value = false
                }
            }
            // A null emission changes nothing.
            null -> {}
        }
    }

    override fun onAddPhoto() {
        addPhotoEvent.value = null
    }

    override fun onPageSelected(position: Int) {
        // Pages 0→2 send feed_session_end, 2→1 send nothing and 1→0 send feed_session_begin, so
        // begin and end alternate as page 0 is entered and left.
        if (position == 0) {
            FollowTracker.trackEvent("feed_session_begin", "profile_home", "feed_session_begin")
        } else {
            if (currentPage == 0) {
                FollowTracker.trackEvent("feed_session_end", "profile_home", "feed_session_end")
            }
        }
        // This updates after the check, because the check needs the previous page.
        currentPage = position
    }

    /**
     * OnPageChangeListener requires this; only page selection is used.
     */
    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onFollowersClick() {
        backEvent.value = null
    }

    override fun onWebsiteClick(website: String?) {
        // A null website is dropped, not posted.
        if (website != null) {
            pageEvent.value = website
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onExpertsClick() {
        // Nothing is posted when the repository has no compact user, and the same holds for each
        // handler below that starts from getCompactUser.
        repo.getCompactUser()?.let { userEvent.value = it }
    }

    override fun onMutualFollowersClick() {
        repo.getCompactUser()?.let {
            FollowTracker.trackEvent("tapped_following", "profile_home",
                    "tapped_user_following", it.id.toString(), null, "button_tap")
            // FOLLOWING separates this from onCoverPhotoClick (FOLLOWERS) and onProfileImageClick
            // (PROFILE), which post the same fields to the same event.
            followListEvent.value = FollowListData(
                    it.id, it._name, "network_lists", it.followersCount,
                    it.followingCount, it.mutualFollowersCount, FollowListData.FOLLOWING
            )
        }
    }

    override fun onFollowToggled(following: Boolean) {
        repo.getCompactUser()?.let {
            val trackingId = it.id.toString()
            val event = if (following) "tapped_follow" else "tapped_un_follow"
            // The tracking event is logged before the follow request.
            FollowTracker.trackEvent("user_follow_unfollow", "profile_home",
                    event, trackingId, "user", "button_tap")
            // The follow state goes to UploadManager as 1 for follow and 0 for unfollow.
            UploadManager.followUser(it.id, (if (following) 1 else 0))
        }
    }

    fun fetchData() {
        val liveData = repo.userLiveData
        // No cached value triggers a fetch. A cached value refetches when it is ERROR or belongs
        // to a different user than getEffectiveUserId. A matching user in LOADING or SUCCESS is
        // left alone.
        liveData.value?.let {
            val user = it.data
            // A SUCCESS value for user 5 while getEffectiveUserId returns 7 refetches, but the
            // same value with id 7 does not.
            if (it.status == Resource.Status.ERROR || user?.id != repo.getEffectiveUserId()) {
                repo.fetchUser(null)
            }
        } ?: repo.fetchUser(null)
    }

    override fun fireDeeplink(deeplink: String?) {
        // The deeplink is posted unchanged, null included.
        deeplinkEvent.value = deeplink
    }

    override fun onCoverPhotoClick() {
        repo.getCompactUser()?.let {
            val data = FollowListData(
                    it.id, it._name, "network_lists", it.followersCount, it.followingCount,
                    it.mutualFollowersCount, FollowListData.FOLLOWERS
            )
            FollowTracker.trackEvent("tapped_followers", "profile_home",
                    "tapped_user_followers", it.id.toString(), null, "button_tap")
            followListEvent.value = data
        }
    }

    override fun onCleared() {
        // This undoes init's observeForever, which nothing lifecycle-bound would remove. The
        // repository's UploadManager listener and its cached-user observer are dropped here too.
        repo.userLiveData.removeObserver(this)
        UploadManager.unregisterListener(repo)
        UserManager.getCachedUser().removeObserver(repo)
        super.onCleared()
    }

    override fun onLevelClick() {
        repo.getCompactUser()?.let {
            // Carries the same payload as onVanityUrlClick, but goes to userCardEvent without a
            // tracking call.
            userCardEvent.value = FoodieUserData(
                it.id,
                it._name,
                it._thumb_image,
                it.isVerifiedUser,
                it.reviewsCount,
                it.levelColor
            )
        }
    }

    override fun onEditProfile() {
        shareEvent.value = Unit
    }

    override fun onProfileImageClick() {
        repo.getCompactUser()?.let {
            // Unlike the followers and following taps, this logs no tracking event.
            followListEvent.value = FollowListData(
                it.id, it._name, "network_lists", it.followersCount, it.followingCount,
                it.mutualFollowersCount, FollowListData.PROFILE
            )
        }
    }

    override fun onVanityUrlClick() {
        repo.getCompactUser()?.let {
            val data = FoodieUserData(
                    it.id,
                    it._name,
                    it._thumb_image,
                    it.isVerifiedUser,
                    it.reviewsCount,
                    it.levelColor
            )
            FollowTracker.trackEvent("profile_foodie_user", "profile_home",
                    "tapped_profile_foodie", it.id.toString(), null, "button_tap")
            foodieEvent.value = data
        }
    }

    override fun onLoginRequired() {
        refreshEvent.value = null
    }

    /**
     * Carries followListEvent's data. listType is one of the companion constants and defaults to
     * FOLLOWERS, and every caller here passes "network_lists" as type.
     */
    class FollowListData(
            val userId: Int, val userName:  String, val type: String,
            val followersCount: Int, val followingCount: Int, val mutualFollowersCount: Int, val listType: Int = FOLLOWERS) {
        companion object {
            const val FOLLOWERS = 0
            const val FOLLOWING = 1
            const val PROFILE = 2
        }
    }

    /**
     * Carries the data for both foodieEvent and userCardEvent, built from the same compact-user
     * fields in onVanityUrlClick and onLevelClick.
     */
    class FoodieUserData(
            val userId: Int, val userName: String, val thumbUrl: String,
            val verifiedUser: Boolean, val reviewsCount: Int, val color: String)
}
