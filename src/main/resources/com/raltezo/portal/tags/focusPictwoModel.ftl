<#include "common.ftl">
<div class="focusPictwo ${style}">
<ul>
<#list voList as info>
	<li><@picItem info=info showTitle=(title == "true")/></li>
</#list>
</ul>
<ol class="buttons"><#list voList as info><li>${info_index + 1}</li></#list></ol>
<@thumbs/>
</div>
