package com.calvizo.calvizoCommonsKit.base.ui.viewholder

import androidx.viewbinding.ViewBinding
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewHolder

// A common recycler view viewholder with ViewBinding
class BindingViewHolder<out T : ViewBinding>(val binding: T) : BaseViewHolder(binding.root)
