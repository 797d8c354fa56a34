// Members and kinds of MultiListenerAdapter that nothing in the source reaches: the project builds it only as
// MultiListenerAdapter(this, 23), EditionDashboardFragment's SwipeRefreshLayout listener (onRefresh's else
// branch). These need classes and members the source does not hold (EventTracker, EventTable,
// TagSuggestionController, TagSearchCallback, ProfileFragment.isPulledToRefresh and its view model's refresh
// state, LeaderBoardFragment.reloadLeaderBoard, ZomatoAwardsViewModel.fetchData/onRefresh,
// ResMenuCartActivity.notificationPermissionHandler, SearchListingFragment.getSearchViewModel), so they stay
// outside the build. MultiListenerAdapter does not call these functions; the lines stand here as they stood in
// it (only the first line of each method changed to an extension). The supertypes they implemented were
// dropped from MultiListenerAdapter: ActivityResultCallback<Any?>, OnCompleteListener<Any?>,
// DVTokenClient.InitResultListener, NitroTagEditText.TagSearchListener.
package androidx.camera.camera2.internal

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.application.zomato.R
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.application.zomato.user.profile.views.ProfileFragment
import com.datavisor.vangogh.face.DVTokenClient
import com.daldelia.quickdelivery.ui.screens.searchListing.models.SearchType
import com.daldelia.quickdelivery.ui.screens.searchListing.views.SearchListingFragment
import com.library.zomato.jumbo2.EventTracker
import com.library.zomato.jumbo2.tables.EventTable
import com.library.zomato.ordering.leaderboard.LeaderBoardFragment
import com.library.zomato.ordering.zomatoAwards.ZomatoAwardsFragment
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.feature.FirebaseRemoteConfigHelper
import com.zomato.library.editiontsp.dashboard.views.EditionDashboardFragment
import com.zomato.library.mediakit.reviews.writereview.TagSuggestionController
import com.zomato.library.mediakit.reviews.writereview.tag.NitroTagEditText
import com.zomato.library.mediakit.reviews.writereview.tag.TagSearchCallback
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.TimeUnit
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import okhttp3.Call
import okhttp3.EventListener
import org.json.JSONObject

/**
 * Kinds other than 4, 21 and 22 fall through the when and do nothing.
 */
internal fun MultiListenerAdapter.unheldOnRefresh() {
        when (this.kind) {
            4 -> {
                val fragment = target as ProfileFragment
                // The pulled flag is set even when viewModel is null, but in that case no reload
                // starts.
                fragment.isPulledToRefresh = true
                val viewModel = fragment.viewModel
                if (viewModel != null) {
                    // Both refresh markers are set before repository.load(null) is called, so they
                    // are already true when load runs.
                    viewModel.isRefreshing = true
                    viewModel.refreshLoader.setValue(true)
                    viewModel.repository.load(null)
                }
            }
            21 -> (target as LeaderBoardFragment).reloadLeaderBoard()
            22 -> {
                val fragment = target as ZomatoAwardsFragment
                // Each call reads viewModel again; when it is null, that call is skipped.
                fragment.viewModel?.fetchData(ZomatoAwardsFragment.Companion.RequestType.TYPE_REFRESH)
                fragment.viewModel?.onRefresh()
            }
        }
}

/**
 * Kind 3 reads result as a permission Boolean. Every other kind reads it as an ActivityResult
 * holding speech-recognition results.
 */
