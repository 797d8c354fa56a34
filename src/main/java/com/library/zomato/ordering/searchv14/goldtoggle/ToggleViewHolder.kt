/*
 * Binds a ToggleData to a view that holds a styled Switch, a font icon and a fading toast with a
 * pointer triangle, and also moves that view and reports its state. bind must run first: it clears
 * and re-attaches the switch listener, builds state-based thumb and track drawables, and shows or
 * hides the toast. After that, ToggleCheckedListener calls back into updateIcon and
 * updateContainerStyle on each toggle, and both read goldSwitch.isChecked rather than
 * data.isSelected, so they follow the live switch. slideUp and slideDown share isRaised so each
 * one acts only on a change, and trackChange reports the switch state through a CustomEventMetric.
 */
package com.library.zomato.ordering.searchv14.goldtoggle

import android.animation.ObjectAnimator
import android.graphics.drawable.StateListDrawable
import android.os.Handler
import android.view.View
import android.view.ViewPropertyAnimator
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.Switch
import com.application.zomato.R
import com.application.zomato.location.LocationHelpers
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.ordering.api.AddressAndBookmarkManager
import com.library.zomato.ordering.menucart.views.ClickRouter
import com.library.zomato.ordering.searchv14.SearchRequestFactory
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.createShapeDrawable
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setStrokedRoundedBackground
import com.zomato.ui.lib.snippets.ZTriangle
import unnamed.ViewBuilderUtils

class ToggleViewHolder(val itemView: View) {

    val toggleContainer = itemView.findViewById(R.id.toggle_container_root) as LinearLayout
    val goldSwitch = itemView.findViewById(R.id.gold_switch) as Switch
    val titleView: ZTextView = itemView.findViewById(R.id.title)
    val subtitleView: ZTextView = itemView.findViewById(R.id.subtitle)
    val toastContainer: LinearLayout = itemView.findViewById(R.id.toast_container)
    val triangleView: ZTriangle = itemView.findViewById(R.id.triangle_view)
    val toggleIcon: ZIconFontTextView = itemView.findViewById(R.id.toggle_icon)

    /**
     * Holds the last data passed to bind. A null bind hides the view and leaves this at its
     * previous value.
     */
    var toggleData: ToggleData? = null

    /**
     * Holds the handler with the pending auto-hide, so a later bind can cancel that hide before
     * posting a new one.
     */
    private var hideToastHandler: Handler? = null
    /**
     * A single shared instance, so that removeCallbacks in bind matches the exact callback posted
     * earlier.
     */
    private val hideToastRunnable = Runnable { hideToast() }

