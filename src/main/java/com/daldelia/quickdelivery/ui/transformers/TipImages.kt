/*
 * Holds the four pill images that CartTipTransformer looks up by pill index, from 0 to 3.
 */
package com.daldelia.quickdelivery.ui.transformers

object TipImages {
	 val imageUrls = listOf<String>(
		 "https://cdn.example/assets/tip_image_1.png?output-format=webp",
		 "https://cdn.example/assets/tip_image_2.png?output-format=webp",
		 "https://cdn.example/assets/tip_image_3.png?output-format=webp",
		 "https://cdn.example/assets/tip_image_4.png?output-format=webp")
}
