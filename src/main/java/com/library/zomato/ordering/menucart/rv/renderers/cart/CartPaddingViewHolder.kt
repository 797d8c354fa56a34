/*
 * Plain view holder wrapping the spacer view built by CartPaddingRenderer.
 */
package com.library.zomato.ordering.menucart.rv.renderers.cart

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class CartPaddingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
