package com.library.zomato.ordering.watch

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import com.library.zomato.ordering.utils.OrderUtils

object WatchUtils {
    var shareCallback: (String) -> Unit = {}

    fun share (context: Context, text: String?, action: (String) -> Unit = {}) {

        // Held globally, so a second share before the broadcast arrives replaces the first action.
        shareCallback = action
        val intent = Intent(context, VideoShareReceiver::class.java)
        // A fixed request code with FLAG_UPDATE_CURRENT reuses one PendingIntent, and
        // FLAG_MUTABLE is only set on API 31+, so the chooser can fill in the chosen component.
        OrderUtils.shareWithGlideImage(context, text, null,
            PendingIntent.getBroadcast(
                context, 3939, intent, PendingIntent.FLAG_UPDATE_CURRENT or if (Build.VERSION.SDK_INT >= 31) PendingIntent.FLAG_MUTABLE else 0).intentSender,
            null
        )
    }
}
