<div class="online-service">
<p>在线咨询: ${zxzx}</p>
<p>技术支持: ${jxzc}</p>
<p>电话咨询: ${dhzx}</p>
</div>
