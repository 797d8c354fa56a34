/*
 * Holds one category's id, sort order and icons, a base title and filter title, and a variant of
 * each title per language, and picks the variant that matches the device's default Locale.
 * getTitle(boolean) and getFilterTitle(boolean) run the same chain of language and country tests,
 * so a change to which locale maps to which field has to be made in both. Every string field
 * starts as an empty string and is plain state, set through the constructor or the setters.
 * Because the class implements Serializable, all of these fields are part of its serialized form.
 */
package com.application.zomato.data;

import java.io.Serializable;
import java.util.Locale;

public class Category implements Serializable {

	/**
	 * When the seven-argument constructor is not used, id stays 0 and order stays 1.
	 */
	private int id = 0;
	private int order = 1;
	private String icon = "";
	private String filterIcon = "";
	private String filterIconSelected = "";
	/**
	 * getTitle returns this base title for any language it has no branch for, and always when its
	 * flag is false.
	 */
	private String title = "";
	private String titleHi = "";
	private String titleId = "";
	private String titleTr = "";

	/**
	 * The filter-title variants mirror the title variants and are chosen by the same locale rules
	 * in getFilterTitle(boolean).
	 */
	@SuppressWarnings("unused")
	private String filterTitlePor = "";
	@SuppressWarnings("unused")
	private String filterTitleId = "";
	@SuppressWarnings("unused")
	private String filterTitleTr = "";
	@SuppressWarnings("unused")
	private String filterTitleHi = "";

	private String titlePor = "";
	@SuppressWarnings("unused")
	private String titlePt = "";

	@SuppressWarnings("unused")
	private String filterTitlePt = "";
	@SuppressWarnings("unused")
	private String filterTitleEs = "";
	@SuppressWarnings("unused")
	private String filterTitleEsCl = "";
	@SuppressWarnings("unused")
	private String filterTitleCs = "";
	@SuppressWarnings("unused")
	private String filterTitleSk = "";
	@SuppressWarnings("unused")
	private String filterTitlePl = "";
	@SuppressWarnings("unused")
	private String filterTitleIt = "";

	private String titleEs = "";
	private String titleEsCl = "";
	private String titleCs = "";
	private String titleSk = "";
	private String titlePl = "";
	private String titleIt = "";
	/**
	 * Plays the same fallback role for getFilterTitle as title does for getTitle.
	 */
	private String filterTitle = "";

	public Category() {
		super();
	}

	/**
	 * Sets only the base fields. Every per-language title and filter title keeps its empty default
	 * until its setter is called, so on such an object a localized lookup for a listed language
	 * returns an empty string.
	 */
	public Category(int id, int order, String icon, String filterIcon, String filterIconSelected, String title,
					String filterTitle) {
		super();
		this.id = id;
		this.order = order;
		this.icon = icon;
		this.filterIcon = filterIcon;
		this.filterIconSelected = filterIconSelected;
		this.title = title;
		this.filterTitle = filterTitle;
	}

	public String getFilterIcon() {
		return filterIcon;
	}

	public String getFilterIconSelected() {
		return filterIconSelected;
	}

	public String getFilterTitle() {
		return filterTitle;
	}

	/**
	 * When c is false, the base filterTitle is returned without reading the Locale. When c is
	 * true, the default Locale's language and country codes are tested in order and the first
	 * match wins. A matched language returns its own field even if that field is still empty; only
	 * languages with no branch fall back to filterTitle.
	 */
	public String getFilterTitle(boolean c) {

		if (c) {
			// The Locale is read on every call and nothing is cached, so a change to the default
			// Locale takes effect on the next lookup.
			String lang = Locale.getDefault().getLanguage();

			String country = Locale.getDefault().getCountry();

			// Language codes are compared case-sensitively with equals, while country codes are
			// compared with equalsIgnoreCase.
			if (lang.equals("tr")) {
				return filterTitleTr;
			} else if (lang.equals("hi")) {
				return filterTitleHi;
			} else if (lang.equals("pt") && country.equalsIgnoreCase("PT")) {
				return filterTitlePt;
			} else if (lang.equals("in")) {

				return filterTitleId;

			} else if (lang.equals("pt") && country.equalsIgnoreCase("BR")) {
				// Example: language "pt" with country "br" matches here because the country test
				// ignores case, so the call returns filterTitlePor rather than filterTitlePt.
				return filterTitlePor;
			}


			else if (lang.equals("pt")) {
				// Reached for pt with any country other than PT or BR, including an empty country.
				return filterTitlePt;
			}

			else if (lang.equals("es") && country.equalsIgnoreCase("CL")) {
				// es with CL must be tested before plain es; otherwise every Spanish locale would
				// take the generic filterTitleEs branch.
				return filterTitleEsCl;
			}

			else if (lang.equals("es")) {
				return filterTitleEs;
			} else if (lang.equals("cs")) {
				return filterTitleCs;
			} else if (lang.equals("sk")) {
				return filterTitleSk;
			} else if (lang.equals("pl")) {
				return filterTitlePl;
			} else if (lang.equals("it")) {
				return filterTitleIt;
			} else {
				// Any language without a branch, such as en, gets the base filter title.
				return filterTitle;
			}
		} else
			return filterTitle;

	}

