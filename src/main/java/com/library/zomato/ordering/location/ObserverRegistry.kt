/*
 * Add and remove of LocationObserver, implemented by the controller.
 */
package com.library.zomato.ordering.location

interface ObserverRegistry {

    fun addObserver(observer: LocationObserver)
    fun removeObserver(observer: LocationObserver)
}
