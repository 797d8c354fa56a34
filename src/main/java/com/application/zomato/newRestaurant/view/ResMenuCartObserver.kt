/*
 * LiveData observer whose behaviour is fixed by type. Type 0 reads each value as a
 * NavigationHeader and shows its expanded title in the toolbar title view. Any other type passes
 * the value as BottomButtons to the menu fragment.
 */
package com.application.zomato.newRestaurant.view

import android.view.View
import androidx.lifecycle.Observer
import com.library.zomato.ordering.data.BottomButtons
import com.library.zomato.ordering.data.NavigationHeader

class ResMenuCartObserver(
    val activity: ResMenuCartActivity,
    val type: Int
) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (type) {
            // A null header or null title leaves the title view as it was. A value of another
            // class makes the cast throw.
            0 -> {
                (t as NavigationHeader?)?.also { header ->
                    header.expandedTitle?.text?.let { title ->
                        activity.binding?.titleText?.apply {
                            text = title
                            alpha = 1f
                            visibility = View.VISIBLE
                        }
                    }
                }
            }
            else -> {
                activity.getMenuFragment()?.showBottomButtons(t as BottomButtons?)
            }
        }
    }
}
