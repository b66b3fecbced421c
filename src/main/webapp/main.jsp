<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html>
<head><title>hibernatebb: topics</title></head>
<body>
<p>Logged in as <c:out value="${name}"/></p>

<h2>Topics</h2>
<form method="post" action="TopicSelectServlet">
	<input type="hidden" name="name" value="<c:out value="${name}"/>">
	<c:forEach var="topic" items="${topics}">
		<button name="topicselected" value="<c:out value="${topic}"/>"><c:out value="${topic}"/></button><br>
	</c:forEach>
</form>

<h2>New topic</h2>
<form method="post" action="PostTopicServlet">
	<input type="hidden" name="name" value="<c:out value="${name}"/>">
	<input name="topicname">
	<input type="submit" value="Create">
</form>
</body>
</html>
