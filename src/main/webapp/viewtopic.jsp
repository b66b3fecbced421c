<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html>
<head><title>hibernatebb: <c:out value="${topicselected}"/></title></head>
<body>
<p>Logged in as <c:out value="${name}"/></p>

<h2><c:out value="${topicselected}"/></h2>
<p>${posts}</p>

<h2>Post</h2>
<p><c:out value="${errorpost}"/></p>
<form method="post" action="PostPostServlet">
	<input type="hidden" name="topicselected" value="<c:out value="${topicselected}"/>">
	Subject: <input name="subject"><br>
	<textarea name="body" rows="6" cols="60"></textarea><br>
	<input type="submit" value="Post">
</form>
</body>
</html>
