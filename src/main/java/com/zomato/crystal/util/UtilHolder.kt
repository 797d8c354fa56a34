/*
 * Declares an empty singleton object with no members or behaviour.
 */
package com.zomato.crystal.util

object UtilHolder
