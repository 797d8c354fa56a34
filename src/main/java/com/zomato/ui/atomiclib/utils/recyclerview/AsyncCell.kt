package com.zomato.ui.atomiclib.utils.recyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import com.application.zomato.R
import com.zomato.crystal.data.ResourceHelper

abstract class AsyncCell @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr, DEFAULT_VALUE) {
    @JvmField
    val pendingActions = ArrayList<(AsyncCell) -> Unit>()

    /** Whether the layout has been inflated into the cell (Java callers read this field). */
    @JvmField
    var isLaidOut: Boolean = false

    var isInflated: Boolean
        get() = isLaidOut
        set(value) {
            isLaidOut = value
        }

    init {
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
    }

    abstract fun getLayoutId(): Int

    open fun getShimmerView(): View? = null

    open fun onViewInflated(view: View) {
        // No-op by default
    }

    fun inflate(onInflate: () -> Unit = {}) {

        // Async inflation runs only when the logger exists and enables it; otherwise the layout is
        // inflated synchronously.
        if (ResourceHelper.logger?.isLayoutAsyncInflationEnabled() == true) {
            // Show shimmer view first if available
            getShimmerView()?.also { shimmerView ->
                shimmerView.id = R.id.ghost_view
                // Tagged with ghost_view so addInflatedView can find and remove it once the real
                // layout arrives.
                addView(shimmerView)
            }

            // Without a config, options are null and the default AsyncLayoutInflater constructor
            // is used.
            val config = ResourceHelper.logger?.getAsyncInflateConfig() ?: AsyncInflateConfig()
            // asynclayoutinflater 1.0.0 (the served version) takes no factory, so config.options
            // cannot be handed to it; every config inflates with the default inflater.
            val asyncInflater = AsyncLayoutInflater(context)

            asyncInflater.inflate(
                getLayoutId(),
                this,
                AsyncLayoutInflater.OnInflateFinishedListener { inflatedView, _, _ ->
                    addInflatedView(inflatedView, onInflate)
                }
            )
        } else {
            // attachToRoot is false so the view is returned and added exactly once, in
            // addInflatedView.
            addInflatedView(LayoutInflater.from(context).inflate(getLayoutId(), this, false), onInflate)
        }
    }

    fun addInflatedView(inflatedView: View, onInflate: () -> Unit) {
        // Remove shimmer view if it exists
        findViewById<View>(R.id.ghost_view)?.also { shimmerView ->
            removeView(shimmerView)
        }
        addView(inflatedView)
        // The flag is set before callbacks run. Queued actions run after onViewInflated and
        // onInflate, and are then cleared so each runs once.
        isInflated = true
        onViewInflated(inflatedView)
        onInflate()
        pendingActions.forEach { it(this) }
        pendingActions.clear()
    }

    companion object {
        private const val DEFAULT_VALUE: Int = 0
    }
}