	@SuppressWarnings("unused")
	public String getFilterTitleCs() {
		return filterTitleCs;
	}

	@SuppressWarnings("unused")
	public String getFilterTitleEs() {
		return filterTitleEs;
	}

	@SuppressWarnings("unused")
	public String getFilterTitleEsCl() {
		return filterTitleEsCl;
	}

	@SuppressWarnings("unused")
	public String getFilterTitleHi() {
		return filterTitleHi;
	}

	@SuppressWarnings("unused")
	public String getFilterTitleId() {
		return filterTitleId;
	}

	@SuppressWarnings("unused")
	public String getFilterTitleIt() {
		return filterTitleIt;
	}

	@SuppressWarnings("unused")
	public String getFilterTitlePl() {
		return filterTitlePl;
	}

	/**
	 * Returns the stored pt-BR filter variant directly, without any locale check.
	 */
	public String getFilterTitlePor() {
		return filterTitlePor;
	}

	@SuppressWarnings("unused")
	public String getFilterTitlePt() {
		return filterTitlePt;
	}

	@SuppressWarnings("unused")
	public String getFilterTitleSk() {
		return filterTitleSk;
	}

	@SuppressWarnings("unused")
	public String getFilterTitleTr() {
		return filterTitleTr;
	}

	public String getIcon() {
		return icon;
	}

	public int getId() {
		return id;
	}

	public int getOrder() {
		return order;
	}

	/**
	 * Same selection as getFilterTitle(boolean), applied to the title fields. With c false it
	 * returns title without consulting the Locale. Example: a default Locale of es_CL returns
	 * titleEsCl, es_MX returns titleEs, and en_US returns title.
	 */
	public String getTitle(boolean c) {
		if (c) {

			String lang = Locale.getDefault().getLanguage();
			String country = Locale.getDefault().getCountry();

			if (lang.equals("tr")) {
				return titleTr;
			} else if (lang.equals("hi")) {
				return titleHi;
			} else if (lang.equals("pt") && country.equalsIgnoreCase("PT")) {
				return titlePt;
			} else if (lang.equals("in")) {

				return titleId;

			} else if (lang.equals("pt") && country.equalsIgnoreCase("BR")) {
				// pt with BR maps to titlePor, while pt with PT or any other country maps to
				// titlePt.
				return titlePor;
			}


			else if (lang.equals("pt")) {
				return titlePt;
			}

			else if (lang.equals("es") && country.equalsIgnoreCase("CL")) {
				return titleEsCl;
			}

			else if (lang.equals("es")) {
				return titleEs;
			} else if (lang.equals("cs")) {
				return titleCs;
			} else if (lang.equals("sk")) {
				return titleSk;
			} else if (lang.equals("pl")) {
				return titlePl;
			} else if (lang.equals("it")) {
				return titleIt;
			} else {
				// Languages without a branch fall back to the base title, even when a localized
				// field happens to be filled.
				return title;
			}

		} else

			return title;

	}

	@SuppressWarnings("unused")
	public String getTitleCs() {
		return titleCs;
	}

	@SuppressWarnings("unused")
	public String getTitleEs() {
		return titleEs;
	}

	@SuppressWarnings("unused")
	public String getTitleEsCl() {
		return titleEsCl;
	}

	@SuppressWarnings("unused")
	public String getTitleHi() {
		return titleHi;
	}

	@SuppressWarnings("unused")
	public String getTitleId() {
		return titleId;
	}

	@SuppressWarnings("unused")
	public String getTitleIt() {
		return titleIt;
	}

