/*
 * Keeps a process-wide list of OrderEventListener objects and turns bookmark, favourite and
 * address operations into callbacks on them. A bookmark toggle posts an immediate simple event. A
 * background AsyncTask then sends the request and posts a detailed event with the outcome. The
 * observer that is registered with EventObservable on first use of this object relays both kinds
 * of event to the listeners. Address deletes and saves go through Retrofit and pick a gateway or
 * legacy endpoint from shared preferences or the caller's AddressEndpointConfig; their results
 * reach listeners as onOrderActionResult calls with code 1801 or 2403. Results go only to
 * listeners registered when they are dispatched.
 */
package com.library.zomato.ordering.api

import android.content.Context
import android.os.AsyncTask
import android.widget.Toast
import com.application.zomato.R
import com.application.zomato.location.ZomatoLocationManager
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.ordering.data.BookmarkV2Response
import com.library.zomato.ordering.data.GsonGenericAddAddressResponse
import com.library.zomato.ordering.data.UserAddress
import com.library.zomato.ordering.data.ZTab
import com.library.zomato.ordering.location.LocationController
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.location.search.LocationFlow
import com.library.zomato.ordering.utils.OrderingHelper
import com.library.zomato.ordering.utils.OrderingUtils
import com.zomato.commons.ZLatLng
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.commons.logging.CrashReporter
import com.zomato.commons.network.models.ResponseWrapper
import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.ui.android.snippets.network.observable.DetailedEvent
import com.zomato.ui.android.snippets.network.observable.EventObservable
import com.zomato.ui.android.snippets.network.observable.SimpleEvent
import com.zomato.ui.atomiclib.data.ToastType2ActionData
import com.zomato.zdatakit.response.Place
import okhttp3.FormBody
import retrofit2.Call
import retrofit2.Response
import java.io.InputStream
import java.io.InputStreamReader
import java.util.concurrent.CopyOnWriteArrayList

object AddressAndBookmarkManager {

    /**
     * Copy-on-write lets a listener add or remove itself, or another listener, from inside a
     * callback: each forEach walks a snapshot taken when iteration starts, so a change takes
     * effect from the next dispatch.
     */
    @JvmField
    val listeners = CopyOnWriteArrayList<OrderEventListener>()

    /**
     * Set from outside; read only by notifyFavoriteUpdate to show its failure toast.
     */
    @JvmField
    var appContext: Context? = null

    /**
     * Bridges EventObservable to the listener list. Detailed events become onOrderActionResult
     * calls with the position dropped and an empty string as the sixth argument. Simple events
     * become onStatusChanged calls with their status string dropped.
     */
    @JvmField
    val observer: EventObservable.ObservableListener = object : EventObservable.ObservableListener() {
        override fun onDetailedEvent(
            code: Int,
            position: Int,
            uid: Int,
            payload: Any?,
            status: Int,
            success: Boolean,
            source: String?
        ) {
            listeners?.forEach {
                it.onOrderActionResult(
                    code,
                    uid,
                    status,
                    payload,
                    source,
                    "",
                    success
                )
            }
        }

        override fun onSimpleEvent(code: Int, reviewId: Int, status: String?, payload: Any?) {
            listeners?.forEach { it.onStatusChanged(code, reviewId, payload) }
        }
    }

    /**
     * Runs once, on the first access to this object, so events posted before anything touches
     * AddressAndBookmarkManager are not relayed to listeners.
     */
    init {
        EventObservable.instance.addObserver(observer)
    }

    /**
     * Sends one bookmark set or unset request off the main thread and reports the outcome as a
     * detailed event. The fields are written in doInBackground and read in onPostExecute, which
     * AsyncTask runs on the main thread after the background work finishes.
     */
    class BookmarkToggleTask : AsyncTask<Any?, Void?, Void?>() {
        var restaurantId = 0
        var bookmarkEventType = 0
        var status: String? = ""
        var source: String? = null
        var toastSnippet: ToastType2ActionData? = null

