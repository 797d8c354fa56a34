/*
 * Renders a vertical card of label/value rows from ZWalletCompositeViewData, rebuilding all
 * children on each setData. Each item becomes a horizontal row whose title stretches to take the
 * spare width while the subtitle and right title wrap their text, with optional separators placed
 * only between rows. The card background is then a rounded rect, stroked when borderColor is set
 * and solid otherwise, with white as the fallback fill.
 */
package payments.zomato.wallet.commons.view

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
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.setPaddingFromDimens
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import com.zomato.ui.atomiclib.utils.setSolidBackgroundWithRadius
import payments.zomato.wallet.commons.data.ZWalletCompositeViewData

class WalletCompositeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DataSetter<ZWalletCompositeViewData> {

    init {
        orientation = VERTICAL
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        this.setPaddingFromDimens(
            R.dimen.sushi_spacing_base,
            R.dimen.dimen_0,
            R.dimen.sushi_spacing_base,
            R.dimen.dimen_0
        )
    }

    /**
     * Builds a wrap-content value cell for a row; its layout gravity centres it vertically beside
     * a taller title, and END text gravity right-aligns multi-line text within the cell.
     */
    fun createTextView(data: TextData): ZTextView {
        return ZTextView(context).apply {
            layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                gravity = Gravity.START or Gravity.CENTER_VERTICAL
            }
            gravity = Gravity.END
            bindTextDataWithDefaults(this, ZTextData.create(23, data))
        }
    }

    override fun setData(data: ZWalletCompositeViewData?) {
        // A null bind leaves the previous rows and background in place.
        data ?: return
        
        // Clears rows from an earlier bind, since recycled views are rebound and rows would
        // otherwise pile up.
        removeAllViews()
        
        data.itemsList?.forEachIndexed { index, item ->
            val row = LinearLayout(context).apply {
                orientation = HORIZONTAL
                layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            }
            
            item.titleData?.let { titleData ->
                row.addView(ZTextView(context).apply {
                    // Zero width with weight 1 makes the title take all width left over after the
                    // value cells, pushing them to the right edge.
                    layoutParams =
                        LayoutParams(getDimenPixels(R.dimen.dimen_0, context), LayoutParams.WRAP_CONTENT).apply {
                            weight = 1f
                            gravity = Gravity.START or Gravity.CENTER_VERTICAL
                        }
                    bindTextDataWithDefaults(this, ZTextData.create(13, titleData))
                })
            }
            
            // Subtitle and right title are added in this order, so when both exist they sit side
            // by side after the title.
            item.subtitleData?.let { row.addView(createTextView(it)) }
            item.rightTitleData?.let { row.addView(createTextView(it)) }
            
            row.setPaddingFromDimens(R.dimen.dimen_0, R.dimen.sushi_spacing_base, R.dimen.dimen_0, R.dimen.sushi_spacing_base)
            addView(row)
            
            data.separatorData?.let { sepData ->
                if (index < (data.itemsList?.size ?: 0) - 1) {
                    addView(ZSeparator(context).apply {
                         if (sepData.snippetConfigSeparatorType?.type == "dashed") {
                             // Dashed separator style
                             setZSeparatorType(4)
                         }
                         // Falls back to grey 200 when the colour data does not resolve.
                         setSeparatorColor(resolveColorData(context, sepData.colorData) ?: resources.getColor(R.color.sushi_grey_200))
                         layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, getDimenPixels(R.dimen.dimen_point_five, context))
                    })
                }
            }
        }
        
        val borderColor = data.borderColor
        // Both branches share the fill colour and radius; only a border adds a stroke of
        // dimen_point_five width, whose colour also falls back to white.
        if (borderColor != null) {
            val finalBgColor = resolveColorData(context, data.bgColor) ?: ContextCompat.getColor(context, R.color.sushi_white)
            val radius = data.cornerRadius?.toFloat() ?: 0f
            val strokeW = getDimenPixels(R.dimen.dimen_point_five, context)
            setRectBackgroundWithDefaults(
                this, 
                finalBgColor, 
                radius, 
                resolveColorData(context, borderColor) ?: ContextCompat.getColor(context, R.color.sushi_white), 
                strokeW
            )
        } else {
            val finalBgColor = resolveColorData(context, data.bgColor) ?: ContextCompat.getColor(context, R.color.sushi_white)
            val radius = data.cornerRadius?.toFloat() ?: 0f
            setSolidBackgroundWithRadius(radius, finalBgColor, this)
        }
    }
}
