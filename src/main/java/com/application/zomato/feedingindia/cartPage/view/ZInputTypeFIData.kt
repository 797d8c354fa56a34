/*
 * Wraps InputTextData as a ZInputTypeData subtype, so it matches the spacing rules' ZInputTypeData
 * checks.
 */
package com.application.zomato.feedingindia.cartPage.view

import com.zomato.ui.atomiclib.data.inputtext.InputTextData
import com.zomato.ui.atomiclib.data.inputtext.ZInputTypeData

class ZInputTypeFIData(
    inputTextData: InputTextData
    ) :ZInputTypeData(inputTextData)