        override fun doInBackground(vararg params: Any?): Void? {
            // Starts as failed, so an exception or a null parse leaves the outcome unsuccessful.
            status = "failed"
            ResourceHelper.getString(R.string.could_not_connect)

            // params are restaurant id (Int), 1 to set or any other Int to unset, an optional
            // source tag String and an optional source String. For example, (42, 1) gives event
            // type 600, action set, and an empty source tag and source.
            restaurantId = params[0] as Int
            bookmarkEventType = if ((params[1] as Int) == 1) 600 else 601
            val action = if ((params[1] as Int) == 1) "set" else "unset"
            val sourceTag = if (params.size >= 3) params[2] as String else ""
            source = if (params.size >= 4) params[3] as String else ""
            try {
                // API URL
                var url = (if ((params[1] as Int) == 1) "zomarks/create_bookmark?" else "zomarks/delete_bookmark?")
                // The endpoint path is prefixed with the base URL by hand, since this request does
                // not go through Retrofit.
                url = ZomatoNetworkHelper.getBaseUrl() + url
                val urlEncoder = FormBody.Builder()
                urlEncoder.add("res_id", restaurantId.toString())
                urlEncoder.add("action", action)
                // An empty source tag is left out of the form instead of being sent blank.
                if (sourceTag != "") {
                    urlEncoder.add("source", sourceTag)
                }
                // A blocking POST of the form, which runs here because doInBackground is on a
                // worker thread.
                val stream: InputStream =
                    NetworkUtils.getResponseStream(PostRequestHelper.post(url, urlEncoder.build()))
                val response: BookmarkV2Response? = ZomatoNetworkHelper.getGson2()
                    .fromJson(InputStreamReader(stream), BookmarkV2Response::class.java)
                // A parsed body overwrites status with the server's value, so any status other
                // than success, ignoring case, still reports failure.
                if (null != response) {
                    response.message
                    status = response.status
                    toastSnippet = response.toastSnippet
                }
            } catch (e: Exception) {
                // Network and parse errors are logged and not rethrown; onPostExecute still posts
                // the event, with status failed.
                CrashReporter.logException(e)
            }
            return null
        }

        override fun onPostExecute(aVoid: Void?) {
            super.onPostExecute(aVoid)
            // Only a status of success, in any case, counts; the default failed and a null status
            // both give false.
            val success: Boolean = status.equals("success", ignoreCase = true)
            EventObservable.instance.postDetailed(
                DetailedEvent(
                    bookmarkEventType,
                    SharedPrefs.getInt("uid", 0),
                    restaurantId,
                    toastSnippet,
                    0,
                    success,
                    source
                )
            )
        }
    }

    /**
     * Posts a simple event right away, with code 600 for favourite or 601 for unfavourite and
     * status "0", so listeners can update before the server answers. It then runs
     * BookmarkToggleTask on the thread pool, so several toggles run at once instead of queuing on
     * AsyncTask's serial executor. The result arrives later as a detailed event with the same
     * code.
     */
    @JvmStatic
    fun setBookmark(sourceTag: String, source: String, restaurantId: Int, isFavorite: Boolean) {
        val simpleEvent = SimpleEvent(
            if (isFavorite) 600 else 601, restaurantId,
            "0", Any()
        )
        EventObservable.instance.postSimple(simpleEvent)
        BookmarkToggleTask().executeOnExecutor(
            AsyncTask.THREAD_POOL_EXECUTOR,
            restaurantId,
            if (isFavorite) 1 else 0, sourceTag, source
        )
    }

    /**
     * response holds [status, message, updated ZTab]. A status of exactly "failed" shows the
     * message as a short toast; otherwise a ZTab in slot 2 copies its isFavorite onto item.
     * Listeners then get adapterPosition as the code, item as payload, and success unless the
     * status was "failed". For example, ["success", null, tab] sets item.isFavorite from tab and
     * reports true.
     */
    @JvmStatic
    fun notifyFavoriteUpdate(response: Array<Any?>, item: ZTab, source: String?, adapterPosition: Int) {
        if (response[0] == "failed") {
            Toast.makeText(appContext, response[1] as String?, Toast.LENGTH_SHORT).show()
        } else {
            val post: Any? = response[2]
            if (post is ZTab) {
                item.isFavorite = post.isFavorite
            }
        }
        listeners?.forEach {
            SharedPrefs.getInt("uid", 0)
            it.onOrderActionResult(
                adapterPosition,
                0,
                0,
                item,
                source,
                "",
                response[0] != "failed"
            )
        }
    }

