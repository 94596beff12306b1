<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>门户</title></head>
<body>
<h2>新闻</h2>
<@infoList key="site/news" 二级="true" 条数="5" 当前页="${RequestParameters.page!'1'}" 时间格式="yyyy-MM-dd" 热点="true"/>
</body>
</html>
