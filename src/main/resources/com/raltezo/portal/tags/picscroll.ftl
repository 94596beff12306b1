<#include "common.ftl">
<div class="${style}">
<marquee direction="left">
<#list voList as info>
	<@picItem info=info showTitle=(title == "true")/>
</#list>
</marquee>
<#if link != ""><a class="more" href="${link}">更多</a></#if>
</div>
