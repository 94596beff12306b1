/*
 * Fetches one video record from Solr by its id field, returning the first hit, or null when there
 * are no hits or the query throws SolrServerException, which is logged.
 */
package com.raltezo.portal.solr.query;

import com.raltezo.portal.solr.index.FolderInfoLinkIndex;

import java.util.List;

import org.apache.log4j.Logger;
import org.apache.solr.client.solrj.SolrQuery;
import org.apache.solr.client.solrj.SolrServer;
import org.apache.solr.client.solrj.SolrServerException;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 视频信息查询
 */
public class FolderInfoQuery {
	private static Logger log = Logger.getLogger(FolderInfoQuery.class);
	@Autowired
	private SolrServer solrServer;

	/**
	 * 按id取视频信息，没有时返回null
	 */
	public FolderInfoLinkIndex getfolderInfoById(String id) {
		try {
			// No row count is set here, so Solr's default applies; only the first bean is used.
			List<FolderInfoLinkIndex> list = solrServer.query(new SolrQuery("id:" + id)).getBeans(FolderInfoLinkIndex.class);
			return list.isEmpty() ? null : list.get(0);
		} catch (SolrServerException e) {
			log.info("查询视频信息出错:" + id, e);
		}
		return null;
	}
}
