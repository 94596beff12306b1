/*
 * Renders a tabbed navigation block from a FreeMarker directive. It reads the directive parameters
 * and splits the "模块" value into one or more module names. It then asks the injected
 * NavigationQuery for one navigation list per module, using the shared type, "站点" and row count.
 * The lists and display settings go into a fresh map for the "navTabModel" template, where tab i
 * pairs modules[i] with voList[i].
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * 分组tab导航切换
 */
public class NavTabModel extends AbstractTagModel {
	private static Logger	log	= Logger.getLogger(NavTabModel.class);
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
		// Without a module name there is nothing to look up, so the directive writes no output at
		// all.
		String module = getParams(params, "模块");
		if (StringUtil.isNullOrEmpty(module)) {
			log.info("没有待切换或者查询的模块");
			return;
		}

		Map<String, Object> attr = new HashMap<String, Object>();
		// The servlet request comes from Spring's thread-bound holder, so the directive must run
		// on a request-handling thread.
		attr.put("request", ((ServletRequestAttributes) RequestContextHolder
				.getRequestAttributes()).getRequest());
		
		int type = StringUtil.parseInt(getParams(params, "类型"), 0);
		int num = StringUtil.parseInt(getParams(params, "条数"), 0);
		int maxWord = StringUtil.parseInt(getParams(params, "字数"), 0);
		String prev = StringUtil.emptyToDefault(getParams(params, "前缀"),"false");
		String style = getParams(params, "样式");
		// "前缀文字" is read and exposed as prevWord only when "前缀" is exactly "true"; the default
		// "false" or any other value leaves prevWord out of the model.
		if("true".equals(prev)) {
			attr.put("prevWord", getParams(params, "前缀文字"));
		}
		
		attr.put("type", type);
		attr.put("maxWord",maxWord);
		attr.put("prev",prev);
		attr.put("style",style);
		
		String[] modules = new String[1];
		// Names are split on single spaces: "news notice" gives two names and two queries, while a
		// double space yields an empty name that is queried too.
		if(module.indexOf(" ")!=-1){
			modules = module.split(" ");
		} else {
			modules[0] = module;
		}
		attr.put("modules", modules);
		
		List<List<NavigationIndex>> allList = new ArrayList<List<NavigationIndex>>();
		for(int i=0;i<modules.length;i++) {
			allList.add(navigationQuery.find(type, modules[i],getParams(params, "站点"), num));
		}
		attr.put("voList", allList);
		getModelTemplate(env, "navTabModel").process(attr, env.getOut());
	}

}
