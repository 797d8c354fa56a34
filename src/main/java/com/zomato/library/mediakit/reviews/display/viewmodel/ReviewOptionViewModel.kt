/*
 * Holds the nullable action listener so that the options layout's bindings can route clicks to it.
 */
package com.zomato.library.mediakit.reviews.display.viewmodel

import com.zomato.library.mediakit.reviews.display.view.ReviewOptionListener
import com.zomato.ui.atomiclib.utils.viewmodel.ViewModel

class ReviewOptionViewModel(val interaction: ReviewOptionListener?):ViewModel() {
}
