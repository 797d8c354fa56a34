/*
 * Adapts one object, target, to three callback interfaces: swipe-to-refresh, a Play services task
 * success listener and an OkHttp event-listener factory. Each callback casts target to the type it
 * needs, so a wrong target fails with ClassCastException only when that callback fires, not at
 * construction. Only the refresh path reads kind, and every kind takes its single else branch. No
 * state is kept beyond the two constructor values.
 */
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
import com.library.zomato.ordering.leaderboard.LeaderBoardFragment
import com.library.zomato.ordering.zomatoAwards.ZomatoAwardsFragment
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.feature.FirebaseRemoteConfigHelper
import com.zomato.library.editiontsp.dashboard.views.EditionDashboardFragment
import com.zomato.library.mediakit.reviews.writereview.tag.NitroTagEditText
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
 * Shared listener implementation; [kind] selects which handler a callback runs for [target].
 */
class MultiListenerAdapter(val target: Any, val kind: Int) :
    SwipeRefreshLayout.OnRefreshListener,
    com.google.android.gms.tasks.OnSuccessListener<Any?>,
    EventListener.Factory {

    override fun onRefresh() {
        when (this.kind) {
            // Kinds 4, 21 and 22 stand in MultiListenerAdapterUnheldCases.kt (nothing builds the adapter for them).
            else -> {
                // Throws ClassCastException here if target is not an EditionDashboardFragment.
                val fragment = target as EditionDashboardFragment
                fragment.listAdapter.clearItems()
                fragment.getDashboardViewModel().refreshDashboard()
                // The spinner is stopped as soon as the refresh is requested, not when new data
                // arrives; the ?. skips this if the layout reference is null.
                fragment.swipeRefreshLayout?.isRefreshing = false
            }
        }
    }

    override fun create(call: Call): EventListener {
        // Every call gets the same target instance, so one listener receives events from all calls
        // built with this factory.
        return target as EventListener
    }

    /**
     * target must be a one-argument function; the task result, possibly null, is passed to it
     * unchanged.
     */
    override fun onSuccess(o1: Any?) {
        (target as (Any?) -> Unit).invoke(o1)
    }

}
