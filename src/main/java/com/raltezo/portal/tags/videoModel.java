/*
 * Renders a video player. The "视屏" value is used as an id to look up a FolderInfoLinkIndex through
 * FolderInfoQuery, and that record's source becomes fileUrl. Width, height, id and the record
 * itself are also passed to the "videoModel" template.
 */
package com.raltezo.portal.tags;

import com.raltezo.portal.solr.index.FolderInfoLinkIndex;
import com.raltezo.portal.solr.query.ColumnQuery;
import com.raltezo.portal.solr.query.FolderInfoQuery;

import freemarker.core.Environment;
import freemarker.template.TemplateDirectiveBody;
import freemarker.template.TemplateException;
import freemarker.template.TemplateModel;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 微视频
 * 类名： videoModel  
 */
public class videoModel extends AbstractTagModel {
	private static Logger	log	= Logger.getLogger(ColumnModel.class);
	@Autowired
	private ColumnQuery	columnQuery;
	@Autowired
	private FolderInfoQuery folderInfoQuery;

	@SuppressWarnings("unchecked")
	@Override
	public void execute(Environment env, Map params, TemplateModel[] loopVars,
			TemplateDirectiveBody body) throws TemplateException, IOException {

		Map<String, Object> attr = new HashMap<String, Object>();
		String infoid = getParams(params, "视屏");
		// Width and height are passed through as strings without parsing.
		String width = getParams(params, "宽度");
		String height = getParams(params, "高度");
		attr.put("infoid", infoid);
		attr.put("width", width);
		attr.put("height", height);
		
		FolderInfoLinkIndex info = folderInfoQuery.getfolderInfoById(infoid);
		attr.put("info", info);
		// When no record is found, info is stored as null and fileUrl falls back to a fixed video
		// address, so the fileUrl key is set on both paths.
		if(null !=info){
			attr.put("fileUrl", info.getSource());
		} else {
			attr.put("fileUrl", "http://movie.example/flv/other/1_0.flv");
		}
		getModelTemplate(env, "videoModel").process(attr, env.getOut());
	}

}
