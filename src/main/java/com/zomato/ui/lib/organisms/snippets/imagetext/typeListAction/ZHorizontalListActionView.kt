/*
 * Shows a title under a circular icon as a vertical, centred item and reports clicks and first
 * views to a listener. setData binds text, icon, background, elevation and title spacing, then
 * stores the data. The click listener and the attach and detach hooks read that stored data.
 * Clicks reach the listener after a delay, and attaching fires the viewed callback once per data
 * object.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.ui.lib.utils.ViewStyleUtils
import com.zomato.ui.atomiclib.atom.ZCircleIconView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setMarginsFromData
import com.zomato.ui.atomiclib.utils.setMarginsFromDimens
import com.zomato.ui.atomiclib.utils.setPaddingFromData
import com.zomato.ui.atomiclib.utils.setPaddingFromDimens
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import com.zomato.ui.atomiclib.utils.toPixels
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter

class ZHorizontalListActionView : LinearLayout, DataSetter<ZHorizontalListActionData> {

    /**
     * Each shorter constructor passes null attrs and zero style values, and through the defaults
     * below, no listener and a title drawable padding of 10.
     */
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(
        context,
        attrs,
        defStyleAttr,
        0
    )

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int,
        listener: HorizontalListActionListener? = null,
        drawablePadding: Int = 10
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        this.listener = listener
        this.drawablePadding = drawablePadding

        // The delayed lambda reads the data property when it runs, so a setData within those 200
        // ms reports the newer data.
        val clickListener = View.OnClickListener { view ->
            // This schedules the click to run 200 ms later. The background change below happens
            // at once, before that runs.
            postDelayed({ this@ZHorizontalListActionView.listener?.onHorizontalListActionClicked(data) }, 200)
            if (data?.shouldAddRippleEffect == true) {
                ViewStyleUtils.setDefaultRippleBackground(view)
            } else {
                ViewStyleUtils.clearBackground(view)
            }
        }

        // Inflating into this view must come before the lookups that fill the non-null icon and
        // title fields.
        View.inflate(context, R.layout.layout_snippet_list_action, this)
        iconView = findViewById(R.id.icon)
        titleView = findViewById(R.id.title)
        orientation = VERTICAL
        gravity = Gravity.CENTER

        // The icon and title get the same listener so a tap on either is handled like a tap on the
        // row.
        setOnClickListener(clickListener)
        iconView.setOnClickListener(clickListener)
        titleView.setOnClickListener(clickListener)
        resources
            .getDimensionPixelSize(R.dimen.sushi_spacing_page_side).apply {
                setPadding(this, DEFAULT_VALUE, this, DEFAULT_VALUE)
            }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    interface HorizontalListActionListener {
        fun onHorizontalListActionClicked(data: ZHorizontalListActionData?)
        fun onHorizontalListActionViewed(data: ZHorizontalListActionData?)
    }

    internal var data: ZHorizontalListActionData ?= null
    val iconView: ZCircleIconView
    val titleView: ZTextView
    var listener: HorizontalListActionListener? = null
    private val drawablePadding: Int

    override fun onAttachedToWindow() {
        data?.visibleLD?.value = true
        // Fires only while isTracked is false, then sets it true, so reattaching the same data
        // fires nothing more; it is set true even with no listener.
        if (data?.isTracked == false) {
            listener?.onHorizontalListActionViewed(data)
            data?.isTracked = true
        }
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        data?.visibleLD?.value = false
        super.onDetachedFromWindow()
    }

    override fun setData(data: ZHorizontalListActionData?) {
        // Null data returns before anything changes, leaving the earlier bindings and stored data
        // in place.
        data ?: return

        titleView.bindTextDataWithDefaults(
            ZTextData.create(
                23,
                data.titleData,
                textColorAttr = android.R.attr.colorAccent
            )
        )

        iconView.bindData(data.icon, 8)

        // With a corner radius, a white rectangle is drawn with that radius, converted by
        // toPixels, and a grey border of dimen_point_five; without one, the background is removed.
        if (data.cornerRadius != null)
            setRectBackgroundWithDefaults(
                this,
                ContextCompat.getColor(context, R.color.sushi_white),
                data.cornerRadius.toPixels(),
                ContextCompat.getColor(context, R.color.sushi_grey_200),
                context.resources.getDimensionPixelOffset(R.dimen.dimen_point_five),
            )
        else
            background = null

        // A missing elevation falls back to the femto spacing dimension.
        if (data.elevation != null) elevation = data.elevation
        else elevation = context.resources.getDimension(R.dimen.sushi_spacing_femto)

        // With a layout config, the title's padding and margins come from it and the constructor's
        // drawablePadding is used as pixels. Otherwise every padding and margin is femto except
        // the second margin argument, which is between_large.
        data.titleLayoutConfigData?.let {
            setPaddingFromData(titleView, it)
            setMarginsFromData(titleView, it)
            titleView.compoundDrawablePadding = drawablePadding
        } ?: apply {
            titleView.setMarginsFromDimens(R.dimen.sushi_spacing_femto, R.dimen.sushi_spacing_between_large,
                R.dimen.sushi_spacing_femto, R.dimen.sushi_spacing_femto)
            titleView.setPaddingFromDimens(R.dimen.sushi_spacing_femto, R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_femto, R.dimen.sushi_spacing_femto)
            titleView.compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen.sushi_spacing_femto)
        }

        // Stored last, so the click and attach hooks only see data once it is bound.
        this.data = data
    }
}
