/*
 * Row holder for a customisation group that shows a title, subtitle, prefix image and main image.
 * The binder stores the row's data in `customizationData`, and a tap on the root container hands
 * that data to the communicator. Because the click handler reads the field when the tap happens,
 * rebinding the holder only needs to replace that field.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.appsflyer.R
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomizationGroupTemplateWithImageV2Data
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView

class MenuCustomizationGroupViewHolder(itemView: View, val communicator: MenuCustomizationCommunicator) :
    RecyclerView.ViewHolder(itemView) {

    companion object {
        val DEFAULT_INDEX = 0
    }

    /**
     * `title` and `image` are looked up through the com.appsflyer.R class, while the other views
     * use com.application.zomato.R.
     */
    val title: ZTextView = itemView.findViewById(R.id.title)
    val prefixImage: ZRoundedImageView = itemView.findViewById(com.application.zomato.R.id.prefix_image)
    val subtitle: ZTextView = itemView.findViewById(com.application.zomato.R.id.subtitle)
    val image: ZRoundedImageView = itemView.findViewById(R.id.image)
    val rootContainer: ConstraintLayout = itemView.findViewById(com.application.zomato.R.id.root_container)
    /**
     * A tap is ignored while this is null, meaning before the first bind.
     */
    var customizationData: MenuCustomizationGroupTemplateWithImageV2Data? = null

    /**
     * The listener is set once for each holder instead of on every bind, which is why it reads the
     * mutable field rather than capturing data.
     */
    init {
        rootContainer.setOnClickListener {
            customizationData?.let { communicator.onCustomizationClicked(it) }
        }
    }

    interface MenuCustomizationCommunicator {
        fun onCustomizationClicked(data: MenuCustomizationGroupTemplateWithImageV2Data)

        fun onCustomizationViewed(data: MenuCustomizationGroupTemplateWithImageV2Data)
    }
}
