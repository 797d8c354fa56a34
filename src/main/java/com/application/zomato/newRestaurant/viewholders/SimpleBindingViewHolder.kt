/*
 * Wraps a RoundedImageBinding, using its root as the item view and exposing the binding.
 */
package com.application.zomato.newRestaurant.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.databinding.RoundedImageBinding

class SimpleBindingViewHolder(
    val binding: RoundedImageBinding
) : RecyclerView.ViewHolder(binding.root)
