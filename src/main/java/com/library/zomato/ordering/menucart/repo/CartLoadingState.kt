package com.library.zomato.ordering.menucart.repo

/**
 * Which loaders the cart shows while a request runs; CartFragmentViewModel reads each field into
 * its own LiveData. A null field means "no change requested" for that loader.
 */
data class CartLoadingState(
    val showButtonLoader: Boolean? = null,
    val showHeaderLoader: Boolean? = null,
    val showFreebieLoader: Boolean? = null,
    val fullLoaderState: Int? = null
)
