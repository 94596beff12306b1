/*
 * Looks up columns in Solr through an injected SolrServer. getColumn and getChilds only build a
 * query string; query sorts hits by column key, caps the row count and maps them to ColumnIndex
 * beans. A SolrServerException is logged and becomes an empty list, so getColumn then returns
 * null.
 */
package com.raltezo.portal.solr.query;

import com.raltezo.portal.solr.index.ColumnIndex;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.apache.solr.client.solrj.SolrQuery;
import org.apache.solr.client.solrj.SolrServer;
import org.apache.solr.client.solrj.SolrServerException;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 栏目查询
 */
public class ColumnQuery {
	private static Logger log = Logger.getLogger(ColumnQuery.class);
	@Autowired
	private SolrServer solrServer;

	/**
	 * 按key取栏目，没有时返回null
	 */
	public ColumnIndex getColumn(String key) {
		List<ColumnIndex> list = query("columnKey:" + key, 1);
		return list.isEmpty() ? null : list.get(0);
	}

	/**
	 * 子栏目，cascade时取key下的所有栏目；num大于0时最多num条
	 */
	public List<ColumnIndex> getChilds(String key, boolean cascade, int num) {
		// With cascade the key is matched as a prefix followed by a slash, so the column itself is
		// not included; otherwise only entries whose parent key equals key.
		return query(cascade ? "columnKey:" + key + "/*" : "columnParentKey:" + key, num);
	}

	private List<ColumnIndex> query(String queryStr, int num) {
		SolrQuery query = new SolrQuery(queryStr);
		// A num of 0 or less means no limit and is sent as Integer.MAX_VALUE rows.
		query.setRows(num > 0 ? num : Integer.MAX_VALUE).setParam("sort", "columnKey asc");
		try {
			return solrServer.query(query).getBeans(ColumnIndex.class);
		} catch (SolrServerException e) {
			log.info("查询栏目出错:" + queryStr, e);
		}
		return new ArrayList<ColumnIndex>();
	}
}
