/*
 * Shows a dashboard card built from an inflated layout, filling four sections and a submit button
 * from an EditionDashboardCardBoxModel. setData stores the model in mData, binds each section's
 * image and texts, and then splits the card's height between the top and bottom layouts by weight.
 * A button tap reads mData at tap time and forwards its buttonData to the interaction callback.
 * Construction also posts a one-time task that fixes the card's height from the screen width.
 */
package com.zomato.library.editiontsp.dashboard.viewholders

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.library.editiontsp.dashboard.models.EditionDashboardCardBoxModel
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.lib.utils.applyBackgroundConfig

class EditionDashboardCardInfoBox
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
    DataSetter<EditionDashboardCardBoxModel> {

    // Callback for the submit button; it fires only when both the current model and its buttonData
    // are non-null.
    interface Interaction {
        fun onButtonClicked(buttonData: ButtonData?)
    }

    // Holds the most recent model passed to setData, including null, so a tap reports the button
    // of the latest bind.
    var mData: EditionDashboardCardBoxModel? = null
    var interaction: Interaction? = null

    private val topLayout: LinearLayout
    private val bottomLayout: LinearLayout
    private val sectionOneImage: ZRoundedImageView
    private val sectionOneTitle: ZTextView
    private val sectionOneSubtitle: ZTextView
    private val sectionTwoImage: ZRoundedImageView
    private val sectionTwoTitle: ZTextView
    private val sectionTwoSubtitle: ZTextView
    private val sectionThreeImage: ZRoundedImageView
    private val sectionThreeTitle: ZTextView
    private val sectionThreeSubtitle: ZTextView
    private val sectionThreeSubtitle2: ZTextView
    private val sectionFourImage: ZRoundedImageView
    private val sectionFourTitle: ZTextView
    private val sectionFourSubtitle: ZTextView
    private val submitButton: ZButton

    // Pixel sizes read once at construction; their sum is taken off the width in the posted height
    // formula.
    internal val spacingBase =
        context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    internal val spacingMicro =
        context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)

    private fun onButtonClicked() {
        mData?.buttonData?.let {
            interaction?.onButtonClicked(it)
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    init {

        // Inflating with this as the root attaches the layout's children to this view, so the
        // lookups below find them through the returned view.
        val view = inflate(context, R.layout.layout_dashboard_card_info_box, this);

        // Vertical orientation stacks the top and bottom layouts, so the weights set in setData
        // split the height rather than the width.
        orientation = VERTICAL

        topLayout = view.findViewById(R.id.ll_info_box_top);
        bottomLayout = view.findViewById(R.id.ll_info_box_bottom);

        sectionOneImage = view.findViewById(R.id.iv_section_one);
        sectionOneTitle = view.findViewById(R.id.tv_section_one_title);
        sectionOneSubtitle = view.findViewById(R.id.tv_section_one_subtitle1);

        sectionTwoImage = view.findViewById(R.id.iv_section_two);
        sectionTwoTitle = view.findViewById(R.id.tv_section_two_title);
        sectionTwoSubtitle = view.findViewById(R.id.tv_section_two_subtitle1);

        sectionThreeImage = view.findViewById(R.id.iv_section_three);
        sectionThreeTitle = view.findViewById(R.id.tv_section_three_title);
        sectionThreeSubtitle = view.findViewById(R.id.tv_section_three_subtitle);
        sectionThreeSubtitle2 = view.findViewById(R.id.tv_section_three_subtitle2);

        sectionFourImage = view.findViewById(R.id.iv_section_four);
        sectionFourTitle = view.findViewById(R.id.tv_section_four_title);
        sectionFourSubtitle = view.findViewById(R.id.tv_section_four_subtitle);

        submitButton = view.findViewById(R.id.btn_submit);

        submitButton.setOnClickListener { onButtonClicked() }

        // Size the card from the screen width
        post {
            val screenWidth = ViewUtils.getScreenWidth()
            // For a 1000 px screen and spacings summing to 20 px, the height is (1000 * 0.6 - 20)
            // * 1.581 = 916.98, which toInt truncates to 916.
            val cardHeight = (screenWidth * 0.6 - (spacingMicro + spacingBase)) * 1.581f
            // layoutParams stays null until a parent has assigned them, and then no height is set;
            // assigning the object back makes the view apply the new height.
            layoutParams?.let {
                it.height = cardHeight.toInt()
                layoutParams = it
            }
        }
    }

    // A null model is stored and the method returns at once, so the views keep whatever the
    // previous bind left on them.
    override fun setData(data: EditionDashboardCardBoxModel?) {

        mData = data;
        if (data == null) {
            return
        }

        // This overwrites cornerRadius on the caller's model object, and it must come before
        // applyBackgroundConfig(data) so that call sees the new value.
        data.cornerRadius = R.dimen.sushi_spacing_macro
        applyBackgroundConfig(data)

        // Section 1
        val sectionOne = data.cardSection1
        // A missing section turns every argument for it into null, since each read goes through
        // the safe-call operator.
        sectionOneImage.loadImageAndToggleVisibilityDefault(sectionOne?.imageData, null)
        // Only section one's texts go through bindTextDataWithDefaults; sections two to four use
        // the markdown setter.
        sectionOneTitle.bindTextDataWithDefaults(
            ZTextData.create(
                35,
                sectionOne?.titleData
            )
        )
        sectionOneSubtitle.bindTextDataWithDefaults(
            ZTextData.create(
                13,
                sectionOne?.subtitleData
            )
        )

        // Section 2
        val sectionTwo = data.cardSection2
        sectionTwoImage.loadImageAndToggleVisibilityDefault(sectionTwo?.imageData, null)
        sectionTwoTitle.setMarkdownTextDataWithDefaults(
            ZTextData.create(
                35,
                sectionTwo?.titleData
            )
        )
        sectionTwoSubtitle.setMarkdownTextDataWithDefaults(
            ZTextData.create(
                13,
                sectionTwo?.subtitleData
            )
        )

        // Section 3
        val sectionThree = data.cardSection3
        sectionThreeImage.loadImageAndToggleVisibilityDefault(sectionThree?.imageData, null)
        sectionThreeTitle.setMarkdownTextDataWithDefaults(
            ZTextData.create(
                35,
                sectionThree?.titleData
            )
        )
        sectionThreeSubtitle.setMarkdownTextDataWithDefaults(
            ZTextData.create(
                13,
                sectionThree?.subtitleData
            )
        )
        sectionThreeSubtitle2.setMarkdownTextDataWithDefaults(
            ZTextData.create(
                24,
                sectionThree?.subtitle2Data
            )
        )

        // Section 4
        val sectionFour = data.cardSection4
        sectionFourImage.loadImageAndToggleVisibilityDefault(sectionFour?.imageData, null)
        sectionFourTitle.setMarkdownTextDataWithDefaults(
            ZTextData.create(
                35,
                sectionFour?.titleData
            )
        )
        sectionFourSubtitle.setMarkdownTextDataWithDefaults(
            ZTextData.create(
                13,
                sectionFour?.subtitleData
            )
        )

        // Button
        val button = data.buttonData
        ZButton.setButtonData(submitButton, button)

        // The 0.4/0.6 split needs all five values: section three's title and subtitle, section
        // four's title and subtitle, and the button. If any one is null, for example section
        // four's subtitle, the split is 0.5/0.5. On a 916 px card the full case gives the top
        // about 366 px and the bottom about 550 px.
        if (sectionThree?.titleData != null && sectionThree.subtitleData != null && sectionFour?.titleData != null && sectionFour.subtitleData != null && button != null) {
            // A height of 0 with a weight lets the vertical parent share its height between the
            // two layouts in proportion to their weights.
            topLayout.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, 0, 0.4f)
            bottomLayout.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, 0, 0.6f)
        } else {
            topLayout.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, 0, 0.5f)
            bottomLayout.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, 0, 0.5f)
        }
    }
}
