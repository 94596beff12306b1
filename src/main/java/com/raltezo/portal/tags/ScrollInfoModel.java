/*
 * Renders a marquee of text entries. It fetches up to "条数" items (fallback 5) for "key" from
 * InfoQuery with paging off. It rewrites each item's release string with the "时间" pattern and
 * picks a scroll class from "方向". Items, word limit, row count and style then go with the request
 * to the "scrollInfoModel" template.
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

public class ScrollInfoModel extends AbstractTagModel {
	private static Logger	log	= Logger.getLogger(ScrollInfoModel.class);
	@Autowired
	private InfoQuery	infoQuery;

	@SuppressWarnings("unchecked")
	@Override
	public void execute(Environment env, Map params, TemplateModel[] loopVars,
			TemplateDirectiveBody body) throws TemplateException, IOException {
		if (params.isEmpty()) {
			log.info("没有任何参数");
			return;
		}
		PagingObject paging = new PagingObject();
		paging.setNeedPaging(false);
		paging.setPerPageRow(StringUtil.parseInt(getParams(params, "条数"), 5));

		List<InfoLinkIndex> list = infoQuery.find(getParams(params, "key"), true, paging);
		
		int maxWord = StringUtil.parseInt(getParams(params, "字数"), 0);
		String style = getParams(params, "样式");

		String way = getParams(params, "方向");
		// "左" or "右" select leftMarquee; "下", any other value or no value keep topMarquee.
		String to = "topMarquee";
		if ("下".equals(way)) {
			to = "topMarquee";
		} else if ("左".equals(way) || "右".equals(way)) {
			to = "leftMarquee";
		}
		
		String date = getParams(params, "时间");
		SimpleDateFormat f = null;
		// The pattern is built once and reused for every item; for example "MM-dd" turns each
		// release string, after DateUtil.parseDate, into month and day only.
		if(!StringUtil.isNullOrEmpty(date)){
			f = new SimpleDateFormat(date);
		}
		for(InfoLinkIndex info:list){
			if(f!=null){
				// Items are changed in place, so the list from the query now holds the formatted
				// strings.
				info.setReleaseStr(f.format(DateUtil.parseDate(info.getReleaseStr())));
			} else {
				// Without a pattern the release string is blanked rather than kept, so the
				// template shows no date.
				info.setReleaseStr("");
			}
		}
		
		Map<String, Object> attr = new HashMap<String, Object>();
		attr.put("request", ((ServletRequestAttributes) RequestContextHolder.getRequestAttributes()).getRequest());
		attr.put("maxWord", maxWord);
		attr.put("to", to);
		// num echoes the row limit actually used, including the fallback 5.
		attr.put("num", paging.getPerPageRow());
		attr.put("voList", list);
		attr.put("style", style);
		getModelTemplate(env, "scrollInfoModel").process(attr, env.getOut());
	}

}
