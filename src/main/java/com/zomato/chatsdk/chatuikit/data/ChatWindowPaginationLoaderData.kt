/*
 * Carries the optional alignment for a pagination loader item placed among the chat window's list
 * items.
 */
package com.zomato.chatsdk.chatuikit.data

import android.view.Gravity

data class ChatWindowPaginationLoaderData(
    /**
     * The loader alignment
     */
    val loaderGravity: Gravity?
) : ChatWindowData
