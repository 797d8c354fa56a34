package payments.zomato.utility.datakitutils.utils

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Joins values into comma separated strings and lists the apps that open a URI.
 */
object CsvUtils {

    /**
     * Entries joined by "," with no spaces, e.g. [1, 2, 3] gives "1,2,3"; an empty list gives "".
     */
    @JvmStatic
    fun getCSVFromList(list: List<String>): String = list.joinToString(",")

    /**
     * Entries joined by ", ", the separator PaymentUtils.getUpiAppsList splits on.
     */
    @JvmStatic
    fun join(list: List<String>): String = list.joinToString(", ")

    /**
     * Package names of the apps that can view the given URI, one per app. Without a context the
     * list is empty.
     */
    @JvmStatic
    fun queryIntentApps(context: Context?, uri: String): List<String> {
        if (context == null) return emptyList()
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
        return context.packageManager.queryIntentActivities(intent, 0)
            .map { it.activityInfo.packageName }
            .distinct()
    }
}
