/*
 * Renders a scrolling picture strip. Up to "条数" image entries (fallback 5) are fetched through
 * InfoQuery.findImgInfo for "key", with paging off so the row count acts as a limit. The entries
 * go with the link, title value, style and request to the "picscroll" template.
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

public class PicscrollModel extends AbstractTagModel {
	private static Logger	log	= Logger.getLogger(PicscrollModel.class);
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

		Map<String, Object> attr = new HashMap<String, Object>();
		PagingObject paging = new PagingObject();
		// With paging off, only perPageRow is set; no current page is given to the query.
		paging.setNeedPaging(false);
		paging.setPerPageRow(StringUtil.parseInt(getParams(params, "条数"), 5));

		String title = getParams(params, "标题");
		String style = getParams(params, "样式");
		
		String link = getParams(params, "链接地址");
		attr.put("link",link);
		
		// "标题" doubles as a switch: only when it is exactly "true" is "字数" parsed into maxWord;
		// otherwise maxWord is absent and the template receives the raw title value.
		if("true".equals(title)){
			int maxWord = StringUtil.parseInt(getParams(params, "字数"),0);
			attr.put("maxWord",maxWord);
		}
		
		List<InfoLinkIndex> list = infoQuery.findImgInfo(getParams(params, "key"), true, paging);
		
		attr.put("request", ((ServletRequestAttributes) RequestContextHolder
				.getRequestAttributes()).getRequest());
		attr.put("title",title);
		attr.put("voList",list);
		attr.put("style",style);
		getModelTemplate(env, "picscroll").process(attr, env.getOut());
	}

}
