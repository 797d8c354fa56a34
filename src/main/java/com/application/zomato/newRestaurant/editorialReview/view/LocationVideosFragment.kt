/*
 * Shows a scrolling list of location videos and acts as the listener that LocationVideosViewModel
 * calls for user actions. Those callbacks open a share chooser, a web page, the full-screen
 * player, an editorial review, a restaurant menu, the login screen or search. Playback in
 * toroContainer is paused or resumed by local drawer broadcasts, which are registered in onStart
 * and removed in onStop, and by changes to the visibility hint. When the full-screen player
 * returns, its url and playback info are matched back to a list item so that holder can take over
 * the playback state. binding is only set in onViewInflated, so callbacks that arrive earlier do
 * nothing to the list.
 */
package com.application.zomato.newRestaurant.editorialReview.view

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.ActivityOptionsCompat
import android.content.IntentFilter
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.zomato.R
import com.application.zomato.databinding.OverlayContainerBinding
import com.application.zomato.login.v2.LoginActivityV2
import com.application.zomato.newRestaurant.editorialReview.adapter.SnippetAdapter
import com.application.zomato.newRestaurant.editorialReview.model.data.EditorialReview
import com.application.zomato.newRestaurant.editorialReview.model.data.LocationVideoSnippetData
import com.application.zomato.newRestaurant.editorialReview.model.repository.LocationVideosRepository
import com.application.zomato.newRestaurant.editorialReview.viewModel.LocationVideosViewModel
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.application.zomato.tabbed.TabbedPageListener
import com.application.zomato.tabbed.data.TrackingData
import com.library.zomato.ordering.fullScreenVideoType1.view.FullScreenVideoPlayer0Activity
import com.library.zomato.ordering.menucart.models.ResMenuInitModel
import com.library.zomato.ordering.searchv14.AutoSuggestionV14Activity
import com.library.zomato.ordering.searchv14.SearchBarListener
import com.library.zomato.ordering.webview.WebViewActivity
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.ui.android.mvvm.viewmodel.fragment.LazyViewModelStubFragment
import com.zomato.ui.atomiclib.molecules.VSearchBar
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.atomiclib.utils.viewmodel.ViewModel
import com.zomato.ui.lib.data.interfaces.TopLevelNavigable
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.utils.ToroPlayerHost

