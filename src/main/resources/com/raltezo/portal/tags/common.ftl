<#-- 标题截取: n大于0时最多n个字 -->
<#function cut s n><#return (n gt 0)?then(s[0..*n], s)></#function>
<#-- 热点信息 -->
<#macro hotLinks><#if hot == "true">
<ol class="hot">
<#list hotList as info>
	<li><a href="${info.url}">${cut(info.title, maxWord)}</a></li>
</#list>
</ol>
</#if></#macro>
