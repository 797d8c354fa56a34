/*
 * Models a tabbed widget. The top level gives the selected tab, a tab count and the tab list. Each
 * tab may carry a product block, a search-pill block, both or neither. Nothing ties selectedTab or
 * tabCount to the size of tabs, so consumers must bounds-check before indexing.
 */
package com.daldelia.quickdelivery.ui.widgets

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.calvizo.calvizoCommonsKit.models.product.Product
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BType221Data(
    @SerializedName("selected_tab") @Expose val selectedTab: Int? = null,
    @SerializedName("tab_count") @Expose val tabCount: Int? = null,
    @SerializedName("tabs") @Expose val tabs: List<Tab2>? = null
) : BaseWidgetData() {
    data class Tab2(
        @SerializedName("tab_index") @Expose val tabIndex: Int? = null,
        @SerializedName("title") @Expose val title: String? = null,
        @SerializedName("product_data") @Expose val productData: ProductData? = null,
        @SerializedName("search_pills_data") @Expose val searchPillsData: SearchPillsData? = null
    ) {
        /**
         * Prints the label Tab instead of Tab2. The nested ProductData and SearchPillsData appear
         * through their generated data-class toString.
         */
        override fun toString(): String =
            "Tab(tabIndex=$tabIndex, title=$title, productData=$productData, searchPillsData=$searchPillsData)"

        /**
         * numRows and products are independent nullable values, and nothing here limits the list
         * length to the row count.
         */
        data class ProductData(
            @SerializedName("num_rows") @Expose val numRows: Int? = null,
            @SerializedName("products") @Expose val products: List<Product>? = null
        )

        /**
         * searches is declared var, the only mutable property in these models. Code can replace
         * its list after parsing without copying the object.
         */
        data class SearchPillsData(
            @SerializedName("type") @Expose val type: String? = null,
            @SerializedName("min_quantity") @Expose val minQuantity: Int? = null,
            @SerializedName("num_rows") @Expose val numRows: Int? = null,
            @SerializedName("searches") @Expose var searches: List<String>? = null,
            @SerializedName("icon") @Expose val icon: String? = null
        )
    }
}
