/*
 * Lets an implementing type supply optional layout spacing and gravity settings.
 */
package com.zomato.ui.atomiclib.data.config

interface HasLayoutConfig {
    val layoutConfigData: LayoutConfigData?
}
