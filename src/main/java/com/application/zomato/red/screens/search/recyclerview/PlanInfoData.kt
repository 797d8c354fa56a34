package com.application.zomato.red.screens.search.recyclerview

/**
 * Plan label row: left placeholder image, image title and tag name, as RedSearchItemBinding2 reads
 * them through LabelViewModel.
 */
class PlanInfoData(
    @JvmField val leftImagePlaceholder: String?,
    @JvmField val imageTitle: String?,
    @JvmField val tagName: String?
)
