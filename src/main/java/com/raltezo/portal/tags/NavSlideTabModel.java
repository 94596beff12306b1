/*
 * Fetches navigation entries through NavigationQuery for 模块 and 站点, limited by 条数, and passes them
 * with the type and style to the navSlideTabModel template.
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

public class NavSlideTabModel extends AbstractTagModel {
	private static Logger log = Logger.getLogger(NavSlideTabModel.class);
	@Autowired
	private NavigationQuery navigationQuery;
	
	@SuppressWarnings("unchecked")
	@Override
	public void execute(Environment env, Map params,
			TemplateModel[] loopVars, TemplateDirectiveBody body)
			throws TemplateException, IOException {
		// Only a map with no parameters at all writes nothing. A map holding only unrelated keys
		// still runs the query with the defaults.
		if (params.isEmpty()) {
			log.info("没有任何参数");
			return;
		}
		Map<String,Object> attr = new HashMap<String, Object>();
		// 类型 defaults to 3 here, compared with 1 in NavCoupleModel and 0 in NavScrollModel. 条数
		// defaults to 0 and is passed straight to find.
		int type = StringUtil.parseInt(getParams(params, "类型"), 3);
		int num =  StringUtil.parseInt(getParams(params, "条数"), 0);
		String style = getParams(params, "样式");
		List<NavigationIndex> list = navigationQuery.find(type, getParams(params, "模块"), getParams(params, "站点"), num);
		attr.put("request", ((ServletRequestAttributes)RequestContextHolder.getRequestAttributes()).getRequest());
		attr.put("voList", list );
		attr.put("type", type );
		attr.put("style", style );
		getModelTemplate(env, "navSlideTabModel").process(attr, env.getOut());
		}

}
