/*
 * Renders a contact block. The values of "在线咨询", "技术支持" and "电话咨询" are copied as zxzx, jxzc and
 * dhzx into a fresh map for the "onlineServiceModel" template. There is no query and no request in
 * the model.
 */
package com.raltezo.portal.tags;

import com.raltezo.portal.solr.query.ColumnQuery;

import freemarker.core.Environment;
import freemarker.template.TemplateDirectiveBody;
import freemarker.template.TemplateException;
import freemarker.template.TemplateModel;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;

public class onlineServiceModel extends AbstractTagModel {
	private static Logger	log	= Logger.getLogger(ColumnModel.class);
	@Autowired
	private ColumnQuery	columnQuery;

	@SuppressWarnings("unchecked")
	@Override
	public void execute(Environment env, Map params, TemplateModel[] loopVars,
			TemplateDirectiveBody body) throws TemplateException, IOException {
		// There is no empty-parameter check, so the template renders even when none of the three
		// values is given.
		Map<String, Object> attr = new HashMap<String, Object>();
		String zxzx = getParams(params, "在线咨询");
		String jxzc =getParams(params, "技术支持");
		String dhzx = getParams(params, "电话咨询");
		attr.put("zxzx", zxzx);
		attr.put("jxzc", jxzc);
		attr.put("dhzx", dhzx);
		getModelTemplate(env, "onlineServiceModel").process(attr, env.getOut());
	}

}
