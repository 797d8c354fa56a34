package com.library.zomato.commonskit

import com.zomato.commons.helpers.SharedPrefs

/**
 * App-level facts for error metrics: the signed-in user's id, read from the same "uid" preference
 * JumboLogger puts in its headers ("0" when no user is stored).
 */
object AppInfoHelper {

    @JvmStatic
    fun getUserId(): String = SharedPrefs.getInt("uid", 0).toString()
}
