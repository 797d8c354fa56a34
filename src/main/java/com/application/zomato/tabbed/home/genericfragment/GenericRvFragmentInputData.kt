/*
 * Carries the content for GenericRvFragment through its arguments as a Serializable; a non-null
 * fullPageImage URL takes precedence over both snippet lists.
 */
package com.application.zomato.tabbed.home.genericfragment

import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

class GenericRvFragmentInputData(
    val snippets: List<SnippetResponseData>? = null,
    val curatedSnippets: List<UniversalRvData>? = null,
    val fullPageImage: ImageData? = null,
) : Serializable
