<div class="paging">每页${paging.perPageRow}条
<#if paging.curPage gt 1><a href="?page=${paging.curPage - 1}">上一页</a></#if>
<b>${paging.curPage}</b>
<a href="?page=${paging.curPage + 1}">下一页</a>
</div>
