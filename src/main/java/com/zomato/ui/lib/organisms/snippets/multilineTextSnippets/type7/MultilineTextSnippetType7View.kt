/*
 * Draws a card with a markdown title and subtitle, a middle list of optional image-and-title rows,
 * and two optional buttons, each followed by its own separator. The constructor inflates the
 * layout, looks up the child views and attaches click handlers. setData then fills these views
 * from MultilineTextSnippetDataType7 and stores the data in snippetData. The click handlers read
 * snippetData when a button is tapped, so a tap goes to the Interaction with whatever data was
 * bound last.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type7

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout

import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setMarginsFromDimensWithDefaults
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setPaddingFromData
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import com.zomato.ui.atomiclib.utils.toPixels
import com.zomato.ui.lib.utils.applyImageDimensionsDefault
import com.zomato.zimageloader.ZImageLoader

/**
 * interaction is optional, so a view built without one still renders but ignores taps.
 */
class MultilineTextSnippetType7View @JvmOverloads constructor(
  ctx: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = DEFAULT_FLAG,
  val interaction: Interaction? = null,
) : LinearLayout(ctx, attrs, defStyleAttr), DataSetter<MultilineTextSnippetDataType7> {

  /**
   * Set by setData and read by the click handlers, so it always holds the latest non-null binding.
   */
  var snippetData: MultilineTextSnippetDataType7? = null

  private val resources = context.resources
  /**
   * Used as the default width and height for middle-row images whose image data gives no size.
   */
  private val size40 = resources.getDimensionPixelSize(R.dimen.size_40)

  private val button1: ZButton
  private val button2: ZButton
  private val titleView: ZTextView
  private val subtitleView: ZTextView
  private val separator2: ZSeparator
  private val separator3: ZSeparator
  private val middleContainer: LinearLayout

  init {
    inflate(ctx, R.layout.layout_multiline_snippet_type_7, this)

    // Sets full width and wrap-content height, so the card stretches across its parent and grows
    // with the number of middle rows.
    layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    orientation = VERTICAL

    button1 = findViewById(R.id.button1)
    button2 = findViewById(R.id.button2)
    titleView = findViewById(R.id.title)
    subtitleView = findViewById(R.id.subtitle)
    separator2 = findViewById(R.id.separator2)
    separator3 = findViewById(R.id.separator3)
    middleContainer = findViewById(R.id.middle_container)

    // The let block runs only when data is bound and button1Data is non-null at click time, so a
    // tap does nothing before the first setData.
    button1.setOnClickListener {
      snippetData?.bottomContainerData?.button1Data?.let {
        interaction?.onMultilineTextSnippetType7Button1Click(snippetData!!)
      }
    }

    button2.setOnClickListener {
      snippetData?.bottomContainerData?.button2Data?.let {
        interaction?.onMultilineTextSnippetType7Button2Click(snippetData!!)
      }
    }

  }

  /**
   * A null argument returns at once and leaves the previous binding on screen.
   */
  override fun setData(data: MultilineTextSnippetDataType7?) {
    if (data == null) return
    snippetData = data

    titleView.setMarkdownTextDataWithDefaults(
        ZTextData.create(
            type = 58,
            data = data.topContainerData?.titleData,

            color = R.color.sushi_black
        )
    )

    subtitleView.setMarkdownTextDataWithDefaults(
        ZTextData.create(
            type = 22,
            data = data.topContainerData?.subtitleData,

            color = R.color.sushi_grey_500
        )
    )

    // Views are recycled across binds, so the old rows are cleared first; without this, every
    // rebind would add more rows below the earlier ones.
    middleContainer.removeAllViews()
    // Inside this loop, data refers to the current item and shadows the method parameter. Each
    // item becomes one horizontal row, even when it has neither image nor title. For example,
    // three items where the second has no image give three rows, and the second holds only its
    // title.
    snippetData?.middleContainerData?.itemsData?.forEach { data ->

      val container = LinearLayout(context).apply {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        orientation = HORIZONTAL
        setMarginsFromDimensWithDefaults(
            top = R.dimen.sushi_spacing_extra
        )
      }

      // The image is added before the title, so it sits at the row's start. The title's start
      // margin gives the gap between them.
      data.imageData?.let {
        val logoImage = ZRoundedImageView(context).apply {
          layoutParams =
            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
              gravity = Gravity.CENTER_VERTICAL
            }
          // The default size is 40 by 40 with macro rounded corners, used for any dimension or
          // radius the image data leaves unset.
          applyImageDimensionsDefault(
              data = it, defaultHeight = size40, defaultWidth = size40,
              defaultCornerRadius = resources.getDimension(R.dimen.sushi_spacing_macro)
          )
          ZImageLoader.loadUrl(this, it.url, 0)
        }

        container.addView(logoImage)
      }

      data.titleData?.let {
        val titleTv = ZTextView(context).apply {
          layoutParams =
            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
              gravity = Gravity.START or Gravity.CENTER_VERTICAL
            }
          setMarginsFromDimensWithDefaults(start = R.dimen.sushi_spacing_base)
          bindTextDataWithDefaults(
              ZTextData.create(
                  type = 23,
                  data = data.titleData,
                  color = R.color.sushi_grey_700
              )
          )
        }
        container.addView(titleTv)
      }

      middleContainer.addView(container)
    }

    // Each separator mirrors the visibility of the button above it
    ZButton.setButtonData(button1, data.bottomContainerData?.button1Data)
    // setButtonData must run before its visibility is copied; reading it earlier would copy the
    // visibility left from the previous binding.
    separator2.visibility = button1.visibility

    ZButton.setButtonData(button2, data.bottomContainerData?.button2Data)
    separator3.visibility = button2.visibility

    setPaddingFromData(snippetData?.layoutConfigData)

    // Each value falls back to a resource when the data gives none. For example, with no bgColor
    // and no cornerRadius the card is white with size_20 corners and a grey_200 pico-width border.
    setRectBackgroundWithDefaults(
        bgColor = context.resolveColorData(data.bgColor)
            ?: resources.getColor(R.color.sushi_white),
        cornerRadius = data.cornerRadius?.toPixels()
            ?: resources.getDimensionPixelSize(R.dimen.size_20).toFloat(),
        strokeColor = context.resolveColorData(data.borderColor)
            ?: resources.getColor(R.color.sushi_grey_200),
        strokeWidth = resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico)

    )

  }

  /**
   * The host implements this. Each callback receives the bound snippet data of the tapped button.
   */
  interface Interaction {
    fun onMultilineTextSnippetType7Button1Click(snippetData: MultilineTextSnippetDataType7?)

    fun onMultilineTextSnippetType7Button2Click(snippetData: MultilineTextSnippetDataType7?)

  }

  companion object {

    const val DEFAULT_FLAG = 0

  }
}
