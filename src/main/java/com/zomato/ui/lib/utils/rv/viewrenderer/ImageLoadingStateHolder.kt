/*
 * Takes a ProgressiveImageView.Status at construction and declares no members of its own.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.ProgressiveImageView

class ImageLoadingStateHolder(loadingState: ProgressiveImageView.Status)
