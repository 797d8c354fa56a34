/*
 * Declares an empty singleton object with no members.
 */
package com.application.zomato.ordertracking

object ConfigHolder
