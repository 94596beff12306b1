<#include "common.ftl">
<div class="focusPicthree ${style}">
<ul>
<#list voList as info>
	<li><@picItem info=info showTitle=(title == "true")/></li>
</#list>
</ul>
<ul class="pics">
<#list piclists as pic>
	<li><img src="${pic}"/></li>
</#list>
</ul>
<@thumbs/>
</div>
