/*
 * Shows the page text header with a fixed "Settings" title.
 */
package com.zomato.ui.common.views.header

import androidx.compose.runtime.Composable

@Composable
fun SettingHeaderPreview() {
    PageTextHeader("Settings")
}
