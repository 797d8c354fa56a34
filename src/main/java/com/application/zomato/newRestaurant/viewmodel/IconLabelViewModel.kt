/*
 * Holds an IconLabelModel for binding as a ViewModel, adding no behaviour of its own.
 */
package com.application.zomato.newRestaurant.viewmodel

import com.application.zomato.newRestaurant.models.data.v14.IconLabelModel
import com.zomato.ui.atomiclib.utils.viewmodel.ViewModel

class IconLabelViewModel(val iconLabelModel: IconLabelModel) : ViewModel()