    fun bind(data: ToggleData?, listener: CompoundButton.OnCheckedChangeListener) {
        // Null data only sets itemView to GONE, and this method never sets it back to VISIBLE,
        // though show() does.
        if (data == null) {
            itemView.visibility = View.GONE
            return
        }

        toggleData = data

        // Uses the application context held by AddressAndBookmarkManager, and falls back to the
        // view's own context when that is null.
        val context = AddressAndBookmarkManager.appContext ?: itemView.context

        // The listener is detached first because setting isChecked on a CompoundButton fires its
        // OnCheckedChangeListener, so rebinding would otherwise report a toggle the user never
        // made.
        goldSwitch.setOnCheckedChangeListener(null)
        goldSwitch.isChecked = data.isSelected ?: false
        // Keeps gold_mode_status in step with the bound data. A null isSelected never equals the
        // stored Boolean, so false is written on every such bind.
        if (SharedPrefs.getBoolean("gold_mode_status", false) != data.isSelected) {
            SharedPrefs.putBoolean("gold_mode_status", data.isSelected ?: false)
        }
        updateContainerStyle(data)
        // The caller's listener is wrapped, so user toggles also refresh this holder's icon and
        // container.
        goldSwitch.setOnCheckedChangeListener(ToggleCheckedListener(data, listener, this))
        goldSwitch.contentDescription = data.accessibilityText?.text

        val uiConfig = data.uiConfig
        // The same offset is used as both width and height of each thumb shape.
        val thumbColorRadius = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
        val strokeColor = context.resources.getColor(R.color.sushi_white)
        val strokeWidth = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
        val thumbColorSelected = resolveColorData(context, uiConfig?.switchTintColor)
        val thumbColorUnselected = resolveColorData(context, uiConfig?.unSelectedSwitchTintColor)

        // Thumb: oval shape, tinted per checked state
        val thumbDrawable = StateListDrawable()
        val drawableChecked = createShapeDrawable(1, width = thumbColorRadius, height = thumbColorRadius, bgColor = thumbColorSelected, strokeWidth = strokeWidth, strokeColor = strokeColor)
        val drawableNotChecked = createShapeDrawable(1, width = thumbColorRadius, height = thumbColorRadius, bgColor = thumbColorUnselected, strokeWidth = strokeWidth, strokeColor = strokeColor)
        thumbDrawable.addState(intArrayOf(-android.R.attr.state_checked), drawableNotChecked)
        thumbDrawable.addState(intArrayOf(android.R.attr.state_checked), drawableChecked)
        // Sets the starting state from the switch. Checked gives intArrayOf(state_checked) and
        // unchecked gives intArrayOf(-state_checked), so the entry matching the current switch is
        // picked straight away.
        thumbDrawable.state = intArrayOf((if (goldSwitch.isChecked) 1 else -1) * android.R.attr.state_checked)
        goldSwitch.thumbDrawable = thumbDrawable

        data.uiConfig
        val trackColorSelected = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
        val trackColorRadius = context.resources.getDimensionPixelOffset(R.dimen.size_100).toFloat()
        val trackColorUnselected = context.resources.getColor(R.color.sushi_grey_300)
        val selectedTrackUnselectedGrey = context.resources.getColor(R.color.sushi_grey_100)
        // Track: rounded rectangle
        val trackDrawable = StateListDrawable()
        val trackDrawableChecked = createShapeDrawable(0, width = trackColorSelected, height = trackColorSelected, strokeColor = trackColorUnselected, cornerRadius = trackColorRadius)
        val trackDrawableNotChecked = createShapeDrawable(0, width = trackColorSelected, height = trackColorSelected, strokeColor = selectedTrackUnselectedGrey, cornerRadius = trackColorRadius)
        trackDrawable.addState(intArrayOf(-android.R.attr.state_checked), trackDrawableChecked)
        trackDrawable.addState(intArrayOf(android.R.attr.state_checked), trackDrawableNotChecked)
        // The same signed-state step as the thumb: the sign of state_checked chooses between the
        // two entries added just above.
        trackDrawable.state = intArrayOf((if (goldSwitch.isChecked) 1 else -1) * android.R.attr.state_checked)
        goldSwitch.trackDrawable = trackDrawable

        updateIcon(data)

        // The toast appears only when toast data exists and has a tagText. Otherwise the run
        // branch fades any toast out.
        data.toast?.takeIf { it.tagText != null }?.let {
            // Both views fade to full alpha over 500 ms, the same duration that hideToast uses to
            // fade them out.
            toastContainer.animate()?.alpha(1f)?.setDuration(500L)
            triangleView.animate()?.alpha(1f)?.setDuration(500L)
            toastContainer.visibility = View.VISIBLE
            triangleView.visibility = View.VISIBLE
            titleView.bindTextDataWithDefaults(ZTextData.create(33, textData = it.tagText, color = R.color.sushi_white))
            subtitleView.bindTextDataWithDefaults(ZTextData.create(11, textData = it.subtitle, color = R.color.sushi_white))

            // Toast and triangle use one tag colour, with color_accent as the fallback when
            // tagColorData resolves to null.
            val color = context.resolveColorData(it.tagColorData)
            toastContainer.setBackgroundColor(color ?: ResourceHelper.getColor(R.color.color_accent))
            triangleView.setColor(context.resolveColorData(it.tagColorData) ?: ResourceHelper.getColor(R.color.color_accent))

            val cornerRadius = getDimenPixels(R.dimen.sushi_spacing_macro, context).toFloat()
            val rightCornersRadiiForToast = floatArrayOf(cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius)
            toastContainer.setStrokedRoundedBackground(
                bgColor = context.resolveColorData(it.tagColorData) ?: ResourceHelper.getColor(R.color.color_accent),
                cornerRadii = rightCornersRadiiForToast,
                strokeColor = ResourceHelper.getColor(R.color.color_transparent),
                strokeWidth = getDimenPixels(R.dimen.sushi_spacing_femto, context)
            )
            // Any earlier pending hide is removed first, so each bind restarts a full 9000 ms
            // window instead of hiding on an older timer.
            hideToastHandler?.removeCallbacks(hideToastRunnable)
            hideToastHandler = Handler().also { handler -> handler.postDelayed(hideToastRunnable, 9000L) }
        } ?: run {
            hideToast()
        }
    }

    /**
     * Fades toast and triangle to alpha 0 over 500 ms. Visibility is left unchanged, so both views
     * stay laid out.
     */
    fun hideToast() {
        toastContainer.animate()?.alpha(0f)?.setDuration(500L)
        triangleView.animate()?.alpha(0f)?.setDuration(500L)
    }

    /**
     * Returns itemView to translationY 0 over 300 ms. isRaised makes repeated calls do nothing.
     */
    fun slideDown() {
        if (isRaised) {
            isRaised = false
            ObjectAnimator.ofFloat(itemView, "translationY", 0f).apply {
                duration = 300
                start()
            }
        }
    }

