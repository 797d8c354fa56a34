/*
 * Shows one invoice-details row with a title, a subtitle and a button, which the root arranges
 * horizontally with page-side padding on all four edges. The init block inflates the layout and
 * looks up its three children first, so setData can bind to them at any later time. setData keeps
 * the latest non-null data in invoiceData and binds the title, subtitle and button from it. A null
 * argument leaves the previous content and the stored data unchanged.
 */
package com.library.zomato.ordering.dine.commons.snippets.invoiceDetailsView

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.ui.snippets.type1.SnippetClickListener
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter

class ZDineInvoiceDetailsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = defaultFlags,
    var interaction: Interaction? = null
) : LinearLayout(
    context, attrs, defStyleAttr
), DataSetter<ZDineInvoiceDetailsData> {

    var invoiceData: ZDineInvoiceDetailsData? = null

    private val rightButton: ZButton
    private val subtitle: ZTextView
    private val title: ZTextView

    interface Interaction {
        fun onAction(actionItemData: ActionItemData?)
    }

    init {
        inflate(context, R.layout.layout_dine_invoice_details, this)
        rightButton = findViewById(R.id.rightButton)
        subtitle = findViewById(R.id.subtitle)
        title = findViewById(R.id.title)
        orientation = HORIZONTAL
        val padding = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
        setPadding(padding, padding, padding, padding)
        // Button taps go through SnippetClickListener, with this view given as the source.
        rightButton.setOnClickListener(SnippetClickListener(this, 12))
    }

    override fun setData(data: ZDineInvoiceDetailsData?) {
        data?.let {
            invoiceData = it
            title.bindTextDataWithDefaults(data.title)
            subtitle.bindTextDataWithDefaults(data.subtitle)
            ZButton.setButtonData(rightButton, data.rightButton)
        }
    }

    companion object {
        const val defaultFlags = 0
    }
}
