/*
 * Looks up the installed version name of one fixed package, and returns null when the package
 * manager reports that the package is not installed.
 */
package payments.zomato.paymentkit.paymentszomato.utils

import android.content.Context
import android.content.pm.PackageManager

object PaytmVersionFetcher {
    fun getPaytmVersionName(context: Context): String? {
        val packageManager = context.packageManager
        return try {
            val pkgInfo = packageManager.getPackageInfo("net.one97.paytm", PackageManager.GET_ACTIVITIES)
            pkgInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }
}
