/*
 * Shows one topic. It loads the Topic named by the topicselected parameter and copies it. It then
 * builds an HTML string listing each post's author, date, subject and body, and forwards that
 * string with the topic and user name to viewtopic.jsp. The rendering loop and escapeHtml match
 * PostPostServlet line for line, so a change to the post layout has to be made in both.
 */
package src.hibernatebb.web;

import java.io.IOException;
import java.util.ListIterator;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import src.hibernatebb.discussion.BoardManager;
import src.hibernatebb.discussion.Post;
import src.hibernatebb.discussion.Topic;
import src.hibernatebb.discussion.User;

public class TopicSelectServlet extends HttpServlet {
	public void doPost(HttpServletRequest request, HttpServletResponse response)
		throws IOException, ServletException
	{
		request.getSession(false);

		BoardManager bm = new BoardManager();
		String posts;

		// Here the user name comes from a form parameter, while PostPostServlet reads it from the
		// session.
		String name = request.getParameter("name");
		String topic = request.getParameter("topicselected");
		// loadTopic already returns a new Topic built from the loaded one, and this line copies it
		// once more before its posts are read.
		Topic t = new Topic(bm.loadTopic(topic));
		ListIterator i = t.getPosts().listIterator();
		posts = "";
		Post post;
		while (i.hasNext()) {
			post = (Post) i.next();
			User poster = post.getPoster();
			posts = posts + "Author:\t" + escapeHtml(poster.getID()) + "<br />";
			posts = posts + "Date:\t" + post.getTimestamp() + "<br />";
			posts = posts + "Subject:\t" + escapeHtml(post.getSubject()) + "<br />";
			posts = posts + "Body:\t" + escapeHtml(post.getBody()) + "<br /><br />";
		}
		request.setAttribute("topicselected", topic);
		request.setAttribute("name", name);
		request.setAttribute("posts", posts);
		
		request.getRequestDispatcher("viewtopic.jsp").forward(request, response);

	}

	/**
	 * Escapes characters one at a time. The builder starts at the input length and grows as each
	 * entity lengthens the text.
	 */
	private static String escapeHtml(String s) {
		if (s == null) return null;
		StringBuilder sb = new StringBuilder(s.length());
		for (int k = 0; k < s.length(); k++) {
			char c = s.charAt(k);
			switch (c) {
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '&': sb.append("&amp;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&#39;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}
}