	@SuppressWarnings("unused")
	public String getTitlePl() {
		return titlePl;
	}

	/**
	 * Returns the pt-BR variant directly, without the locale check that getTitle(true) performs.
	 */
	public String getTitlePor() {
		return titlePor;
	}

	@SuppressWarnings("unused")
	public String getTitlePt() {
		return titlePt;
	}

	@SuppressWarnings("unused")
	public String getTitleSk() {
		return titleSk;
	}

	@SuppressWarnings("unused")
	public String getTitleTr() {
		return titleTr;
	}

	public void setFilterIcon(String filterIcon) {
		this.filterIcon = filterIcon;
	}

	public void setFilterIconSelected(String filterIconSelected) {
		this.filterIconSelected = filterIconSelected;
	}

	/**
	 * Changes what getFilterTitle(false) returns, and what getFilterTitle(true) returns for
	 * languages without a branch.
	 */
	public void setFilterTitle(String filterTitle) {
		this.filterTitle = filterTitle;
	}

	@SuppressWarnings("unused")
	public void setFilterTitleCs(String filterTitleCs) {
		this.filterTitleCs = filterTitleCs;
	}

	@SuppressWarnings("unused")
	public void setFilterTitleEs(String filterTitleEs) {
		this.filterTitleEs = filterTitleEs;
	}

	@SuppressWarnings("unused")
	public void setFilterTitleEsCl(String filterTitleEsCl) {
		this.filterTitleEsCl = filterTitleEsCl;
	}

	@SuppressWarnings("unused")
	public void setFilterTitleHi(String filterTitleHi) {
		this.filterTitleHi = filterTitleHi;
	}

	@SuppressWarnings("unused")
	public void setFilterTitleId(String filterTitleId) {
		this.filterTitleId = filterTitleId;
	}

	@SuppressWarnings("unused")
	public void setFilterTitleIt(String filterTitleIt) {
		this.filterTitleIt = filterTitleIt;
	}

	@SuppressWarnings("unused")
	public void setFilterTitlePl(String filterTitlePl) {
		this.filterTitlePl = filterTitlePl;
	}

	@SuppressWarnings("unused")
	public void setFilterTitlePor(String filterTitlePor) {
		this.filterTitlePor = filterTitlePor;
	}

	@SuppressWarnings("unused")
	public void setFilterTitlePt(String filterTitlePt) {
		this.filterTitlePt = filterTitlePt;
	}

	@SuppressWarnings("unused")
	public void setFilterTitleSk(String filterTitleSk) {
		this.filterTitleSk = filterTitleSk;
	}

	@SuppressWarnings("unused")
	public void setFilterTitleTr(String filterTitleTr) {
		this.filterTitleTr = filterTitleTr;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setOrder(int order) {
		this.order = order;
	}

	/**
	 * Changes what getTitle(false) returns, and what getTitle(true) returns for languages without
	 * a branch.
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	@SuppressWarnings("unused")
	public void setTitleCs(String titleCs) {
		this.titleCs = titleCs;
	}

	@SuppressWarnings("unused")
	public void setTitleEs(String titleEs) {
		this.titleEs = titleEs;
	}

	@SuppressWarnings("unused")
	public void setTitleEsCl(String titleEsCl) {
		this.titleEsCl = titleEsCl;
	}

	@SuppressWarnings("unused")
	public void setTitleHi(String titleHi) {
		this.titleHi = titleHi;
	}

	@SuppressWarnings("unused")
	public void setTitleId(String titleId) {
		this.titleId = titleId;
	}

	@SuppressWarnings("unused")
	public void setTitleIt(String titleIt) {
		this.titleIt = titleIt;
	}

	@SuppressWarnings("unused")
	public void setTitlePl(String titlePl) {
		this.titlePl = titlePl;
	}

	@SuppressWarnings("unused")
	public void setTitlePor(String titlePor) {
		// Sets the value that getTitle(true) returns for language pt with country BR.
		this.titlePor = titlePor;
	}

	@SuppressWarnings("unused")
	public void setTitlePt(String titlePt) {
		this.titlePt = titlePt;
	}

	@SuppressWarnings("unused")
	public void setTitleSk(String titleSk) {
		this.titleSk = titleSk;
	}

	@SuppressWarnings("unused")
	public void setTitleTr(String titleTr) {
		this.titleTr = titleTr;
	}

}
