/*
 * Grid layout manager for the home list that passes 12 and the given span provider to its parent
 * and turns off predictive item animations.
 */
package com.library.zomato.ordering.home

import android.content.Context
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class HomeListLayoutManager(context: Context, h: SpanItemProvider) :
    SpanLayoutConfigGridLayoutManager(context, 12, itemLookup = h) {

    override fun supportsPredictiveItemAnimations(): Boolean {
        return false
    }
}
