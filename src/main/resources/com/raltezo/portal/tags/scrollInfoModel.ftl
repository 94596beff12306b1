<#include "common.ftl">
<div class="${style}">
<marquee class="${to}" data-num="${num}">
<#list voList as info>
	<p><@infoItem info=info/></p>
</#list>
</marquee>
</div>
