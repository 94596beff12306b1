/*
 * Renders a picture block. It fetches image items for the key through InfoQuery without paging,
 * limited to 条数 rows with 5 as the default, and picks a template by the 类型 parameter. The values
 * 1, 2 and 3 each map to their own template. Any other value, including the default 0, uses
 * focusPicModel.
 */
package com.raltezo.portal.tags;

import com.raltezo.common.utils.StringUtil;
import com.raltezo.jdbc.util.PagingObject;
import com.raltezo.portal.solr.index.InfoLinkIndex;
import com.raltezo.portal.solr.query.InfoQuery;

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

public class FocusPicModel extends AbstractTagModel {
	private static Logger log = Logger.getLogger(FocusPicModel.class);
	@Autowired
	private InfoQuery infoQuery;
	
	@SuppressWarnings("unchecked")
	@Override
	public void execute(Environment env, Map params,
			TemplateModel[] loopVars, TemplateDirectiveBody body)
			throws TemplateException, IOException {
		if (params.isEmpty()) {
			log.info("没有任何参数");
			return;
		}
		Map<String,Object> attr = new HashMap<String, Object>();
		PagingObject paging = new PagingObject();
		paging.setNeedPaging(false);
		paging.setPerPageRow(StringUtil.parseInt(getParams(params, "条数"), 5));
		String title = StringUtil.emptyToDefault(getParams(params, "标题"), "true");
		// 类型 is compared as text, so a value such as 01 falls through to the default template.
		String type = StringUtil.emptyToDefault(getParams(params, "类型"), "0");
		String style = getParams(params, "样式");
		String smallpic = getParams(params, "缩略图");
		// maxWord is set only when titles are shown; with 标题 set to anything but true, the
		// template gets no maxWord entry.
		if ("true".equals(title)) {
			int maxWord = StringUtil.parseInt(getParams(params, "字数"), 0);
			attr.put("maxWord", maxWord);
		}
		List<InfoLinkIndex> list  = infoQuery.findImgInfo(getParams(params, "key"), true, paging);
		attr.put("request", ((ServletRequestAttributes)RequestContextHolder.getRequestAttributes()).getRequest());
		attr.put("title", title);
		attr.put("voList", list); 
		attr.put("style", style);
		attr.put("smallpic", smallpic);
		if ("1".equals(type)) {
			getModelTemplate(env, "focusPictwoModel").process(attr, env.getOut());
			return;
		} else if ("2".equals(type)) {
			// 图片 is a comma-separated list. For example, a.jpg,b.jpg becomes two entries, while a
			// value with no comma becomes a one-element array.
			String piclist = getParams(params, "图片");
			String [] piclists = new String[1];
			if (piclist.indexOf(",") != -1) {
				piclists = piclist.split(","); 
			} else {
				piclists[0] = piclist;
			}
			attr.put("piclists", piclists);
			getModelTemplate(env, "focusPicthreeModel").process(attr, env.getOut());
			return;
		} else if ("3".equals(type)) {
			getModelTemplate(env, "focusPicfourModel").process(attr, env.getOut());
			return;
		}
		
		getModelTemplate(env, "focusPicModel").process(attr, env.getOut());
	}

}
