/*
 * Overrides nothing, so every callback keeps RecyclerView.OnScrollListener's empty default.
 */
package com.library.zomato.ordering.home

import androidx.recyclerview.widget.RecyclerView

class EmptyScrollListener : RecyclerView.OnScrollListener()
