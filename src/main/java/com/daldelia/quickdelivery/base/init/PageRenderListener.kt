/*
 * Single-method callback that receives a non-null RenderedPage from its caller.
 */
package com.daldelia.quickdelivery.base.init

interface PageRenderListener {
    fun onPageRendered(renderedPage: RenderedPage)
}
