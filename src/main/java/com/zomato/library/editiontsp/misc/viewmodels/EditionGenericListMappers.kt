package com.zomato.library.editiontsp.misc.viewmodels

import androidx.arch.core.util.Function
import com.zomato.commons.network.Resource
import com.zomato.library.editiontsp.misc.helpers.EditionSnippetMapper2
import com.zomato.library.editiontsp.misc.interfaces.EditionBaseResponse

/**
 * Maps the page GET response of an EditionGenericListViewModel. Mode 0 gives the recycler rows
 * built from the response items, any other mode the submit API data. Loading and error states
 * map to null.
 */
class ListMapper(val vm: EditionGenericListViewModel, val mode: Int) : Function<Any?, Any?> {
    override fun apply(input: Any?): Any? {
        val res = input as Resource<*>
        if (res.status != Resource.Status.SUCCESS) return null
        val data = res.data as EditionBaseResponse?
        return when (mode) {
            0 -> EditionSnippetMapper2.mapSnippets(EditionSnippetMapper2(), vm.getItemListResponse(data))
            else -> vm.getSubmitAPIData(data)
        }
    }
}

/**
 * The submit button of a successful page response; null otherwise.
 */
class SubmitMapper(val vm: EditionGenericListViewModel) : Function<Any?, Any?> {
    override fun apply(input: Any?): Any? {
        val res = input as Resource<*>
        if (res.status != Resource.Status.SUCCESS) return null
        return vm.getSubmitButton(res.data as EditionBaseResponse?)
    }
}

/**
 * The close button of a successful page response; null otherwise.
 */
class CloseMapper(val vm: EditionGenericListViewModel) : Function<Any?, Any?> {
    override fun apply(input: Any?): Any? {
        val res = input as Resource<*>
        if (res.status != Resource.Status.SUCCESS) return null
        return vm.getCloseButton(res.data as EditionBaseResponse?)
    }
}

/**
 * The bottom section of a successful page response; null otherwise.
 */
class BottomMapper(val vm: EditionGenericListViewModel) : Function<Any?, Any?> {
    override fun apply(input: Any?): Any? {
        val res = input as Resource<*>
        if (res.status != Resource.Status.SUCCESS) return null
        return vm.getBottomSection(res.data as EditionBaseResponse?)
    }
}
