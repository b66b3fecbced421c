/*
 * Exercises BoardManager against the database set up through HibernateUtil. setUp saves the user
 * checker with password right before each test. The tests then check password matching, that
 * saving an existing id replaces the stored user, and that each remove call returns the object
 * once and null after it is gone.
 */
package src.hibernatebb.unittests;

import junit.framework.Assert;
import junit.framework.TestCase;

import src.hibernatebb.discussion.BoardManager;
import src.hibernatebb.discussion.HibernateUtil;
import src.hibernatebb.discussion.Post;
import src.hibernatebb.discussion.Topic;
import src.hibernatebb.discussion.User;

/**
 * Tests for the BoardManager calls the other tests do not reach
 *
 */
public class BoardManagerTest extends TestCase {

	BoardManager bm = new BoardManager();
	User u = new User("checker", "right");

	protected void setUp() throws Exception {
		bm.saveUser(u);
	}

	public void testCheckPassword() {
		Assert.assertTrue(bm.checkPassword("checker", "right"));
		Assert.assertFalse(bm.checkPassword("checker", "wrong"));
		Assert.assertFalse(bm.checkPassword("nobody here", "right"));
		// No transaction may remain open on the current session after checkPassword returns.
		Assert.assertFalse(HibernateUtil.getSessionFactory().getCurrentSession().getTransaction().isActive());
	}

	public void testSaveUserAgainUpdates() throws Exception {
		// Saving a user whose id already exists overwrites its password rather than failing.
		bm.saveUser(new User("checker", "changed"));
		Assert.assertEquals("changed", bm.loadUser("checker").getPassword());
	}

	public void testRemove() throws Exception {
		Post p = new Post(u, "Gone", "Soon");
		bm.savePost(p);
		// The id exists only because savePost assigned it; removePost takes it as a string.
		Assert.assertNotNull(bm.removePost(p.getID().toString()));
		Assert.assertNull(bm.loadPost(p.getID()));
		Assert.assertNull(bm.removePost(p.getID().toString()));

		Topic t = new Topic();
		t.setID("Removed topic");
		bm.saveTopic(t);
		Assert.assertNotNull(bm.removeTopic("Removed topic"));
		Assert.assertNull(bm.loadTopic("Removed topic"));
		Assert.assertNull(bm.removeTopic("Removed topic"));

		Assert.assertNotNull(bm.removeUser("checker"));
		Assert.assertNull(bm.loadUser("checker"));
		Assert.assertNull(bm.removeUser("checker"));
	}
}
