/*
 * Immutable recycler item for a restaurant update banner: its text, plus integer text colour, text
 * view type and background colour.
 */
package com.application.zomato.newRestaurant.viewmodel

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class ItemResBannerUpdateData(val resUpdateBannerText: String,
                                   val textColor: Int,
                                   val textViewType: Int,
                                   val backgroundColor: Int): UniversalRvData
