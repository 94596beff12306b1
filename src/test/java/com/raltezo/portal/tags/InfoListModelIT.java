/*
 * Exercises the infoList tag against the seeded Solr data (publishing filter, ordering, paging,
 * pinned and hot lists, title cutting and date formatting), plus one check of the running portal's
 * home page.
 */
package com.raltezo.portal.tags;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThat;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.URL;
import java.util.Scanner;

import org.junit.Test;

public class InfoListModelIT extends AbstractTagIT {

	@Test
	public void indexPageOfStartedPortalShowsSolrData() throws Exception {
		// The \A delimiter makes Scanner return the whole body as one token; the portal must
		// already be listening on port 7002.
		String html = new Scanner(new URL("http://localhost:7002/").openStream(), "UTF-8").useDelimiter("\\A").next();
		assertInOrder(html, "<ul", "新闻一号标题", "<span>2026-01-05</span>", "<ol class=\"hot\">", "置顶新闻");
		assertThat(html, not(containsString("未发布草稿")));
	}

	@Test
	public void listsPublishedInfosOfColumnAndSubColumnsNewestFirst() throws Exception {
		String html = render("<@infoList key=\"site/news\" 样式=\"news\"/>");
		// Default order is newest first across site/news and its subcolumns; drafts and other
		// columns' items are left out, and no date is printed unless asked for.
		assertInOrder(html, "<ul class=\"news\">", "<a href=\"/info/1.html\">新闻一号标题</a>", "置顶新闻", "本地新闻", "旧新闻");
		assertThat(html, not(containsString("未发布草稿")));
		assertThat(html, not(containsString("通知公告")));
		assertThat(html, not(containsString("2026")));
	}

	@Test
	public void secondaryListShowsRequestedPageAndTotal() throws Exception {
		// With 2 per page, page 2 starts at row (2-1)*2 = 2, so it shows the third and fourth of
		// four published items, the total 4, a link to page 1 and a bold 2.
		String html = render("<@infoList key=\"site/news\" 二级=\"true\" 条数=\"2\" 当前页=\"2\"/>");
		assertInOrder(html, "id=\"site-news\"", "本地新闻", "旧新闻", "共4条", "<a href=\"?page=1\">1</a>", "<b>2</b>");
		assertThat(html, not(containsString("置顶新闻")));
	}

	@Test
	public void pinnedInfosComeFirst() throws Exception {
		// 置顶 sorts by infoTop descending before release time, so the pinned item leads.
		assertInOrder(render("<@infoList key=\"site/news\" 置顶=\"true\"/>"), "置顶新闻", "新闻一号标题");
	}

	@Test
	public void hotListTakesTopThreeByClickRate() throws Exception {
		String html = render("<@infoList key=\"site/news\" 热点=\"true\"/>");
		// Only the text from the hot list onward is checked, so the main list above it cannot
		// satisfy the order.
		String hot = html.substring(html.indexOf("<ol class=\"hot\">"));
		// Three items by click rate, highest first; 旧新闻, the fourth, must be cut.
		assertInOrder(hot, "置顶新闻", "本地新闻", "新闻一号标题", "</ol>");
		assertThat(hot, not(containsString("旧新闻")));
	}

	@Test
	public void hotListKeepsNoConnectionPerRender() throws Exception {
		// Counts this process's open file descriptors through Linux /proc before and after 20
		// renders; a growth of 5 or more fails the test.
		int openFiles = new File("/proc/self/fd").list().length;
		for (int i = 0; i < 20; i++) {
			render("<@infoList key=\"site/news\" 热点=\"true\"/>");
		}
		assertTrue(new File("/proc/self/fd").list().length - openFiles < 5);
	}

	@Test
	public void cutsTitlesAndFormatsDates() throws Exception {
		String html = render("<@infoList key=\"site/news\" 字数=\"2\" 时间格式=\"yyyy/MM/dd\"/>");
		// 字数=2 keeps the first two characters of each title, and the release date is printed with
		// the given pattern.
		assertInOrder(html, ">新闻</a><span>2026/01/05</span>", ">置顶</a>");
	}

	@Test
	public void rendersNothingWithoutKey() throws Exception {
		// Without key the tag outputs nothing, even when 条数 is given.
		assertEquals("", render("<@infoList 条数=\"5\"/>"));
	}
}
