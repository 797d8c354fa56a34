/*
 * Inflates a radio-button filter row and looks up its views: left and right radio buttons, the
 * container, the prefix image, the title, the subtitle and the info text container. bind touches
 * only the title: it picks a text type and colour from whether the row is first in its parent
 * group. It does this only when the item's text data carries no font.
 */
package com.library.zomato.ordering.searchv14.filterv14.viewholders

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.data.AppUtils
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject.FilterItem
import com.library.zomato.ordering.searchv14.filterv14.interfaces.FilterItemListener2
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.imageViews.ZImageView
import com.zomato.ui.atomiclib.atom.ZRadioButton
import com.zomato.ui.atomiclib.atom.ZTextView

class FilterRadioButtonViewHolder(
    group: ViewGroup,
    val listener: FilterItemListener2<FilterItem>?,
) : RecyclerView.ViewHolder(AppUtils.inflateLayout(
    group,
    "viewGroup",
    R.layout.layout_filter_v14_radio_button_item,
    group,
    false)
){
    companion object {
        const val UNSET_VALUE = 0
    }

    val rightRadioButton: ZRadioButton = itemView.findViewById(R.id.radio_button_right)
    val containerLayout: ConstraintLayout = itemView.findViewById(R.id.radio_container)
    val leftRadioButton:ZRadioButton = itemView.findViewById(R.id.radio_button_left)
    val prefixImage: ZImageView = itemView.findViewById(R.id.radio_button_prefix_image)
    val tileTextView: ZTextView = itemView.findViewById(R.id.radio_button_tile)
    val subtitleTextView: ZTextView = itemView.findViewById(R.id.radio_button_subtitle)
    val infoTextContainer:LinearLayout = itemView.findViewById(R.id.radio_button_info_text_ll)

  /**
   * A null textData also counts as having no font, so the default style is applied.
   */
  fun bind(item: FilterItem, isFirstInParentGroup:Boolean) {
      // Only apply the default style when the item does not define its own font
      if (item.textData?.font == null) {
          // For example, the first row of a group gets type 24 in grey 900 and later rows get type
          // 14 in grey 800. When the item does set a font, neither branch runs and the title keeps
          // whatever style it already had.
          if (isFirstInParentGroup) {
              tileTextView.setTextViewType(24)
              tileTextView.setTextColor(ResourceHelper.getColor(R.color.sushi_grey_900))
          } else {
              tileTextView.setTextViewType(14)
              tileTextView.setTextColor(ResourceHelper.getColor(R.color.sushi_grey_800))
          }
      }
  }
}
