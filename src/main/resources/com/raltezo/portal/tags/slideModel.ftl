<#include "common.ftl">
<div class="${model}" id="${id}">
<marquee class="${to}" data-num="${num}">
<#list voList as info>
	<#if modelType == 1>
	<p><@infoItem info=info/></p>
	<#else>
	<@picItem info=info showTitle=true/>
	</#if>
</#list>
</marquee>
</div>
