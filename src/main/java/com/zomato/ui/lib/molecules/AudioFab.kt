/*
 * Shows a play/pause control for an audio clip that follows an AudioPlayerController's state. Each
 * constructor inflates the layout into a ViewHolder. bind stores the media and controller,
 * observes isPaused to redraw the icon, button and tap handler, observes isLoading to set the
 * button text, and asks the controller to load the media URL. Taps are logged through the tracking
 * provider as play or pause events before the controller is called.
 */
package com.zomato.ui.lib.molecules

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import com.zomato.ui.lib.data.media.AudioMediaData
import com.zomato.ui.lib.organisms.snippets.instructions.v2.interfaces.AudioPlayerController

class AudioFab : FrameLayout {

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
        // With attachToRoot true, the layout's children are added to this view and the returned
        // view is this FrameLayout, where ViewHolder finds them.
        val view = LayoutInflater.from(context).inflate(R.layout.audio_fab, this, true)
        viewHolder = ViewHolder(view)
    }

    fun trackTap(varBase: String?) {
        // The tapped action is stored under var5; a null varBase stays as a null value in the map.
        val payload = hashMapOf("var5" to varBase)
        val trackingProvider = ResourceHelper.logger?.getTrackingProvider()
        // Tracking is skipped when no tracking provider or no media is available.
        if (trackingProvider != null && mediaData != null) {
            trackingProvider.trackEvent(mediaData as AtomicTrackingInteraction, "tap", payload as Map<String, Any>)
        }
    }

    fun bind(media: AudioMediaData?, callback: AudioPlayerController?, lifecycleOwner: LifecycleOwner) {
        mediaData = media
        callbacks = callback

        // Each emitted state reruns bindPlayState, replacing the tap listener and restyling the
        // views.
        callback?.isPaused?.observe(lifecycleOwner, Observer<Int?> { value -> bindPlayState(value as Int) })

        callback?.isLoading?.observe(lifecycleOwner, Observer<Any?> { value ->
            viewHolder?.buttonView?.text = value as String
        })

        // Exceptions from loading are logged and not rethrown, so the observers registered above
        // stay in place.
        try {
            mediaData?.url?.let { url ->
                callback?.loadAudio(url)
            }
        } catch (e: Throwable) {
            ResourceHelper.logException(e)
        }
    }

    /** Shows the play or pause glyph for [state] and wires the tap to play or pause. */
    private fun bindPlayState(state: Int) {
        selectedIndex = state
        viewHolder?.layoutView?.setOnClickListener {
            // The state is read at tap time from selectedIndex, not captured from state.
            val current = selectedIndex
            // States -1 and 0 play and state 1 pauses; any other state, such as 99, ignores the
            // tap.
            if (current != -1 && current != 0) {
                if (current == 1) {
                    trackTap("pause")
                    callbacks?.pause()
                }
            } else {
                trackTap("play")
                callbacks?.play()
            }
        }

        val iconView = viewHolder?.iconView
        if (iconView != null) {
            iconView.visibility = View.VISIBLE
            iconView.setText(iconView.context.getString(if (state == 1) R.string.icon_font_mer_pause else R.string.icon_font_play))
            iconView.setTextSize(getDimenPixels(R.dimen.sushi_spacing_micro, iconView.context).toFloat())
            iconView.setTextColor(iconView.context.resources.getColor(R.color.sushi_blue_500))
            // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the icon becomes 11dp, replacing the pixel
            // size set two lines above.
            iconView.setTextSize(1, iconSizeDp)
        }

        // Also unit 1, so the button text is 10dp.
        viewHolder?.buttonView?.setTextSize(1, paddingDp)

        // -1 and 99 hide the button, any other state shows it
        state.takeIf { it == -1 || it == 99 }?.let {
            viewHolder?.buttonView?.visibility = View.GONE
        } ?: run {
            viewHolder?.buttonView?.visibility = View.VISIBLE
        }

        val layoutView = viewHolder?.layoutView
        if (layoutView != null) {
            val backgroundColor = layoutView.context.resources.getColor(R.color.sushi_white)
            // The radius uses this view's context and the stroke width uses layoutView's; a null
            // stroke context gives a zero stroke width.
            val cornerRadius = getDimenPixels(R.dimen.sushi_large_capsule_tag_corner_radius, context).toFloat()
            val strokeColor = layoutView.context.resources.getColor(R.color.sushi_blue_500)
            val strokeContext: Context? = layoutView.context
            setRectBackgroundWithDefaults(this, backgroundColor, cornerRadius, strokeColor,
                if (strokeContext != null) getDimenPixels(R.dimen.dimen_point_five, strokeContext) else 0)
        }
    }

    /**
     * Each id must exist in the inflated layout, because the fields are non-null and a missing
     * child fails at construction.
     */
    class ViewHolder(root: View) {
        val iconView: ZIconFontTextView = root.findViewById(R.id.fab_iconfont)
        val buttonView: ZTextView = root.findViewById(R.id.audio_fab_button)
        val layoutView: LinearLayout = root.findViewById(R.id.fab_layout)
    }

    companion object {
        /**
         * Equals the state in which a tap plays.
         */
        const val DEFAULT_STATE = 0
    }
}
