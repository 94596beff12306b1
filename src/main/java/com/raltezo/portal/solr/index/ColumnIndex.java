/*
 * SolrJ bean for a column; getBeans fills each field from the index field named in its @Field
 * annotation, and ColumnQuery matches on key and parentKey.
 */
package com.raltezo.portal.solr.index;

import org.apache.solr.client.solrj.beans.Field;

/**
 * 栏目索引
 */
public class ColumnIndex {
	@Field("id")
	private String id;
	@Field("columnKey")
	private String key;
	@Field("columnName")
	private String name;
	@Field("columnParentKey")
	private String parentKey;

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getName() {
		return name;
	}
}
