/*
 * Shows one print-settings block: a title plus one card per option, where each card is either a
 * plus/minus stepper or a picker with two choices. Each setData call rebuilds every card from
 * scratch. It reads the current config from the listener and uses it to highlight the chosen side
 * of the colour, side and orientation pickers. Clicks only forward events to the listener, and the
 * view keeps no selection of its own, so its look changes only when the owner calls setData again
 * after the config changes. Construction inflates the layout and checks the required children, so
 * the binding is ready before any setData call.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typePrintSettings

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.databinding.PrintSettingBinding
import com.library.zomato.ordering.utils.ViewFinder
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.loadZImage
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter

/**
 * interaction may be null. Every listener call goes through ?., so with no listener, clicks do
 * nothing and no config is read, which leaves every picker without a highlight.
 */
class PrintSettingView @JvmOverloads constructor(
    ctx: Context,
    val interaction: PrintSettingsListener? = null,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) :
    ConstraintLayout(ctx, attrs, defStyleAttr), DataSetter<PrintSettingData?> {
    /**
     * Assigned once in init. It holds the inflated root, the container that receives the option
     * cards, and the block title.
     */
    private val binding: PrintSettingBinding

    init {
        // The layout is inflated without attaching and then added by addView, so it sits as a
        // single child of this ConstraintLayout.
        val view = LayoutInflater.from(ctx).inflate(R.layout.qd_print_settings, this, false)
        addView(view)
        // This cast throws ClassCastException if the layout's root is not a ConstraintLayout.
        val rootLayout = view as ConstraintLayout
        // A missing child fails here at construction, with the resource name in the message,
        // rather than later inside setData.
        val settingFeature = ViewFinder.findChildViewById(R.id.setting_feature, view) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.setting_feature))
        val title = ViewFinder.findChildViewById(R.id.title, view) as ZTextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.title))
        binding = PrintSettingBinding(rootLayout, settingFeature, title)
    }

    override fun setData(data: PrintSettingData?) {
        binding.title.bindTextDataWithDefaults(data?.title)
        // Clearing first stops cards from an earlier bind from piling up when a recycled row is
        // bound again. With null data or a null option list the container stays empty, and the
        // title is still bound with null.
        binding.settingFeature.removeAllViews()
        val layoutInflater = LayoutInflater.from(context)
        // Current choices: colour at index 0, side at index 1, orientation at index 2
        val printSettingQd: List<String>? = interaction?.getLatestConfig()

        data?.optionDataList?.forEach {
            // The card is inflated against settingFeature without attaching, so it gets that
            // parent's layout params; it is added only at the end of the loop body.
            val printSettingItem = layoutInflater.inflate(
                R.layout.qd_print_settings_card,
                binding.settingFeature,
                false
            )
            // These lookups search only inside the card, so the card's own title id does not clash
            // with the block title bound above.
            val titleText = printSettingItem.findViewById<ZTextView>(R.id.title)
            val subTitleText = printSettingItem.findViewById<ZTextView>(R.id.subtitle)
            val stepperLayout = printSettingItem.findViewById<ConstraintLayout>(R.id.stepper_layout)
            val selectionLayout =
                printSettingItem.findViewById<ConstraintLayout>(R.id.selection_layout)

            val stepperInt = printSettingItem.findViewById<ZTextView>(R.id.stepper_number)
            val stepperPlus = printSettingItem.findViewById<ImageView>(R.id.stepper_increment_icon)
            val stepperMinus = printSettingItem.findViewById<ImageView>(R.id.stepper_decrement_icon)

            val leftSelectionImage = printSettingItem.findViewById<ImageView>(R.id.left_selection_image)
            val rightSelectionImage = printSettingItem.findViewById<ImageView>(R.id.right_selection_image)
            val leftSelectionString = printSettingItem.findViewById<ZTextView>(R.id.left_selection_text)
            val rightSelectionString = printSettingItem.findViewById<ZTextView>(R.id.right_selction_text)

            val leftSelectionFrame = printSettingItem.findViewById<FrameLayout>(R.id.left_frame)
            val rightSelectionFrame = printSettingItem.findViewById<FrameLayout>(R.id.right_frame)

            titleText.bindTextDataWithDefaults(it.title)
            subTitleText.bindTextDataWithDefaults(it.subTitle)

            // The type is compared exactly. Any other value, including null, leaves both sections
            // at the layout's default visibility and sets no click listeners.
            if (it.rightSectionData?.type == "stepper") {
                stepperLayout.visibility = VISIBLE
                selectionLayout.visibility = GONE

                stepperInt.bindTextDataWithDefaults(it.rightSectionData?.currentValue)

                // Only the direction is reported (increment for plus, decrement for minus). The number
                // shown changes only when new data comes through setData.
                stepperPlus.setOnClickListener { interaction?.onCopyIncrementClicked() }

                stepperMinus.setOnClickListener { interaction?.onCopyDecrementClicked() }

            } else if (it.rightSectionData?.type == "selection") {
                selectionLayout.visibility = VISIBLE
                stepperLayout.visibility = GONE

                // A non-null choices list must hold at least two entries, or get(1) throws
                // IndexOutOfBoundsException. If choices is null, both choices are null and the
                // images and texts are bound with null.
                val leftChoice = it.rightSectionData?.choices?.get(0)
                val rightChoice = it.rightSectionData?.choices?.get(1)
                leftSelectionImage.loadZImage(
                    leftChoice?.imgUrl
                )
                rightSelectionImage.loadZImage(
                    rightChoice?.imgUrl
                )

                leftSelectionString.bindTextDataWithDefaults(leftChoice?.text)
                rightSelectionString.bindTextDataWithDefaults(rightChoice?.text)


                // snippetType picks which config slot is read and which callback fires. Any other
                // value shows both choices with no highlight and no click handling.
                when (it.snippetType) {
                    "color" -> {
                        // Example: with config ["COLORED","SINGLE","PORTRAIT"], a "color" card
                        // takes the else branch, so the right frame gets the green border and its
                        // text turns black with type 30, while the left side goes grey with type
                        // 20. Any other value leaves both frames as inflated. An empty config list
                        // throws on get(0).
                        if (printSettingQd?.get(0) == "BLACK_AND_WHITE") {
                            leftSelectionFrame.setBackgroundResource(R.drawable.qd_rounded_green_border)
                            rightSelectionFrame.setBackgroundResource(R.drawable.qd_rounded_grey_border_400)
                            leftSelectionString.setTextViewType(30)
                            rightSelectionString.setTextViewType(20)
                            leftSelectionString.setTextColor(resources.getColor(R.color.color_black))
                            rightSelectionString.setTextColor(resources.getColor(R.color.sushi_grey_700))
                        } else if (printSettingQd?.get(0) == "COLORED") {
                            leftSelectionFrame.setBackgroundResource(R.drawable.qd_rounded_grey_border_400)
                            rightSelectionFrame.setBackgroundResource(R.drawable.qd_rounded_green_border)
                            leftSelectionString.setTextViewType(20)
                            rightSelectionString.setTextViewType(30)
                            leftSelectionString.setTextColor(resources.getColor(R.color.sushi_grey_700))
                            rightSelectionString.setTextColor(resources.getColor(R.color.color_black))
                        }
                        // Clicks pass the choice's type, which may be null, and restyle nothing
                        // here. The highlight moves only after the config changes and setData
                        // runs.
                        leftSelectionFrame.setOnClickListener { interaction?.onColorSettingClicked(leftChoice?.choiceType) }
                        rightSelectionFrame.setOnClickListener { interaction?.onColorSettingClicked(rightChoice?.choiceType) }
                    }
                    "orientation" -> {
                        // Orientation reads index 2, so the config list needs at least three
                        // entries for this card. PORTRAIT highlights the left frame and LANDSCAPE
                        // the right.
                        if (printSettingQd?.get(2) == "PORTRAIT") {
                            leftSelectionFrame.setBackgroundResource(R.drawable.qd_rounded_green_border)
                            rightSelectionFrame.setBackgroundResource(R.drawable.qd_rounded_grey_border_400)
                            leftSelectionString.setTextViewType(30)
                            rightSelectionString.setTextViewType(20)
                            leftSelectionString.setTextColor(resources.getColor(R.color.color_black))
                            rightSelectionString.setTextColor(resources.getColor(R.color.sushi_grey_700))
                        } else if (printSettingQd?.get(2) == "LANDSCAPE") {
                            leftSelectionFrame.setBackgroundResource(R.drawable.qd_rounded_grey_border_400)
                            rightSelectionFrame.setBackgroundResource(R.drawable.qd_rounded_green_border)
                            leftSelectionString.setTextViewType(20)
                            rightSelectionString.setTextViewType(30)
                            leftSelectionString.setTextColor(resources.getColor(R.color.sushi_grey_700))
                            rightSelectionString.setTextColor(resources.getColor(R.color.color_black))
                        }
                        // The highlight ties PORTRAIT and LANDSCAPE to fixed left and right
                        // positions, but clicks send whatever choiceType the data gives. The data
                        // must therefore list its choices in that order for the highlight to
                        // follow the tap.
                        leftSelectionFrame.setOnClickListener { interaction?.onOrientationSettingClicked(leftChoice?.choiceType) }
                        rightSelectionFrame.setOnClickListener { interaction?.onOrientationSettingClicked(rightChoice?.choiceType) }
                    }
                    "side" -> {
                        // Side reads index 1. SINGLE highlights the left frame and DOUBLE the
                        // right, and the same ordering rule for choices applies as for
                        // orientation.
                        if (printSettingQd?.get(1) == "SINGLE") {
                            leftSelectionFrame.setBackgroundResource(R.drawable.qd_rounded_green_border)
                            rightSelectionFrame.setBackgroundResource(R.drawable.qd_rounded_grey_border_400)
                            leftSelectionString.setTextViewType(30)
                            rightSelectionString.setTextViewType(20)
                            leftSelectionString.setTextColor(resources.getColor(R.color.color_black))
                            rightSelectionString.setTextColor(resources.getColor(R.color.sushi_grey_700))
                        } else if (printSettingQd?.get(1) == "DOUBLE") {
                            leftSelectionFrame.setBackgroundResource(R.drawable.qd_rounded_grey_border_400)
                            rightSelectionFrame.setBackgroundResource(R.drawable.qd_rounded_green_border)
                            leftSelectionString.setTextViewType(20)
                            rightSelectionString.setTextViewType(30)
                            leftSelectionString.setTextColor(resources.getColor(R.color.sushi_grey_700))
                            rightSelectionString.setTextColor(resources.getColor(R.color.color_black))
                        }
                        leftSelectionFrame.setOnClickListener { interaction?.onSideSettingClicked(leftChoice?.choiceType) }
                        rightSelectionFrame.setOnClickListener { interaction?.onSideSettingClicked(rightChoice?.choiceType) }
                    }
                }
            }
            // Every option gets a card, even one whose type matched nothing, so an unknown type
            // still shows its title and subtitle.
            binding.settingFeature.addView(printSettingItem)
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

}
