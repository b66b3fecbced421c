/*
 * Drives the servlets through Spring's mock request and response against the real BoardManager
 * database, saving the user webuser before each test. The post helper replays one form submission
 * and returns where the servlet forwarded. It keeps the session of the previous call, so a login
 * carries over to later requests.
 */
package src.hibernatebb.unittests;

import java.util.List;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpSession;

import junit.framework.Assert;
import junit.framework.TestCase;

import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

import src.hibernatebb.discussion.BoardManager;
import src.hibernatebb.discussion.Topic;
import src.hibernatebb.discussion.User;
import src.hibernatebb.web.LoginServlet;
import src.hibernatebb.web.NewUserServlet;
import src.hibernatebb.web.PostPostServlet;
import src.hibernatebb.web.PostTopicServlet;
import src.hibernatebb.web.TopicSelectServlet;

/**
 * Tests for the servlets, through the BoardManager and its database
 *
 */
public class ServletTest extends TestCase {

	BoardManager bm = new BoardManager();
	MockHttpServletRequest request;

	protected void setUp() throws Exception {
		bm.saveUser(new User("webuser", "pw"));
	}

	/**
	 * Posts the parameters, each name followed by its value, to the servlet,
	 * in the session of the request before, as a browser does.
	 * @return the page the servlet forwards to
	 */
	private String post(HttpServlet servlet, String[] params) throws Exception {
		// Null on the first call of a test, since JUnit builds a fresh test instance with no
		// request for each test method.
		HttpSession session = (request == null) ? null : request.getSession(false);
		request = new MockHttpServletRequest("POST", "/");
		request.setSession(session);
		// params holds name and value pairs, so its length must be even; an odd length throws an
		// index out of bounds.
		for (int k = 0; k < params.length; k += 2) {
			request.setParameter(params[k], params[k + 1]);
		}
		MockHttpServletResponse response = new MockHttpServletResponse();
		servlet.service(request, response);
		// The mock response records the forward target instead of rendering a page.
		return response.getForwardedUrl();
	}

	public void testRegister() throws Exception {
		// Removed first, so a previous run that registered newcomer does not break this one.
		bm.removeUser("newcomer");
		Assert.assertEquals("login.jsp", post(new NewUserServlet(),
			new String[] {"newname", "newcomer", "password", "pw", "cpassword", "px"}));
		Assert.assertEquals("Password and Confirmation do not match!", request.getAttribute("errornew"));
		Assert.assertEquals("main.jsp", post(new NewUserServlet(),
			new String[] {"newname", "newcomer", "password", "pw", "cpassword", "pw"}));
		// On success main.jsp receives one topic name per stored topic.
		Assert.assertEquals(bm.getTopics().size(), ((List) request.getAttribute("topics")).size());
		Assert.assertEquals("login.jsp", post(new NewUserServlet(),
			new String[] {"newname", "newcomer", "password", "pw", "cpassword", "pw"}));
		// Registering the same name a second time is refused.
		Assert.assertEquals("Invalid username!", request.getAttribute("errornew"));
	}

	public void testLogin() throws Exception {
		Assert.assertEquals("main.jsp", post(new LoginServlet(),
			new String[] {"name", "webuser", "password", "pw"}));
		Assert.assertEquals("webuser", request.getAttribute("name"));
		Assert.assertEquals("login.jsp", post(new LoginServlet(),
			new String[] {"name", "webuser", "password", "wrong"}));
		Assert.assertNotNull(request.getAttribute("errorlogin"));
	}

	public void testCreateTopic() throws Exception {
		Assert.assertEquals("main.jsp", post(new PostTopicServlet(),
			new String[] {"name", "webuser", "topicname", "Web topic"}));
		Assert.assertTrue(((List) request.getAttribute("topics")).contains("Web topic"));
	}

	public void testPostAndOpenTopic() throws Exception {
		Topic t = new Topic();
		t.setID("Web posts");
		bm.saveTopic(t);
		// Before logging in, a post is refused whatever name it gives
		post(new PostPostServlet(), new String[] {"name", "webuser",
			"topicselected", "Web posts", "subject", "Hello", "body", "a < b"});
		Assert.assertEquals("", request.getAttribute("posts"));
		Assert.assertEquals("Your post could not be saved!", request.getAttribute("errorpost"));
		// Logging in stores webuser in the session, which later calls reuse, so the next post
		// needs no name parameter.
		post(new LoginServlet(), new String[] {"name", "webuser", "password", "pw"});
		Assert.assertEquals("viewtopic.jsp", post(new PostPostServlet(), new String[] {
			"topicselected", "Web posts", "subject", "Hello", "body", "a < b"}));
		Assert.assertNull(request.getAttribute("errorpost"));
		// A post too long to save is reported, and leaves the topic readable to others
		post(new PostPostServlet(), new String[] {
			"topicselected", "Web posts", "subject", "Long", "body", "x".repeat(5000)});
		// The 5000-character body is longer than the 4000-character body column of Post.
		Assert.assertNotNull(request.getAttribute("errorpost"));
		// Loads the topic from another thread, which would hang if the failed save had left the
		// data locked.
		Thread reader = new Thread() {
			public void run() {
				bm.loadTopic("Web posts");
			}
		};
		// A daemon thread, so a blocked reader cannot keep the JVM running.
		reader.setDaemon(true);
		reader.start();
		// Waits at most ten seconds; a reader still alive then counts as blocked.
		reader.join(10000);
		Assert.assertFalse(reader.isAlive());
		Assert.assertEquals("viewtopic.jsp", post(new TopicSelectServlet(),
			new String[] {"name", "webuser", "topicselected", "Web posts"}));
		String posts = (String) request.getAttribute("posts");
		Assert.assertTrue(posts.startsWith("Author:\twebuser<br />"));
		// The body comes back HTML-escaped, with < turned into &lt;, and fields separated by tabs
		// and line breaks.
		Assert.assertTrue(posts.contains("Subject:\tHello<br />Body:\ta &lt; b<br />"));
	}
}
