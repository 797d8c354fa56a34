/*
 * Renders a vertical snippet with two title/subtitle rows, an image, a rating, an optional bottom
 * separator and a bottom icon button. setData stores its data in currentData and pushes each field
 * to a child view that init found once. The two click listeners set in init read currentData at
 * tap time and forward it to the optional interaction, so taps do nothing before the first
 * non-null setData call.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type1

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.getGravityFromString
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.setIconDataWithFallback
import com.zomato.ui.atomiclib.utils.setMarginsFromData
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setPaddingFromData

/**
 * The interaction is a constructor parameter only, so it cannot be attached later; if it is null,
 * both click handlers do nothing.
 */
class MultilineTextSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_VALUE,
    defStyleRes: Int = DEFAULT_VALUE,
    val interaction: MultilineTextSnippetInteraction? = null
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes), DataSetter<MultilineTextSnippetDataType1> {

    /**
     * Written only by setData with non-null data, so a null call leaves the previous snippet shown
     * and clickable.
     */
    var currentData: MultilineTextSnippetDataType1? = null

    private val title1: ZTextView
    private val subtitle1: ZTextView
    private val title2: ZTextView
    private val subtitle2: ZTextView

    private val image: ZRoundedImageView

    private val bottomSeparator: ZSeparator

    private val rating: RatingSnippetItem

    private val bottomButton: ZIconFontTextView

    init {
        // The children must exist before the findViewById calls below, so inflation comes first;
        // the layout is attached directly into this LinearLayout.
        inflate(context, R.layout.layout_multiline_snippet_type_1, this)

        title1 = findViewById(R.id.title1)
        subtitle1 = findViewById(R.id.subtitle1)
        title2 = findViewById(R.id.title2)
        subtitle2 = findViewById(R.id.subtitle2)

        image = findViewById(R.id.image)

        bottomSeparator = findViewById(R.id.bottom_separator)

        rating = findViewById(R.id.rating)

        bottomButton = findViewById(R.id.bottom_button)

        orientation = VERTICAL

        setOnClickListener {
            currentData?.let {
                interaction?.onMultilineTextSnippet1Clicked(it)
            }
        }

        // A tap is reported only when the current data has a bottom button with a click action;
        // otherwise it is ignored.
        bottomButton.setOnClickListener {
            currentData?.let {
                val actionItemData = it.bottomButtonData?.clickAction
                if (actionItemData != null) {
                    interaction?.onMultilineButtonClicked(actionItemData, it)
                }
            }
        }
    }

    override fun setData(data: MultilineTextSnippetDataType1?) {
        if (data == null) return
        currentData = data
        setPaddingFromData(data.layoutConfigData)
        // All four texts go through ZTextData.create with the same 22 and a default color: black
        // for the first row, grey 700 for title2 and subtitle2.
        title1.setMarkdownTextDataWithDefaults(
            data = ZTextData.create(22, data.titleData, textColor = R.color.sushi_black)
        )
        // Gravity comes from the text's own alignment string when one is set; titles fall back to
        // START and subtitles to END.
        title1.gravity = data.titleData?.alignment?.let { alignment -> getGravityFromString(alignment) }
            ?: Gravity.START
        subtitle1.setMarkdownTextDataWithDefaults(
            data = ZTextData.create(22, data.subtitleData, textColor = R.color.sushi_black)
        )
        subtitle1.gravity = data.subtitleData?.alignment?.let { alignment -> getGravityFromString(alignment) }
            ?: Gravity.END
        // title2 and subtitle2 show subtitle2Data and subtitle3Data rather than fields of matching
        // names.
        title2.setMarkdownTextDataWithDefaults(
            data = ZTextData.create(22, data.subtitle2Data, textColor = R.color.sushi_grey_700)
        )
        title2.gravity = data.subtitle2Data?.alignment?.let { alignment -> getGravityFromString(alignment) }
            ?: Gravity.START
        subtitle2.setMarkdownTextDataWithDefaults(
            data = ZTextData.create(22, data.subtitle3Data, textColor = R.color.sushi_grey_700)
        )
        subtitle2.gravity = data.subtitle3Data?.alignment?.let { alignment -> getGravityFromString(alignment) }
            ?: Gravity.END

        image?.loadImageAndToggleVisibilityDefault(data.imageData, null)

        // The separator is shown only when both bottomSeparator and its snippetConfigSeparatorType
        // exist; every other case sets GONE explicitly, so a view given new data hides a separator
        // it showed before.
        data.snippetConfig?.bottomSeparator?.let { separatorData ->
            separatorData.snippetConfigSeparatorType?.let { type ->
                bottomSeparator.setZSeparatorType(
                    when (type.type) {
                        "dashed" -> 4
                        "thick" -> 5
                        else -> 0
                    }
                )
                // Fall back to the separator's own color when the type has none
                type.colorData = type.colorData ?: separatorData.colorData
                bottomSeparator.setMarginsFromData(data.separatorConfigData)
                // If resolveColorData yields null, grey 400 is used instead.
                val color = bottomSeparator.context?.resolveColorData(type.colorData)
                    ?: ContextCompat.getColor(bottomSeparator.context, R.color.sushi_grey_400)
                bottomSeparator.setSeparatorColor(color)
                bottomSeparator.visibility = VISIBLE
            } ?: kotlin.run {
                bottomSeparator.visibility = GONE
            }
        } ?: kotlin.run {
            bottomSeparator.visibility = GONE
        }

        rating.setRatingSnippetItemWithVisibility(data.ratingSnippet)

        // Only the icon is set here; the button's click action is read later from currentData.
        bottomButton.setIconDataWithFallback(data.bottomButtonData?.prefixIcon)
    }

    /**
     * Callbacks for taps on the whole snippet and on its bottom button; both receive the data that
     * was current at tap time.
     */
    interface MultilineTextSnippetInteraction {
        fun onMultilineButtonClicked(actionItemData: ActionItemData?, data: MultilineTextSnippetDataType1?)
        fun onMultilineTextSnippet1Clicked(data: MultilineTextSnippetDataType1?)
    }

    companion object {
        /**
         * Used for both defStyleAttr and defStyleRes; 0 means no default style attribute or
         * resource.
         */
        const val DEFAULT_VALUE = 0
    }
}
