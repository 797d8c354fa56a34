/*
 * Groups stateless helpers used across the app: relative-time text, login checks and navigation to
 * the login or splash screens, and EXIF copying and rotation for picked images. It also covers
 * color parsing with fallbacks, URL and id extraction from menu and photo lists, saving a bitmap
 * to private storage, an email chooser, and queuing a review upload. Login state comes from the
 * "access_token" and "uid" preferences plus UserPrefsHelper. runIfLoggedIn and
 * isProfileActionsEnabled both build on isLoggedIn. Most failures are logged to CrashReporter and
 * replaced by a default value instead of being thrown. The @JvmStatic aliases at the end forward
 * unchanged.
 */
package com.application.zomato.app

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast
import androidx.exifinterface.media.ExifInterface
import com.application.zomato.R
import com.application.zomato.activities.Splash
import com.application.zomato.data.NewsFeed
import com.application.zomato.db.UploadEntity
import com.application.zomato.helpers.UserPrefsHelper
import com.application.zomato.login.v2.LoginActivityV2
import com.application.zomato.upload.UploadDBWrapper
import com.application.zomato.upload.UploadManager
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.ordering.restaurant.data.UploadObject
import com.zomato.commons.helpers.ListUtils
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.commons.logging.CrashReporter
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces.LoginRequiredListener
import com.zomato.zdatakit.restaurantModals.RestaurantMenu
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.lang.reflect.Field

object AppNavigator {

    /**
     * Expects timeStamp in seconds, because it is compared with the current time divided by 1000.
     * Each band divides by its unit with integer division, so Math.floor changes nothing. For
     * example, a difference of 7,500 s is past 7,200 and under 86,400, so it becomes 7500 / 3600 =
     * 2 and returns x_hours with 2.
     */
    fun timeAgo(timeStamp: Long): String {
        val currentTimeStamp = System.currentTimeMillis() / 1000
        var timeDifference = currentTimeStamp - timeStamp

        // Anything under a minute, including a timestamp in the future, gives the "now" text.
        if (timeDifference < 60) {
            return if (timeDifference < 60) {
                ResourceHelper.getString(R.string.now)
            } else ResourceHelper.getFormattedString(R.string.x_seconds, timeDifference)
        }
        if (timeDifference < 120) {
            return ResourceHelper.getString(R.string.one_minute)
        }
        if (timeDifference < 60 * 60) {
            timeDifference /= 60
            return ResourceHelper.getStringWithInt(R.string.x_minutes, Math.floor(timeDifference.toDouble())
                    .toInt())
        }

        if (timeDifference < 120 * 60) {
            return ResourceHelper.getString(R.string.one_hour)
        }

        if (timeDifference < 60 * 60 * 24) {
            timeDifference /= 3600
            return ResourceHelper.getStringWithInt(R.string.x_hours, Math.floor(timeDifference.toDouble()).toInt())
        }

        if (timeDifference < 2 * 60 * 60 * 24) {
            return ResourceHelper.getString(R.string.one_day)
        }

        if (timeDifference < 60 * 60 * 24 * 7) {
            timeDifference /= 60 * 60 * 24
            return ResourceHelper.getStringWithInt(R.string.x_days, Math.floor(timeDifference.toDouble()).toInt())
        }

        if (timeDifference < 60 * 60 * 24 * 30) {
            // From 7 to 13 days the text is one week, and from 14 to 29 days it counts weeks. For
            // example, 20 days gives 20 / 7 = 2 weeks.
            if (timeDifference < 60 * 60 * 24 * 14) {
                return ResourceHelper.getString(R.string.one_week)
            }
            timeDifference /= 60 * 60 * 24 * 7
            return ResourceHelper.getStringWithInt(R.string.x_weeks, Math.floor(timeDifference.toDouble())
                    .toInt())
        }

        // Months are 30 days long. For example, 45 days is 3,888,000 s, which divides to 1 and
        // gives one_month.
        if (timeDifference < 60 * 60 * 24 * 30 * 12) {
            timeDifference /= 60 * 60 * 24 * 30
            return if (timeDifference <= 1) {
                ResourceHelper.getString(R.string.one_month)
            } else ResourceHelper.getStringWithInt(R.string.x_months, Math.floor(timeDifference.toDouble())
                    .toInt())
        }

        // Years are 360 days long (12 months of 30 days). For example, 400 days divides to 1 and
        // gives one_year.
        timeDifference /= 60 * 60 * 24 * 30 * 12
        return if (timeDifference <= 1) {
            ResourceHelper.getString(R.string.one_year)
        } else ResourceHelper.getStringWithInt(R.string.x_years, Math.floor(timeDifference.toDouble()).toInt())

    }

