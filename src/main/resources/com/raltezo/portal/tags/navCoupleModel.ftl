<#include "common.ftl">
<div class="${style}" data-type="${type}">
<#if voList?has_content>
<#list voList?chunk(((voList?size + 1) / 2)?int) as row>
<ul class="row">
<#list row as nav>
	<li><@navItem nav=nav/></li>
</#list>
</ul>
</#list>
</#if>
</div>
