/*
 * Gson model for an account banner with a title, background image, subtitle and deep link. The
 * nested Container reads the banner from the "recommendation" key.
 */
package com.application.zomato.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AccountBanner implements Serializable {

	@SerializedName("title")
	@Expose
	public String banner_title;
	@SerializedName("bg_image")
	@Expose
	public String banner_bg_image;
	@SerializedName("sub_title")
	@Expose
	public String banner_sub_title;
	@SerializedName("deep_link")
	@Expose
	public String banner_deep_link;

	public String getBannerBgImage() {
		return banner_bg_image;
	}

	public String getBannerDeepLink() {
		return banner_deep_link;
	}

	public String getBannerSubTitle() {
		return banner_sub_title;
	}

	public String getBannerTitle() {
		return banner_title;
	}

	/**
	 * Static, so Gson can build it without an enclosing AccountBanner.
	 */
	public static class Container implements Serializable {

		@SerializedName("recommendation")
		@Expose
		public AccountBanner accountBanner;

		public AccountBanner getAccountBanner() {
			return accountBanner;
		}
	}
}
