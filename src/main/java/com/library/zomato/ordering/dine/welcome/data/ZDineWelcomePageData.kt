/*
 * Welcome page in display form: header title and subtitle split out, panels as one carousel,
 * disclaimer and sanitization sheet converted, buttons and blocker kept as network types.
 */
package com.library.zomato.ordering.dine.welcome.data

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.lib.data.action.BlockerData
import com.zomato.ui.lib.organisms.snippets.viewpager.type3.ViewPagerSnippetType3Data

/**
 * Unlike the network page, it carries no status or message.
 */
class ZDineWelcomePageData(
    val headerTitle: ZTextData?= null,
    val headerSubtitle: ZTextData? = null,
    val logo: ZImageData?= null,
    val carouselData: ViewPagerSnippetType3Data? = null,
    val disclaimerData: ZDineWelcomeDisclaimerData? =null,
    val primaryButtonData: ButtonData? = null,
    val secondaryButtonData: ButtonData? = null,
    val sanitizationPageData: ZDineTableSanitizationPageData? =null,
    val blockerData: BlockerData? = null
)
