package com.zomato.ui.lib.organisms.snippets.imagetext.v2type40

/**
 * Listener of a type-40 image-text (scratch) view. The view reports nothing through it yet;
 * listeners of views that embed one (the scratch card snippet) extend it.
 */
interface ImageTextInteraction
