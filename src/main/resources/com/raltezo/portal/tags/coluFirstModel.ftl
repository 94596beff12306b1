<#include "common.ftl">
<ul class="${style} ${listType}">
<#list voList as col>
	<li<#if col.key == curKey> class="cur"</#if>><a href="${colLink(col.key)}">${cut(col.name, maxWord)}</a></li>
</#list>
</ul>
