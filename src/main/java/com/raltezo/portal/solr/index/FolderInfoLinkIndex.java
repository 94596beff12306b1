/*
 * SolrJ bean for a video record, filled from the annotated Solr fields and read by
 * FolderInfoQuery.
 */
package com.raltezo.portal.solr.index;

import org.apache.solr.client.solrj.beans.Field;

/**
 * 视频信息索引
 */
public class FolderInfoLinkIndex {
	@Field("id")
	private String id;
	@Field("folderInfoTitle")
	private String title;
	@Field("folderInfoSource")
	private String source;

	public String getTitle() {
		return title;
	}

	public String getSource() {
		return source;
	}
}
