/*
 * Reads 类型 (default 1), 条数 (default 1), 模块 and 站点, fetches navigation entries through
 * NavigationQuery, and passes them with the type and style to the navCoupleModel template.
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

/**
 * 导航双行切换
 */
public class NavCoupleModel extends AbstractTagModel {
	private static Logger log = Logger.getLogger(NavCoupleModel.class);
	@Autowired
	private NavigationQuery navigationQuery;
	
	@SuppressWarnings("unchecked")
	@Override
	public void execute(Environment env, Map params,
			TemplateModel[] loopVars, TemplateDirectiveBody body)
			throws TemplateException, IOException {
		// An empty parameter map only logs and writes nothing.
		if (params.isEmpty()) {
			log.info("没有任何参数");
			return;
		}
		Map<String,Object> attr = new HashMap<String, Object>();
		int type = StringUtil.parseInt(getParams(params, "类型"), 1);
		// Unlike the other navigation directives, the count here defaults to 1 rather than 0.
		int num =  StringUtil.parseInt(getParams(params, "条数"), 1);
		String style = getParams(params, "样式");
		// 模块 and 站点 are passed exactly as read and may be null; unlike NavScrollModel, no module
		// check is made first.
		List<NavigationIndex> list = navigationQuery.find(type, getParams(params, "模块"), getParams(params, "站点"), num);
		attr.put("request", ((ServletRequestAttributes)RequestContextHolder.getRequestAttributes()).getRequest());
		attr.put("type", type );
		attr.put("voList", list );
		attr.put("style", style );
		getModelTemplate(env, "navCoupleModel").process(attr, env.getOut());
	}

}
