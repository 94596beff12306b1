/*
 * SolrJ bean for a navigation entry returned by NavigationQuery, which filters on navType,
 * navModule and navSite and sorts by id.
 */
package com.raltezo.portal.solr.index;

import org.apache.solr.client.solrj.beans.Field;

/**
 * 导航索引
 */
public class NavigationIndex {
	@Field("id")
	private String id;
	@Field("navName")
	private String name;
	@Field("navUrl")
	private String url;
	@Field("navPic")
	private String pic;
	@Field("navType")
	private int type;
	@Field("navModule")
	private String module;
	@Field("navSite")
	private String site;

	public String getName() {
		return name;
	}

	public String getUrl() {
		return url;
	}

	public String getPic() {
		return pic;
	}
}
