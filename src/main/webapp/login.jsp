<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html>
<head><title>hibernatebb</title></head>
<body>
<h1>hibernatebb</h1>

<h2>Log in</h2>
<p><c:out value="${errorlogin}"/></p>
<form method="post" action="LoginServlet">
	Name: <input name="name" value="<c:out value="${name}"/>"><br>
	Password: <input type="password" name="password"><br>
	<input type="submit" value="Log in">
</form>

<h2>New user</h2>
<p><c:out value="${errornew}"/></p>
<form method="post" action="NewUserServlet">
	Name: <input name="newname" value="<c:out value="${name}"/>"><br>
	Password: <input type="password" name="password"><br>
	Confirm password: <input type="password" name="cpassword"><br>
	<input type="submit" value="Register">
</form>
</body>
</html>
