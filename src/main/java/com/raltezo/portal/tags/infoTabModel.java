/*
 * Renders tabs built from columns. The "栏目" value is split on commas, and ColumnQuery.getChilds
 * supplies the child columns of each name. The list of lists goes with the names and the request
 * to the "infoTabModel" template, where voList[i] belongs to modules[i]. The InfoQuery field is
 * injected but not called here.
 */
package com.raltezo.portal.tags;

import com.raltezo.portal.solr.index.ColumnIndex;
import com.raltezo.portal.solr.query.ColumnQuery;
import com.raltezo.portal.solr.query.InfoQuery;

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
 * 栏目+分组tab导航切换内容
 */
public class infoTabModel extends AbstractTagModel {
    private static Logger log = Logger.getLogger(infoTabModel.class);
    @Autowired
    private ColumnQuery columnQuery;
    @Autowired
    private InfoQuery infoQuery;

    @SuppressWarnings("unchecked")
    @Override
    public void execute(Environment env, Map params, TemplateModel[] loopVars,
            TemplateDirectiveBody body) throws TemplateException, IOException {
        if (params.isEmpty()) {
            log.info("没有任何参数");
            return;
        }
        String module = getParams(params, "栏目");
        // Only null stops here; an empty string passes and becomes a single empty name that is
        // still queried.
        if (module == null) {
            log.info("没有栏目");
            return;
        }

        Map<String, Object> attr = new HashMap<String, Object>();
        attr.put("request", ((ServletRequestAttributes) RequestContextHolder
                .getRequestAttributes()).getRequest());

        String[] modules = new String[1];
        // "12,15" gives two names and two child lists; a trailing comma adds nothing because
        // String.split drops trailing empty strings, but ",12" yields a leading empty name.
        if (module.indexOf(",") != -1) {
            modules = module.split(",");
        } else {
            modules[0] = module;
        }
        attr.put("modules", modules);

        // One inner list per name, appended in the same order as modules, keeps the tab index
        // aligned with its content.
        List<List<ColumnIndex>> allList = new ArrayList<List<ColumnIndex>>();
        for (int i = 0; i < modules.length; i++) {
            allList.add(columnQuery.getChilds(modules[i], false, 0));
        }
        attr.put("voList", allList);
        getModelTemplate(env, "infoTabModel").process(attr, env.getOut());
    }

}
