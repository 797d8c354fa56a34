package com.zomato.appshortcuts.internal

import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.graphics.drawable.Icon
import android.net.Uri
import android.os.Build
import androidx.annotation.RequiresApi
import com.google.gson.reflect.TypeToken
import com.zomato.appshortcuts.core.ShortcutModel
import com.zomato.zimageloader.ZImageLoader
import java.lang.reflect.Type

/**
 * The Gson type of the saved shortcut list, and the conversion of a model to the platform's
 * ShortcutInfo (the shortcut opens its deeplink).
 */
@RequiresApi(Build.VERSION_CODES.N_MR1)
internal object ShortcutListTypeHolder {

    val listType: Type = object : TypeToken<MutableList<ShortcutModel>>() {}.type

    /**
     * A local icon resource wins over the icon url; the url's bitmap comes from the image cache
     * that preloadImages filled. Without either the shortcut has no icon.
     */
    fun toShortcutInfo(context: Context, model: ShortcutModel): ShortcutInfo {
        val builder = ShortcutInfo.Builder(context, model.id)
            .setShortLabel(model.label)
            .setLongLabel(model.longLabel)
            .setRank(model.priority)
            .setIntent(Intent(Intent.ACTION_VIEW, Uri.parse(model.deeplink)))
        if (model.iconResource != -1) {
            builder.setIcon(Icon.createWithResource(context, model.iconResource))
        } else if (model.iconUrl.isNotEmpty()) {
            ZImageLoader.loadBitmapSync(model.iconUrl)?.let { builder.setIcon(Icon.createWithBitmap(it)) }
        }
        return builder.build()
    }
}