    /**
     * Reports an address result to each listener with code 1801, the address id in both id slots,
     * its text form as the fifth argument and no payload; deleteAddress uses it for network
     * failures.
     */
    @JvmStatic
    fun notifyAddressChanged(addressId: Int, source: String?, success: Boolean) {
        listeners?.forEach {
            SharedPrefs.getInt("uid", 0)
            it.onOrderActionResult(
                1801,
                addressId,
                addressId,
                null,
                "" + addressId,
                source,
                success
            )
        }
    }

    @JvmStatic
    fun addListener(trackingUpdateListener: OrderEventListener) {
        if (!listeners.contains(trackingUpdateListener)) {
            listeners.add(trackingUpdateListener)
        }
    }

    @JvmStatic
    fun removeListener(trackingUpdateListener: OrderEventListener) {
        listeners.remove(trackingUpdateListener)
    }

    // Names the Java callers use for addListener/removeListener.
    @JvmStatic
    fun registerBookmarkListener(trackingUpdateListener: OrderEventListener) = addListener(trackingUpdateListener)

    @JvmStatic
    fun unregisterBookmarkListener(trackingUpdateListener: OrderEventListener) = removeListener(trackingUpdateListener)

    /**
     * Deletes through the gateway endpoint when the is_delete_address_through_gateway preference
     * is set, and through the legacy form endpoint otherwise. Either way, listeners hear the
     * result with code 1801.
     */
    @JvmStatic
    fun deleteAddress(addressId: Int, source: String) {
        val api: OrderingApi? = RetrofitHelper.createRetrofitService(
            OrderingApi::class.java,
            "Zomato"
        )
        val addressCall: Call<ResponseWrapper>? =
            if (SharedPrefs.getBoolean("is_delete_address_through_gateway", false)) {
                api?.deleteAddress(
                    HashMap<String, Any>().apply { put("address_id", addressId) },
                    NetworkUtils.getLocaleParams()
                )
            } else {
                api?.removeUserAddress(NetworkUtils.getLocaleParams(), addressId)
            }
        addressCall?.enqueue(object : BaseRetrofitCallback<ResponseWrapper>() {
            override fun onFailureImpl(call: Call<ResponseWrapper>, t: Throwable) {
                notifyAddressChanged(addressId, source, false)
            }

            override fun onResponseImpl(call: Call<ResponseWrapper>, t: Response<ResponseWrapper>) {
                // Success needs an HTTP 2xx, a body with an inner response, and an inner status
                // other than failed (ignoring case), so any other status string still counts as
                // success.
                val success: Boolean = t.isSuccessful && t.body() != null && t.body()!!.getResponse() != null
                        && !t.body()!!.getResponse().getStatus().equals("failed", ignoreCase = true)
                if (success) {
                    // get current address and if is same then update location
                    val mLocationManager: ZomatoLocationManager =
                        LocationController.getInstance().locationUpdater as ZomatoLocationManager
                    val zomatoLocation: ZomatoLocation? = mLocationManager.getZomatoLocation()
                    // If the deleted address is the one the current location came from, the
                    // location manager refreshes the location through copyAndUpdateLocation before
                    // listeners hear of it.
                    if (zomatoLocation != null && addressId == zomatoLocation.addressId) {
                        mLocationManager.copyAndUpdateLocation(zomatoLocation, source)
                    }
                }
                // Unlike the failure path, listeners get the response body as payload, and success
                // may still be false.
                listeners?.forEach {
                    SharedPrefs.getInt("uid", 0)
                    it.onOrderActionResult(
                        1801,
                        addressId,
                        addressId,
                        t.body(),
                        addressId.toString() + "",
                        source,
                        success
                    )
                }
            }
        })
    }

