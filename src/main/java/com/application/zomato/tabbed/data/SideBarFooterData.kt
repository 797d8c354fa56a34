package com.application.zomato.tabbed.data

/** The side menu's footer under the name some Java callers use; FooterData2 is the one kind. */
interface SideBarFooterData {
    val items: List<SideBarItem>?
}
