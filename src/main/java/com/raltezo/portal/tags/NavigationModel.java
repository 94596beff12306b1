/*
 * Renders a single navigation list. It queries NavigationQuery once with the parsed type, the "模块"
 * and "站点" values and the row count. The list and the display options "下拉", "显示方式", "样式" and
 * "class" then go to the "navigationModel" template. Unlike the tabbed variant, it does not check
 * that a module was given.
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

public class NavigationModel extends AbstractTagModel {
	private static Logger	log	= Logger.getLogger(NavigationModel.class);
	@Autowired
	private NavigationQuery	navigationQuery;

	@SuppressWarnings("unchecked")
	@Override
	public void execute(Environment env, Map params, TemplateModel[] loopVars,
			TemplateDirectiveBody body) throws TemplateException, IOException {
		if (params.isEmpty()) {
			log.info("没有任何参数");
			return;
		}
		Map<String, Object> attr = new HashMap<String, Object>();
		attr.put("request", ((ServletRequestAttributes) RequestContextHolder
				.getRequestAttributes()).getRequest());
		
		// Type, row count and word limit are parsed with 0 as the supplied fallback; maxWord is
		// passed through unchanged for the template.
		int type = StringUtil.parseInt(getParams(params, "类型"), 0);
		int num = StringUtil.parseInt(getParams(params, "条数"), 0);
		int maxWord = StringUtil.parseInt(getParams(params, "字数"), 0);
		
		attr.put("type", type);
		String select = getParams(params, "下拉");
		attr.put("select",select);
		String xsfs = getParams(params, "显示方式");
		attr.put("xsfs",xsfs);
		String style = getParams(params, "样式");
		attr.put("style",style);
		
		// The list is passed as returned, so its order and length are whatever NavigationQuery
		// gives for the requested count.
		List<NavigationIndex> list = navigationQuery.find(type, getParams(params, "模块"),getParams(params, "站点"), num);
		attr.put("voList", list);
		attr.put("maxWord",maxWord);
		attr.put("class", getParams(params, "class"));
		
		getModelTemplate(env, "navigationModel").process(attr, env.getOut());
	}

}
