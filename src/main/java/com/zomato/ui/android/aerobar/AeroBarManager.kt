/*
 * Keeps one process-wide stack of aerobar entries and tells registered screens when it changes.
 * fetchAeroBarData queues the aerobar API call in three cases: when the first listener registers,
 * when an MQTT "aerobar_updated" message arrives, or when a zero timeout fires. Entries also come
 * from the add methods and leave through removeData, removeByType and the saved-cart removal
 * methods. Most changes that should redraw go through notifyListeners, which posts to the main
 * looper. Saved-cart entries can carry a card list, which addAeroBarDataList merges by resID and
 * caps at four, and MQTT tracking messages patch the text of bars already on the stack.
 */
package com.zomato.ui.android.aerobar

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.application.zomato.R
import com.application.zomato.aerobar.AerobarApi
import com.application.zomato.app.ApiCacheManager
import com.application.zomato.app.ZomatoApp
import com.application.zomato.app.utils.AerobarApiCallback
import com.application.zomato.app.utils.AerobarListener
import com.application.zomato.data.NewsFeed
import com.application.zomato.helpers.UserPrefsHelper
import com.application.zomato.upload.UploadDBWrapper
import com.application.zomato.upload.UploadObjectAeroBarListener
import com.application.zomato.upload.UploadObjectWrapperAeroBarListener
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.ordering.location.LocationController
import com.library.zomato.ordering.restaurant.data.UploadObject
import com.library.zomato.ordering.utils.OrderUtils
import com.zomato.commons.helpers.ListUtils
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.commons.logging.CrashReporter
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.mqtt.MqttSubscriber
import com.zomato.ui.android.mqtt.MqttClientHolder
import java.io.IOException
import java.util.Stack

/**
 * As an object, all state here is shared by every caller in the process. As an MqttSubscriber it
 * receives onMessage and onTimeout callbacks.
 */
object AeroBarManager : MqttSubscriber {
    var aeroBarMarker: AeroBarMarker? = null
    /**
     * Holds resIds added by addSavedCart and dropped by removeSavedCart and
     * removeResFromMultiCart. Those three callers skip a null resId.
     */
    val activeRemovals: HashSet<String?> = HashSet()
    /**
     * Index 0 is the top: moveToTop and addAeroBarDataList with moveToTop insert at 0, while push appends
     * at the end.
     */
    var aeroBarStack: Stack<AeroBarData> = Stack()
    var aeroBarHideListener: AeroBarHideListener? = null

    /**
     * Set true when a fetch is queued. It is cleared when no marker is set or when the last
     * listener unregisters. While it is true, a first listener registering does not start another
     * fetch.
     */
    var apiInProgress = false
    /**
     * Bound to the main looper, so notifyListeners callbacks run on the UI thread whichever thread
     * changed the stack.
     */
    var mainHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * Registration order matters: size 1 marks the first registration, and the last element is
     * what getTopActivity returns.
     */
    var listeners: ArrayList<AeroBarStateListener> = ArrayList()

    /**
     * Only used to reach the MQTT client on the last unregister; when it is null, unsubscribing is
     * skipped.
     */
    var context: Context? = null
    /**
     * Read by onMessage for the per-aerobar state table. When it is null, tracking messages change
     * no text, but a matched bar still triggers a notification.
     */
    var configData: ConfigData? = null
    var localAerobarDataList: List<LocalAerobarData>? = ArrayList()
    var multiCartAeroBarEnabled: Boolean? = null
    @JvmField
    var pendingCount: Int = 0
    const val DEFAULT_DIMENSION = 20f
    @JvmField
    var initialized: Boolean = false

    @JvmStatic
    fun isAeroBarType2(): Boolean {
        if (AeroBarHelper.aeroBarType == null) {
            AeroBarHelper.aeroBarType = SharedPrefs.getString("aerobaruiconfig", "aerobar_type_2")
            if (AeroBarHelper.aeroBarType == null) {
                AeroBarHelper.aeroBarType = "aerobar_type_2"
            }
        }
        return AeroBarHelper.aeroBarType != null && AeroBarHelper.aeroBarType == "aerobar_type_2"
    }

