/*
 * A call-server button whose look comes from a map of state ids to CallServerStateData, which
 * setupView must supply before refreshState has any effect. refreshState either applies a state
 * directly, or shows the intermediate state, wiggles the bell icon and applies the requested state
 * when the wiggle ends. ApiStateCallback handles the server's reply to the click action: a failure
 * shows the configured failure state, and anything else posts ACTIVE to the shared call-server
 * live data.
 */
package com.library.zomato.ordering.menucart.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.application.zomato.R
import com.google.gson.internal.LinkedTreeMap
import com.library.zomato.ordering.menucart.models.CallServerStateData
import com.library.zomato.ordering.menucart.models.CallServerStates
import com.library.zomato.ordering.dine.DineCallServerStore
import com.zomato.android.zcommons.data.apiaction.ApiActionDataWithState
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ApiCallResultHandler
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults

class ServerFab : FrameLayout {

    private var viewHolder: FabViews? = null
    /**
     * Null until setupView runs, so every lookup yields null and updateState returns without
     * touching the view.
     */
    private var callServerStates: HashMap<String, CallServerStateData>? = null
    /**
     * True from the start of the wiggle until onAnimationEnd. While it is set, updateState returns
     * early, so any state requested mid-transition is dropped, not queued.
     */
    private var animating = false

    constructor(context: Context) : super(context) {
        initViews()
    }

    constructor(context: Context, attributes: AttributeSet?) : super(context, attributes) {
        initViews()
    }

    private fun initViews() {
        // attachToRoot is true, so the layout becomes a child of this view and FabViews finds its
        // views in it.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.server_fab, this, true)
        viewHolder = FabViews(view)
    }

    private fun updateState(state: String, data: CallServerStateData?, nextId: String?) {
        // A state id missing from the map yields null here, which leaves the view as it is.
        data ?: return

        if (animating) return

        viewHolder?.containerLayout?.apply {
            data.clickAction?.run {
                // Inside run, this is the click action. A state without an action clears the
                // listener, so the previous state's action no longer fires.
                setOnClickListener(MenuCartClickDispatcher(this, 1, this@ServerFab))
            } ?: run {
                setOnClickListener(null)
            }
        }

        // The url only gates the redraw: the icon is always the bell glyph, coloured by the state
        // id.
        data.image?.animationData?.url.let {
            if (!it.isNullOrBlank()) {
                updateIconImage(state)
            }
        }

        data.title?.let {
            viewHolder?.titleView?.text = it
            viewHolder?.titleView?.visibility = View.VISIBLE
        } ?: run {
            viewHolder?.titleView?.visibility = View.GONE
        }

        viewHolder?.containerLayout?.apply {
            // The background falls back to white when bgColor is absent or cannot be resolved.
            setRectBackgroundWithDefaults(
                this@ServerFab,
                resolveColorData(
                    this@ServerFab.context,
                    data.bgColor
                ) ?: context.resources.getColor(R.color.sushi_white),
                getDimenPixels(R.dimen.sushi_large_capsule_tag_corner_radius, this@ServerFab.context),
                0,
                0
            )
        }

        // Only a transition passes nextId. The wiggle starts only if the target state is in the
        // map; otherwise the fab stays in its intermediate look.
        if (nextId != null && callServerStates?.containsKey(nextId) == true) {
            animateRotation(nextId)
        }
    }

    /**
     * Swings the icon between -10 and 10 degrees about its centre, 100 ms per pass, reversing on
     * each repeat. 40 repeats give 41 passes, about 4.1 s, before onAnimationEnd applies nextId.
     */
    private fun animateRotation(nextId: String) {
        val rotate = RotateAnimation(
            -10f,
            10f,
            RotateAnimation.RELATIVE_TO_SELF,
            0.5f,
            RotateAnimation.RELATIVE_TO_SELF,
            0.5f
        )
        rotate.repeatMode = Animation.REVERSE
        rotate.repeatCount = 40
        rotate.interpolator = LinearInterpolator()
        rotate.duration = 100

        rotate.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {}

            override fun onAnimationEnd(animation: Animation?) {
                viewHolder?.iconView?.clearAnimation()
                // This must be cleared before the call below, or updateState would return at its
                // guard and the target state would never show.
                animating = false
                // Passing null for nextId keeps the target state from starting another wiggle.
                updateState(nextId, callServerStates?.get(nextId), null)
            }

            override fun onAnimationStart(animation: Animation?) {}
        })

        viewHolder?.iconView?.startAnimation(rotate)
        animating = true
    }

    private fun updateIconImage(id: String) {
        viewHolder?.iconView?.apply {
            visibility = View.VISIBLE
            text = context.getString(R.string.icon_font_bell)
            textSize = getDimenPixels(R.dimen.sushi_spacing_macro, context).toFloat()
            // The bell is red for the inactive state id and white for every other id.
            setTextColor(
                context.resources.getColor(
                    if (CallServerStates.INACTIVE.value == id) R.color.sushi_red_500
                    else R.color.sushi_white
                )
            )
        }
    }

    fun refreshState(state: String, showTransition: Boolean) {
        if (showTransition) {
            // For example, refreshState(ACTIVE.value, true) shows INTERMEDIATE now, wiggles, then
            // shows ACTIVE.
            updateState(CallServerStates.INTERMEDIATE.value,
                callServerStates?.get(CallServerStates.INTERMEDIATE.value), state)
        } else {
            updateState(state, callServerStates?.get(state), null)
        }
    }

    fun setupView(callServerStates: HashMap<String, CallServerStateData>) {
        this.callServerStates = callServerStates
    }

    class FabViews(root: View) {
        val titleView: ZTextView = root.findViewById(R.id.server_fab_button)
        val iconView: ZIconFontTextView = root.findViewById(R.id.fab_iconfont)
        val containerLayout: LinearLayout = root.findViewById(R.id.fab_layout)
    }

    class ApiStateCallback(private val data : ActionItemData,
                           private val fab: ServerFab) : ApiCallResultHandler {
        @Suppress("UNCHECKED_CAST")
        override fun onResult(result: Any?) {
            (result as? LinkedTreeMap<String, Any>)?.let {
                val status = it["status"]
                // A status of "failed" goes through onError, so failure display lives in one
                // place. A missing or any other status counts as success.
                if (status == "failed") {
                    onError(Exception("Api call status failed"))
                } else {
                    // switch states
                    DineCallServerStore.callServerLiveData.postValue(CallServerStates.ACTIVE)
                }
            }
        }

        override fun onError(t: Throwable?) {
            (data.actionData as? ApiActionDataWithState)?.run {
                this.failureState?.let {
                    fab.callServerStates?.get(it)?.let { dataItem ->
                        fab.updateState(it, dataItem, null)
                    }
                }
            }
        }
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
