/*
 * Handles the sign-up form. When the password and its confirmation differ, or the name already
 * loads as a User, it sends the request back to login.jsp with an error. Otherwise it saves the
 * new User through BoardManager, stores the name in the HTTP session and forwards the list of all
 * Topic IDs to main.jsp.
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
import src.hibernatebb.discussion.User;

public class NewUserServlet extends HttpServlet {
	
	public void doPost(HttpServletRequest request, HttpServletResponse response)
		throws IOException, ServletException
	{
		request.getSession();
		
		String newname = request.getParameter("newname");
		String password = request.getParameter("password");
		String cpassword = request.getParameter("cpassword");
		// The name is set before any branch, so login.jsp can show it again on error and main.jsp
		// can show it on success.
		request.setAttribute("name", newname);
		BoardManager bm = new BoardManager();
		
		User u = new User(newname, password);
		// The password check runs first, so a mismatch is reported even when the name is also
		// taken. loadUser returns null when no row matches, so a non-null result means the name is
		// in use.
		if (!password.equals(cpassword)) {
			request.setAttribute("errornew", "Password and Confirmation do not match!");
			request.getRequestDispatcher("login.jsp").forward(request, response);
		} else if (bm.loadUser(newname) != null) {
			request.setAttribute("errornew", "Invalid username!");
			request.getRequestDispatcher("login.jsp").forward(request, response);
		} else {
			List topics = new ArrayList();
			Topic t;
			try {
				bm.saveUser(u);
				request.getSession().setAttribute("name", newname);
				ListIterator l = bm.getTopics().listIterator();
				while (l.hasNext()) {
					t = (Topic)(l.next());
					topics.add(t.getID());
				}
			} catch (Exception e) {
				// A failed save or listing adds the exception text to the topic list, so main.jsp
				// shows it in place of topic names.
				topics.add(e.toString());
			}
			request.setAttribute("topics", topics);
			request.getRequestDispatcher("main.jsp").forward(request, response);
		}
	}
}
