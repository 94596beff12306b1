<#include "common.ftl">
<div class="tab">
<@tabs titles=modules pages=voList; col><a href="${colLink(col.key)}">${col.name}</a></@tabs>
</div>
