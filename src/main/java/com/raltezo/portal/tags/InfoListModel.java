/*
 * Renders a list of information items for a column key. Items come from InfoQuery, either ordered
 * by the top flag or not. Items can then be marked as released today, and their release dates are
 * reformatted or blanked. Word limits are split out of the 字数 parameter, and optional hot items
 * come from a direct Solr query sorted by click rate. One of three templates is chosen: the scroll
 * list, the paged second-level list, or the plain list.
 */
package com.raltezo.portal.tags;

import com.raltezo.common.utils.DateUtil;
import com.raltezo.common.utils.StringUtil;
import com.raltezo.jdbc.util.PagingObject;
import com.raltezo.portal.solr.index.InfoLinkIndex;
import com.raltezo.portal.solr.query.InfoQuery;

import freemarker.core.Environment;
import freemarker.template.TemplateDirectiveBody;
import freemarker.template.TemplateException;
import freemarker.template.TemplateModel;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.apache.solr.client.solrj.SolrQuery;
import org.apache.solr.client.solrj.SolrServer;
import org.apache.solr.client.solrj.SolrServerException;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

public class InfoListModel extends AbstractTagModel {
	private static Logger log = Logger.getLogger(InfoListModel.class);
	@Autowired
	private InfoQuery infoQuery;
	@Autowired
	private SolrServer solrServer;
	
