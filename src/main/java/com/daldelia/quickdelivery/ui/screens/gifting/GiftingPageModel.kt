package com.daldelia.quickdelivery.ui.screens.gifting

import com.calvizo.calvizoCommonsKit.models.base.QDPageModel

/*
    The GiftingPageModel resolves to the GiftingActivity by inheritance QDPageModel
*/
class GiftingPageModel : QDPageModel {
    /**
     * Returns the activity class only; no instance is created here.
     */
    override val clazz: Class<*>
        get() = GiftingActivity::class.java
}
