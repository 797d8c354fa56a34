package com.zomato.android.zcommons.baseClasses

import android.content.Intent

/**
 * data is null when the result carries no Intent. Equality compares all three fields.
 */
data class ActivityResult(val requestCode: Int, val resultCode: Int, val data: Intent?)
