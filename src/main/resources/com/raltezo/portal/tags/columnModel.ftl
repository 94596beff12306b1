<#include "common.ftl">
<div class="${style} ${listType}">
<#if column??><h3><a href="${colLink(column.key)}">${column.name}</a></h3></#if>
<ul>
<#list voList as col>
	<li<#if colLink(col.key) == colLink(curKey)> class="cur"</#if>><a href="${colLink(col.key)}">${cut(col.name, maxWord)}</a>
	<#if col_index lt colList?size && colList[col_index]?has_content><ul>
	<#list colList[col_index] as sub>
		<li><a href="${colLink(sub.key)}">${cut(sub.name, maxWord)}</a></li>
	</#list>
	</ul></#if>
	</li>
</#list>
</ul>
</div>