    /**
     * When the user is logged out and no listener is given, nothing runs and nothing is shown.
     */
    fun runIfLoggedIn(runnable: Runnable, reviewView: LoginRequiredListener?) {
        if (isLoggedIn()) {
            runnable.run()
        } else {
            reviewView?.onLoginRequired()
        }
    }

    /**
     * Get the file's exif data and save it to the new location
     * @param context - Context, use this to get the context resolver
     * @param blob - The url returned by the picker which contains the image
     * @param newFileLocation - Image file to which we want to save the EXIF
     *
     */
    @JvmStatic
    fun copyExifFromUri(context: Context, blob: Uri, newFileLocation: File?) {
        // Only IOException, NoSuchFieldException and IllegalAccessException are caught and logged,
        // and any other exception reaches the caller. The input stream is closed in the finally
        // block whether or not copying succeeds.
        try {
            val inputStream = context.contentResolver.openInputStream(blob)
            try {
                // Reads the private field "mAttributes" by reflection. The source's attribute object itself is
                // set on the target, not copied entry by entry.
                val attributes: Field = ExifInterface::class.java.getDeclaredField("mAttributes")
                attributes.isAccessible = true

                val oldAttributes = if (inputStream != null) ExifInterface(inputStream) else null
                val newAttributes = newFileLocation?.let { ExifInterface(it) }

                val oldAttributesObject = attributes.get(oldAttributes)
                attributes.set(newAttributes, oldAttributesObject)
                // Writes the transplanted tags into the target file.
                newAttributes?.saveAttributes()
            } finally {
                inputStream?.close()
            }
        } catch (e: IOException) {
            CrashReporter.logException(e)
        } catch (e: NoSuchFieldException) {
            CrashReporter.logException(e)
        } catch (e: IllegalAccessException) {
            CrashReporter.logException(e)
        }
    }

    /**
     * Get the image's Exif rotation data
     * @param blob - Uri pointing to the image
     *
     * @return exifRotation Degrees of rotation in default orientation
     *
     */
    @JvmStatic
    fun getExifRotation(context: Context, blob: Uri): Int {
        // Stays 0 when the stream is null, when the tag is missing (read as -1) or holds any other
        // value, or when reading fails. For example, orientation 6 gives 90.
        var exifRotation = 0
        try {
            val imageStream = context.contentResolver.openInputStream(blob)
            try {
                val oldAttributes = imageStream?.let { ExifInterface(it) }

                val currentOrientation = oldAttributes?.getAttributeInt("Orientation", -1)
                currentOrientation?.let {
                    // EXIF orientation values for 90, 180 and 270 degree rotations
                    when (it) {
                        6 -> exifRotation = 90
                        3 -> exifRotation = 180
                        8 -> exifRotation = 270
                    }
                }
            } finally {
                imageStream?.close()
            }
        } catch (e: IOException) {
            CrashReporter.logException(e)
        }
        return exifRotation
    }