    /**
     * Lifts itemView by size_48 in pixels over 300 ms, since a negative translationY moves it up.
     * It runs once until slideDown resets isRaised.
     */
    fun slideUp() {
        if (!isRaised) {
            isRaised = true
            ObjectAnimator.ofFloat(itemView, "translationY", -getDimenPixels(R.dimen.size_48, AddressAndBookmarkManager.appContext ?: itemView.context).toFloat()).apply {
                duration = 300
                start()
            }
        }
    }

    /**
     * Runs from bind and after each toggle. Colours follow goldSwitch.isChecked, so they match the
     * switch even before data.isSelected changes.
     */
    fun updateContainerStyle(data: ToggleData) {
        val cornerRadius = LocationHelpers.getDimensionFromView(itemView, "itemView.context", R.dimen.size_100).toFloat()
        val context = AddressAndBookmarkManager.appContext ?: itemView.context
        // Uses the configured colour first, then white when checked or grey_900 when unchecked.
        val bgColor = resolveColorData(context, if (goldSwitch.isChecked) data.uiConfig?.selectedBgColor else data.uiConfig?.unselectedBgColor)
            ?: ResourceHelper.getColor(if (goldSwitch.isChecked) R.color.sushi_white else R.color.sushi_grey_900)

        val radiusArray = floatArrayOf(cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius)
        // The stroke colour falls back in order: the state-specific border colour, then
        // switchTintColor, then pink_400.
        toggleContainer.setStrokedRoundedBackground(
            bgColor = bgColor,
            cornerRadii = radiusArray,
            strokeColor = resolveColorData(context, if (goldSwitch.isChecked) data.uiConfig?.selectedBorderColor else data.uiConfig?.unselectedBorderColor)
                ?: resolveColorData(context, data.uiConfig?.switchTintColor) ?: ResourceHelper.getColor(R.color.sushi_pink_400),
            strokeWidth = getDimenPixels(R.dimen.dpi_1, context)
        )
    }

    /**
     * Also re-attaches the ClickRouter click listener each time it runs.
     */
    fun updateIcon(data: ToggleData) {
        toggleIcon.setOnClickListener(ClickRouter(this, 14))
        toggleIcon.contentDescription = data.accessibilityText?.text
        // Picks selectedIcon or unselectedIcon from the live switch state. A null icon sets null
        // text.
        val iconData = if (goldSwitch.isChecked) data.uiConfig?.selectedIcon else data.uiConfig?.unselectedIcon
        toggleIcon.setText(iconData?.code)
        // The text colour changes only when the icon has a colour that resolves; otherwise the
        // previous colour stays.
        iconData?.color?.let {
            val context = AddressAndBookmarkManager.appContext ?: itemView.context
            val color = resolveColorData(context, it)
            color?.let {
                toggleIcon.setTextColor(color)
            }
        }
    }

    /**
     * True while itemView is lifted. Only slideUp and slideDown read or write it.
     */
    var isRaised = false

    var showAnimator: ViewPropertyAnimator? = null

    var translationAnimator: ViewPropertyAnimator? = null

    /**
     * Makes itemView visible, cancels any running animators, then slides the view back to
     * translationX 0 over 300 ms.
     */
    fun show() {

        itemView.visibility = View.VISIBLE  // Make sure it's visible

        showAnimator?.cancel()
        translationAnimator?.cancel()

        translationAnimator = itemView.animate()
            .translationX(0f)
            .setDuration(300)

        translationAnimator?.start()
    }

    /**
     * Only calls whose toggleId equals this value are tracked; null matches a null toggleId.
     */
    var lastToggleId: String? = null
    /**
     * When true, the next matching trackChange call is dropped and the flag is cleared, so exactly
     * one event is skipped.
     */
    var suppressNextEvent = false

    fun trackChange(source: String?, toggleId: String?) {
        if (toggleId != lastToggleId) return
        if (suppressNextEvent) {
            suppressNextEvent = false // reset after one skip
            return
        }

        // var1 carries the live switch state as "1" or "0".
        val isVeg = goldSwitch.isChecked
        val source = source ?: ""
        // Page type, page id, tab id, search id and postback params come from the request built by
        // SearchRequestFactory, and each null is replaced with an empty string.
        val locationPostBody = SearchRequestFactory.buildRequest()
        val builder = CustomEventMetric.Builder()
        builder.eventName = "GoldToggleStateChanged"
        builder.var1 = if (isVeg) "1" else "0"
        builder.var2 = toggleId
        builder.var3 = source
        builder.var4 = locationPostBody.pageType ?: ""
        builder.var5 = locationPostBody.pageId ?: ""
        builder.var6 = locationPostBody.tabId ?: ""
        builder.setVar(7, locationPostBody.searchId ?: "")
        ViewBuilderUtils.setVarAndSend(builder, 8, locationPostBody.postbackParams ?: "")
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
