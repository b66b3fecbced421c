/*
 * Creates a topic whose ID is the submitted name and saves it through BoardManager. It then
 * forwards the refreshed list of all Topic IDs to main.jsp, with the user name taken from the
 * form.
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

public class PostTopicServlet extends HttpServlet {
	public void doPost(HttpServletRequest request, HttpServletResponse response)
		throws IOException, ServletException
	{
		request.getSession(false);
		String name = request.getParameter("name");
		String topicname = request.getParameter("topicname");
		BoardManager bm = new BoardManager();
		List topics = new ArrayList();
		Topic t = new Topic();
		// saveTopic first tries loadTopic with this ID, so an existing name updates that Topic
		// instead of inserting another.
		t.setID(topicname);
		try {
			bm.saveTopic(t);
			ListIterator l = bm.getTopics().listIterator();
			while (l.hasNext()) {
				t = (Topic)(l.next());
				topics.add(t.getID());
			}
		} catch (Exception e) {
			// A failure appears as exception text in the topic list rather than as an error page.
			topics.add(e.toString());
		}
		request.setAttribute("topics", topics);
		request.setAttribute("name", name);
		request.getRequestDispatcher("main.jsp").forward(request, response);
	}
}
