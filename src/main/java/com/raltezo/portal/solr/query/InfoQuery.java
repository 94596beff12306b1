/*
 * Queries published info items from Solr. The three public methods differ only in an extra filter
 * clause and a sort spec, and each goes through query. The caller's PagingObject is input and
 * output: its page and size pick the window, and when paging is needed totalRows is overwritten
 * with Solr's hit count. On SolrServerException the error is logged, an empty list is returned and
 * totalRows is left as it was.
 */
package com.raltezo.portal.solr.query;

import com.raltezo.common.utils.StringUtil;
import com.raltezo.jdbc.util.PagingObject;
import com.raltezo.portal.solr.index.InfoLinkIndex;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.apache.solr.client.solrj.SolrQuery;
import org.apache.solr.client.solrj.SolrServer;
import org.apache.solr.client.solrj.SolrServerException;
import org.apache.solr.client.solrj.response.QueryResponse;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 信息查询
 */
public class InfoQuery {
	private static Logger log = Logger.getLogger(InfoQuery.class);
	@Autowired
	private SolrServer solrServer;

	/**
	 * 栏目下已发布的信息，按发布时间倒序
	 */
	public List<InfoLinkIndex> find(String key, boolean cascade, PagingObject paging) {
		return query(key, cascade, "", "infoRelease desc", paging);
	}

	/**
	 * 置顶信息在前，再按发布时间倒序
	 */
	public List<InfoLinkIndex> sortByTopLive(String key, boolean cascade, PagingObject paging) {
		return query(key, cascade, "", "infoTop desc,infoRelease desc", paging);
	}

	/**
	 * 有图片的信息
	 */
	public List<InfoLinkIndex> findImgInfo(String key, boolean cascade, PagingObject paging) {
		// A range from * to * matches only documents that have some infoPic value.
		return query(key, cascade, " AND infoPic:[* TO *]", "infoRelease desc", paging);
	}

	private List<InfoLinkIndex> query(String key, boolean cascade, String filter, String sort, PagingObject paging) {
		// filter is appended straight after the published clause, so it must be empty or start
		// with " AND ".
		StringBuffer queryStr = new StringBuffer("*:* AND infoPublished:true").append(filter);
		if (!StringUtil.isNullOrEmpty(key)) {
			// Cascade adds a trailing wildcard, so key site/news also matches site/news/local.
			queryStr.append(" AND infoColumnKey:" + key + (cascade ? "*" : ""));
		}
		SolrQuery query = new SolrQuery(queryStr.toString());
		// Pages are 1-based: page 3 at 20 rows starts at row 40; without paging the first
		// perPageRow rows come back.
		int start = paging.isNeedPaging() ? (paging.getCurPage() - 1) * paging.getPerPageRow() : 0;
		query.setStart(start).setRows(paging.getPerPageRow()).setParam("sort", sort);
		try {
			QueryResponse response = solrServer.query(query);
			if (paging.isNeedPaging()) {
				paging.setTotalRows(response.getResults().getNumFound());
			}
			return response.getBeans(InfoLinkIndex.class);
		} catch (SolrServerException e) {
			log.info("查询信息出错:" + queryStr, e);
		}
		return new ArrayList<InfoLinkIndex>();
	}
}