class LocationVideosFragment :
    LazyViewModelStubFragment<LocationVideosViewModel>(),
    LocationVideosViewModel.LocationVideosListener,
    SearchBarListener,
    TopLevelNavigable {

    companion object {
        /**
         * Request code for the full-screen player; onActivityResult only handles results that
         * carry this code.
         */
        const val RC_VIDEO_FULLSCREEN = 101
    }

    /**
     * Null until onViewInflated runs; every use goes through a safe call, so scrolling and
     * playback calls made before then are silently skipped.
     */
    private var binding: OverlayContainerBinding? = null

    /**
     * A single instance is kept so that onStop unregisters the same object that onStart
     * registered.
     */
    private val drawerReceiver = DrawerStateReceiver()

    // Pauses the players while the drawer is open and resumes them otherwise
    private inner class DrawerStateReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            // Only the "DrawerFragment" action is handled; a missing DrawerState extra does
            // nothing, and any value other than "DrawerOpened" resumes playback.
            if (intent == null || intent.action == null || intent.action != "DrawerFragment") return
            intent.getStringExtra("DrawerState")?.let {
                binding?.toroContainer?.let { x ->
                    if (it == "DrawerOpened") x.pausePlayback() else x.resumePlayback()
                }
            }
        }
    }

    override fun isPlaybackAvailable(): Boolean {
        // False both when the fragment has no context and when there is no network connection.
        return context?.let { NetworkUtils.isNetworkConnected(it) } == true
    }

    override fun getLayoutResourceId(): Int {
        return R.layout.fragment_video_recycler_view
    }

    override fun createViewModel(): ViewModel {
        // Tracking data and page id come from the fragment arguments; with no arguments both are
        // null, and a missing page key gives Bundle's default of 0.
        return LocationVideosViewModel(
            LocationVideosRepository(),
            this,
            arguments?.getParcelable<TrackingData>("TRACKING_DATA_BUNDLE_KEY"),
            arguments?.getInt("PAGE_IDENTIFIER_BUNDLE_KEY"))
    }

    override fun onItemClicked(text: String?) {
        // Skips the share chooser when the hosting activity is already finishing; the text is sent
        // as plain text.
        if (activity?.isFinishing == true) return
        val sendIntent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, text)
        }
        startActivity(Intent.createChooser(sendIntent, ResourceHelper.getString(R.string.toast_share_longpress)))
    }

    override fun onFooterAction(url: String?) {
        // Does nothing unless both the url and a context are present.
        url?.run {
            context?.run {
                startActivity(WebViewActivity.buildIntent(
                    this,
                    url,
                    ResourceHelper.getString(R.string.app_advertising_policy)))
            }
        }
    }

    override fun onVideoSelected(position: Int) {
        binding?.toroContainer?.let {
            val adapter = it.adapter
            // Guards the upper bound, so with 5 items a request for position 5 is ignored and
            // nothing scrolls.
            if (position < (adapter?.itemCount ?: 0)) it.smoothScrollToPosition(position)
        }
    }

    override fun onVideoStarted(position: Int, playbackInfo: PlaybackInfo?, videoModel: BaseVideoData?) {
        // The player's result comes back to onActivityResult under RC_VIDEO_FULLSCREEN.
        startActivityForResult(
            FullScreenVideoPlayer0Activity.createIntent(context, videoModel, playbackInfo, 1, position, 0),
            RC_VIDEO_FULLSCREEN)
    }

    override fun goToTopLevel(): Boolean {
        // Returns true only when it had to scroll, that is when the first visible item was past
        // index 0; it returns false when the list is already at the top or has no
        // LinearLayoutManager.
        var isAtTop = false
        (binding?.toroContainer?.layoutManager as? LinearLayoutManager)?.let {
            if (it.findFirstVisibleItemPosition() > 0) {
                binding?.toroContainer?.scrollToPosition(0)
                isAtTop = true
            }
        }
        return isAtTop
    }

    override fun onRefresh() {
        activity?.let {
            // The string tells the login screen which flow opened it.
            startActivity(LoginActivityV2.newIntent(it, "LocationVideoBookmark"))
        }
    }

    override fun onReviewVideoSelected(editorialReview: EditorialReview?, position: Int) {
        activity?.let {
            it.startActivity(EditorialReviewActivity.createIntent(it, editorialReview, position))
        }
    }

    override fun onSearchSubmitted(query: String?, scope: String?, sharedElement: VSearchBar?, pageName: String?,
                                   pageSource: String?) {
        context?.let { context ->
            activity?.let {
                // With a shared search bar the transition is tied to the search bar transition
                // name; otherwise a plain scene transition is built.
                if (sharedElement != null) {
                    ActivityOptionsCompat
                        .makeSceneTransitionAnimation(it, sharedElement, ResourceHelper.getString(R.string.search_bar_transition_name))
                        .toBundle()
                } else {
                    ActivityOptionsCompat.makeSceneTransitionAnimation(it).toBundle()
                }
            }
            AutoSuggestionV14Activity.start(context, null)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only acts on an OK result from the full-screen player whose data carries both a "url"
        // and a "playbackInfo" extra.
        if (requestCode == RC_VIDEO_FULLSCREEN && resultCode == Activity.RESULT_OK && data != null) {
            (data.takeIf {
                it.hasExtra("url") &&
                    it.hasExtra("playbackInfo")
            })?.run {
                val videoPlaybackInfoReq = data.getParcelableExtra<Parcelable>("playbackInfo")
                    as? PlaybackInfo
                viewModel?.let {
                    val videoPlaybackPlistUrl = data.getStringExtra("url")
                    // The position is the index of the first LocationVideoSnippetData whose video
                    // url equals the returned url. For items [header, snippet A, snippet B] and a
                    // returned url B the index is 2. The result is -1 when either extra is missing
                    // or not of the expected type, or when nothing matches.
                    val videoPosition =
                        if (videoPlaybackPlistUrl == null || videoPlaybackInfoReq == null) -1
                        else (it.createAdapter() as SnippetAdapter).items.withIndex().find { item -> (item.value as?
                            LocationVideoSnippetData)?.videoData?.url == videoPlaybackPlistUrl }?.index ?: -1
                    return@let videoPosition
                }.run {
                    if (this != null && this != -1) {
                        // Only a holder that is currently bound at that position and is a
                        // ToroPlayerHost is given the returned playback info.
                        binding?.toroContainer?.findViewHolderForAdapterPosition(this)?.let {
                            (it as? ToroPlayerHost)?.setPlaybackInfo(videoPlaybackInfoReq)
                        }
                    }
                }
            }
        }
    }

    override fun onPageLoaded() {
        // Passes the event on to the parent's TabbedPageListener, if the parent implements one.
        getFromParent(TabbedPageListener::class.java)?.onPageLoaded()
    }

    override fun onStart() {
        super.onStart()
        // Registration is paired with onStop, so drawer events only reach the list while the
        // fragment is started.
        context?.let {
            LocalBroadcastManager.getInstance(it).
                registerReceiver(drawerReceiver, IntentFilter("DrawerFragment"))
        }
    }

    override fun onStop() {
        super.onStop()
        context?.let {
            LocalBroadcastManager.getInstance(it).unregisterReceiver(drawerReceiver)
        }
    }

    override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
        super.onViewInflated(view, savedInstanceState)
        // The base class owns the inflated binding; it is cast here and given the view model so
        // the layout's expressions can read from it.
        binding = viewBinding as OverlayContainerBinding?
        binding?.setViewModel(viewModel)
    }

    override fun onRestaurantSelected(res_id: Int) {
        // An empty bundle is passed; the id also goes in as a "res_id" extra, and the flow is
        // DINING.
        val bundle = Bundle()
        context?.let { context ->
            val intent = ResMenuCartActivity.
                createIntent(context, bundle, res_id, ResMenuInitModel.Flow.DINING, null).apply {
                    putExtra("res_id", res_id)
                }
            startActivity(intent)
        }
    }

    override fun shouldShowAerobarInFragment(): Boolean {
        return false
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Pauses playback when the page is hidden and resumes it when the page is shown; before
        // inflation this does nothing.
        binding?.toroContainer?.let { if (isVisibleToUser) it.resumePlayback() else it.pausePlayback() }
    }
}
