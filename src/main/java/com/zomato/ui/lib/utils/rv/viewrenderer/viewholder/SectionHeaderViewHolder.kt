/*
 * A holder for a section header row. It inflates layout_section_header into the parent without
 * attaching it and caches the child views. Only the right image gets a click handler here, set
 * once in init. That handler reads the current data at tap time, so the same handler serves every
 * rebind.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.molecules.FlowLayout
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.lib.organisms.snippets.pancake.PancakeView
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR

class SectionHeaderViewHolder(viewGroup: ViewGroup, val listener: SectionHeaderListener?) :
    RecyclerView.ViewHolder(
        LayoutInflater.from(viewGroup.context).inflate(
            R.layout.layout_section_header,
            viewGroup,
            false
        ),
    ) {
    companion object {
        const val zero = 0
    }

    /**
     * This must be assigned before the right image can be tapped, because the init click handler
     * reads it and an unassigned lateinit throws on access.
     */
    lateinit var data: SectionHeaderVR.Data
    val title: ZTextView = itemView.findViewById(com.appsflyer.R.id.title)
    val subTitle: ZTextView = itemView.findViewById(R.id.subTitle)
    val subTitle2: ZTextView = itemView.findViewById(R.id.subTitle2)
    val rightImage: ZRoundedImageView = itemView.findViewById(R.id.rightImage)
    val bottomButton: ZButton = itemView.findViewById(R.id.bottom_button)
    val pancakeView: PancakeView = itemView.findViewById(R.id.pancake_view)
    val titleSubtitleContainer: LinearLayout = itemView.findViewById(R.id.title_subtitle_container)
    val topContainerStub: ViewStub = itemView.findViewById(R.id.topContainerStub)
    /**
     * These optional views start null, and nothing in this class assigns them.
     */
    var flowLayout: FlowLayout? = null
    var iconText: ZIconFontTextView? = null
    var tag: ZTag? = null
    var ratingItem: RatingSnippetItem? = null

    init {
        rightImage.setOnClickListener {
            // With no listener, the tap does nothing.
            val listenerLocal = listener ?: return@setOnClickListener
            // The header carries a single right image (SectionHeaderData.rightImage).
            if (data.data.rightImage?.clickAction != null
            ) {
                // This is reached only when the bound right image has a click action; a header
                // without the image or its action ignores the tap.
                listenerLocal.onRightActionClicked(data)
            }
        }
    }

    interface SectionHeaderListener {
        fun onBottomButtonClicked(data: SectionHeaderVR.Data)

        fun onRightActionClicked(data: SectionHeaderVR.Data?)
    }
}
