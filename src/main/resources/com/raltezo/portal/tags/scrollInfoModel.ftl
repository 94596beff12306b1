<#include "common.ftl">
<div class="${style}">
<marquee class="${to}" data-num="${num}">
<#list voList as info>
	<p><a href="${info.url}">${cut(info.title, maxWord)}</a><#if info.releaseStr != ""><span>${info.releaseStr}</span></#if></p>
</#list>
</marquee>
</div>
