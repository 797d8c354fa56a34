/*
 * One touch listener serves several fragments, picked by kind. The two customization fragments
 * clear input focus and let the touch continue. The menu fragment forwards touches to its view
 * pager.
 */
package com.library.zomato.ordering.menucart.views

import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment

class FragmentTouchListener(private val fragment: Fragment, private val kind: Int) : View.OnTouchListener {
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        return when (kind) {
            0 -> {
                (fragment as EditCustomizationsCartFragment).clearInputFocus()
                false
            }
            1 -> {
                (fragment as MenuCustomizationFragment).clearInputFocus()
                false
            }
            else -> {
                val svFragment = fragment as MenuFragment
                // Lift events are consumed without being forwarded. All other events go to the
                // view pager, and its result is returned. A null event throws here.
                if (event!!.action == MotionEvent.ACTION_UP) {
                    true
                } else {
                    svFragment.binding.viewPager.dispatchTouchEvent(event)
                }
            }
        }
    }
}
