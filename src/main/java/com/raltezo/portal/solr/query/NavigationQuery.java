/*
 * Finds navigation entries in Solr through an injected SolrServer, sorted by id ascending and
 * mapped to NavigationIndex beans; a SolrServerException is logged and yields an empty list.
 */
package com.raltezo.portal.solr.query;

import com.raltezo.common.utils.StringUtil;
import com.raltezo.portal.solr.index.NavigationIndex;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.apache.solr.client.solrj.SolrQuery;
import org.apache.solr.client.solrj.SolrServer;
import org.apache.solr.client.solrj.SolrServerException;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 导航查询
 */
public class NavigationQuery {
	private static Logger log = Logger.getLogger(NavigationQuery.class);
	@Autowired
	private SolrServer solrServer;

	/**
	 * 按类型(大于0时)、模块和站点查询导航，num大于0时最多num条
	 */
	public List<NavigationIndex> find(int type, String module, String site, int num) {
		// Starting from match-all makes every criterion optional: type 1 and module top give *:*
		// AND navType:1 AND navModule:top, and with none given all entries match.
		StringBuffer queryStr = new StringBuffer("*:*");
		if (type > 0) {
			queryStr.append(" AND navType:" + type);
		}
		if (!StringUtil.isNullOrEmpty(module)) {
			queryStr.append(" AND navModule:" + module);
		}
		if (!StringUtil.isNullOrEmpty(site)) {
			queryStr.append(" AND navSite:" + site);
		}
		SolrQuery query = new SolrQuery(queryStr.toString());
		// A num of 0 or less asks for Integer.MAX_VALUE rows, that is, no limit.
		query.setRows(num > 0 ? num : Integer.MAX_VALUE).setParam("sort", "id asc");
		try {
			return solrServer.query(query).getBeans(NavigationIndex.class);
		} catch (SolrServerException e) {
			log.info("查询导航出错:" + queryStr, e);
		}
		return new ArrayList<NavigationIndex>();
	}
}
