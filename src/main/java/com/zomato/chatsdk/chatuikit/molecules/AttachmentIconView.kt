/*
 * Renders one attachment option as a vertical, centred stack: an optional round icon above a
 * title, built from AttachmentIconData. The constructor fixes padding, layout and the click
 * handler, and setData later creates the child views. A click on the whole view reads
 * attachmentData at click time and passes its iconType to the Interaction, so clicks before
 * setData, or with no Interaction, do nothing.
 */
package com.zomato.chatsdk.chatuikit.molecules

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.widget.TextViewCompat
import com.application.zomato.R
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.chatsdk.chatuikit.molecules.data.AttachmentIcon
import com.zomato.chatsdk.chatuikit.molecules.data.AttachmentIconData
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setCircleStrokeBackground
import com.zomato.ui.atomiclib.utils.setIconDataSimple
import com.zomato.ui.atomiclib.utils.setPaddingFromData
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter

/**
 * Interaction is only a constructor parameter, so a view inflated from XML through the
 * context-and-attributes constructor gets a null Interaction and ignores clicks.
 */
class AttachmentIconView @JvmOverloads constructor(ctx: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0, val interaction: Interaction? = null) :
    LinearLayout(ctx, attributeSet, defStyleAttr, defStyleRes), DataSetter<AttachmentIconData> {

    private var iconView: ZIconFontTextView? = null
    private var titleView: ZTextView? = null
    var attachmentData: AttachmentIconData? = null

    init {
        orientation = VERTICAL
        setPaddingFromData(this, LayoutConfigData(0, 0, 0, 0, R.dimen.sushi_spacing_macro, R.dimen.sushi_spacing_macro, R.dimen.sushi_spacing_macro, R.dimen.sushi_spacing_macro))
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.CENTER
        }
        gravity = Gravity.CENTER
        setOnClickListener { attachmentData?.let { interaction?.onIconClicked(it.iconType) } }
    }

    override fun setData(data: AttachmentIconData?) {
        // A null argument returns early, so the previous attachmentData and any views already
        // added stay as they are.
        if (data == null) {
            return
        }
        attachmentData = data
        data.icon?.let { icon ->
            ZIconFontTextView(context, null).apply {
                layoutParams = LinearLayout.LayoutParams(resources.getDimensionPixelSize(R.dimen.size_48), resources.getDimensionPixelSize(R.dimen.size_48))
                gravity = Gravity.CENTER
                // The glyph is auto-sized uniformly from 1 up to the size_8 offset in steps of 1,
                // so it shrinks to fit inside the size_48 box.
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this, 1, ResourceHelper.getDimensionOffset(R.dimen.size_8), 1, 1)
            }.also {
                iconView = it
                setIconDataSimple(it, ZIconData.create(icon, colorRes = R.color.sushi_white))
                iconView?.setCircleStrokeBackground(ChatUiKit.sdkVersion, null, null)
                addView(iconView)
            }
        }
        // The title is built even when icon is null, so an option can show as text only; its text
        // comes from attachmentData, which was just set to data.
        ZTextView(context).apply {
            layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setPaddingFromData(this, LayoutConfigData(0, 0, 0, 0, R.dimen.sushi_spacing_extra))
            gravity = Gravity.CENTER
        }.also {
            titleView = it
            // Inside also, gravity resolves to this container, not the new title, so this
            // re-applies the centring set in init.
            gravity = Gravity.CENTER
            titleView?.bindTextDataWithDefaults(ZTextData.create(13, attachmentData?.title, colorRes = R.color.sushi_black))
            addView(titleView)
        }
    }

    interface Interaction {
        fun onIconClicked(attachmentIcon: AttachmentIcon)
    }

    companion object {
        const val DEFAULT_INT = 0
    }
}