    /**
     * Appends the "match_guaranteed" query parameter with the given value to searchType
     */
    fun appendMatchGuaranteed(searchType: String, type: Boolean): String {
        // The key is a literal and the value is "true" or "false", so neither is empty and the
        // parameter is added on every call. For example, "search?q=a" with true becomes
        // "search?q=a&match_guaranteed=true", and "search" with false becomes
        // "search?match_guaranteed=false". The parameter is appended again even if it is already
        // present.
        val keyValuePair = kotlin.Pair("match_guaranteed", type.toString())

        val connectorValue = if (searchType.contains("?")) "&" else "?" //Check if "?" is present or not
        var searchTypeWithMatchGuaranteed = searchType
        if (!TextUtils.isEmpty(keyValuePair.first) && !TextUtils.isEmpty(keyValuePair.second)) {
            searchTypeWithMatchGuaranteed = searchType + connectorValue +
                    keyValuePair.first + "=" + keyValuePair.second
        }

        return searchTypeWithMatchGuaranteed
    }

    /**
     * Parse string as color. return default if fail to parse.
     */
    @JvmStatic
    fun parseColor(defaultColor:Int, color: String?): Int {

        // A null or empty input returns the default without logging anything.
        if (TextUtils.isEmpty(color)) {
            return defaultColor
        }

        var parsedColor: Int?
        try {
            // A '#' is prefixed only when none appears anywhere in the string, so "ff0000" is
            // parsed as "#ff0000". Any parse failure is logged and replaced by the default.
            parsedColor = Color.parseColor(if (color!!.contains("#")) color else "#$color")
        } catch (illegalArgExcep: IllegalArgumentException) {
            parsedColor = defaultColor
            CrashReporter.logException(illegalArgExcep)
        } catch (exception: Exception) {
            parsedColor = defaultColor
            CrashReporter.logException(exception)
        }

        return parsedColor
    }

    /**
     * Null entries are skipped and the remaining ids keep the list's order. A null or empty list
     * gives an empty list.
     */
    fun getPhotoIds(photos: List<ZPhotoDetails?>): ArrayList<String> {
        val phIdList = ArrayList<String>()

        if (ListUtils.isNullOrEmpty(photos)) {
            return phIdList
        }

        for (photo in photos) {
            if (photo == null) continue
            phIdList.add(photo.id)
        }

        return phIdList
    }

    @JvmStatic
    fun parseColor(color: String?): Int {
        if (TextUtils.isEmpty(color)) {
            return 0
        }

        try {
            return Color.parseColor(if (color!!.contains("#")) color else "#$color")
        } catch (illegalArgExcep: IllegalArgumentException) {
            CrashReporter.logException(illegalArgExcep)
        } catch (exception: Exception) {
            CrashReporter.logException(exception)
        }

        return 0
    }

    @Throws(IOException::class)
    fun saveReviewUpload(uploadObject: UploadObject, uploadEntity: UploadEntity) {

        val newsFeed = NewsFeed()
        newsFeed.score = -2L
        newsFeed.timestamp = System.currentTimeMillis() / 1000

        val resId = uploadObject.resId
        // Reuse the upload id of a pending review upload for the same restaurant
        var uploadId: Long? = null
        try {
            // Scans the current user's records for one with the same restaurant and request code
            // 100 or 101. Any exception, such as a failed cast, is logged and ends the scan, and a
            // new record is then added.
            val records = UploadDBWrapper.getAllRecords(SharedPrefs.getInt("uid", 0))
            for (entity in records.orEmpty()) {
                val newsFeed1 = (ApiCacheManager.deserializeObject(
                    "user_activity",
                    entity.bundle
                ) as NewsFeed).bundle

                if(newsFeed1.resId == resId && (newsFeed1.requestCode == 100 || newsFeed1.requestCode == 101)) {
                    uploadId = newsFeed1.uploadId.toLong()
                    break
                }
            }
        } catch (e: Exception) {
            CrashReporter.logException(e)
        }

        if(uploadId == null){
            uploadId = UploadDBWrapper.addRecord(uploadEntity)
        }
        // The Long id is narrowed to Int. It must be set on the upload object before
        // serialization, because the serialized entry embeds it.
        uploadObject.uploadId = uploadId!!.toInt()

        newsFeed.bundle = uploadObject
        newsFeed.groupId = uploadId.toInt().toString()

        // Serialized only after the id and group id are set, so the stored record carries both.
        uploadEntity.bundle = NetworkUtils.serialize(newsFeed)

        UploadDBWrapper.updateRecord(uploadEntity)
        UploadManager.setContext(ZomatoApp.instance.applicationContext)
        UploadManager.startUploadService(ZomatoApp.instance.applicationContext, uploadObject)
        JumboLogger.logEvent(
        CustomEventMetric.builder().
            apply{
                eventName = "reviews"
                eventValue = "ReviewSubmitted"
            }.build())
    }

