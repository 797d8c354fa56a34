/*
 * Inflates the divider layout. On bind, it sets the divider's height from its DividerSize and its
 * start and end margins from the sideMargins flag.
 */
package payments.zomato.paymentkit.recyclerviewcomponents.sectiondivider

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import com.application.zomato.R

import payments.zomato.upibind.utils.bindView

class SectionDividerViewHolder private constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
    companion object {
        fun create(parent: ViewGroup): SectionDividerViewHolder {
            return SectionDividerViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.payments_divider, parent, false
                )
            )
        }
    }

    private val divider by bindView<FrameLayout>(R.id.divider, itemView)

    fun bind(sectionDivider: SectionDivider) {
        // The enum value becomes the raw pixel height, so THIN gives 1px, REGULAR 12px and FAT
        // 20px.
        when (sectionDivider.size) {
            DividerSize.THIN -> divider.layoutParams.height = DividerSize.THIN.size
            DividerSize.REGULAR -> divider.layoutParams.height = DividerSize.REGULAR.size
            DividerSize.FAT -> divider.layoutParams.height = DividerSize.FAT.size
        }
        // Only an explicit true gets page-side margins; false and null both fall to the femto
        // spacing branch.
        if (sectionDivider.sideMargins == true){
            (divider.layoutParams as ViewGroup.MarginLayoutParams).apply {
                marginStart =
                    itemView.context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_page_side)
                marginEnd =
                    itemView.context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_page_side)
                // Assigning the params back makes the view re-lay itself out with the new margins
                // and height.
                divider.layoutParams = this
            }
        }else{
            (divider.layoutParams as ViewGroup.MarginLayoutParams).apply {
                marginStart =
                    itemView.context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_femto)
                marginEnd =
                    itemView.context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_femto)
                divider.layoutParams = this
            }
        }
    }
}
