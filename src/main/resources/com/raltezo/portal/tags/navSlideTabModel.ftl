<#include "common.ftl">
<div class="${style}" data-type="${type}">
<ul class="slide-tab">
<#list voList as nav>
	<li<#if nav_index == 0> class="cur"</#if>><@navItem nav=nav/></li>
</#list>
</ul>
</div>