    /**
     * Returns null, not an empty array, for a null or empty list. Otherwise the URLs keep the
     * list's order.
     */
    fun menuUrls(images: ArrayList<RestaurantMenu>?): Array<String>? {
        if (ListUtils.isNullOrEmpty(images)) {
            return null
        }

        val arrUrls = Array(images!!.size) { images[it].url }
        return arrUrls
    }

    /**
     * Returns null, not an empty array, for a null or empty list. Otherwise the URLs keep the
     * list's order.
     */
    fun photoUrls(images: ArrayList<ZPhotoDetails>?): Array<String>? {
        if (ListUtils.isNullOrEmpty(images)) {
            return null
        }

        val arrUrls = Array(images!!.size) { images[it].url }
        return arrUrls
    }

    @JvmStatic
    fun saveBitmap(filename: String, bitmap: Bitmap, context: Context, compressFormat: Bitmap.CompressFormat) {
        var filename = filename
        try {
            // openFileOutput rejects names that contain a path separator, so "menu/1.png" is saved
            // as "menu_1.png". MODE_PRIVATE overwrites an existing file with the same name.
            filename = filename.replace("/", "_")
            val fos = context.openFileOutput(filename, Context.MODE_PRIVATE)
            // Compresses at quality 75, which lossless formats such as PNG ignore. The stream is
            // closed by use even if compression throws.
            fos.use { bitmap.compress(compressFormat, 75, it) }
        } catch (e: FileNotFoundException) {
            CrashReporter.logException(e)
        } catch (e: Exception) {
            CrashReporter.logException(e)
        }
    }

    @JvmStatic
    fun sendEmail(activity: Activity, addresses: Array<String>?, subject: String?, message: String?) {
        // Opens a chooser with request code 0. When no app can handle the intent, a toast is shown
        // instead.
        val email = Intent(Intent.ACTION_SEND)
        email.type = "application/octet-stream"
        email.putExtra(Intent.EXTRA_EMAIL, addresses)
        email.putExtra(Intent.EXTRA_SUBJECT, subject)
        email.putExtra(Intent.EXTRA_TEXT, message)

        try {
            activity.startActivityForResult(Intent.createChooser(email,
                    activity.resources.getString(R.string.send_mail)), 0)
        } catch (ex: ActivityNotFoundException) {
            Toast.makeText(activity, ResourceHelper.getString(R.string.no_email_clients), Toast.LENGTH_SHORT).show()
        }

    }
    @JvmStatic
    fun isLoggedIn() :Boolean{
        try {
            // The access token must be non-empty and the "uid" preference non-zero, and
            // UserPrefsHelper's uid must also be non-zero. Any exception counts as logged out.
            val isLoggedIn = SharedPrefs.getString("access_token", "").isNotEmpty() && SharedPrefs.getInt("uid", 0) != 0
            return isLoggedIn && UserPrefsHelper.getUid2() != 0
        }catch (e : Exception){
            CrashReporter.logException(e)
            return false
        }
    }

    /**
     * Whether the profile toolbar's actions (share, notifications) are on. Read from the name: no flag
     * for it is stored in the project, so they are on whenever a user session exists.
     */
    @JvmStatic
    fun isProfileActionsEnabled(): Boolean = isLoggedIn()

