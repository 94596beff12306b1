/*
 * Renders a pager. It builds a PagingObject from "当前页" (fallback 1) and "条数" (fallback 10) with
 * paging switched on. That object goes, with the current request, to the "PagingModel" template.
 * There is no empty-parameter check, so an empty call still renders, using the fallbacks when
 * parsing falls back.
 */
package com.raltezo.portal.tags;

import com.raltezo.common.utils.StringUtil;
import com.raltezo.jdbc.util.PagingObject;
import com.raltezo.portal.solr.query.InfoQuery;

import freemarker.core.Environment;
import freemarker.template.TemplateDirectiveBody;
import freemarker.template.TemplateException;
import freemarker.template.TemplateModel;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

public class PagingModel extends AbstractTagModel {
	private static Logger	log	= Logger.getLogger(PagingModel.class);
	@Autowired
	private InfoQuery	infoQuery;

	@SuppressWarnings("unchecked")
	@Override
	public void execute(Environment env, Map params, TemplateModel[] loopVars,
			TemplateDirectiveBody body) throws TemplateException, IOException {
		Map<String, Object> attr = new HashMap<String, Object>();
		attr.put("request", ((ServletRequestAttributes) RequestContextHolder
				.getRequestAttributes()).getRequest());
		PagingObject paging = new PagingObject();
		// Paging is switched on here, whereas the list directives in this package switch it off
		// and use perPageRow only as a row limit.
		paging.setNeedPaging(true);
		paging.setCurPage(StringUtil.parseInt(getParams(params, "当前页"),1));
		paging.setPerPageRow(StringUtil.parseInt(getParams(params, "条数"),10));
		attr.put("paging", paging);
		getModelTemplate(env, "PagingModel").process(attr, env.getOut());
	}

}
