<#include "common.ftl">
<div class="${style}">
<ul>
<#list voList as info>
	<li><@infoItem info=info/></li>
</#list>
</ul>
<marquee class="scroll" direction="up">
<#list zxryList as info>
	<a href="${info.url}">${cut(info.title, maxWord)}</a><br/>
</#list>
</marquee>
</div>
<@hotLinks/>
