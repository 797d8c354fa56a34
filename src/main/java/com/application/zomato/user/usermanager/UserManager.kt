/*
 * Keeps the signed-in user in memory, in ApiCacheManager and in shared preferences, and refreshes
 * it from the network. fetchUser loads the user through userFetcher and hands it to
 * updateUserInCache, which stores it, posts it to cachedUser and pushes profile data to tracking
 * and the delivery library. After a one-second wait, fetchUser writes the contact fields to
 * preferences on the main thread. Reads go through CachedUserThread, which loads the stored object
 * and hands it back.
 */
package com.application.zomato.user.usermanager

import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.MutableLiveData
import com.application.zomato.app.ApiCacheManager
import com.application.zomato.app.ZomatoApp
import com.application.zomato.data.User
import com.application.zomato.helpers.UserPrefsHelper
import com.application.zomato.tabbed.home.QuickDeliveryInit
import com.application.zomato.upload.UploadManager
import com.application.zomato.user.ProfileUpdateMapper
import com.daldelia.quickdelivery.QuickDeliveryLib
import com.daldelia.quickdelivery.base.init.ContactDetails
import com.daldelia.quickdelivery.base.init.InitModel
import com.daldelia.quickdelivery.base.init.UserDetails
import com.library.zomato.commonskit.commons.CleverTapEvent
import com.library.zomato.commonskit.commons.CleverTapUtils
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.ordering.location.LocationController
import com.library.zomato.ordering.utils.ThemeUtils
import com.zomato.android.zcommons.baseinterface.LoginListener
import com.zomato.android.zcommons.baseinterface.LoginListenerRegistry
import com.zomato.commons.concurrency.AppDispatchers
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventMessage
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.commons.logging.CrashReporter
import com.zomato.zdatakit.upload.UploadListener
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object UserManager : UploadListener, LoginListener {

    val userFetcher: UserFetcherImpl by lazy { UserFetcherImpl() }

    /**
     * The JVM name stops this getter from clashing with the getCachedUser() function below, since
     * both would otherwise compile to getCachedUser().
     */
    @get:JvmName("getCachedUserLiveData")
    val cachedUser: MutableLiveData<User> = MutableLiveData()
    private var cachedUserThread: CachedUserThread? = null

    /**
     * Runs on first access of the object, so upload and login events reach UserManager only once
     * something has touched it.
     */
    init {
        UploadManager.registerListener(this)
        LoginListenerRegistry.addLoginListener(this)
    }

    /**
     * Set on the launch in updateUserInCache, so an exception thrown in that coroutine goes to
     * CrashReporter.
     */
    private class CoroutineExceptionLogger : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            CrashReporter.logException(exception)
        }
    }

    @JvmStatic
    fun fetchUser(performMinifiedFetch: Boolean) {

        val userId = UserPrefsHelper.getUid2()

        // A non-positive id means no fetch is made.
        if (userId > 0) {
            AppDispatchers.scope.launch {

                // The minified request takes no id; a null result from either request ends the
                // coroutine before the cache or preferences are touched.
                val user = if (!performMinifiedFetch) userFetcher.getUserSuspend(userId) else userFetcher.getMinifiedUserSuspend()
                user ?: return@launch

                updateUserInCache(user)

                // delay takes milliseconds, so this waits one second.
                delay(1 /* seconds */ * 1000)

                GlobalScope.launch(Dispatchers.Main) {

                    val context = ZomatoApp.instance.applicationContext
                    SharedPrefs.putString("email", user.email)
                    SharedPrefs.putString("username", user._name)
                    SharedPrefs.putString("phone_number", user.phone)
                    val packageManager = context.packageManager
                    if (SharedPrefs.contains("appsInitiallyPresent"))
                        SharedPrefs.remove("appsInitiallyPresent")

                    if (SharedPrefs.contains("package_set"))
                        SharedPrefs.remove("package_set")

                    if (SharedPrefs.contains("hasSwiggy")) {
                        SharedPrefs.remove("hasSwiggy")
                    }

                    EventBus.post(EventMessage(ThemeUtils))
                }
            }
        }
    }

    fun getCachedUser(): MutableLiveData<User> {
        // The LiveData is returned at once; when it is empty, a cache read starts and its result
        // arrives later through postValue, null if nothing usable is stored.
        if (cachedUser.value == null)
            getUserFromCache {
                cachedUser.postValue(it)
            }
        return cachedUser
    }

    fun getUser(mapper: ProfileUpdateMapper) {
        // mapper can run twice: first here with the in-memory user, then on the CachedUserThread
        // with the stored one.
        cachedUser.value?.let {
            mapper.invoke(it)
        }

        getUserFromCache {
            mapper.invoke(it)
            cachedUser.postValue(it)
        }
    }

    fun getUserFromCache(onSuccess: (User?) -> Unit) {
        synchronized(this) {
            // A new thread starts only if none exists or the last one has finished, so at most one
            // cache read runs at a time.
            if (cachedUserThread == null || !cachedUserThread!!.isAlive) {
                synchronized(this) {
                    if (cachedUserThread == null || !cachedUserThread!!.isAlive) {
                        cachedUserThread = CachedUserThread(onSuccess)
                        cachedUserThread!!.start()
                    }
                }
            }
        }
    }

    override fun onUploadResult(uploadType: Int, subType: Int, data: Any?) {
    }

    override fun onUploadStatus(uploadType: Int, subType: Int, uploadId: Int, data: Any?, progress: Int, success: Boolean, message: String?) {
        if (success) {
            // Only a successful status for one of these four upload types triggers a full refetch.
            if (uploadType == 100 ||
                    uploadType == 102 ||
                    uploadType == 1001 ||
                    uploadType == 1002) {
                fetchUser(false)
            }
        }
    }

    @Synchronized
    fun updateUserInCache(user: User) {
        // @Synchronized covers only this launch; the body runs later in the scope.
        AppDispatchers.scope.launch(CoroutineExceptionLogger()) {
            // Written under the same key and USER_DATA group that CachedUserThread reads; the
            // third argument is 24 × 60 × 60 = 86400.
            ApiCacheManager.putCachedObject(USER_MANAGER_CACHED_USER, user, 24 * 60 * 60, USER_DATA)
            val jumbo = CustomEventMetric.TrackingEvent()
            jumbo.eventName = "is_user_phone_present"
            // A null or empty phone sends "false"; any other phone sends "true".
            jumbo.eventValue = user.phone.isNullOrEmpty().not().toString()
            jumbo.send()
            cachedUser.postValue(user)

            val cleverTap = CleverTapUtils.cleverTapAPI
            val profile = CleverTapEvent.ProfilePropertiesMap()
                    .identity(user.id)
                    .name(user._name)
                    .email(user.email)
                    .phone(user.phone)
                    .cityId(LocationController.cityId)
                    .placeId(LocationController.place?.placeId)
                    .currentLat(LocationController.latitude)
                    .currentLon(LocationController.longitude)
                    .pushPermission(NotificationManagerCompat.from(ZomatoApp.instance).areNotificationsEnabled())
                    .userId(user.id)
            // The profile is built either way but is pushed only when the API object exists.
            if (cleverTap != null) {
                cleverTap.pushProfile(profile)
            }
            QuickDeliveryInit.apply {
                val userDetails = UserDetails(ContactDetails(user.phone, user.email), user._name)
                // The delivery library gets the new contact details only if it was already
                // initialised.
                if (QuickDeliveryLib.initialised) QuickDeliveryLib.init2(InitModel(getLocationDetails(), userDetails, null, getUserAddress()))
            }
        }
    }

    override fun userHasLoggedIn() {
        fetchUser(false)
    }

    class CachedUserThread(val onSuccess: (User?) -> Unit) : Thread() {

        override fun run() {
            // as? gives null when nothing is stored or the stored object is not a User; onSuccess
            // then runs on this worker thread, not the main thread.
            val user = ApiCacheManager.getCachedObject(USER_MANAGER_CACHED_USER, USER_DATA) as? User
            onSuccess(user)
        }
    }

    const val USER_DATA = "UserData"
    const val USER_MANAGER_CACHED_USER = "user_manager_cached_user"
}
