/*
 * Holds the progress counts for one survey component.
 */
package com.application.zomato.npsreview.viewmodel

data class ComponentState(var current: Int, var total: Int, var madotary: Int)
