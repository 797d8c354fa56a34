package com.zomato.library.editiontsp.misc.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Holder of a row that only takes up space; it has no views of its own to bind.
 */
class EditionPlaceholderViewHolder(view: View) : RecyclerView.ViewHolder(view)
