/*
 * Renders a scrolling navigation strip. It requires a 模块 parameter and fetches up to 条数 navigation
 * entries of the given 类型 for that module and 站点. It then renders navScrollModel with the scroll
 * direction and the visible count.
 */
package com.raltezo.portal.tags;

import com.raltezo.common.utils.StringUtil;
import com.raltezo.portal.solr.index.NavigationIndex;
import com.raltezo.portal.solr.query.NavigationQuery;

import freemarker.core.Environment;
import freemarker.template.TemplateDirectiveBody;
import freemarker.template.TemplateException;
import freemarker.template.TemplateModel;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

public class NavScrollModel extends AbstractTagModel {
	private static Logger log = Logger.getLogger(NavScrollModel.class);
	@Autowired
	private NavigationQuery navigationQuery;
	
	@SuppressWarnings("unchecked")
	@Override
	public void execute(Environment env, Map params,
			TemplateModel[] loopVars, TemplateDirectiveBody body)
			throws TemplateException, IOException {
		if (params.isEmpty()) {
			log.info("没有任何参数");
			return;
		}
		String module = getParams(params, "模块");
		// A missing or empty module ends the directive before any query is made, and nothing is
		// written.
		if (StringUtil.isNullOrEmpty(module)) {
			log.info("没有待切换或者查询的模块");
			return;
		}
		Map<String,Object> attr = new HashMap<String, Object>();
		attr.put("request", ((ServletRequestAttributes)RequestContextHolder.getRequestAttributes()).getRequest());
		int type = StringUtil.parseInt(getParams(params, "类型"), 0);
		// 条数 limits the query, while 可见条数 is only passed to the template as num; both default to
		// 0.
		int totalnum =  StringUtil.parseInt(getParams(params, "条数"), 0);
		int num =  StringUtil.parseInt(getParams(params, "可见条数"), 0);		
		String style = getParams(params, "样式");
		String way = getParams(params, "方向");
		// The direction defaults to leftMarquee. Only the exact value 上 switches it to topMarquee,
		// so any other text, or none at all, scrolls left.
		String to = "leftMarquee";
		if ("上".equals(way)) {
			to = "topMarquee";
		}
		List<NavigationIndex> list = navigationQuery.find(type, module, getParams(params, "站点"), totalnum);
		attr.put("to", to);
		attr.put("num", num);
		attr.put("voList", list );
		attr.put("style", style);
		getModelTemplate(env, "navScrollModel").process(attr, env.getOut());
	}

}
