/*
 * Callback for showing or hiding progress while `performLogout` logs out everywhere.
 */
package com.application.zomato.main

interface ProgressCallback {
    
    fun showProgress(shouldShow: Boolean)
}
