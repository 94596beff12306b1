<div class="video" id="video-${infoid}">
<video src="${fileUrl}" width="${width}" height="${height}" controls="controls"></video>
<#if info??><p>${info.title}</p></#if>
</div>
