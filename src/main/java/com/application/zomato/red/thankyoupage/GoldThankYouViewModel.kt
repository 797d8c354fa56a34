/*
 * Keeps the thank-you page's list items in LiveData and fills it either from a model passed in or
 * from a network request. When a model is present, fetchData tracks the page view and posts the
 * header and content items at once. When it is absent, fetchData posts a single transparent loader
 * overlay, turns the query string into request parameters and enqueues a request. ThankYouCallback
 * later stores the fetched model and renders it through the same buildItems and postItems pair.
 * Factory hands the model and query string to the constructor.
 */
package com.application.zomato.red.thankyoupage

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.application.zomato.app.ZomatoApp
import com.application.zomato.helpers.UserPrefsHelper
import com.application.zomato.red.network.RedApi
import com.application.zomato.red.thankyoupage.renderers.GoldThankYouContentRenderer
import com.application.zomato.red.thankyoupage.renderers.GoldThankYouHeaderRenderer
import com.google.android.play.core.assetpacks.h1
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.zomato.android.zcommons.nocontentview.NoContentViewState
import com.zomato.commons.common.AnalyticEvent
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.commons.network.utils.NetworkUtils
import java.net.URLDecoder
import com.zomato.ui.android.recyclerViews.universalRV.models.UniversalOverlayData
import com.zomato.ui.atomiclib.init.providers.TrackingProvider
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.util.TreeMap

class GoldThankYouViewModel(var model: GoldThankYouModel?, val queryString: String?) : ViewModel() {
    /**
     * Each post replaces the whole list, so the loader overlay is swapped out once the fetched
     * items or the empty state arrive.
     */
    val pageData = MutableLiveData<List<UniversalRvData>>()

    companion object {
        // Sends two events, an analytics event carrying plan text, user id and city id, and a UI
        // kit "page_success" event on the model; both the direct path and the callback path call
        // it.
        fun trackPageViewed(model: GoldThankYouModel, planText: String?) {
            h1.g.registerCallback(AnalyticEvent(AnalyticEvent.Builder().apply {
                firebase = true
                eventName = "GoldThankYouPageViewed"
                setEventData(mapOf("SubscriptionType" to planText, "UserID" to UserPrefsHelper.getUid(), "CityID" to ZomatoApp.instance.cityId))
            }))

            UIKitDataTrackerProviderImpl.trackEvent(model, "page_success")
        }
    }

    /**
     * Adds the header, with a null banner URL turned into "", and then the content item. With no
     * model the list stays empty and is replaced by the empty-state overlay, so the result is
     * never empty.
     */
    fun buildItems(): List<UniversalRvData> {
        return mutableListOf<UniversalRvData>().apply {
            model?.let {
                add(GoldThankYouHeaderRenderer.Data(it.bannerImageUrl ?: ""))
                add(GoldThankYouContentRenderer.Data(it))
            }
        }.let { if (it.isEmpty()) buildEmptyItems() else it }
    }

    fun buildEmptyItems(): List<UniversalRvData> {
        val noContentViewData = NoContentViewState()
        return listOf(UniversalOverlayData().apply {
            sizeType = 1
            overlayType = 1
            this.noContentViewData = noContentViewData
            // Connectivity is read when the items are built: 1 when connected, 0 otherwise.
            ncvType = if (NetworkUtils.isNetworkConnected()) 1 else 0
        })
    }

    fun postItems(list: List<UniversalRvData>) {
        // setValue must run on the main thread, so every caller, ThankYouCallback included, has to
        // post from there.
        pageData.value = list
    }

    fun fetchData() {
        model?.apply {
            trackPageViewed(this, planText)
            postItems(buildItems())
        } ?: run {
            // Transparent loader shown while the page is fetched
            postItems(mutableListOf<UniversalRvData>().apply {
                add(UniversalOverlayData().apply {
                    sizeType = 5
                    overlayType = 2
                    progressBarType = 1
                    backgroundColor = ResourceHelper.getColor(R.color.color_transparent)
                })
            })
            // A TreeMap keeps the parameters sorted by key, and a repeated key keeps its last
            // value; for example "a=1&b&c=x%20y" gives {a=1, b="", c="x y"}.
            RetrofitHelper.createRetrofitService(RedApi::class.java, "Zomato").fetchThankYouPage(TreeMap<String, String>().apply {
                // Query string pairs become request params; a key without a value maps to ""
                queryString?.apply {
                    split("&").forEach {
                        val keyval = it.split("=")
                        // Only exactly one "=" yields a value: "a=b=c" splits into three parts and
                        // is stored as a with "". An empty segment, such as one from a trailing
                        // "&", is skipped.
                        when (keyval.size) {
                            2 -> {
                                put(URLDecoder.decode(keyval[0], "UTF-8"), URLDecoder.decode(keyval[1], "UTF-8"))
                            }
                            else -> {
                                if (!TextUtils.isEmpty(keyval[0])) {
                                    put(URLDecoder.decode(keyval[0], "UTF-8"), "")
                                }
                            }
                        }
                    }
                }
            }, NetworkUtils.getLocaleParams()).enqueue(ThankYouCallback(this))
        }
    }

    /**
     * Ignores modelClass and always builds a GoldThankYouViewModel, hence the unchecked cast.
     */
    class Factory(val model: GoldThankYouModel?, val query: String?) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return GoldThankYouViewModel(model, query) as T
        }
    }
}
