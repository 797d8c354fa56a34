/*
 * Shows a title, an optional subtitle, an optional right button and an optional right icon from
 * TextSnippetDataTypeButtonAndIcon. setData stores the item in snippetData and binds each part,
 * hiding any part whose data is null. The click listeners set in init read snippetData when
 * tapped, so they forward the last bound item. They do nothing until setData has received non-null
 * data.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typebuttonandicon

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.databinding.QdLayoutTextSnippetTypeButtonAndIconBinding
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.setIconDataSimple
import com.zomato.ui.atomiclib.utils.setMarginsFromData
import com.zomato.ui.atomiclib.utils.setPaddingFromData

class ButtonAndIconView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_VALUE,
    val listener: ButtonAndIconListener? = null
) : LinearLayout(ctx, attrs, defStyleAttr), DataSetter<TextSnippetDataTypeButtonAndIcon> {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    var snippetData: TextSnippetDataTypeButtonAndIcon? = null

    /**
     * attachToRoot is true, so the inflated views become children of this layout.
     */
    private val binding =
        QdLayoutTextSnippetTypeButtonAndIconBinding.inflate(LayoutInflater.from(ctx), this, true)

    init {
        // With clipping off, child views may draw outside this view's bounds and padding.
        clipChildren = false
        clipToPadding = false
        clipToOutline = false
        binding.rightButton.setOnClickListener {
            snippetData?.let {
                listener?.onTypeButtonClicked(it)
            }
        }

        binding.rightIcon.setOnClickListener {
            snippetData?.let {
                listener?.onTypeIconClicked(it)
            }
        }
    }

    override fun setData(data: TextSnippetDataTypeButtonAndIcon?) {
        // A null item leaves the previous binding and snippetData unchanged.
        if (data == null) return
        snippetData = data
        // The title is bound on every call, even when titleData is null.
        binding.tvTitle.bindTextDataWithDefaults(
            data = ZTextData.Companion.create(45, data.titleData, colorRes = R.color.sushi_black)
        )

        data.subtitleData?.let {
            binding.tvSubtitle.visibility = VISIBLE
            binding.tvSubtitle.bindTextDataWithDefaults(
                data = ZTextData.Companion.create(13, it, colorRes = R.color.sushi_grey_900)
            )
        } ?: run {
            binding.tvSubtitle.visibility = GONE
        }

        data.rightButtonData?.let {
            binding.rightButton.visibility = VISIBLE
            binding.rightButton.setButtonData(it)
            // The button's own padding and margins are applied only when its layoutConfig is
            // present.
            if (it.layoutConfig != null) {
                binding.rightButton.setPaddingFromData(it.layoutConfig)
                binding.rightButton.setMarginsFromData(it.layoutConfig)
            }
        } ?: run {
            binding.rightButton.visibility = GONE
        }

        data.rightIconData?.let {
            binding.rightIcon.visibility = VISIBLE
            binding.rightIcon.setIconDataSimple(ZIconData.Companion.create(it))
        } ?: run {
            binding.rightIcon.visibility = GONE
        }


        // Container padding and this view's margins both come from the snippet-level
        // layoutConfigData.
        binding.container.setPaddingFromData(data.layoutConfigData)
        setMarginsFromData(data.layoutConfigData)
    }

    /**
     * Callbacks receive the bound snippet data rather than the view.
     */
    interface ButtonAndIconListener {
        fun onTypeButtonClicked(data: TextSnippetDataTypeButtonAndIcon)
        fun onTypeIconClicked(data: TextSnippetDataTypeButtonAndIcon)
    }
}
