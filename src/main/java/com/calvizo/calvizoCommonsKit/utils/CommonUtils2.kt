/*
 * Groups Android helpers for finding the Activity behind a Context, choosing a browser package
 * other than this app, opening a URL, and throttling a one-argument callback. Only throttleFirst
 * keeps state, and that is a timestamp captured separately by each wrapper it returns.
 */
package com.calvizo.calvizoCommonsKit.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import androidx.core.net.toUri
import com.zomato.crystal.data.ChatDataMapper
import kotlin.jvm.internal.Ref

object CommonUtils {
    /**
     * Walks the baseContext chain until it reaches an Activity; a null receiver or a Context that
     * is not a wrapper gives null.
     */
    fun Context?.findActivity(): Activity? =
        when (this) {
            is ContextWrapper -> {
                if (this is Activity) {
                    this
                } else {
                    this.baseContext.findActivity()
                }
            }
            else -> null
        }

    /**
     * Returns the first default handler of a fixed https view intent whose package does not start
     * with this app's package name, or null when context is null or no handler remains.
     */
    fun getDefaultBrowserPackage(context: Context?): String? {
        val browserIntent =
            Intent(
                Intent.ACTION_VIEW, "https://example.com".toUri()
            )

        // Handlers that do not belong to this app
        val existingPackages =
            context
                ?.packageManager
                ?.queryIntentActivities(
                    browserIntent, PackageManager.MATCH_DEFAULT_ONLY
                )?.filter { it: ResolveInfo ->
                    it.activityInfo?.packageName?.startsWith(context.packageName) != true
                }.orEmpty()

        return existingPackages.getOrNull(0)?.activityInfo?.packageName
    }

    fun openUrlInBrowser(
        context: Context?,
        url: String,
        packageName: String?
    ) {
        try {
            val myIntent = Intent()
            // A null packageName leaves the intent implicit, so the system resolves the handler.
            myIntent.setPackage(packageName)
            myIntent.action = Intent.ACTION_VIEW
            myIntent.data = url.toUri()
            context?.startActivity(myIntent)
        } catch (e: ActivityNotFoundException) {
            ChatDataMapper.calvizoCommonsKitCallback.logAndPrintException(e)
        }
    }

    fun Function1<Any?, Unit>.throttleFirst(): (Any?) -> Unit {
        val timestamp = Ref.LongRef() // LongRef with default value = 0

        return {
            val time = System.currentTimeMillis()
            // The timestamp starts at 0, so the first call runs; calls at 1000, 1200 and 1300 ms
            // run, skip and run, because only accepted calls reset the timestamp.
            if (time - timestamp.element >= 300) {
                timestamp.element = time
                invoke(it)
            }
        }
    }
}
