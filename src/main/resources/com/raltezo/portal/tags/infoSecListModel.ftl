<#include "common.ftl">
<ul class="${style}" id="${colKey}">
<#list voList as info>
	<li><@infoItem info=info/></li>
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
