/*
 * Builds the JUnit 3 suite that runs the User, Post, Topic, BoardManager and servlet test classes,
 * in the order they are added.
 */
package src.hibernatebb.unittests;

import junit.framework.Test;
import junit.framework.TestSuite;

/**
 * Handles all of the unit tests
 *
 */
public class AllTests {
	public static Test suite() {
	    TestSuite suite = new TestSuite("BB System Test");
	    suite.addTestSuite(UserTest.class);
	    suite.addTestSuite(PostTest.class);
	    suite.addTestSuite(TopicTest.class);
	    suite.addTestSuite(BoardManagerTest.class);
	    suite.addTestSuite(ServletTest.class);
	    return suite;
	}
}
