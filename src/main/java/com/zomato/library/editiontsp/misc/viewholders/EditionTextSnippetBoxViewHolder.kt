package com.zomato.library.editiontsp.misc.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.library.editiontsp.misc.models.EditionTextSnippetBoxModel
import com.zomato.ui.atomiclib.atom.ZTextView

/**
 * Title and subtitle of an edition text box; the renderer binds them and keeps the shown model.
 */
class EditionTextSnippetBoxViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    var model: EditionTextSnippetBoxModel? = null
    val titleView: ZTextView = view.findViewById(R.id.tv_edition_text_box_title)
    val subtitleView: ZTextView = view.findViewById(R.id.tv_edition_text_box_subtitle)
}
