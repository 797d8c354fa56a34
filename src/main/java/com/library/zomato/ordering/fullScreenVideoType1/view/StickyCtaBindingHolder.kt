/*
 * Holds one LayoutStickyCtaBinding for the sticky CTA layout's views.
 */
package com.library.zomato.ordering.fullScreenVideoType1.view

import com.library.zomato.ordering.databinding.LayoutStickyCtaBinding

class StickyCtaBindingHolder(val binding: LayoutStickyCtaBinding)
