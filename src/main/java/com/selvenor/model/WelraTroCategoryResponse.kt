/*
 * Describes a category-listing response whose fields are all nullable and have defaults. The
 * nested category model holds the list items, and the two banner classes extend Model. Each class
 * carries @Keep, which stops code shrinking from removing or renaming it, so name-based mapping
 * can still find its fields.
 */
package com.selvenor.model

import androidx.annotation.Keep

/**
 * Defaults are set, but every field stays nullable, so readers must still null-check each one.
 */
@Keep
data class WelraTroCategoryResponse(
	val data: List<WelraTroCategoryModel?>? = emptyList(),
	val message: String? = "",
	val middlePosition: String? = "",
	val positionBanner: PositionBanner? = PositionBanner(),
	val status: Boolean? = false,
	val topBanner: TopBanner? = TopBanner()
)
{

	@Keep
	data class WelraTroCategoryModel(
		val _id: String? = "",
		val country: List<String?>? = emptyList(),
		val createdAt: String? = "",
		val isActive: Boolean? = false,
		val isPremium: Boolean? = false,
		val name: String? = "",
		val iconPreview: String? = "",
		val priority: Int? = 0,
		val region: List<String>? = emptyList(),
		val updatedAt: String? = ""
	)

	/**
	 * This class has the same fields as TopBanner. Only isPremium and redirectCategory are var, so
	 * those two can change after the object is built.
	 */
	@Keep
	data class PositionBanner(
		val _id: String? = "",
		val internalRedirection: Boolean? = false,
		val internalRedirectionValue: String? = "",
		val externalRedirectionValue: String? = "",
		val name: String? = "",
		val priority: Int? = 0,
		val storeBannerPreview: String? = "",
		var isPremium : Boolean? = false,
		var redirectCategory : String? = ""
	) : Model()

	@Keep
	data class TopBanner(
		val _id: String? = "",
		val internalRedirection: Boolean? = false,
		val internalRedirectionValue: String? = "",
		val externalRedirectionValue: String? = "",
		val name: String? = "",
		val priority: Int? = 0,
		val storeBannerPreview: String? = "",
		var isPremium : Boolean? = false,
		var redirectCategory : String? = ""
	) : Model()
}
