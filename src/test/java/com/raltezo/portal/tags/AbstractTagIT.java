/*
 * Base for integration tests of the portal's FreeMarker tags. Each subclass gets beans injected
 * from the web app's Spring context, test documents in Solr, a render helper and an in-order
 * substring assertion. Loading runs in a @Before method but is guarded by a static flag shared by
 * all subclasses, so only the first test posts docs.json and commits, and later tests reuse that
 * data.
 */
package com.raltezo.portal.tags;

import static org.junit.Assert.assertTrue;

import freemarker.template.Template;

import java.io.File;
import java.io.StringWriter;

import org.apache.solr.client.solrj.SolrServer;
import org.apache.solr.client.solrj.request.ContentStreamUpdateRequest;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringRunner;
import org.springframework.test.context.web.WebAppConfiguration;
import org.springframework.web.servlet.view.freemarker.FreeMarkerConfig;

/**
 * 标签测试: 按web应用的portal-servlet.xml装配，在mvn verify启动的Solr上运行
 */
@RunWith(SpringRunner.class)
@WebAppConfiguration
@ContextConfiguration("file:src/main/webapp/WEB-INF/portal-servlet.xml")
public abstract class AbstractTagIT {
	private static boolean loaded;
	@Autowired
	private SolrServer solrServer;
	@Autowired
	private FreeMarkerConfig freeMarkerConfig;

	/**
	 * 把README中的测试数据放入Solr
	 */
	@Before
	public void loadDocuments() throws Exception {
		if (!loaded) {
			ContentStreamUpdateRequest request = new ContentStreamUpdateRequest("/update/json");
			request.addFile(new File("src/test/resources/docs.json"));
			solrServer.request(request);
			// Commit makes the posted documents visible to searches; without it the tags would
			// find nothing.
			solrServer.commit();
			loaded = true;
		}
	}

	/**
	 * 用门户的FreeMarker配置渲染一段调用标签的页面
	 */
	String render(String page) throws Exception {
		StringWriter out = new StringWriter();
		// The data model is null, so the page sees only what the configuration and the tags
		// themselves supply.
		new Template("page", page, freeMarkerConfig.getConfiguration()).process(null, out);
		return out.toString();
	}

	/**
	 * 各段文字依次出现在html中
	 */
	static void assertInOrder(String html, String... parts) {
		int at = -1;
		for (String part : parts) {
			// Searching from at + 1 makes each part start after the previous part's start; a
			// missing part gives -1, which fails next > at.
			int next = html.indexOf(part, at + 1);
			assertTrue(part + " 未按顺序出现在: " + html, next > at);
			at = next;
		}
	}
}
