<#include "common.ftl">
<div class="${style}">
<marquee class="${to}" data-num="${num}">
<#list voList as nav>
	<@navItem nav=nav/>
</#list>
</marquee>
</div>
