<#include "common.ftl">
<#if select == "true">
<select class="${class} ${style} ${xsfs}" data-type="${type}" onchange="location.href=this.value">
<#list voList as nav>
	<option value="${nav.url}">${cut(nav.name, maxWord)}</option>
</#list>
</select>
<#else>
<ul class="${class} ${style} ${xsfs}" data-type="${type}">
<#list voList as nav>
	<li><@navItem nav=nav/></li>
</#list>
</ul>
</#if>
