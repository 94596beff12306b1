/*
 * Checks the column, infoTab, paging, onlineService and video tags against the seeded Solr data by
 * rendering small templates and asserting that HTML fragments appear in order.
 */
package com.raltezo.portal.tags;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThat;

import org.junit.Test;

public class ColumnAndPageTagsIT extends AbstractTagIT {

	@Test
	public void columnListsChildrenOfKeyWhenCountGiven() throws Exception {
		// With 条数 the tag lists the children of site sorted by key, news before notice; the
		// grandchild 本地 must not appear.
		String html = render("<@column key=\"site\" 条数=\"5\"/>");
		assertInOrder(html, "<a href=\"/site-news.html\">新闻</a>", "<a href=\"/site-notice.html\">通知</a>");
		assertThat(html, not(containsString("本地")));
	}

	@Test
	public void columnShowsRootWithChildrenAndThirdLevel() throws Exception {
		// Three-level mode on a depth-three key: the header is ancestor site/news, the current
		// branch 本地 is marked cur with its child 市区, and the sibling 国际 comes after that nested
		// list closes.
		String html = render("<@column key=\"site/news/local\" 三级目录=\"true\"/>");
		assertInOrder(html, "<h3><a href=\"/site-news.html\">新闻</a></h3>", "<li class=\"cur\"><a href=\"/site-news-local.html\">本地</a>",
				"<a href=\"/site-news-local-city.html\">市区</a>", "</ul>", "国际");
	}

	@Test
	public void columnRootPrefixFollowsRootDepth() throws Exception {
		// With 根目录=2 the header becomes the ancestor site/news/local, so 国际 under site/news is
		// left out.
		String html = render("<@column key=\"site/news/local/city\" 根目录=\"2\"/>");
		assertInOrder(html, "<h3><a href=\"/site-news-local.html\">本地</a></h3>", "市区");
		assertThat(html, not(containsString("国际")));
		// A top-level key with no other attributes is expected to render nothing.
		assertEquals("", render("<@column key=\"site\"/>"));
	}

	@Test
	public void infoTabShowsColumnsOfEachModuleInOrder() throws Exception {
		String html = render("<@infoTab 栏目=\"site/news,site\"/>");
		// Comma-separated 栏目 give one tab each, the first marked cur; each panel lists that key's
		// children, and later panels are hidden with display:none.
		assertInOrder(html, "<li class=\"cur\">site/news</li>", "<li>site</li>", "本地", "国际", "display:none", "新闻", "通知");
	}

	@Test
	public void pagingLinksNeighbourPages() throws Exception {
		// Page 3 shows the per-page count, then links to pages 2 and 4 around a bold 3.
		assertInOrder(render("<@paging 当前页=\"3\" 条数=\"20\"/>"), "每页20条", "href=\"?page=2\"", "<b>3</b>", "href=\"?page=4\"");
	}

	@Test
	public void onlineServiceShowsItsThreeValues() throws Exception {
		// The three attribute values appear in their fixed order: consulting, technical support,
		// phone.
		assertInOrder(render("<@onlineService 在线咨询=\"QQ 10001\" 技术支持=\"张工\" 电话咨询=\"010-1234\"/>"), "QQ 10001", "张工", "010-1234");
	}

	@Test
	public void videoPlaysSourceOfDocumentOrFallback() throws Exception {
		// For f1 the stored source plays at the given size with its title after it; for an unknown
		// id the tag falls back to a fixed address and shows no caption paragraph.
		assertInOrder(render("<@video 视屏=\"f1\" 宽度=\"400\" 高度=\"300\"/>"), "src=\"/video/a.flv\" width=\"400\" height=\"300\"", "宣传片");
		String html = render("<@video 视屏=\"none\"/>");
		assertThat(html, containsString("src=\"http://movie.example/flv/other/1_0.flv\""));
		assertThat(html, not(containsString("<p>")));
	}
}
