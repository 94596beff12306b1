<#-- 标题截取: n大于0时最多n个字 -->
<#function cut s n><#return (n gt 0)?then(s[0..*n], s)></#function>
<#-- 热点信息 -->
<#macro hotLinks><#if hot == "true">
<ol class="hot">
<#list hotList as info>
	<li><a href="${info.url}">${cut(info.title, maxWord)}</a></li>
</#list>
</ol>
</#if></#macro>
<#-- 信息链接，带新信息标记和日期 -->
<#macro infoItem info><a href="${info.url}">${cut(info.title, maxWord)}</a><#if new == "true" && info.files == "new"><em class="new">new</em></#if><#if info.releaseStr != ""><span>${info.releaseStr}</span></#if></#macro>
<#-- 栏目页地址，key中的/换成- -->
<#function colLink key><#return request.contextPath + "/" + key?replace("/", "-") + ".html"></#function>
<#-- 图片链接，showTitle时显示截取的标题 -->
<#macro picItem info showTitle><a href="${info.url}"><img src="${info.pic}" alt="${info.title}"/><#if showTitle><span>${cut(info.title, maxWord)}</span></#if></a></#macro>
<#-- 缩略图 -->
<#macro thumbs><#if smallpic == "true"><ul class="thumbs"><#list voList as info><li><img src="${info.pic}" alt="${info_index + 1}"/></li></#list></ul></#if></#macro>
<#-- 导航链接，有图片时显示图片 -->
<#macro navItem nav><a href="${nav.url}"><#if nav.pic != ""><img src="${nav.pic}" alt="${nav.name}"/></#if>${cut(nav.name, maxWord!0)}</a></#macro>
<#-- tab切换: 每个标题一页，页内逐项交给嵌套内容 -->
<#macro tabs titles pages>
<ul class="tab-title">
<#list titles as title>
	<li<#if title_index == 0> class="cur"</#if>>${title}</li>
</#list>
</ul>
<#list pages as items>
<ul class="tab-content"<#if items_index gt 0> style="display:none"</#if>>
<#list items as item>
	<li><#nested item></li>
</#list>
</ul>
</#list>
</#macro>
