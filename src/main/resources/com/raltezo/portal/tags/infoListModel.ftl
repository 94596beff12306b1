<#include "common.ftl">
<ul class="${style}">
<#list voList as info>
	<#if first == "true" && info_index == 0>
	<li class="first"><#if info.pic != ""><img src="${info.pic}"/></#if><a href="${info.url}">${cut(info.title, titleMax)}</a><p>${cut(info.abstracts, abstratsMax)}</p></li>
	<#else>
	<li><#if fangshi == "图片" && info.pic != ""><img src="${info.pic}"/></#if><@infoItem info=info/></li>
	</#if>
</#list>
</ul>
<@hotLinks/>
