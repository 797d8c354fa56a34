package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.zbutton.ButtonWithHLoaderData
import com.zomato.crystal.data.ResourceHelper

/**
 * A [ZButton] with a horizontal loader: a light band over the button that fills it from the start
 * edge to [setLoaderProgress] percent. A tap is tracked and handed to [interaction].
 */
class ZButtonWithHLoader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface InteractionListener {
        fun onClick(data: ButtonWithHLoaderData?)
    }

    var interaction: InteractionListener? = null

    private var currentData: ButtonWithHLoaderData? = null

    val data: ButtonWithHLoaderData?
        get() = currentData

    val button: ZButton = ZButton(context)

    private val loaderView = View(context)

    private var loaderProgress = 0f

    init {
        addView(button, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        loaderView.setBackgroundColor(Color.argb(64, 255, 255, 255))
        // Over the (elevated) material button; taps go through to the button.
        loaderView.elevation = 100f
        loaderView.isClickable = false
        addView(loaderView, LayoutParams(0, LayoutParams.MATCH_PARENT, Gravity.START))
        button.setOnClickListener {
            // Tracking is recorded before the button's own click listener is called.
            ResourceHelper.logger?.getTrackingProvider()?.trackClick(data)
            interaction?.onClick(data)
        }
    }

    fun setData(data: ButtonWithHLoaderData?) {
        currentData = data
        button.setButtonData(data)
        visibility = button.visibility
    }

    /** Fills [progress] percent (0..100) of the button's width with the loader band. */
    fun setLoaderProgress(progress: Float) {
        loaderProgress = progress
        updateLoaderWidth(width)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        post { updateLoaderWidth(w) }
    }

    private fun updateLoaderWidth(totalWidth: Int) {
        val params = loaderView.layoutParams ?: return
        val newWidth = (totalWidth * loaderProgress / 100f).toInt()
        if (params.width != newWidth) {
            params.width = newWidth
            loaderView.layoutParams = params
        }
    }
}