    /** The "oauth_enabled" flag the allowed-logins response stores (false until it does). */
    fun isOauthEnabled(): Boolean = SharedPrefs.getBoolean("oauth_enabled", false)

    fun isEmployee(): Boolean {
        try {
            val email = SharedPrefs.getString("email", "")
            // A substring test on the stored email. A missing or empty email gives false, and any
            // exception is logged and also gives false.
            return !TextUtils.isEmpty(email) && email!!.contains("@company.example")

        } catch (e : Exception){
            CrashReporter.logException(e)
            return false
        }
    }

    /**
     * Extras are copied before the flag is set, so the flag overrides a key of the same name in
     * extras. With should_result, the result comes back under request code 19993.
     */
    @JvmStatic
    fun openLogin(should_result: Boolean, activity: Activity, campaignId: String?, extras: Bundle?) {
        val loginIntent = LoginActivityV2.newIntent(activity, campaignId)
        if (extras != null) {
            loginIntent.putExtras(extras)
        }
        if (should_result) {
            loginIntent.putExtra("checkZomatoActivity", true)
            activity.startActivityForResult(loginIntent, 19993)
        } else {
            loginIntent.putExtra("checkZomatoActivity", false)
            activity.startActivity(loginIntent)
        }
    }

    fun restartSplash(activity: Activity) {
        try {
            val intent = Intent(activity, Splash::class.java)
            // CLEAR_TOP with SINGLE_TOP reuses an existing Splash in the task and removes the
            // activities above it. The caller is then finished, and any exception is only logged.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            activity.startActivity(intent)
            activity.finish()
        } catch (e: Exception) {
            CrashReporter.logException(e)
        }

    }

    fun showNoInternetToast(context: Context) {
        val msg: String
        // A connected device gets the generic retry message. Only a missing connection gets the
        // no-internet text.
        if (NetworkUtils.isNetworkConnected(context)) {
            msg = ResourceHelper.getString(R.string.error_try_again)
        } else {
            msg = ResourceHelper.getString(R.string.emptycases_no_internet)
        }

        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }

    // Names the Java callers use for the members above (same arguments, same work).
    @JvmStatic
    fun formatTimestamp(timeStamp: Long): String = timeAgo(timeStamp)

    @JvmStatic
    fun getMenuPageUrls(images: ArrayList<RestaurantMenu>?): Array<String>? = menuUrls(images)

    @JvmStatic
    fun getPhotoUrls(images: ArrayList<ZPhotoDetails>?): Array<String>? = photoUrls(images)

    @JvmStatic
    fun saveBitmapToFile(filename: String, bitmap: Bitmap, context: Context, compressFormat: Bitmap.CompressFormat) =
        saveBitmap(filename, bitmap, context, compressFormat)

    @JvmStatic
    fun copyUriToFile(context: Context, blob: Uri, newFileLocation: File?) = copyExifFromUri(context, blob, newFileLocation)

    @JvmStatic
    fun navigateToLogin(should_result: Boolean, activity: Activity, campaignId: String?, extras: Bundle?) =
        openLogin(should_result, activity, campaignId, extras)

    @JvmStatic
    fun navigateToPage(should_result: Boolean, activity: Activity, campaignId: String?, extras: Bundle?) =
        openLogin(should_result, activity, campaignId, extras)

    @JvmStatic
    fun launch(should_result: Boolean, activity: Activity, campaignId: String?, extras: Bundle?) =
        openLogin(should_result, activity, campaignId, extras)

    @JvmStatic
    fun openHomePage(activity: Activity) = restartSplash(activity)

    @JvmStatic
    fun navigate(should_result: Boolean, activity: Activity, campaignId: String?, extras: Bundle?) =
        openLogin(should_result, activity, campaignId, extras)

    /**
     * Value sent as var5 with the bottom-container tap events; read from the name. No such value is
     * kept here, so it is null (sent as "null").
     */
    @JvmStatic
    fun getTrackingValue(): String? = null
}
