/*
 * A vertical LinearLayout that inflates a card with a title, subtitle, a middle list and two
 * buttons, and fills it from ZWalletAutoPayCancelSnippetData in setData. The click listeners are
 * set once in init and read snippetData when tapped, so a tap before any setData passes null to
 * the Interaction. Each setData call rebuilds the middle container with one horizontal row per
 * item, each holding an optional image and an optional title. It then applies both buttons and the
 * padding, and draws a rounded, stroked background, falling back to resource colours and sizes
 * where the data gives none.
 */
package payments.zomato.wallet.autopay

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setMarginsFromDimensWithDefaults
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setPaddingFromData
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import com.zomato.ui.atomiclib.utils.toPixels
import com.zomato.ui.lib.utils.ViewStyleUtils
import com.zomato.zimageloader.ZImageLoader
import com.appsflyer.R as AppsFlyerR

class ZWalletAutoPayCancelSnippet @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        interaction: Interaction? = null) : LinearLayout(context, attrs, defStyleAttr), DataSetter<ZWalletAutoPayCancelSnippetData> {

    /**
     * Holds the last non-null data passed to setData; a null setData leaves it, and the whole
     * view, unchanged.
     */
    internal var snippetData: ZWalletAutoPayCancelSnippetData? = null
    private val button1: ZButton
    private val button2: ZButton
    private val titleView: ZTextView
    private val subtitleView: ZTextView
    private val middleContainer: LinearLayout

    /**
     * Set from the constructor argument and read at click time, so a null interaction makes both
     * buttons do nothing.
     */
    val interaction: Interaction?
    private val resources: Resources
    /**
     * Pixel size read once from size_40 and used as both width and height for every row image.
     */
    private val imageSize: Int

    companion object {
        const val DEFAULT_VALUE = 0
    }

    init {
        this.interaction = interaction

        resources = context.resources
        imageSize = resources.getDimensionPixelSize(R.dimen.size_40)
        // Inflation attaches the layout's children to this view, so it must run before the
        // findViewById calls below, which would otherwise find nothing.
        View.inflate(context, R.layout.zwallet_autopay_cancel_snippet, this)
        // The snippet always takes full width and wraps its height, whatever layout params the
        // parent supplied.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT)
        orientation = VERTICAL
        button1 = findViewById(R.id.button1)
        button2 = findViewById(R.id.button2)
        titleView = findViewById(AppsFlyerR.id.title)
        subtitleView = findViewById(R.id.subtitle)
        middleContainer = findViewById(R.id.middle_container)
        // The lambdas read snippetData when tapped, not when set, so each tap forwards whatever
        // data was bound most recently.
        button1.setOnClickListener { this.interaction?.onButton1Click(snippetData) }
        button2.setOnClickListener { this.interaction?.onButton2Click(snippetData) }
    }

    /**
     * A null argument skips everything, so the previous content stays on screen.
     */
    override fun setData(data: ZWalletAutoPayCancelSnippetData?) {
        data?.let {
            this.snippetData = it
            // Title and subtitle take their text from topContainerData and use the given colour
            // resources as defaults.
            titleView.setMarkdownTextDataWithDefaults(ZTextData.Companion.create(
                    type = 58, textData = it.topContainerData?.titleData,
                    colorRes = R.color.sushi_black))
            subtitleView.setMarkdownTextDataWithDefaults(ZTextData.Companion.create(
                    type = 22, textData = it.topContainerData?.subtitleData,
                    colorRes = R.color.sushi_grey_500))
            // Rows from the previous bind are cleared first; without this, a reused snippet would
            // stack old rows above the new ones.
            middleContainer.removeAllViewsInLayout()
            // Reads snippetData, which was set to the same object above; an item with neither
            // image nor title still adds an empty row with its margins.
            snippetData?.middleContainerData?.itemsData?.forEach {
                middleContainer.addView(
                        LinearLayout(context).apply {
                            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT,
                                    LayoutParams.WRAP_CONTENT)
                            orientation = HORIZONTAL
                            setMarginsFromDimensWithDefaults(null, R.dimen.sushi_spacing_extra)
                            // The image is added only when imageData is present, so text-only rows
                            // start directly with the title.
                            it.imageData?.let {
                                addView(
                                        ZRoundedImageView(context).apply {
                                            layoutParams = LinearLayout.LayoutParams(
                                                    LayoutParams.WRAP_CONTENT,
                                                    LayoutParams.WRAP_CONTENT).apply {
                                                gravity = Gravity.CENTER_VERTICAL
                                            }
                                            // Sizes the image from imageData with imageSize for
                                            // both dimensions and a macro-spacing value from
                                            // resources.
                                            ViewStyleUtils.applyImageDimensionsDefault(this, it,
                                                    imageSize, imageSize, this.resources.getDimension(R.dimen.sushi_spacing_macro))
                                            ZImageLoader.loadUrl(this, it.url, 0)
                                        }
                                )
                            }
                            // The title is added after the image, so in a row that has both it
                            // sits to the image's right, with a base-spacing margin.
                            it.titleData?.let {
                                addView(
                                        ZTextView(context).apply {
                                            layoutParams = LinearLayout.LayoutParams(
                                                    LayoutParams.WRAP_CONTENT,
                                                    LayoutParams.WRAP_CONTENT).apply {
                                                gravity = Gravity.START or Gravity.CENTER_VERTICAL
                                            }
                                            setMarginsFromDimensWithDefaults(R.dimen.sushi_spacing_base)
                                            bindTextDataWithDefaults(
                                                    ZTextData.Companion.create(
                                                            type = 23, textData = it,
                                                            colorRes = R.color.sushi_grey_700))

                                        }
                                )
                            }
                        }
                )
            }

            // Button data comes from bottomContainerData; the same two objects later provide the
            // click actions the view model publishes.
            ZButton.setButtonData(button1, snippetData?.bottomContainerData?.button1Data)
            ZButton.setButtonData(button2, snippetData?.bottomContainerData?.button2Data)
            setPaddingFromData(snippetData?.layoutConfigData)
            // The background falls back to sushi_white whenever resolveColorData yields null for
            // bgColor.
            val bgColor = resolveColorData(context, it.bgColor) ?: resources.getColor(R.color.sushi_white)
            // A given cornerRadius is converted with toPixels; otherwise the size_20 dimension in
            // pixels is used as a float.
            val radius = it.cornerRadius?.toPixels()
                    ?: resources.getDimensionPixelSize(R.dimen.size_20).toFloat()
            // The stroke is always drawn with a pico-spacing width; its colour falls back to
            // sushi_grey_200 when borderColor does not resolve.
            setRectBackgroundWithDefaults(bgColor = bgColor, cornerRadius = radius,
                    strokeColor = resolveColorData(context,
                            it.borderColor) ?: resources.getColor(R.color.sushi_grey_200),
                    strokeWidth = resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico))
        }
    }

    /**
     * Both callbacks receive the snippet's bound data at tap time, which is null if setData never
     * received data.
     */
    interface Interaction {
        fun onButton1Click(data: ZWalletAutoPayCancelSnippetData?)
        fun onButton2Click(data: ZWalletAutoPayCancelSnippetData?)
    }
}
