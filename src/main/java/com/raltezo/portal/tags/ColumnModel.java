/*
 * Renders a column navigation block from a column key and options, using columns fetched through
 * ColumnQuery. With a positive 条数 it lists that many children of the key itself and renders
 * coluFirstModel. Otherwise it moves up to an ancestor of the key and lists that ancestor's
 * children, optionally with each child's own children, and renders columnModel. Keys handed to the
 * template have every slash replaced by a hyphen.
 */
package com.raltezo.portal.tags;

import com.raltezo.common.utils.StringUtil;
import com.raltezo.portal.solr.index.ColumnIndex;
import com.raltezo.portal.solr.query.ColumnQuery;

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

public class ColumnModel extends AbstractTagModel {
	private static Logger log = Logger.getLogger(ColumnModel.class);
	@Autowired
	private ColumnQuery columnQuery;
	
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
		String key = getParams(params, "key");
		if (!StringUtil.isNullOrEmpty(key)) {
			// curKey uses the hyphenated form, the same form later given to every listed column's
			// key.
			attr.put("curKey", key.replaceAll("/", "-"));
			String flag = StringUtil.emptyToDefault(getParams(params, "三级目录"), "false");
			String style = getParams(params, "样式");
			int num = StringUtil.parseInt(getParams(params, "条数"), 0);
			int maxWord = StringUtil.parseInt(getParams(params, "字数"), 0);
			// 根目录 sets how many path segments after the first make up the ancestor key; it
			// defaults to 1.
			int rootNum = StringUtil.parseInt(getParams(params, "根目录"), 1);
			String listType = StringUtil.emptyToDefault(getParams(params, "列表"),"文字");
			List<ColumnIndex> list = null;
			List<List<ColumnIndex>> colList = null;
			ColumnIndex column = null;
			if (num > 0) {
				list = columnQuery.getChilds(key, false, num);
				if (null != list) {
					for (ColumnIndex col : list) {
						col.setKey(col.getKey().replaceAll("/", "-"));
					}
				}
			} else {
				StringBuffer rootkey = new StringBuffer();
				// A key with no slash ends the directive and writes nothing.
				if (key.indexOf("/") == -1) {
					log.info("栏目key:"+key+"不是站点下的一级目录");
					return;
				}
				String[] keys = key.split("/");
				rootkey.append(keys[0]);
				// For key a/b/c/d, rootNum 1 gives a/b and rootNum 2 gives a/b/c. A key with fewer
				// than rootNum + 1 segments keeps only the first segment, so a/b with rootNum 2
				// gives a.
				if (keys.length >= rootNum + 1) {
					for (int i = 1; i<=rootNum; i++) {
						 rootkey.append("/").append(keys[i]);
					}
				}
				column = columnQuery.getColumn(rootkey.toString());
				list = columnQuery.getChilds(rootkey.toString(), false, num);
				colList = new ArrayList<List<ColumnIndex>>();
				// colList stays empty unless 三级目录 is exactly true. When it is filled, its entries
				// line up by index with list, and an entry may be null.
				if (list != null && "true".equals(flag)) {
					List<ColumnIndex> columnList = null;
					String tKey = null;
					for (ColumnIndex columnIndex : list) {
						// The key is read before it is rewritten, because the grandchild lookup
						// needs the slash form.
						tKey = columnIndex.getKey();
						columnList = columnQuery.getChilds(tKey, false, 0);
						columnIndex.setKey(tKey.replaceAll("/", "-"));
						if (null != columnList) {
							for (ColumnIndex colIndex : columnList) {
								colIndex.setKey(colIndex.getKey().replaceAll("/", "-"));
							}
						}
						colList.add(columnList);
					}
				}
			}
			attr.put("request", ((ServletRequestAttributes)RequestContextHolder.getRequestAttributes()).getRequest());
			attr.put("column", column);
			attr.put("voList", list);
			attr.put("colList", colList);
			attr.put("maxWord", maxWord);
			attr.put("listType", listType);
			attr.put("style", style);
			// A positive 条数 selects coluFirstModel; column and colList are still null on that
			// path.
			if (num > 0) {
				getModelTemplate(env, "coluFirstModel").process(attr, env.getOut());
				return;
			}
			getModelTemplate(env, "columnModel").process(attr, env.getOut());
		} else {
			log.info("栏目key为空");
		}		
	}

}
