/*
 * Binds one selectable item row: an optional bordered image, a stack of label lines, a tag, a
 * price and a quantity stepper. setData is the single entry point; it stores the item and runs
 * each setup step in turn. The stepper's add and remove taps go back to the optional listener with
 * the item bound at that time. Child views are looked up once after inflation, so every setup step
 * relies on the layout providing those ids.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.zomato.R
import com.zomato.chatsdk.chatuikit.data.ItemSelectionV2Data
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ZStepperV2
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setPaddingFromDimensWithDefaults
import com.zomato.ui.atomiclib.utils.setSolidBackgroundWithRadius
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter

class ItemSelectionV2View(
    context: Context,
    private val listener: ItemSelectionListener? = null,
) : ConstraintLayout(context),
    DataSetter<ItemSelectionV2Data> {
    private var data: ItemSelectionV2Data? = null
    /**
     * Fallback stepper colours, used for both the zero and non-zero enabled states when the item
     * supplies no config.
     */
    private val defaultStepperColorConfig =
        ZStepperV2
            .ColorConfig(
                ChatUiKit.getColor(R.color.sushi_white),
                ChatUiKit.getColor(R.color.sushi_white),
                ChatUiKit.getColor(R.color.sushi_white),
                ChatUiKit.getColor(R.color.sushi_red_500),
                ChatUiKit.getColor(R.color.sushi_red_500),
            )
    private var imageView: ZRoundedImageView? = null
    private var imageBorder: View? = null
    private var tag: ZTag? = null
    private var labelsLayout: LinearLayout? = null
    private var priceTextView: ZTextView? = null
    /**
     * Public, unlike the other child views, so code outside this class can reach the stepper.
     */
    var stepper: ZStepperV2? = null

    init {
        inflate(context, R.layout.item_selection_v2_item, this)
        imageView = findViewById(R.id.isv2_image_view)
        imageBorder = findViewById(R.id.isv2_image_border)
        tag = findViewById(R.id.isv2_tag)
        labelsLayout = findViewById(R.id.isv2_labels_layout)
        priceTextView = findViewById(R.id.isv2_price_text_view)
        stepper = findViewById(R.id.isv2_stepper)
    }

    /**
     * The border view is shown and painted grey with rounded corners only when image data exists;
     * otherwise it is hidden, and the image view's own visibility follows the load helper.
     */
    private fun setupImage(data: ImageData?) {
        if (data != null) {
            imageBorder?.let {
                it.visibility = VISIBLE
                val borderColor =
                    ResourceHelper.getColor(R.color.sushi_grey_100)
                val cornerRadius =
                    ResourceHelper.getDimensionOffset(R.dimen.sushi_corner_radius)
                setSolidBackgroundWithRadius(cornerRadius, borderColor, it)
            }
        } else {
            imageBorder?.visibility = GONE
        }
        imageView.loadImageAndToggleVisibilityDefault(data, null)
    }

    private fun setupLabels(labels: List<TextData>?) {
        // Clearing first keeps labels from a previous bind from piling up when the view is reused;
        // a null or empty list leaves the layout empty.
        labelsLayout?.removeAllViews()
        labels?.forEach { label ->
            ZTextView(context).apply {
                setMarkdownTextDataWithDefaults(
                    ZTextData.create(
                        12,
                        label,
                    ),
                )
                setPaddingFromDimensWithDefaults(
                    bottom = R.dimen.sushi_spacing_micro,
                )
            }.also { labelsLayout?.addView(it) }
        }
    }

    private fun setupStepper(data: ItemSelectionV2Data) {
        // Both enabled colour configs get the same colours, so a zero count and a non-zero count
        // look alike.
        stepper?.setStepperSize(2)
        stepper?.setEnabledNonZeroColorConfig(data.stepperColorConfig ?: defaultStepperColorConfig)
        stepper?.setEnabledZeroColorConfig(data.stepperColorConfig ?: defaultStepperColorConfig)
        stepper?.count = data.stepperCount
        // A fresh callback is installed on every bind and captures this item, so taps report the
        // item most recently bound; disabled and max-count taps do nothing.
        stepper?.stepperInterface = (
            object : ZStepperV2.StepperInterface {
                override fun onAddClicked() {
                    listener?.onItemAdded(data)
                }

                override fun onRemoveClicked() {
                    listener?.onItemRemoved(data)
                }

                override fun onDisabledClicked() = Unit

                override fun onMaxCountReached() = Unit
            }
        )
    }

    private fun setupTag(data: TagData?) {
        tag?.setTagSize(3)
        tag?.setZTagDataWithVisibility(ZTagData.build(data = data, tagType = 2))
        // The same micro spacing is applied on all four sides of the tag.
        val spacing = ResourceHelper.getDimensionOffset(R.dimen.sushi_spacing_micro)
        tag?.setPadding(spacing, spacing, spacing, spacing)
    }

    override fun setData(item: ItemSelectionV2Data?) {
        // A null item is ignored, leaving whatever the previous bind drew.
        if (item == null) return
        data = item
        setupImage(item.image)
        setupLabels(data?.labelList)
        setupTag(data?.tag)
        data?.let { setupStepper(it) }
        priceTextView.setMarkdownTextDataWithDefaults(
            ZTextData.create(
                33,
                data?.price,
                colorRes = R.color.sushi_black,
            ),
        )
    }

    /**
     * Receives the bound item when the stepper's add or remove control is tapped.
     */
    interface ItemSelectionListener {
        fun onItemAdded(item: ItemSelectionV2Data)

        fun onItemRemoved(item: ItemSelectionV2Data)
    }
}
