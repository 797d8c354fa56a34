/*
 * Marker type for objects that AudioFocusHelper notifies about focus loss.
 */
package com.zomato.ui.lib.organisms.snippets.video.ztorohelper.audiohelper

interface AudioFocusCallback
