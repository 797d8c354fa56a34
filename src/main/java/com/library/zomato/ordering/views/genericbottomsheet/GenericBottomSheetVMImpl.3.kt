package com.library.zomato.ordering.views.genericbottomsheet

import androidx.lifecycle.ViewModel
import com.library.zomato.ordering.home.BaseSnippetInteractionProvider

// Snippet interactions are forwarded unchanged to the given provider.
class GenericBottomSheetVMImpl(
    private val snippetInteractionProvider: BaseSnippetInteractionProvider
) : ViewModel(), BaseSnippetInteractionProvider by snippetInteractionProvider, GenericBottomSheetVM
