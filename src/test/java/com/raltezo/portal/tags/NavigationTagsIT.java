/*
 * Checks the navigation tag family (navigation, navTab, navCouple, navScroll and navSlideTab)
 * against the seeded navigation entries, which NavigationQuery selects by type, module and site
 * and orders by id.
 */
package com.raltezo.portal.tags;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThat;

import org.junit.Test;

public class NavigationTagsIT extends AbstractTagIT {

	@Test
	public void navigationFiltersByTypeModuleAndSite() throws Exception {
		// Filters narrow the list to type 1, module top and site main; class, 样式 and 显示方式 join
		// into the ul class, and 字数=3 cuts the link text while the image alt keeps the full name.
		String html = render("<@navigation 类型=\"1\" 模块=\"top\" 站点=\"main\" class=\"nav\" 样式=\"main\" 显示方式=\"横向\" 字数=\"3\"/>");
		assertInOrder(html, "<ul class=\"nav main 横向\" data-type=\"1\">", "<a href=\"/\">首页</a>",
				"<img src=\"/img/n2.png\" alt=\"联系我们\"/>联系我</a>");
		// An entry of another site and an entry of another module must both be absent.
		assertThat(html, not(containsString("分站首页")));
		assertThat(html, not(containsString("友情链接")));
	}

	@Test
	public void navigationDropDownKeepsCount() throws Exception {
		// 下拉 renders a select; 条数=1 keeps only the first entry by id, so 联系我们 is dropped.
		String html = render("<@navigation 模块=\"top\" 站点=\"main\" 条数=\"1\" 下拉=\"true\"/>");
		assertInOrder(html, "<select", "<option value=\"/\">首页</option>");
		assertThat(html, not(containsString("联系我们")));
	}

	@Test
	public void navTabShowsEntriesOfEachModuleWithPrefix() throws Exception {
		// Space-separated modules give one tab each; the first panel is shown, later ones are
		// hidden, and every link gets the 前缀文字 text.
		String html = render("<@navTab 模块=\"top links\" 站点=\"main\" 前缀=\"true\" 前缀文字=\"·\"/>");
		assertInOrder(html, "<li class=\"cur\">top</li>", "<li>links</li>", "·<a href=\"/\">首页</a>", "联系我们",
				"display:none", "·<a href=\"/links.html\">友情链接</a>", "专题");
	}

	@Test
	public void navTabAndNavScrollNeedModule() throws Exception {
		// Both tags are expected to render nothing when no module is given.
		assertEquals("", render("<@navTab 条数=\"2\"/><@navScroll 条数=\"2\"/>"));
	}

	@Test
	public void navCoupleSplitsEntriesIntoTwoRows() throws Exception {
		// With 条数=2 the two entries land in two separate rows.
		assertInOrder(render("<@navCouple 模块=\"top\" 站点=\"main\" 条数=\"2\"/>"), "<ul class=\"row\">", "首页", "</ul>",
				"<ul class=\"row\">", "联系我们");
	}

	@Test
	public void navScrollShowsModuleEntriesInMarquee() throws Exception {
		// 方向=上 selects the topMarquee class and 可见条数 becomes data-num.
		assertInOrder(render("<@navScroll 模块=\"links\" 方向=\"上\" 可见条数=\"1\"/>"), "<marquee class=\"topMarquee\" data-num=\"1\">",
				"友情链接", "专题");
	}

	@Test
	public void navSlideTabDefaultsToTypeThree() throws Exception {
		// Without 类型 the tag uses type 3, so only 专题 of module links shows, marked current.
		String html = render("<@navSlideTab 模块=\"links\"/>");
		assertThat(html, containsString("<li class=\"cur\"><a href=\"/topic.html\">专题</a></li>"));
		assertThat(html, not(containsString("友情链接")));
	}
}
