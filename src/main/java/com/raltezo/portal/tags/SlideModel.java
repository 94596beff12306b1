/*
 * Renders a slide show. "type" chooses the source: 1 (the fallback) uses InfoQuery.find, and any
 * other value uses findImgInfo. Both are called with "key", paging off and up to "num" rows
 * (fallback 10). Release strings are reformatted with the "date" pattern or blanked. The list, the
 * type and the pass-through values "model", "id" and "topMarquee" then go to the "slideModel"
 * template.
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

public class SlideModel extends AbstractTagModel {
	private static Logger	log	= Logger.getLogger(SlideModel.class);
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
		// Only exactly 1 selects plain entries; type=2, for example, selects image entries.
		int type = StringUtil.parseInt(getParams(params, "type"),1);
		
		PagingObject paging = new PagingObject();
		paging.setNeedPaging(false);
		paging.setPerPageRow(StringUtil.parseInt(getParams(params, "num"), 10));

		List<InfoLinkIndex> list = null;
		if(type==1){
			list = infoQuery.find(getParams(params, "key"), true, paging);
		} else {
			list = infoQuery.findImgInfo(getParams(params, "key"), true, paging);
		}
		
		int maxWord = StringUtil.parseInt(getParams(params, "maxWord"), 0);
		String date = getParams(params, "date");
		SimpleDateFormat f = null;
		if(!StringUtil.isNullOrEmpty(date)){
			f = new SimpleDateFormat(date);
		}
		// Items are rewritten in place; an empty "date" blanks every release string, while a
		// pattern such as "MM-dd" keeps only month and day.
		for(InfoLinkIndex info:list){
			if(f!=null){
				info.setReleaseStr(f.format(DateUtil.parseDate(info.getReleaseStr())));
			} else {
				info.setReleaseStr("");
			}
		}
		Map<String, Object> attr = new HashMap<String, Object>();
		attr.put("maxWord", maxWord);
		attr.put("request", ((ServletRequestAttributes) RequestContextHolder.getRequestAttributes()).getRequest());
		attr.put("model", getParams(params, "model"));
		attr.put("id", getParams(params, "id"));
		// The template variable "to" is taken straight from the parameter named "topMarquee", not
		// derived from a direction.
		attr.put("to", getParams(params, "topMarquee"));
		attr.put("num", paging.getPerPageRow());
		// modelType lets the template tell which of the two queries filled voList.
		attr.put("modelType", type);
		attr.put("voList", list);
		getModelTemplate(env, "slideModel").process(attr, env.getOut());
	}

}
