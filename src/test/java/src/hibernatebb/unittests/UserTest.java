package src.hibernatebb.unittests;

import junit.framework.Assert;
import junit.framework.TestCase;

import src.hibernatebb.discussion.BoardManager;
import src.hibernatebb.discussion.User;

/**
 * Tests for the User class in discussion
 * 
 *
 */
public class UserTest extends TestCase {
	
	BoardManager bm = new BoardManager();
	User u1, u2, u3, u4;

	protected void setUp() throws Exception {
		u1 = new User("JoMomma", "JoOky");
		// saveUser falls back to update, so the fixed ID is reused across runs.
		bm.saveUser(u1);
	}

	protected void tearDown() throws Exception {
		// Clean up the user created in setUp
		bm.removeUser(u1.getID());
		super.tearDown();
	}

	public void testUserLoad() {
		u2 = bm.loadUser(u1.getID());
		Assert.assertEquals(u1.getID() + u1.getPassword(), u2.getID() + u2.getPassword());
	}
	
	public void testUserSave() throws Exception {
		// u3 is not removed in tearDown, so later runs update this row instead of inserting it.
		u3 = new User("j$Money", "jookY");
		// Now for u3 to finally find its way into the database
		bm.saveUser(u3);
		u4 = new User(bm.loadUser(u3.getID()));
		// ID and password are joined into one string so a single assertion checks both.
		Assert.assertEquals("j$MoneyjookY", u4.getID()+u4.getPassword());
	}
}