    /**
     * Creates or updates a saved address and hands the response to an AddressSaveCallback built
     * from addressId, the caller's callback and addressSource. The gateway endpoints take a map
     * body. The legacy endpoint takes its fields positionally, so the argument order in the else
     * branch has to match OrderingApi.uploadUserAddress one for one.
     */
    @JvmStatic
    fun saveAddress(
        tag: String?,
        locationId: String?,
        templatedAddress: String?,
        poi: String?,
        alias: String?,
        addressId: Int,
        tempAddId: String?,
        addressSource: String?,
        latitude: Double?,
        longitude: Double?,
        place: Place?,
        changeVendors: Boolean,
        initialLatitude: String?,
        initialLongitude: String?,
        addressLine: String?,
        addressLat: String?,
        addressLon: String?,
        accuracy: Float?,
        isMapMoved: Boolean,
        deviceGpsState: Boolean,
        permissionGpsState: Boolean,
        forceAddress: Boolean,
        addressInputSource: String?,
        locationSourceType: LocationFlow,
        initialMapPinLatitude: Double,
        initialMapPinLongitude: Double,
        audioUrl: String?,
        endpointConfig: AddressEndpointConfig,
        addressSaveCallback: BaseRetrofitCallback<GsonGenericAddAddressResponse.GsonGenericAddAddressResponseContainer>?,
        ofseData: String?,
        locationContextCheckpoint: String?
    ) {
        val oldApi =
            ApiServiceHolder(RetrofitHelper.createRetrofitService(OrderingApi::class.java, "Zomato"))
        // FORCE_GATEWAY and FORCE_OLD decide outright. DONT_FORCE reads
        // is_upsert_address_through_gateway, which defaults to the legacy endpoint.
        val useGateway = when (endpointConfig) {
            AddressEndpointConfig.FORCE_GATEWAY -> true
            AddressEndpointConfig.FORCE_OLD -> false
            AddressEndpointConfig.DONT_FORCE ->
                SharedPrefs.getBoolean("is_upsert_address_through_gateway", false)
        }

        val addressCall: Call<GsonGenericAddAddressResponse.GsonGenericAddAddressResponseContainer>? = if (useGateway) {
            // An addressId of 0 means a new address, sent to create without an address_id; any
            // other id goes to update with address_id. Both send addressLine as templated_address
            // and leave out legacy-only values such as tag, alias, place and audioUrl.
            val upsertAddressParams =
                if (addressId == 0) oldApi.apiService.createAddress(
                    hashMapOf(
                        "address_latitude" to latitude,
                        "address_longitude" to longitude,
                        "poi" to poi,
                        "templated_address" to addressLine,
                        "accuracy" to accuracy,
                        "is_map_moved" to isMapMoved,
                        "address_input_source" to addressInputSource,
                        "location_source" to locationSourceType.locationFlow,
                        "initial_map_pin_latitude" to initialMapPinLatitude,
                        "initial_map_pin_longitude" to initialMapPinLongitude,
                        "line_of_business" to OrderingHelper.lineOfBusinessFor(addressSource),
                        "ofse_data" to ofseData,
                        "location_context_checkpoint" to locationContextCheckpoint
                    )
                )
                else oldApi.apiService.updateAddress(
                    hashMapOf(
                        "address_id" to addressId,
                        "address_latitude" to latitude,
                        "address_longitude" to longitude,
                        "poi" to poi,
                        "templated_address" to addressLine,
                        "accuracy" to accuracy,
                        "is_map_moved" to isMapMoved,
                        "address_input_source" to addressInputSource,
                        "location_source" to locationSourceType.locationFlow,
                        "initial_map_pin_latitude" to initialMapPinLatitude,
                        "initial_map_pin_longitude" to initialMapPinLongitude,
                        "line_of_business" to OrderingHelper.lineOfBusinessFor(addressSource),
                        "ofse_data" to ofseData,
                        "location_context_checkpoint" to locationContextCheckpoint
                    )
                )

            upsertAddressParams
        } else {
            // With no place, the field map is empty rather than null.
            val placeSpecificParams = if ((place != null)) place.placeParams else HashMap()
            // Values are turned into strings with toString, so a null latitude, longitude or
            // accuracy is sent as the text null. changeVendors becomes 1 or 0, and
            // needs_entity_data is always 1.
            oldApi.apiService.uploadUserAddress(
                addressSource, poi,
                alias,
                tag,
                templatedAddress,
                locationId, placeSpecificParams, addressId.toString(), tempAddId, latitude.toString(),
                longitude.toString(), if (changeVendors) 1 else 0, 1, initialLatitude, initialLongitude, addressLine, addressLat, addressLon,
                accuracy.toString(), isMapMoved, permissionGpsState, deviceGpsState, forceAddress, addressInputSource,
                locationSourceType.locationFlow, initialMapPinLatitude,
                initialMapPinLongitude,
                audioUrl,
                OrderingHelper.lineOfBusinessFor(addressSource),
                ofseData,
                locationContextCheckpoint
            )
        }
        addressCall?.enqueue(AddressSaveCallback(addressId, addressSaveCallback, addressSource))
    }

