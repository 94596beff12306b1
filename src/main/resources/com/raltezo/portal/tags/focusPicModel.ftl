<#include "common.ftl">
<div class="focusPic ${style}">
<#list voList as info>
	<div class="slide"><@picItem info=info showTitle=(title == "true")/></div>
</#list>
<@thumbs/>
</div>
