<#include "common.ftl">
<div class="${model}" id="${id}">
<marquee class="${to}" data-num="${num}">
<#list voList as info>
	<#if modelType == 1>
	<p><a href="${info.url}">${cut(info.title, maxWord)}</a><#if info.releaseStr != ""><span>${info.releaseStr}</span></#if></p>
	<#else>
	<@picItem info=info showTitle=true/>
	</#if>
</#list>
</marquee>
</div>
