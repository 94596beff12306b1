<#include "common.ftl">
<ul class="${style}" id="${colKey}">
<#list voList as info>
	<li><a href="${info.url}">${cut(info.title, maxWord)}</a><#if new == "true" && info.files == "new"><em class="new">new</em></#if><#if info.releaseStr != ""><span>${info.releaseStr}</span></#if></li>
</#list>
</ul>
<#if fenye != "false">
<div class="paging">共${paging.totalRows}条
<#if paging.totalPage gt 0><#list 1..paging.totalPage as p>
	<#if p == paging.curPage><b>${p}</b><#else><a href="?page=${p}">${p}</a></#if>
</#list></#if>
</div>
</#if>
<@hotLinks/>
