package com.zomato.ui.android.nitro.imagecard

import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoInteractionListener

/**
 * Host of the videos of a nitro card list (full screen, threshold and end of playback).
 */
interface NitroVideoListener : VideoInteractionListener
