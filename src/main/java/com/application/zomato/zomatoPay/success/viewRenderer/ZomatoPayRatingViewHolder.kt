/*
 * Passes the ZomatoPayRatingView as both item view and data setter.
 */
package com.application.zomato.zomatoPay.success.viewRenderer

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder

class ZomatoPayRatingViewHolder(view: ZomatoPayRatingView): BaseDataViewHolder<ZomatoPayRatingData>(view, view)
