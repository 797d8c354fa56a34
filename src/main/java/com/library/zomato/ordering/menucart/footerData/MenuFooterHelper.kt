package com.library.zomato.ordering.menucart.footerData

/**
 * The server's menu config flag (menuConfig.shouldFetchFooter) of the last loaded menu: the footer
 * is fetched only when it is true.
 */
object MenuFooterHelper {
    var shouldFetchFooter: Boolean? = null
}