internal fun MultiListenerAdapter.unheldOnActivityResult(result: Any?) {
        when (this.kind) {
            3 -> {
                val activity = target as ResMenuCartActivity
                // result must be a non-null Boolean; otherwise the cast throws.
                val isGranted = result as Boolean
                if (isGranted) {
                    // Neither branch does anything when notificationPermissionHandler is null.
                    activity.notificationPermissionHandler?.onPermissionGranted()
                } else {
                    activity.notificationPermissionHandler?.onPermissionDenied()
                }
            }
            else -> {
                val fragment = target as SearchListingFragment
                val activityResult = result as ActivityResult
                // -1 is Activity.RESULT_OK; any other result code is ignored without a message.
                if (activityResult.resultCode == -1) {
                    // Takes the first recognized phrase. A missing intent or missing extra gives
                    // null and leads to the error toast instead.
                    val spokenText = activityResult.data
                        ?.getStringArrayListExtra("android.speech.extra.RESULTS")
                        ?.get(0)
                    if (spokenText != null) {
                        fragment.getSearchViewModel().setSearchedText(spokenText, SearchType.VOICE_TO_SEARCH)
                    } else {
                        Toast.makeText(
                            fragment.context,
                            ResourceHelper.getString(R.string.something_went_wrong), 0
                        ).show()
                    }
                }
            }
        }
    }

/**
 * A null or empty s cancels the pending search and clears the suggestions. Otherwise s replaces
 * any pending call with a new search. In both cases the suggestions are refreshed at the end.
 */
internal fun MultiListenerAdapter.unheldOnSearchTextChanged(s: String?) {
        val controller = target as TagSuggestionController
        if (TextUtils.isEmpty(s)) {
            val repo = controller.repo
            // Cancelling before reassigning keeps at most one search call in repo.call.
            repo.call?.cancel()
            controller.callback?.onSuggestionCountChanged(0)
            controller.adapter.clearItems()
        } else {
            val repo = controller.repo
            repo.call?.cancel()
            repo.call = repo.service.searchUsers(s)
            // onStart fires before g is called with a TagSearchCallback bound to repo.
            repo.listener.onStart()
            repo.call!!.g(TagSearchCallback(repo))
        }
        controller.refreshSuggestions()
    }

/**
 * Activates the fetched config only on success. One event is tracked either way, with the same
 * name and a value that records the outcome.
 */
internal fun MultiListenerAdapter.unheldOnComplete(i1: com.google.android.gms.tasks.Task<Any?>) {
        when (this.kind) {
            // 16: FirebaseMessaging's c0.a (library internal), moved to MultiListenerAdapterCases.kt.
            else -> {
                val helper = target as FirebaseRemoteConfigHelper
                if (i1.isSuccessful) {
                    helper.remoteConfig.activate()
                    val builder = EventTable.Builder()
                    builder.eventName = "ENAME_FIREBASE_CONFIG_HELPER_FETCH"
                    builder.eventValue = "FIREBASE_HELPER_FETCH_TASK_SUCCESS"
                    EventTracker.track(builder.build())
                } else {
                    val builder = EventTable.Builder()
                    builder.eventName = "ENAME_FIREBASE_CONFIG_HELPER_FETCH"
                    builder.eventValue = "FIREBASE_HELPER_FETCH_TASK_FAILED"
                    EventTracker.track(builder.build())
                }
            }
        }
    }

/**
 * A code of 0 stores s under dv_token. Any other code tracks a DV_TOKEN_INIT_FAILED event whose
 * value is the message string for that code.
 */
internal fun MultiListenerAdapter.unheldOnResult(s: String?, i1: Int) {
        if (i1 == 0) {
            SharedPrefs.putString("dv_token", s)
        } else {
            val builder = EventTable.builder()
            builder.eventName = "DV_TOKEN_INIT_FAILED"
            // Codes 1 to 12 each map to their own string resource. Any other non-zero code, for
            // example 13 or -1, falls back to no_network_error.
            val messageRes = when (i1) {
                1 -> R.string.encryption_error
                2 -> R.string.signature_error
                3 -> R.string.decryption_error
                4 -> R.string.message_error
                5 -> R.string.network_connect_error
                6 -> R.string.server_400
                7 -> R.string.server_500
                8 -> R.string.access_key_error
                9 -> R.string.timeout_error
                10 -> R.string.anomaly_error
                11 -> R.string.sdk_anomaly
                12 -> R.string.fields_missing_error
                else -> R.string.no_network_error
            }
            // The resource is resolved to text here, so the event carries the message itself
            // rather than the numeric code.
            val message = ResourceHelper.getString(messageRes)
            builder.eventValue = message
            EventTracker.track(builder.build())
        }
    }
