/*
 * Lets a component receive an activity's request code, result code and optional result intent.
 */
package com.zomato.ui.lib.data.interfaces

import android.content.Intent

interface ActivityResultListener {
    fun onActivityResult2(requestCode: Int, resultCode: Int, data: Intent?)
}
