/*
 * Base for the portal's FreeMarker directives. Subclasses read string parameters through
 * getParams, build a map of values, and render a named .ftl template into the calling template's
 * output. The template is loaded from the concrete subclass's own package.
 */
package com.raltezo.portal.tags;

import freemarker.core.Environment;
import freemarker.template.Configuration;
import freemarker.template.SimpleScalar;
import freemarker.template.Template;
import freemarker.template.TemplateDirectiveModel;

import java.io.IOException;
import java.util.Map;

import org.apache.log4j.Logger;

public abstract class AbstractTagModel implements TemplateDirectiveModel {
	private Logger log = Logger.getLogger(AbstractTagModel.class);
	
	/**
	 * 获取标签参数
	 */
	String getParams(Map params, String key){
		// The cast expects every parameter to arrive as a string scalar; a key that is absent
		// yields null.
		SimpleScalar o = (SimpleScalar) params.get(key);
		if (null == o)
			return null;
		return o.getAsString();
	}
	
	/**
	 * 获取模板和模板文件
	 */
	Template getModelTemplate(Environment env, String name){
		try {
			// A new Configuration is built on each call, and the caller's shared variables are
			// copied into it so the sub-template sees the same globals.
			Configuration conf = new Configuration();
			for (Object modelName : env.getConfiguration().getSharedVariableNames()){
				conf.setSharedVariable(modelName.toString(), env.getConfiguration().getSharedVariable(modelName.toString()));
			}
			conf.setClassicCompatible(true);
			conf.setClassForTemplateLoading(this.getClass(), "");
			return conf.getTemplate(name+".ftl", "utf-8");
		} catch (IOException e) {
			// On a read failure the error is logged at info level and null is returned.
			log.info("读取模板文件出错!" + name, e);
		}
		return null;		
	}
	
}
