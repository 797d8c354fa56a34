package com.zomato.ui.lib.molecules

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import com.application.zomato.R
import com.library.zomato.ordering.newpromos.view.SwitchingObserver
import com.zomato.crystal.data.ResourceHelper
import com.zomato.edition.form.additional.views.SwitchObserver
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction
import com.zomato.ui.lib.data.media.AudioMediaData
import com.zomato.ui.lib.organisms.snippets.instructions.v2.interfaces.AudioPlayerController

class AudioFab : FrameLayout {

    /**
     * Both constructors inflate, so viewHolder is set once construction finishes.
     */
    constructor(context: Context) : super(context) {
        inflateView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflateView()
    }

    val iconSizeDp = 11f
    val paddingDp = 10f

    var viewHolder: ViewHolder? = null
    var callbacks: AudioPlayerController? = null
    var mediaData: AudioMediaData? = null
    var selectedIndex: Int = -1

    fun inflateView() {
        // With attachToRoot true the layout becomes a child of this view, and the returned root is
        // this FrameLayout.
        val view = LayoutInflater.from(context).inflate(R.layout.audio_fab, this, true)
        viewHolder = ViewHolder(view)
    }

    fun trackTap(varBase: String?) {
        // The value may be null; it is sent under the key var5.
        val payload = hashMapOf("var5" to varBase)
        val trackingProvider = ResourceHelper.logger?.getTrackingProvider()
        // Tracking is skipped when no tracking provider is available.
        if (trackingProvider != null) {
            trackingProvider.trackEvent(mediaData as AtomicTrackingInteraction, "tap", payload as Map<String, Any>)
        }
    }

    fun bind(media: AudioMediaData?, callback: AudioPlayerController?, lifecycleOwner: LifecycleOwner) {
        mediaData = media
        callbacks = callback

        callback?.isPaused?.observe(lifecycleOwner, SwitchObserver(this, 10))

        callback?.isLoading?.observe(lifecycleOwner, SwitchingObserver(this, 27))

        // A null url skips loading. Errors from loadAudio are logged and swallowed, so bind still
        // returns normally.
        try {
            mediaData?.url?.let { url ->
                callback?.loadAudio(url)
            }
        } catch (e: Throwable) {
            ResourceHelper.logException(e)
        }
    }

    class ViewHolder(root: View) {
        val iconView: ZIconFontTextView = root.findViewById(R.id.fab_iconfont)
        val buttonView: ZTextView = root.findViewById(R.id.audio_fab_button)
        val layoutView: LinearLayout = root.findViewById(R.id.fab_layout)
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
