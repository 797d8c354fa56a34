/*
 * A rounded CardView that shows one V2ImageTextSnippetDataType51 in an inflated layout. The layout
 * holds two parallel sets of views: one is filled from the item itself and the other from its
 * nested dummyData. Taps on the card or on the main button send the stored item's clickAction to
 * the listener. setData must store currentData before any click happens, because both click
 * handlers read it only when a tap occurs.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type51

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingUtil
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.createStrokedDrawable
import com.zomato.ui.atomiclib.utils.loadZImageAndToggleVisibility
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.setIconDataSimple
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.lib.databinding.DummyEventBindingBase
import com.zomato.ui.lib.organisms.snippets.helper.SnippetTagHelper

class V2ImageTextSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val listener: ActionItemListener? = null
) : CardView(context, attrs, defStyleAttr), DataSetter<V2ImageTextSnippetDataType51> {

    companion object {
        const val DEFAULT_VIEW_TYPE = 0
    }

    /**
     * attachToRoot is true, so the layout's views become children of this card. The binding is
     * declared above init, so it is inflated before init runs and uses binding.button.
     */
    val binding: DummyEventBindingBase = DataBindingUtil.inflate(
        LayoutInflater.from(context), R.layout.layout_v2_image_text_snippet_type_51, this, true
    )

    /**
     * Stays null until the first setData call, so a tap before that call does nothing.
     */
    var currentData: V2ImageTextSnippetDataType51? = null

    init {
        radius = resources.getDimension(R.dimen.sushi_spacing_base)
        // The button and the whole card behave the same way. If either clickAction or listener is
        // null, the tap is ignored.
        binding.button.setOnClickListener {
            currentData?.clickAction?.let {
                listener?.onActionClick(it)
            }
        }
        setOnClickListener {
            currentData?.clickAction?.let {
                listener?.onActionClick(it)
            }
        }
        // The corner radius matches the card radius set above, so the grey stroke follows the
        // card's rounded corners.
        binding.root.background =
            resources.getColor(R.color.sushi_white).createStrokedDrawable(
                cornerRadius = resources.getDimension(R.dimen.sushi_spacing_base),
                strokeColor = resources.getColor(R.color.sushi_grey_300),
                strokeWidth = resources.getDimensionPixelOffset(
                    R.dimen.dimen_point_five
                )
            )
    }

    /**
     * currentData is assigned before any view is bound, so later taps use this item's action.
     * Every field is read through safe calls, so null data still reaches each setter without an
     * exception.
     */
    override fun setData(data: V2ImageTextSnippetDataType51?) {
        currentData = data
        binding.ivEventImage.loadZImageAndToggleVisibility(ZImageData.Companion.create(data?.imageData), null)

        binding.tvTitle.setMarkdownTextDataWithDefaults(
            ZTextData.Companion.create(34, data?.titleData)
        )

        binding.tvSubtitle.setMarkdownTextDataWithDefaults(
            ZTextData.Companion.create(
                23,
                data?.subtitleData,
                textColorRes = R.color.sushi_grey_500
            )
        )

        binding.iftvLeft.setIconDataSimple(ZIconData.Companion.create(data?.prefixIcon))

        // An empty list counts as null, so the container is hidden instead of shown empty. For
        // example, tags = [] gives GONE, while two tags give VISIBLE and are passed to
        // populateTags.
        val tags = if (data?.tags.isNullOrEmpty()) {
            null
        } else {
            data?.tags
        }

        tags?.let {
            binding.textTagsContainer.visibility = View.VISIBLE
            SnippetTagHelper.populateTags(binding.textTagsContainer, it, 2)
        } ?: run {
            binding.textTagsContainer.visibility = View.GONE
        }

        binding.button.setButtonData(buttonData = data?.button)

        // Second set of views, filled from the dummy data
        val dummyData: V2ImageTextSnippetDataType51? = data?.dummyData
        // dummyData has the same type as data, so the second set of views mirrors the first. Its
        // own clickAction and nested dummyData are never read here.
        binding.ivDummyEventImage.loadZImageAndToggleVisibility(ZImageData.Companion.create(dummyData?.imageData), null)

        binding.tvDummyTitle.setMarkdownTextDataWithDefaults(
            ZTextData.Companion.create(34, dummyData?.titleData)
        )

        binding.tvDummySubtitle.setMarkdownTextDataWithDefaults(
            ZTextData.Companion.create(
                23,
                dummyData?.subtitleData,
                textColorRes = R.color.sushi_grey_500
            )
        )

        binding.iftvLeft.setIconDataSimple(ZIconData.Companion.create(data?.prefixIcon))

        // The second tag container follows the same rule, treating an empty list like null.
        val tags2 = if (dummyData?.tags.isNullOrEmpty()) {
            null
        } else {
            dummyData?.tags
        }

        tags2?.let {
            binding.dummyTextTagsContainer.setVisibility(View.VISIBLE);
            SnippetTagHelper.populateTags(binding.dummyTextTagsContainer, it, 2)
        }?: run {
            binding.dummyTextTagsContainer.visibility = View.GONE
        }

        // This class sets no click listener on dummyButton, so tapping it never reaches the
        // listener.
        binding.dummyButton.setButtonData(buttonData = dummyData?.button)
    }

}