    /**
     * register listener.
     */
    fun registerListener(aerobarStateListener: AeroBarStateListener) {
        if (listeners == null) {
            listeners = ArrayList()
        }
        if (!listeners.contains(aerobarStateListener)) {
            listeners.add(aerobarStateListener)
            // Only the first listener, and only when no fetch is already queued, triggers the
            // tracking event, the replay of pending uploads and a fetch. Later listeners just join
            // the list.
            if (listeners.size == 1 && !apiInProgress) {
                AeroBarTracker.trackButtonTap(
                    "aerobar_funnel",
                    "aerobar_first_call_initiated",
                    "",
                    ""
                )
                // Pending uploads are replayed only when a marker is set. The fetch below is
                // attempted either way and tracks its own miss.
                if (aeroBarMarker != null) {
                    // If there are any pending upload entries in DB, show them in the aerobar
                    try {
                        // Records are read for the current user id. Type 1 records are handled as
                        // reviews and type 0 as photo uploads; any other type is skipped.
                        val uploadEntities = UploadDBWrapper.getAllRecords(UserPrefsHelper.getUid2())
                        uploadEntities?.let {
                            for (entity in it) {
                                if (entity.type == 1) {
                                    val bundle = entity.bundle
                                    // A record without a stored bundle cannot be rebuilt, so it is
                                    // logged under REVIEW_ERROR and the loop moves on to the next
                                    // record.
                                    if (bundle == null) {
                                        AerobarListener.logUploadError("REVIEW_ERROR", entity)
                                        continue
                                    }
                                    bundle.let {
                                        // A deserialized object that is not a NewsFeed becomes
                                        // null through the safe cast, so the record is skipped
                                        // without logging.
                                        val feed = ApiCacheManager.deserializeObject("user_activity", it) as? NewsFeed
                                        feed?.bundle?.let { contributeSDKV2Bundle ->
                                            if (contributeSDKV2Bundle.requestCode == 100 || contributeSDKV2Bundle.requestCode == 101) {
                                                // Only request codes 100 and 101 produce a bar. It
                                                // is shown with false as the first argument, and a
                                                // missing restaurant thumb becomes an empty string.
                                                val uploadId = contributeSDKV2Bundle.uploadId.toString()
                                                val resName = contributeSDKV2Bundle.resName
                                                val reviewId = contributeSDKV2Bundle.revId
                                                val thumbUrl =
                                                    contributeSDKV2Bundle.restaurant?.thumbimage ?: ""
                                                AeroBarHelper.showReviewUploadResult(
                                                    false,
                                                    uploadId,
                                                    resName,
                                                    reviewId,
                                                    thumbUrl,
                                                    UploadObjectAeroBarListener(contributeSDKV2Bundle)
                                                )
                                            }
                                        }
                                    }
                                } else if (entity.type == 0) {
                                    val bundle = entity.bundle
                                    if (bundle == null) {
                                        AerobarListener.logUploadError("PHOTO_ERROR", entity)
                                        continue
                                    }
                                    bundle.let {
                                        // Same path as reviews, but the NewsFeed's bundleWrapper
                                        // drives a photo bar, and a missing bundle logs
                                        // PHOTO_ERROR.
                                        val feed = ApiCacheManager.deserializeObject("user_activity", it) as? NewsFeed
                                        feed?.bundleWrapper?.let { bundleWrapper ->
                                            if (!ListUtils.isNullOrEmpty(bundleWrapper.uploadObjects)) {
                                                // With upload objects present, the first one's image
                                                // is the thumbnail, and the cast requires it to be
                                                // an UploadObject. Otherwise the uploading bar gets
                                                // a null-safe first image, which may be null.
                                                AeroBarHelper.showPhotoUploadResult(
                                                    false,
                                                    bundleWrapper.restaurantName,
                                                    bundleWrapper.uploadId.toString(),
                                                    null,
                                                    UploadObjectWrapperAeroBarListener(
                                                        bundleWrapper
                                                    ),
                                                    (bundleWrapper.uploadObjects[0] as UploadObject).imageUri,
                                                    bundleWrapper.totalPhotosToUpload
                                                )
                                            } else {
                                                AeroBarHelper.showPhotoUploading(
                                                    bundleWrapper.totalPhotosToUpload,
                                                    bundleWrapper.uploadId.toString(),
                                                    bundleWrapper.restaurantName,
                                                    (bundleWrapper.uploadObjects?.firstOrNull() as? UploadObject)?.imageUri
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }

                    } catch (e: IOException) {
                        // A read or deserialization failure is caught outside the loop, so the
                        // remaining records are not replayed, but the fetch below still runs.
                        CrashReporter.logException(e)
                    } catch (e: ClassNotFoundException) {
                        CrashReporter.logException(e)
                    }
                }
                // The fetch is queued first, then the marker is asked to update right away with
                // whatever is already on the stack.
                fetchAeroBarData()
                aeroBarMarker?.onMarkerUpdated()
            }
        }
    }

    /**
     * When several entries share the type, the last one found in iteration order is moved; if none
     * matches, the stack is unchanged. No listener is notified. Example: stack [A(type 1), B(type
     * 2), C(type 2)] with type 2 gives [C, A, B].
     */
    fun moveToTop(type: Int) {
        var tempData: AeroBarData? = null
        for (aeroBarData in aeroBarStack) {
            if (type == aeroBarData.type) {
                tempData = aeroBarData
            }
        }
        if (tempData == null) {
            return
        }

        aeroBarStack.remove(tempData)
        aeroBarStack.add(0, tempData)
    }

    /**
     * Applies to every SAVED_CART entry and sends no notification.
     */
    fun setTrackMultiCartImpression(shouldTrack: Boolean) {
        for (aeroBarData in aeroBarStack) {
            if ("SAVED_CART" == aeroBarData.id) {
                aeroBarData.setShouldTrackMultiCartImpression(shouldTrack)
            }
        }
    }

    /**
     * Returns a shallow snapshot, so callers can iterate or hold it while the stack changes. The
     * AeroBarData objects themselves are still shared with the stack.
     */
    fun getDataCopy(): ArrayList<AeroBarData> {
            val arrayList = ArrayList<AeroBarData>()
            arrayList.addAll(aeroBarStack)
            return arrayList
        }

    /**
     * Pages auto-scroll only while there is more than one bar and no multi-card bar is expanded
     * (an expanded card locks swiping).
     */
    fun shouldAutoScrollAeroBar(): Boolean =
        aeroBarStack.size > 1 && aeroBarStack.none { it.multiCardAeroBarExpanded == true }

    /**
     * Target of one aerobar API call; the callback reaches the manager through [outer].
     */
    class EmailLoginAction(val outer: AeroBarManager) : AeroBarHelper.AeroBarApiListener

    /**
     * Builds the query map and sends the request asynchronously. Locale params come first, then
     * entity, city, coordinates and app-rating state are added. The response is handed to
     * AerobarApiCallback wrapping an EmailLoginAction for this manager. Without a marker, no
     * request is made and apiInProgress is cleared.
     */
    fun fetchAeroBarData() {
        if (aeroBarMarker != null) {
            apiInProgress = true
            val l = EmailLoginAction(this)
            AeroBarTracker.trackButtonTap(
                "aerobar_funnel",
                "aerobar_api_called",
                "",
                ""
            )
            val r = RetrofitHelper.createRetrofitService(AerobarApi::class.java, "Zomato")
            val map = NetworkUtils.getLocaleParams()
            val entityId = LocationController.getEntityId()
            val entityType = LocationController.getEntityType()
            map["entity_id"] = entityId.toString()
            map["entity_type"] = entityType
            map["city_id"] = ZomatoApp.getInstance().city_id.toString()
            map["lat"] = ZomatoApp.getInstance().lat.toString()
            map["lon"] = ZomatoApp.getInstance().lon.toString()
            // True when the version stored at rating dismissal equals the current app version; the
            // default 0 matches only if getAppVersion returns 0.
            map["has_user_rated_current_version"] = (SharedPrefs.getInt(
                "app_rating_dismiss_version",
                0
            ) == ZomatoNetworkHelper.getAppVersion()).toString()
            // A shown timestamp of 0 is sent when the preference was never written.
            map["app_rating_impression_timestamp"] =
                SharedPrefs.getLong("AEROBAR_APP_RATING_SHOWN_TIMESTAMP", 0L).toString()
            val call = r.fetchAerobar(map)
            call?.enqueue(AerobarApiCallback(l))
        } else {
            apiInProgress = false
            AeroBarTracker.trackButtonTap(
                "aerobar_funnel",
                "aerobar_api_not_called",
                "aeroBarMarker is null",
                ""
            )
        }
    }

    override fun onTimeout(time: Long) {
        // Only a zero time triggers a refresh; any other value is ignored.
        if (time == 0L) {
            fetchAeroBarData()
        }
    }

    /**
     * Returns the most recently registered listener as an activity.
     */
    fun getTopActivity(): Activity? {
        if (listeners != null && listeners.size > 0) {
            // The cast assumes the newest listener is an Activity; any other listener type throws
            // ClassCastException here.
            return listeners[listeners.size - 1] as Activity
        }
        return null
    }

    /**
     * Resizes the image url to the aerobar image dimension.
     */
    fun getResizedImageUrl(url: String?): String? {
        var resizedUrl = url
        // Width and height both use the same dimension resource. With no marker, the url is
        // returned unchanged, including null.
        if (aeroBarMarker != null) {
            resizedUrl = OrderUtils.appendImageParams(
                ResourceHelper.getDimensionPixelSize(R.dimen.aerobar_imageview_dimentation),
                ResourceHelper.getDimensionPixelSize(R.dimen.aerobar_imageview_dimentation),
                url
            )
        }
        return resizedUrl
    }

    fun isMultiCartEnabled(): Boolean {
        // The preference is read once and cached in AeroBarHelper, while the config flag is read
        // on every call; both must be true. The !! relies on the cache having just been filled
        // above.
        if (AeroBarHelper.multiCartEnabled == null) {
            AeroBarHelper.multiCartEnabled = SharedPrefs.getBoolean("multi_cart_aero_bar", false)
        }
        val isFeatureEnabled = ZomatoApp.getInstance().configHolder.isMultiCartAeroBarEnabled
        return AeroBarHelper.multiCartEnabled!! && isFeatureEnabled
    }

    /**
     * unregister listener.
     */
    fun unregisterListener(aerobarStateListener: AeroBarStateListener) {
        // Removing a listener that is not registered changes nothing. When the list becomes empty,
        // the fetch flag is cleared so the next registration fetches again, and this manager
        // unsubscribes from MQTT if a context is set.
        if (!listeners.isEmpty()) {
            listeners.remove(aerobarStateListener)
        }
        if (listeners.size == 0) {
            apiInProgress = false
            context?.let { MqttClientHolder.getClient(it).unsubscribe(this) }
        }
    }

    /**
     * remove data from stack.
     */
    fun removeData(aerobarData: AeroBarData) {
        // Listeners are notified only when an entry equal to the argument was on the stack, with
        // equality as AeroBarData.equals defines it.
        if (aeroBarStack.contains(aerobarData)) {
            aeroBarStack.remove(aerobarData)
            notifyListeners(true)
        }
    }

    /**
     * True once every resId passed to updateRemovalSet with true has been removed again.
     */
    val isNoPendingRemoval: Boolean
        get() = activeRemovals.isEmpty()

    /** The image url sized for the aerobar, the same as getResizedImageUrl. */
    fun getImageUrl(url: String?): String? = getResizedImageUrl(url)

    /** Adds one entry to the stack, the same as addData. */
    fun addAeroBar(aerobarData: AeroBarData, moveToTop: Boolean, triggerUpdate: Boolean) =
        addData(aerobarData, moveToTop, triggerUpdate)

    /**
     * add data to stack.
     */
    fun addData(aerobarData: AeroBarData, moveToTop: Boolean, triggerUpdate: Boolean) {
        // Wrapping the single entry lets one path handle the same-id replacement, the saved-cart
        // merge and the notification.
        val list = ArrayList<AeroBarData>(1)
        list.add(aerobarData)
        addAeroBarDataList(list, moveToTop, triggerUpdate)
    }

    /**
     * Each entry with a non-empty id replaces any stack entry with the same id, then goes on top
     * (index 0) or at the end. Entries that are null or have an empty id are skipped. Listeners
     * get triggerUpdate only if the stack ends up non-empty, which also covers a list of skipped
     * entries added to a non-empty stack.
     */
    fun addAeroBarDataList(list: List<AeroBarData>, moveToTop: Boolean, triggerUpdate: Boolean) {
        if (aeroBarStack == null) {
            aeroBarStack = Stack()
        }

        if (ListUtils.isNullOrEmpty(list)) {
            return
        }
        for (tempData in list) {
            if (tempData == null || TextUtils.isEmpty(tempData.id)) {
                continue
            }
            var removeIndex = -1
            var removeData: AeroBarData? = null
            // The scan keeps the last entry with a matching id, and its index comes from indexOf,
            // the first position equal to that entry.
            for (stackData in aeroBarStack) {
                if (tempData.id == stackData.id) {
                    //remove old aerobar for same tag
                    removeData = stackData
                    removeIndex = aeroBarStack.indexOf(stackData)
                }
            }
            if (removeData != null) {
                // remove old aerobar for same tag
                removeData = aeroBarStack.removeAt(removeIndex)
            }

            // For SAVED_CART with multi-cart on, the new entry inherits size, expansion,
            // impression and subtitle state from the entry it replaces. It also takes over that
            // entry's card list instead of its own.
            if (isMultiCartEnabled() && tempData.id == "SAVED_CART") {
                var multiCardAeroBarData: MutableList<AeroBarData>? = tempData.multiCardAeroBarData
                val resID = tempData.resID
                if (removeData != null) {
                    //copy old data only if it is non null
                    tempData.currentAeroBarItemHeight =
                        (removeData.currentAeroBarItemHeight)
                    tempData.currentAeroBarItemWidth =
                        (removeData.currentAeroBarItemWidth)
                    tempData.multiCardAeroBarExpanded =
                        (removeData.multiCardAeroBarExpanded)
                    tempData.setShouldTrackMultiCartImpression(removeData.isShouldTrackMultiCartImpression)
                    tempData.subtitleTextData=(removeData.subtitleTextData)

                    multiCardAeroBarData = removeData.multiCardAeroBarData
                }
                if (multiCardAeroBarData == null) {
                    multiCardAeroBarData = ArrayList()
                }

                // Cards are keyed by resID: a card with the same resID is dropped, the new entry
                // goes first, and the list is cut to four. Example: cards [A,B,C,D] plus E with a
                // new resID gives [E,A,B,C]; if E shares B's resID it gives [E,A,C,D]. The break
                // right after remove keeps the loop from iterating a list it just changed.
                for (data in multiCardAeroBarData!!) {
                    if (data.resID == resID) {
                        multiCardAeroBarData.remove(data)
                        break
                    }
                }
                multiCardAeroBarData.add(0, tempData)
                if (multiCardAeroBarData.size > 4) {
                    multiCardAeroBarData.subList(
                        4,
                        multiCardAeroBarData.size
                    ).clear()
                }
                // The new entry ends up as the first card of its own list.
                tempData.multiCardAeroBarData = multiCardAeroBarData
            }
            // Records the stack size before insertion, so the first entry added to an empty stack
            // gets 0 whether it goes on top or at the end.
            tempData.itemPositionInStack=aeroBarStack.size

            if (moveToTop) {
                aeroBarStack.add(0, tempData)
            } else {
                aeroBarStack.push(tempData)
            }

        }
        if (aeroBarStack.isEmpty()) {
            return
        }
        notifyListeners(triggerUpdate)
    }

    fun addSavedCart(data: AeroBarData, resId: String?, triggerUpdate: Boolean) {
        // The resId is recorded in activeRemovals before the entry is added on top; a null resId
        // is neither recorded nor an error.
        resId?.let {
            updateRemovalSet(true, resId)
        }

        AeroBarTracker.trackButtonTap(
            "aerobar_funnel",
            "add_saved_cart_to_aerobar",
            resId,
            ""
        )
        addData(data, true, triggerUpdate)
    }

    /**
     * notify listeners
     */
    fun notifyListeners(isStackUpdated: Boolean) {
        // Returns at once when there are no listeners. Otherwise the loop runs later on the main
        // thread over the list as it is then. An exception from one listener is logged and skips
        // the listeners after it for that post.
        if (ListUtils.isNullOrEmpty(listeners)) return
        mainHandler.post {
            try {
                for (listener in listeners) {
                    if (listener != null) {
                        listener.onVisibilityChanged(isStackUpdated)
                    }
                }
            } catch (e: Exception) {
                CrashReporter.logException(e)
            }
        }
    }

    /**
     * Removes every entry of the given type and returns whether any was removed. When removedItems
     * is given, it is cleared first and then receives the removed entries. No listener is notified
     * here.
     */
    fun removeByType(
        type: Int,
        removedItems: ArrayList<AeroBarData>?
    ): Boolean {
        removedItems?.clear()
        var isRemoved = false
        var data: AeroBarData?

        try {
            // Iterating a copy lets entries be removed from the live stack. Each position is
            // looked up again because earlier removals shift the indices. Example: [A(1), B(2),
            // C(1)] with type 1 removes A at 0, then C now at 1, leaving [B].
            val copyOfStack = arrayOfNulls<AeroBarData>(aeroBarStack.size)
            aeroBarStack.copyInto(copyOfStack)
            val stackSize = copyOfStack.size

            for (i in 0 until stackSize) {
                data = copyOfStack[i]
                val position = aeroBarStack.indexOf(data)
                if (data != null && data.type == type && position != -1) {
                    aeroBarStack.removeAt(position)
                    removedItems?.add(data)
                    isRemoved = true
                }
            }
        } catch (o: OutOfMemoryError) {
            // Errors are logged, and the result reflects only the removals made before the error.
            CrashReporter.logException(AeroBarFailureException(o, ""))
        } catch (r: ArrayIndexOutOfBoundsException) {
            CrashReporter.logException(
                AeroBarFailureException(
                    r,
                    "Type : " + type + " and stack size is " + aeroBarStack.size
                )
            )
        }
        return isRemoved
    }

    fun removeSavedCart(type: Int, resId: String?) {
        // The resId leaves activeRemovals, then all entries of the type are removed, and listeners
        // are notified only if something was removed.
        AeroBarTracker.trackButtonTap(
            "aerobar_funnel",
            "remove_saved_cart",
            resId,
            ""
        )

        resId?.let {
            updateRemovalSet(false, resId)
        }
        if (removeByType(type, null)) {
            notifyListeners(true)
        }
    }

    fun removeResFromMultiCart(resIdToDelete: Int, type: Int, resId: String?) {
        // Works on the last stack entry of the given type. If it has a card list, the entry moves
        // to the top and the card whose resID string equals resIdToDelete is removed. The whole
        // bar is dropped once its list is empty. Without a card list, all entries of the type are
        // removed instead.
        AeroBarTracker.trackButtonTap(
            "aerobar_funnel",
            "remove_saved_cart",
            resId,
            resIdToDelete.toString()
        )

        resId?.let {
            updateRemovalSet(false, resId)
        }
        var aeroBarData: AeroBarData? = null
        for (tempData in aeroBarStack) {
            if (type == tempData.type) {
                aeroBarData = tempData
            }
        }
        if (aeroBarData == null) {
            return
        }
        val multiCardAeroBarData = aeroBarData.multiCardAeroBarData
        if (multiCardAeroBarData != null) {
            moveToTop(type)
            var data: AeroBarData? = null
            for (aeroBarData1 in multiCardAeroBarData) {
                if (resIdToDelete.toString() == aeroBarData1.resID) {
                    data = aeroBarData1
                    break
                }
            }
            // If no card has that resID, the bar stays where moveToTop put it and no listener is
            // notified.
            if (data == null) {
                return
            }
            multiCardAeroBarData.remove(data)
            if (multiCardAeroBarData.size == 0) {
                aeroBarStack.remove(aeroBarData)
            }
            notifyListeners(true)
        } else if (removeByType(type, null)) {
            notifyListeners(true)
        }
    }

    fun setMultiCardExpanded(expanded: Boolean) {
        // Sets the flag on every SAVED_CART entry without notifying. While any entry has it true,
        // shouldAutoScrollAeroBar returns false.
        for (aeroBarData in aeroBarStack) {
            if ("SAVED_CART" == aeroBarData.id) {
                aeroBarData.multiCardAeroBarExpanded = (expanded)
            }
        }
    }

    /**
     * Handles aerobar tracking updates and aerobar refresh events received over MQTT
     *
     * @param topic
     * @param message
     */
    override fun onMessage(topic: String?, message: String?) {
        // Both tracking topics carry the same payload, parsed with Gson. A null or empty message
        // gives null and ends the handler.
        if ("aerobar_tracking_updated".equals(topic, ignoreCase = true)
            || "aerobar_tracking_updated_v2".equals(topic, ignoreCase = true)
        ) {
            val trackingMqttData = ZomatoNetworkHelper.getGson().fromJson(message, AerobarTrackingData::class.java) as AerobarTrackingData?
            if (trackingMqttData == null) {
                return
            }
            var tempAeroBarData: AeroBarData? = null
            // The bar to update is the first stack entry whose id equals the message's aerobarId.
            trackingMqttData.aerobarId?.let { aerobarId ->
                tempAeroBarData = aeroBarStack.firstOrNull { aerobarId == it.id }
            }
            if (tempAeroBarData != null) {
                var stateData: StateData? = null
                // The display data is found in configData.stateConfig, first by aerobarId, then by
                // state name. The first match wins and both loops stop.
                trackingMqttData.aerobarId?.let { aerobarId ->
                    trackingMqttData.state?.let { state ->
                        configData?.let { configData ->
                            if (configData.stateConfig != null) {
                                for (stateConfig in configData.stateConfig) {
                                    if (stateConfig != null && stateConfig.aerobarId != null && stateConfig.aerobarId == aerobarId && stateConfig.states != null) {
                                        for (stateConfigItem in stateConfig.states) {
                                            if (stateConfigItem != null && stateConfigItem.stateName != null
                                                && stateConfigItem.stateName == state && stateConfigItem.stateData != null
                                            ) {
                                                stateData = stateConfigItem.stateData
                                                break
                                            }
                                        }
                                    }
                                    if (stateData != null) break;
                                }
                            }
                        }
                    }
                }
                if (stateData != null) {
                    // The message's right-container texts are written into the state config's own
                    // title and subtitle objects. Those same objects, plus background and border
                    // colors, are then assigned to the bar's compound button fields.
                    stateData!!.rightContainer?.let { rightContainer ->
                        if (trackingMqttData.rightContainer != null && rightContainer != null) {
                            if (rightContainer.getTitle() != null) {
                                rightContainer.getTitle()?.text = trackingMqttData.rightContainer?.title
                            }
                            if (rightContainer.getSubtitle() != null) {
                                rightContainer.getSubtitle()
                                    ?.text = trackingMqttData.rightContainer?.subtitle
                            }

                            tempAeroBarData?.compoundBtnActionTitleData =
                                rightContainer.getTitle()
                            tempAeroBarData?.compoundBtnActionSubtitleData =
                                rightContainer.getSubtitle()
                            tempAeroBarData?.compoundBtnActionBgColor =
                                rightContainer.getBgColor()
                            tempAeroBarData?.compoundBtnActionBorderColor =
                                rightContainer.getBorderColor()
                        }
                    }

                    // Non-empty message title and subtitle replace the bar's; empty or null ones
                    // keep the current text.
                    if (!TextUtils.isEmpty(trackingMqttData.title)) {
                        tempAeroBarData?.title = trackingMqttData.title
                    }

                    if (!TextUtils.isEmpty(trackingMqttData.subtitle)) {
                        tempAeroBarData?.subtitle = trackingMqttData.subtitle
                    }
                }
                // Listeners are notified without a stack change whenever the bar was found, even
                // if no state matched.
                notifyListeners(false)
            }
            // The message's tracking data is reported as served whether or not a bar matched,
            // provided a tracking provider exists.
            val provider = com.zomato.crystal.data.ResourceHelper.logger
            if (provider != null && provider.getTrackingProvider() != null) {
                trackingMqttData.rightContainer?.trackingDataList?.let { track ->
                    provider.getTrackingProvider()?.trackServed(track)

                }

            }
        } else {
            // The update topic refreshes from the API; any other topic is only tracked as a
            // mismatch.
            if ("aerobar_updated".equals(topic, ignoreCase = true)) {
                fetchAeroBarData()
            } else {
                AeroBarTracker.trackButtonTap(
                    "aerobar_funnel",
                    "aerobar_api_not_called",
                    "aerobar type mismatch",
                    topic
                )
            }
        }
    }

    override fun onTopicsRemoved(topics: Array<String>) {
    }

    fun updateRemovalSet(isAdded: Boolean, resId: String?) {
        // Adding a resId already present, or removing one that is absent, leaves the set
        // unchanged.
        if (isAdded) {
            activeRemovals.add(resId)
        } else {
            activeRemovals.remove(resId)
        }
    }

    fun setRatingAnimationPlayed(isPlayed: Boolean, id: String?) {
        // Only the first entry whose id matches ignoring case is updated; a null id argument
        // matches no entry.
        for (aeroBarData in aeroBarStack) {
            if (aeroBarData != null && aeroBarData.id != null && aeroBarData.id.equals(
                    id,
                    ignoreCase = true
                )
            ) {
                aeroBarData.isRatingAnimationPlayed = (isPlayed)
                break
            }
        }
    }
}
