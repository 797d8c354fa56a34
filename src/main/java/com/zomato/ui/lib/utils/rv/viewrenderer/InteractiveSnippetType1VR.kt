package com.zomato.ui.lib.utils.rv.viewrenderer

/**
 * The interactive type 1 snippet's renderer name. Only its rebind payloads are named by callers:
 * the home page sends them when the snippet's head or tail radio button, or its button, is tapped.
 */
class InteractiveSnippetType1VR {
    sealed class Payload {
        class HeadRadioButtonClicked : Payload()
        class TailRadioButtonClicked : Payload()
        class ButtonClicked : Payload()
    }
}
