/*
 * Builds a vertical table of label and value rows from ZTransactionDetailTableViewData, rebuilding
 * every child view on each bind. setData walks itemsList and adds one horizontal row per item: a
 * weighted title, then either a stacked subtitle column or a lone subtitle, then an optional right
 * title. The two text helpers build the value views so each branch styles them alike. Separators
 * go only between rows, and the whole table then gets either a bordered or a plain rounded
 * background.
 */
package com.zomato.ui.lib.organisms.snippets.transactionDetailData

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setPaddingFromDimens
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import com.zomato.ui.atomiclib.utils.setSolidBackgroundWithRadius
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.toPixels
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter

class TransactionDetailTableView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : LinearLayout(context, attrs, defStyle), DataSetter<ZTransactionDetailTableViewData> {
    init {
        orientation = VERTICAL
        layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Horizontal padding sits on the table itself, so rows and separators share the same
        // inset; vertical spacing comes from each row's own padding.
        setPaddingFromDimens(R.dimen.sushi_spacing_base, R.dimen.dimen_0, R.dimen.sushi_spacing_base, R.dimen.dimen_0)
    }

    /**
     * Used for the stacked subtitle column: layout gravity pushes the view to its parent's end,
     * and text gravity END aligns wrapped lines there too.
     */
    fun createEndAlignedText(data: TextData): ZTextView {
        return ZTextView(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply { gravity = Gravity.END or Gravity.CENTER_VERTICAL }
            gravity = Gravity.END
            setTextData(ZTextData.create(
                23,
                data
            ))
        }
    }

    /**
     * Used for a lone subtitle and the right title; only its layout gravity differs from
     * createEndAlignedText, and the text gravity is END in both.
     */
    fun createStartAlignedText(data: TextData): ZTextView {
        return ZTextView(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply { gravity = Gravity.START or Gravity.CENTER_VERTICAL }
            gravity = Gravity.END
            setTextData(ZTextData.create(
                23,
                data
            ))
        }
    }

    override fun setData(data: ZTransactionDetailTableViewData?) {
        // A null bind returns early and leaves the rows from the previous bind in place.
        data ?: return
        // RecyclerView reuses this view, so old rows are cleared first; without this, each bind
        // would append another full copy of the table.
        removeAllViews()
        data.itemsList?.forEachIndexed { index, item ->
            val linearLayout = LinearLayout(context).apply {
                orientation = HORIZONTAL
                layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            // Only the title has a weight, so it takes all the width the other views leave over
            // and pushes them toward the row's end; with no title they stay packed at the start.
            item.titleData?.let { titleData ->
                val titleTextView = ZTextView(context).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        getDimenPixels(R.dimen.dimen_0, context),
                        ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                        weight = 1f
                        gravity = Gravity.START or Gravity.CENTER_VERTICAL
                    }
                    setTextData(ZTextData.create(
                        13,
                        titleData
                    ))
                }
                linearLayout.addView(titleTextView)
            }
            // When subtitle2 exists, subtitle (if any) and subtitle2 stack in one end-aligned
            // vertical column, with subtitle on top.
            item.subtitle2Data?.let {subtitle2Data ->
                val subtitle2DataLayout = LinearLayout(context).apply {
                    orientation = VERTICAL
                    layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    gravity = Gravity.END
                }
                item.subtitleData?.let { subtitleData ->
                    subtitle2DataLayout.addView(createEndAlignedText(subtitleData))
                }
                subtitle2DataLayout.addView(createEndAlignedText(subtitle2Data))
                linearLayout.addView(subtitle2DataLayout)
            } ?: run {
                item.subtitleData?.let { subtitleData ->
                      linearLayout.addView(createStartAlignedText(subtitleData))
                }
            }
            item.rightTitleData?.let{rightTitleData ->
                    linearLayout.addView(createStartAlignedText(rightTitleData))
            }
            linearLayout.setPaddingFromDimens(R.dimen.dimen_0,R.dimen.sushi_spacing_base,R.dimen.dimen_0,R.dimen.sushi_spacing_base)
            addView(linearLayout)
            // Separators only go between rows: with 3 items, indexes 0 and 1 pass index < 2, which
            // gives 2 separators and none after the last row.
            if(data.separatorData!=null && index < data.itemsList?.size!!-1){
               val separatorView = ZSeparator(context).apply {
                   // Only the type string "dashed" changes the separator style; any other or
                   // missing type keeps the default.
                   data.separatorData?.snippetConfigSeparatorType?.let { snippetConfigSeparatorType ->
                       if(snippetConfigSeparatorType.type == "dashed") this.setZSeparatorType(4)
                   }
                   // The resolved colour is used when there is one; if it resolves to null, a grey
                   // resource colour is used instead.
                   setSeparatorColor(context.resolveColorData(data.separatorData?.colorData) ?: this.context.resources.getColor(R.color.sushi_grey_200))
                   layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getDimenPixels(R.dimen.dimen_point_five, context))
                }
                addView(separatorView)
            }
        }
        // Bordered background when a border colour is given, otherwise a plain rounded one
        data.borderColor?.let {
            // The white resource colour is the fallback for both fill and border whenever their
            // colour data resolves to null.
            val bgColor = context.resolveColorData(data.bgColor) ?: ContextCompat.getColor(context, R.color.sushi_white)
            val rad = (data.cornerRadius?.toPixels() ?: getDimenPixels(R.dimen.dimen_0, context)).toFloat()
            val borderColor = context.resolveColorData(data.borderColor) ?: ContextCompat.getColor(context, R.color.sushi_white)
            val width = getDimenPixels(R.dimen.dimen_point_five, context)
            setRectBackgroundWithDefaults(bgColor, rad, borderColor, width)
        } ?: run{setSolidBackgroundWithRadius(data.cornerRadius?.toPixels()?.toFloat() ?: 0f,
            context.resolveColorData(data.bgColor) ?: ContextCompat.getColor(context, R.color.sushi_white), this)}
    }
}
