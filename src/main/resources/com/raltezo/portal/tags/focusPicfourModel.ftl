<#include "common.ftl">
<dl class="focusPicfour ${style}">
<#list voList as info>
	<dt><@picItem info=info showTitle=false/></dt>
	<#if title == "true"><dd><a href="${info.url}">${cut(info.title, maxWord)}</a></dd></#if>
</#list>
</dl>
<@thumbs/>