	@SuppressWarnings("unchecked")
	@Override
	public void execute(Environment env, Map params,
			TemplateModel[] loopVars, TemplateDirectiveBody body)
			throws TemplateException, IOException {
		if (params.isEmpty()) {
			log.info("没有任何参数");
			return;
		}
		String key = getParams(params, "key");
		if (StringUtil.isNullOrEmpty(key)) {
			log.info("没有栏目关键字");
			return;
		}
		Map<String,Object> attr = new HashMap<String, Object>();
		attr.put("request", ((ServletRequestAttributes)RequestContextHolder.getRequestAttributes()).getRequest());
		String style = getParams(params, "样式");
		PagingObject paging = new PagingObject();
		String second = getParams(params, "二级");
		String fangshi = StringUtil.nullToDefault(getParams(params, "显示方式"),"文字");
		attr.put("fangshi", fangshi);
		// Only the exact text true for 二级 turns paging on; the same test later selects the
		// second-level template.
		if (!StringUtil.isNullOrEmpty(second) && "true".equals(second)) {
			paging.setNeedPaging(true);
		} else {
			paging.setNeedPaging(false);
		}
		paging.setCurPage(StringUtil.parseInt(getParams(params, "当前页"), 1));
		paging.setPerPageRow(StringUtil.parseInt(getParams(params, "条数"), 10));
		// 置顶 switches the query to sortByTopLive. Both queries receive the same paging and pass
		// true for cascade.
		Boolean zhiDing = StringUtil.parseBoolean(getParams(params, "置顶"), false);
		List<InfoLinkIndex> list = null;
		if (zhiDing) {
			list = infoQuery.sortByTopLive(key, true, paging);
		} else {
			list = infoQuery.find(key, true, paging);
		}
		String hot = StringUtil.emptyToDefault(getParams(params, "热点"), "false");
		if (hot.equals("true")) {
			// The hot list is fixed at three items.
			List<InfoLinkIndex> hotList = findHot(key, true, 3);
			attr.put("hot", "true");
			attr.put("hotList", hotList);		
		}
		if ("true".equals(getParams(params, "最新"))) {
			// An item is marked new when the first ten characters of its release string, the
			// yyyy-MM-dd part, equal today's date. The marker is stored in files as new or as an
			// empty string.
			String curDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
			for (InfoLinkIndex infoLinkIndex : list) {
				String release = infoLinkIndex.getReleaseStr();
				if (!StringUtil.isNullOrEmpty(release)) {
					release = release.substring(0, 10);
				}
				if (curDate.equals(release)) {
					infoLinkIndex.setFiles("new");
				} else {
					infoLinkIndex.setFiles("");
				}
			}
			attr.put("new","true");
		}
		String maxWord = StringUtil.emptyToDefault(getParams(params, "字数"), "0");
		String first = getParams(params, "第一条");
		String fenye = getParams(params, "分页");
		if (!StringUtil.isNullOrEmpty(first) && "true".equals(first)) {
			attr.put("first", first);
			// With 第一条 true, 字数 may hold up to three space-separated numbers for maxWord, titleMax
			// and abstratsMax, in that order. For example, 30 20 50 gives 30, 20 and 50. With only
			// one or two numbers given, the missing limits are left unset.
			if (maxWord.indexOf(" ") != -1) {
				String []maxWords = maxWord.split(" ");
				attr.put("maxWord", StringUtil.parseInt(maxWords[0],0));
				if (maxWords.length >= 2) {
					attr.put("titleMax", StringUtil.parseInt(maxWords[1],0));
				}
				if (maxWords.length >= 3) {
					attr.put("abstratsMax", StringUtil.parseInt(maxWords[2],0));
				}
			} else  {
				attr.put("maxWord", StringUtil.parseInt(maxWord,0));
				attr.put("titleMax", 0);
				attr.put("abstratsMax", 0);

			}
		} else {
			attr.put("maxWord", StringUtil.parseInt(maxWord,0));
		}	
		String date = getParams(params, "时间格式");
		SimpleDateFormat f = null;
		if (!StringUtil.isNullOrEmpty(date)) {
			f = new SimpleDateFormat(date);
		}
		// This must run after the new-marker check, which reads the raw date text. When no 时间格式 is
		// given, every release string is blanked.
		for (InfoLinkIndex info : list) {
			if (f != null) {
				info.setReleaseStr(f.format(DateUtil.parseDate(info.getReleaseStr())));
			} else {
				info.setReleaseStr("");
			}
		}
		attr.put("style", style);
		attr.put("voList",list);
		attr.put("fenye", fenye);
		String scrolllist = getParams(params, "滚动信息");
		attr.put("scrolllist", scrolllist);
		if ("true".equals(scrolllist)) {
			// The scroll list is a separate query using a default PagingObject, so it does not
			// depend on 条数 or 当前页.
			List<InfoLinkIndex> zxryList = infoQuery.find(key, true, new PagingObject());
			attr.put("zxryList", zxryList);
			getModelTemplate(env, "infoScrollListModel").process(attr, env.getOut());
			return;
		}
		
		if (!StringUtil.isNullOrEmpty(second) && "true".equals(second)) {
			attr.put("paging", paging);
			attr.put("second", second);
			// colKey carries the key with slashes turned into hyphens.
			attr.put("colKey", key.replaceAll("/", "-"));
			getModelTemplate(env, "infoSecListModel").process(attr, env.getOut());
			return;
		}
		
		getModelTemplate(env, "infoListModel").process(attr, env.getOut());
	}
	
	/**
	 * 热点查询
	 */
	public List<InfoLinkIndex> findHot(String columnKey, boolean cascade, int num) {
		// The query matches published items and, when a key is given, limits infoColumnKey to that
		// key. With cascade, a trailing * matches any key starting with columnKey.
		StringBuffer queryStr = new StringBuffer("*:* AND infoPublished:true");
		if (!StringUtil.isNullOrEmpty(columnKey)) {
			if (cascade) {
				queryStr.append(" AND infoColumnKey:" + columnKey + "*");
			} else {
				queryStr.append(" AND infoColumnKey:" + columnKey);
			}
		}
		try {
			SolrQuery query = new SolrQuery();
			query.setQuery(queryStr.toString());
			// Results are taken from the first row, up to num rows, sorted by infoClickRate in
			// descending order.
			query.setStart(0).setRows(num).setParam("sort", "infoClickRate desc");
			return solrServer.query(query).getBeans(InfoLinkIndex.class);
		} catch (SolrServerException e) {
			log.debug(e);
		}
		return new ArrayList<InfoLinkIndex>(); 
	}

}
