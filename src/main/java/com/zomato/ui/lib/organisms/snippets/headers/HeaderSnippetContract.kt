/*
 * Combines the interaction interfaces of several header, info rail and image-text snippets into
 * one type, so a single listener can serve all of them.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import com.zomato.ui.lib.organisms.snippets.imagetext.type5.ImageTextType5ClickListener
import com.zomato.ui.lib.organisms.snippets.inforail.type9.InfoRailType9Actions

interface HeaderSnippetContract :
    HeaderType5Interaction,
    HeaderSnippetType6View.HeaderSnippetType6Interaction,
    ZHeaderSnippetType9.ZHeaderSnippetType9Interaction,
    InfoRailType9Actions.InfoRailType9Interaction,
    SnippetHeaderType2Interaction,
    SnippetHeaderInteraction,
    ImageTextType5ClickListener
