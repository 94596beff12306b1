/*
 * SolrJ bean for an info item returned by InfoQuery, each field filled from the Solr field named
 * in its @Field. InfoQuery filters on infoPublished, infoColumnKey and the presence of infoPic,
 * and sorts on infoTop and infoRelease.
 */
package com.raltezo.portal.solr.index;

import org.apache.solr.client.solrj.beans.Field;

/**
 * 信息索引
 */
public class InfoLinkIndex {
	@Field("id")
	private String id;
	@Field("infoTitle")
	private String title;
	@Field("infoUrl")
	private String url;
	@Field("infoColumnKey")
	private String columnKey;
	@Field("infoPublished")
	private boolean published;
	@Field("infoClickRate")
	private int clickRate;
	/**
	 * Held as text, not a Date; InfoQuery sorts on infoRelease descending to put newest items
	 * first.
	 */
	@Field("infoRelease")
	private String releaseStr;
	@Field("infoTop")
	private boolean top;
	@Field("infoPic")
	private String pic;
	@Field("infoAbstracts")
	private String abstracts;
	@Field("infoFiles")
	private String files;

	public String getTitle() {
		return title;
	}

	public String getUrl() {
		return url;
	}

	public String getReleaseStr() {
		return releaseStr;
	}

	public void setReleaseStr(String releaseStr) {
		this.releaseStr = releaseStr;
	}

	public String getPic() {
		return pic;
	}

	public String getAbstracts() {
		return abstracts;
	}

	public String getFiles() {
		return files;
	}

	public void setFiles(String files) {
		this.files = files;
	}
}
