/*
 * Checks the focusPic, picscroll, scrollInfo and slide tags, which list info items with their
 * pictures or reformatted release dates, against the seeded Solr data.
 */
package com.raltezo.portal.tags;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.junit.Assert.assertThat;

import org.junit.Test;

public class PictureTagsIT extends AbstractTagIT {

	@Test
	public void focusPicShowsOnlyPublishedInfosWithPictures() throws Exception {
		// Items without a picture, and the picture /img/4.jpg, must not appear; 字数 cuts captions
		// to three characters, and 缩略图 adds the thumbs strip after the slides.
		String html = render("<@focusPic key=\"site/news\" 字数=\"3\" 缩略图=\"true\"/>");
		assertInOrder(html, "class=\"focusPic \"", "<a href=\"/info/1.html\"><img src=\"/img/1.jpg\"", "<span>新闻一</span>",
				"/img/3.jpg", "class=\"thumbs\"");
		assertThat(html, not(containsString("置顶新闻")));
		assertThat(html, not(containsString("/img/4.jpg")));
	}

	@Test
	public void focusPicLayoutFollowsType() throws Exception {
		// 类型 1, 2 and 3 give the layout class suffixes two, three and four; type 2 also renders
		// one image for each comma-separated 图片 entry.
		assertThat(render("<@focusPic key=\"site/news\" 类型=\"1\"/>"), containsString("class=\"focusPictwo \""));
		assertInOrder(render("<@focusPic key=\"site/news\" 类型=\"2\" 图片=\"/a.png,/b.png\"/>"), "class=\"focusPicthree \"",
				"<img src=\"/a.png\"/>", "<img src=\"/b.png\"/>");
		assertThat(render("<@focusPic key=\"site/news\" 类型=\"3\"/>"), containsString("class=\"focusPicfour \""));
	}

	@Test
	public void picscrollShowsPicturesWithTitlesAndLink() throws Exception {
		String html = render("<@picscroll key=\"site\" 标题=\"true\" 字数=\"2\" 链接地址=\"/pics.html\"/>");
		// Pictures of items under site come newest first, with titles cut to two characters and
		// the more-link at the end.
		assertInOrder(html, "/img/6.jpg", "<span>通知</span>", "/img/1.jpg", "/img/3.jpg", "href=\"/pics.html\"");
		assertThat(html, not(containsString("置顶新闻")));
	}

	@Test
	public void scrollInfoReformatsReleaseDates() throws Exception {
		String html = render("<@scrollInfo key=\"site/news\" 方向=\"左\" 时间=\"MM-dd\" 条数=\"2\"/>");
		// 时间=MM-dd reformats each release date, and 条数=2 keeps the two newest items, so 本地新闻 is
		// left out.
		assertInOrder(html, "<marquee class=\"leftMarquee\" data-num=\"2\">", "新闻一号标题</a><span>01-05</span>", "置顶新闻");
		assertThat(html, not(containsString("本地新闻")));
	}

	@Test
	public void slideShowsInfosOrPicturesByType() throws Exception {
		// Without type the slide lists info titles using the given class, id, marquee class and
		// count; type 2 lists pictures only.
		assertInOrder(render("<@slide key=\"site/news\" model=\"m\" id=\"s1\" topMarquee=\"topMarquee\" num=\"2\"/>"),
				"<div class=\"m\" id=\"s1\">", "class=\"topMarquee\" data-num=\"2\"", "新闻一号标题", "置顶新闻");
		String pictures = render("<@slide key=\"site/news\" type=\"2\"/>");
		assertInOrder(pictures, "/img/1.jpg", "/img/3.jpg");
		assertThat(pictures, not(containsString("置顶新闻")));
	}
}
