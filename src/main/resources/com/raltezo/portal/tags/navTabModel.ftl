<#include "common.ftl">
<div class="tab ${style}" data-type="${type}">
<@tabs titles=modules pages=voList; nav><#if prev == "true">${prevWord}</#if><@navItem nav=nav/></@tabs>
</div>
