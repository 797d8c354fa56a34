/*
 * Keeps a process-wide list of LoginListener callbacks on a lazily created singleton from
 * getInstance. addCallback skips a listener already in the list, so each listener is stored once.
 * Both lists are copy-on-write, so iterating them while others add or remove entries does not
 * throw.
 */
package com.zomato.android.zcommons.baseinterface

import java.util.concurrent.CopyOnWriteArrayList

class UserLoggedInManager private constructor() {
    /**
     * Observers
     */
    val userLoggedInCallbacks = CopyOnWriteArrayList<LoginListener>()
    val observers = CopyOnWriteArrayList<Any>()

    fun addCallback(userLoggedInCallBack: LoginListener) {
        if (!userLoggedInCallbacks.contains(userLoggedInCallBack)) {
            userLoggedInCallbacks.add(userLoggedInCallBack)
        }
    }

    fun removeCallback(userLoggedInCallBack: LoginListener) {
        userLoggedInCallbacks.remove(userLoggedInCallBack)
    }

    companion object {
        internal var instance: UserLoggedInManager? = null
        fun getInstance(): UserLoggedInManager {
            if (instance == null) {
                // The second null check inside the lock stops two threads that both saw null from
                // each creating an instance.
                synchronized(UserLoggedInManager::class) {
                    if (instance == null) {
                        instance = UserLoggedInManager()
                    }
                }
            }
            return instance!!
        }
    }
}
