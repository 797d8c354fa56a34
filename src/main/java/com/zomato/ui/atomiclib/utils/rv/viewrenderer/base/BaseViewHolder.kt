/*
 * A plain RecyclerView.ViewHolder left open so renderers can subclass it.
 */
package com.zomato.ui.atomiclib.utils.rv.viewrenderer.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
