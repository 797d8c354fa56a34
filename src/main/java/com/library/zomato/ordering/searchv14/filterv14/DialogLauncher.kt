/*
 * Builds a FilterV14Fragment carrying the selected model id and this callbacks object, then shows
 * it through the activity's supportFragmentManager or the fragment's childFragmentManager; any
 * other context, null included, shows nothing.
 */
package com.library.zomato.ordering.searchv14.filterv14

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

fun FilterDialogCallbacks.show(selectedModelId: String?) {
    val dialogBaseV14 = FilterV14Fragment()
    dialogBaseV14.arguments = Bundle().apply { putString("KEY_SELECTED_MODEL_ID", selectedModelId) }
    dialogBaseV14.filterConfig = this
    val context = this.injectDialogContext()
    when (context) {
        is AppCompatActivity -> dialogBaseV14.show(context.supportFragmentManager, "FilterV14Fragment")
        is Fragment -> dialogBaseV14.show(context.childFragmentManager, "FilterV14Fragment")
    }
}
