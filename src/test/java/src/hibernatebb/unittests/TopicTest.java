/*
 * Exercises Topic persistence through BoardManager. setUp saves a User and prepares three unsaved
 * Posts by that user. The tests save Topics, attach post lists, reload them and compare IDs and
 * post subjects. Nothing is deleted afterwards, and saveTopic updates rather than inserts when a
 * Topic ID already exists, so repeated runs reuse the same rows.
 */
package src.hibernatebb.unittests;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import junit.framework.Assert;
import junit.framework.TestCase;

import src.hibernatebb.discussion.BoardManager;
import src.hibernatebb.discussion.Post;
import src.hibernatebb.discussion.Topic;
import src.hibernatebb.discussion.User;

/**
 * Tests for the Topic class
 *
 */

public class TopicTest extends TestCase {

	Topic t = new Topic();
	Topic tn = new Topic();
	List plist = new ArrayList();
	List chklist = new ArrayList();
	ListIterator l1, l2;
	Post p1, p2, p3, p4;
	User u1 = new User("b$Money", "ykooj");
	User u2, u3;
	BoardManager bm = new BoardManager();
	Topic t1, t2, t3;
	
	protected void setUp() throws Exception {
		super.setUp();
		bm.saveUser(u1);
		p1 = new Post();
		p2 = new Post();
		p3 = new Post();
		p1.setSubject("Test1");
		p2.setSubject("Test2");
		p3.setSubject("Test3");
		p1.setBody("TestBody1");
		p2.setBody("TestBody2");
		p3.setBody("TestBody3");
		p1.setPoster(u1);
		p2.setPoster(u1);
		p3.setPoster(u1);
		t.setID("The Test Topic");
	}

	protected void tearDown() throws Exception {
		super.tearDown();
	}

	public void testTopicSave() throws Exception {
		bm.saveTopic(t);
		
		// Create and save a bunch of guinea pig Topics
		t1 = new Topic();
		t2 = new Topic();
		t3 = new Topic();
		t1.setID("Much ado about nothing");
		t2.setID("Why we deserve extra credit");
		t3.setID("The secret to Jooky");
		p4 = new Post();
		p4.setSubject("The real jooky");
		p4.setBody("Its jooky its jooky, party in a can!");
		p4.setPoster(u1);
		bm.saveTopic(t1);
		bm.saveTopic(t2);
		chklist.add(p4);
		bm.saveTopic(t3);
		// t3's posts are set only after it was saved, and t3 is not saved again, so this list is
		// never written.
		t3.setPosts(chklist);
		// Test to see if our just saved topic has been correctly saved.
		tn = bm.loadTopic(t.getID());
		// The first check covers only the ID, read back before any posts are attached to t.
		Assert.assertEquals(t.getID(), tn.getID());
		plist.add(p1);
		plist.add(p2);
		plist.add(p3);
		t.setPosts(plist);
		// This second save of t takes the update branch, because loadTopic now finds its ID.
		bm.saveTopic(t);
		tn = bm.loadTopic(t.getID());
		chklist = tn.getPosts();
		l1 = plist.listIterator();
		// Both iterators advance together, and the loop stops at the shorter list. Only the pairs
		// present are compared, and only by subject.
		l2 = chklist.listIterator();
		// Loop through both lists of posts side by side and compare them
		while (l1.hasNext() && l2.hasNext()) {
			p1 = (Post) l1.next();
			p2 = (Post) l2.next();
			System.out.println(p1.getPoster().getID());
			System.out.println("Orig: " + p1.getSubject() + p1.getPoster().getID() +
					" ||| New: " + p2.getSubject() + p2.getPoster().getID());
			Assert.assertEquals(p1.getSubject(), p2.getSubject());
		}
	}
	
	// Here are some cool little tests
	public void testGetTopics() throws Exception {
	    ListIterator i;
	    Topic t1;
	    i = bm.getTopics().listIterator();
	    while (i.hasNext()) {
	    	t1 = (Topic) i.next();
	    	System.out.println(t1.getID());
	    	// assertTrue(true) cannot fail, so the test fails only if an exception is raised while
	    	// listing or casting topics.
	    	Assert.assertTrue(true);
	    }
	}

	public void testGetUserFromTopic() throws Exception {
		Topic t2;
		ListIterator i;
		// Running the save steps inside this test makes sure "The Test Topic" and its posts exist
		// before they are reloaded and read.
		testTopicSave();
		t2 = bm.loadTopic("The Test Topic");
		i = t2.getPosts().listIterator();
		while (i.hasNext()) {
			Post p4 = (Post) i.next();
			System.out.println(p4.getPoster().getID());
	    	Assert.assertTrue(true);
		}
	}


}
