/*
 * Handles the login form. It checks the posted name and password through a new BoardManager and,
 * on a mismatch, forwards back to login.jsp with an error. Otherwise it records the name in the
 * session and forwards to main.jsp with the list of topic names.
 */
package src.hibernatebb.web;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import src.hibernatebb.discussion.BoardManager;
import src.hibernatebb.discussion.Topic;

public class LoginServlet extends HttpServlet {

	public void doPost(HttpServletRequest request, HttpServletResponse response)
		throws IOException, ServletException
	{
		// Creates the session up front, so one exists even when the login fails.
		request.getSession();

		String name = request.getParameter("name");
		String password = request.getParameter("password");
		request.setAttribute("name", name);
		BoardManager bm = new BoardManager();

		if (!bm.checkPassword(name, password)) {
			request.setAttribute("errorlogin", "Wrong name or password!");
			request.getRequestDispatcher("login.jsp").forward(request, response);
		} else {
			request.getSession().setAttribute("name", name);
			List topics = new ArrayList();
			Topic t;
			try {
				ListIterator l = bm.getTopics().listIterator();
				while (l.hasNext()) {
					t = (Topic)(l.next());
					topics.add(t.getID());
				}
			} catch (Exception e) {
				// If loading the topics throws, the exception text is listed as a topic instead,
				// so main.jsp is still reached.
				topics.add(e.toString());
			}
			request.setAttribute("topics", topics);
			request.getRequestDispatcher("main.jsp").forward(request, response);
		}
	}
}