    /**
     * Turns an address-save response into a listener callback with code 2403. Anything short of a
     * non-null body whose container has status success (ignoring case) counts as failure.
     */
    @JvmStatic
    fun onAddAddressResponse(
        tag: Response<GsonGenericAddAddressResponse.GsonGenericAddAddressResponseContainer>?,
        addressId: Int,
        source: String?
    ) {
        if ((tag == null || tag.body() == null || tag.body()!!.getResponseContainer() == null
                    || !"success".equals(
                tag.body()!!.getResponseContainer().getStatus(),
                ignoreCase = true
            ))
        ) {
            // On failure, the payload is the body, or an empty string when there is none. The
            // fifth argument is the HTTP code as text, or "0" when there is no response at all.
            val body: Any =
                if (tag == null || tag.body() == null) "" else tag.body()!!

            val status: Int = if (tag != null) tag.code() else 0
            listeners?.forEach {
                SharedPrefs.getInt("uid", 0)
                it.onOrderActionResult(
                    2403,
                    0,
                    0,
                    body,
                    status.toString(),
                    source,
                    false
                )
            }
        } else {
            // Listeners get the server's address id and the id that was sent. A new address is
            // sent with 0, so a reply with id 57 yields (2403, 57, 0, body, "57", source, true).
            listeners?.forEach {
                SharedPrefs.getInt("uid", 0)
                it.onOrderActionResult(
                    2403,
                    tag.body()!!.getResponseContainer().getAddressId(),
                    addressId,
                    tag.body(),
                    "" + tag.body()!!.getResponseContainer().getAddressId(),
                    source,
                    true
                )
            }
            // When the saved address is the one currently selected, it is selected again through
            // the ordering host with the server's coordinates and titles, so the shown location
            // picks up the edit.
            if (addressId == LocationController.getAddressId()) {
                val mUserAddress: UserAddress? =
                    tag.body()!!.getResponseContainer().getUserAddress()
                if (mUserAddress != null) {
                    // Keeps the current location's entity title, or an empty string when there is
                    // no location or no title.
                    var entityTitle: String? = ""
                    if (LocationController.getLocation() != null && LocationController.getLocation()!!
                            .entityTitle != null
                    ) {
                        entityTitle = LocationController.getLocation()!!.entityTitle
                    }

                    OrderingUtils.orderingHost?.onLocationSelected(
                        mUserAddress.getId(), ZLatLng(
                            mUserAddress.getLatitude(),
                            mUserAddress.getLongitude()
                        ),
                        entityTitle, mUserAddress.getDisplayTitle(), mUserAddress.getDisplaySubtitle(), null
                    )
                }
            }
        }
    }
}
