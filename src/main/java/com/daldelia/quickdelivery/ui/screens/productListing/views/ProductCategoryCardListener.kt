/*
 * Turns a tap on a category card into a category selection on the categories fragment's view
 * model. A null card or a missing id is passed on as an empty string.
 */
package com.daldelia.quickdelivery.ui.screens.productListing.views

import com.calvizo.calvizoCommonsKit.ui.snippets.typecategorycard.ImageTextSnippetDataTypeCategoryCard
import com.calvizo.calvizoCommonsKit.ui.snippets.typecategorycard.ImageTextSnippetTypeCategoryCard

class ProductCategoryCardListener(private val fragment: ProductListingCategoriesFragment) :
    ImageTextSnippetTypeCategoryCard.CategoryCardClickListener {
    override fun onItemClick(data: ImageTextSnippetDataTypeCategoryCard?) {
        fragment.viewModel.selectCategory(data?.categoryId.orEmpty())
    }
}
