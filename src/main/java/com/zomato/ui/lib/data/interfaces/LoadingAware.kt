/*
 * Exposes a nullable loading flag that callers can both set and read.
 */
package com.zomato.ui.lib.data.interfaces

interface LoadingAware {
    var isLoading: Boolean?
}
