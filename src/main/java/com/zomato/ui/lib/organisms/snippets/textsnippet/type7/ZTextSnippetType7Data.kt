/*
 * View-side data for the type 7 text snippet, built from the network model by fromNetworkData and
 * bound by ZTextSnippetType7View.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type7

import com.zomato.ui.atomiclib.data.stepper.ZStepperData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class ZTextSnippetType7Data(
    val titleData: ZTextData?,
    val subtitleData: ZTextData?,
    val subtitle2Data: ZTextData?,
    val stepperData: ZStepperData?,
    var showSeparators: Boolean = true
) : UniversalRvData {

    companion object {
        fun fromNetworkData(
            networkData: TextSnippetType7Data
        ) : ZTextSnippetType7Data {
            // Each text field is wrapped with its own fixed number passed to ZTextData.create, and
            // stepper data is converted separately; showSeparators is left at its default of true.
            return ZTextSnippetType7Data(
                ZTextData.create(
                    25,
                    networkData.titleData
                ),
                ZTextData.create(
                    23,
                    networkData.subtitleData
                ),
                ZTextData.create(
                    13,
                    networkData.subtitle2Data
                ),
                ZStepperData.fromStepperData(networkData.stepperData)
            )
        }
    }
}
