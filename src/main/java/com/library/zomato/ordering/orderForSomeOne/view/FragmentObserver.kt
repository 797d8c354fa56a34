/*
 * With code 0 each emitted message becomes a short toast; with any other code each emission
 * refreshes the whole list.
 */
package com.library.zomato.ordering.orderForSomeOne.view

import android.widget.Toast
import androidx.lifecycle.Observer

class FragmentObserver(private val fragment: OrderForSomeOneFragment, val code: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (code) {
            0 -> {
                val message = value as String?
                Toast.makeText(fragment.activity, message, Toast.LENGTH_SHORT).show()
            }
            else -> {
                val isVisible = value as Boolean?
                fragment.adapter?.notifyDataSetChanged()
            }
        }
    }
}
