/*
 * Checks that a Post saved through BoardManager loads back by its ID with the same subject and
 * body. The poster is saved in setUp, and tearDown removes nothing, so these rows stay between
 * runs.
 */
package src.hibernatebb.unittests;

import java.util.Date;

import junit.framework.Assert;
import junit.framework.TestCase;

import src.hibernatebb.discussion.BoardManager;
import src.hibernatebb.discussion.Post;
import src.hibernatebb.discussion.Topic;
import src.hibernatebb.discussion.User;

/**
 * Tests for the Post class in discussion
 * 
 *
 */
public class PostTest extends TestCase {
	Topic t = new Topic();
	Post p1, p2, p3;
	User u1 = new User("p$Money", "JOOKY");
	BoardManager bm = new BoardManager();
	
	protected void setUp() throws Exception {
		super.setUp();
		bm.saveUser(u1);
	}

	protected void tearDown() throws Exception {
		super.tearDown();
	}

	public void testPostLoad() throws Exception {
		p1 = new Post();
		p1.setSubject("The State of the Jooky");
		p1.setBody("My fellows, how have we let the Jooky come to this.  " +
				"Why have we let it sink so low?");
		p1.setPoster(u1);
		p1.setTimestamp(new Date());
		// The assertions read p1.getID() after this save, so they rely on the save giving p1 the
		// ID that loadPost then finds.
		bm.savePost(p1);
		p2 = bm.loadPost(p1.getID());
		Assert.assertEquals(p1.getID(), p2.getID());
		Assert.assertEquals(p1.getSubject(), p2.getSubject());
		Assert.assertEquals(p1.getBody(), p2.getBody());
	}
}
