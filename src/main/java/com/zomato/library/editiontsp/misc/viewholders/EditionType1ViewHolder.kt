/*
 * Holds the view references for one list row, so binding code can reach the image, the texts, the
 * top and bottom containers and the header and footer tags without repeated lookups. It has no
 * binding logic of its own.
 */
package com.zomato.library.editiontsp.misc.viewholders

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.login.v2.LoginHelper
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView

class EditionType1ViewHolder(val view: View): RecyclerView.ViewHolder(view) {
    val imageView: ImageView = view.findViewById(R.id.iv_edition_type_1)
    val titleView: ZTextView = view.findViewById(R.id.tv_edition_type_1_title)
    val subtitleView: ZTextView = view.findViewById(R.id.tv_edition_type_1_subtitle)
    val rootContainer: LinearLayout = view.findViewById(R.id.root_container)
    val topTitleView: ZTextView = view.findViewById(R.id.tv_top_container)
    val topContainer: FrameLayout = view.findViewById(R.id.top_container)
    val bottomContainer: LinearLayout = view.findViewById(R.id.bottom_container)
    val footerTag: ZTag = view.findViewById(R.id.tag_footer)
    val headerTag: ZTag = view.findViewById(R.id.tag_header)
    /**
     * This is a dimension resource id, not pixels. macroSpacingPx below, by contrast, is resolved
     * to pixels once when the holder is created.
     */
    val miniSpacingRes = R.dimen.sushi_spacing_mini
    val macroSpacingPx = view.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
}
