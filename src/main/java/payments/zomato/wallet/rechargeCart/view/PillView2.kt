/*
 * A tappable pill that inflates zwallet_pill_view and renders one ZWalletPillData as a title, a
 * subtitle, a rounded bordered background, elevation, margins and padding. setData stores the data
 * and restyles the inner container. A tap on the view hands the last stored data to listener. Any
 * style field the data leaves null falls back to a fixed resource value.
 */
package payments.zomato.wallet.rechargeCart.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setMarginsFromData
import com.zomato.ui.atomiclib.utils.setPaddingFromData
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import payments.zomato.wallet.rechargeCart.data.ZWalletPillData

class PillView2(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var listener: PillClickListener? = null
) : LinearLayout(context, attrs, defStyleAttr), DataSetter<ZWalletPillData> {

    /**
     * Holds the last value passed to setData, including null. The click handler reads it, so a tap
     * before any setData reports null.
     */
    internal var data: ZWalletPillData? = null
    private val resources = context.resources
    /**
     * Height used when the data gives no pillHeight.
     */
    private var defaultPillHeight = ResourceHelper.getDimensionPixelSize(R.dimen.size_44)

    private val container: LinearLayout
    private val titleView: ZTextView
    private val subtitleView: ZTextView

    init {
        View.inflate(context, R.layout.zwallet_pill_view, this)

        container = findViewById(R.id.pill_view_container)
        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitle)

        // listener is read at tap time, so assigning it after construction still takes effect.
        setOnClickListener { listener?.onPillClick(data) }
    }

    override fun setData(data: ZWalletPillData?) {
        this.data = data

        // On null, only the stored data is cleared and the previous styling stays on screen.
        if (data == null) return

        // Set pill height, falling back to the default height
        container.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            data.pillHeight ?: defaultPillHeight
        )

        // Bind text
        bindTextDataWithDefaults(
            titleView,
            ZTextData.create(24, data.titleData)
        )

        bindTextDataWithDefaults(
            subtitleView,
            ZTextData.create(11, data.subtitleData)
        )

        // Bind background bgColor, cornerRadius and borderColor
        val finalBgColor =
            resolveColorData(context, data.bgColor)
                ?: resources.getColor(R.color.sushi_white)
        // A cornerRadius given by the data is used as is; otherwise the base corner radius
        // dimension in pixels applies.
        val finalCornerRadius = data.cornerRadius ?: resources.getDimension(R.dimen.corner_radius_base)
        val finalBorderColor =
            resolveColorData(context, data.borderColor)
                ?: resources.getColor(R.color.sushi_grey_300)
        // The border width is the pico spacing dimension, whatever the data says.
        setRectBackgroundWithDefaults(
            container,
            finalBgColor,
            finalCornerRadius,
            finalBorderColor,
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
        )

        // elevation
        data.elevation?.let {
            // When elevation is null, the container keeps whatever elevation it already had.
            container.elevation = it.toFloat()
        }

        // margins and padding
        data.layoutConfigData?.let { layoutConfig ->
            setMarginsFromData(container, layoutConfig)
            setPaddingFromData(container, layoutConfig)
        }
    }

    /**
     * PillSelectionHandler implements this; data is null if the view was never bound.
     */
    interface PillClickListener {
        fun onPillClick(data: ZWalletPillData?)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
