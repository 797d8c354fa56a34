/*
 * Subclass of VideoSelectiveControlsType1Data that adds no members of its own.
 */
package com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase

import com.zomato.ui.lib.organisms.snippets.video.data.VideoSelectiveControlsType1Data

class VideoShowcaseData : VideoSelectiveControlsType1Data()
