/*
 * Names the video view model for this snippet by reusing the type 5 image-text video model
 * unchanged.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type10

import com.zomato.ui.lib.organisms.snippets.imagetext.type5.ImageTextType5VideoViewModel

class V3ImageTextSnippetType10VM : ImageTextType5VideoViewModel()
