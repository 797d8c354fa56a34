/*
 * On each cart-items change, casts the value to a list and passes the sheet's recycler adapter to
 * its count updater.
 */
package com.daldelia.quickdelivery.ui.screens.alternatives.views

import androidx.lifecycle.Observer

class AlternativesListObserver<T>(private val sheet: AlternativesBottomSheet) : Observer<T> {
        override fun onChanged(t: T) {
            (t as List<*>)
            val adapter = sheet.baseRvView.adapter
            sheet.updater.setAdapter(adapter)
        }
    }
