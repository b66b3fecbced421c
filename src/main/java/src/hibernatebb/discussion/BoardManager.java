package src.hibernatebb.discussion;

import java.util.List;

import org.hibernate.ObjectNotFoundException;
import org.hibernate.Session;
import org.hibernate.Transaction;

/**
 * Performs all the necessary database management stuff.
 *
 */
public class BoardManager {

	/**
	 * Return a list of all Topics in the database.
	 * @return null if an object could not be found.
	 */
	public List getTopics() {
		// Each method here begins and commits its own transaction on the current session, so no
		// two calls share one.
		Session s = HibernateUtil.getSessionFactory().getCurrentSession();
		List l;
		try {
			Transaction tx = s.beginTransaction();
			// Native SQL mapped onto Topic, so every column of topics must map to a Topic
			// property. An empty table gives an empty list, not null.
			l = s.createSQLQuery("SELECT * FROM topics").addEntity(Topic.class).list();
			s.flush();
    		tx.commit();
    		return l;
		} catch (ObjectNotFoundException nofound) {
			return null;
		}
	}

	/**
	 * Compares the password value currently in the database against a provided one.
	 * @param id
	 * @param password
	 * @return
	 */
	public boolean checkPassword(String id, String password) {
		User me = loadUser(id);
		if (me == null) return false;
		if (me.getPassword().equals(password)) return true;
		return false;
	}

	/**
	 * This returns a User matching the ID value
	 * @param id
	 * @return
	 */
	public User loadUser(String id) {
		User u = new User();
		Session s = HibernateUtil.getSessionFactory().getCurrentSession();
		try {
			Transaction tx = s.beginTransaction();
			// A missing row surfaces here as ObjectNotFoundException, which becomes null; callers
			// treat null as "no such user".
			s.load(u, id);
			s.flush();
    		tx.commit();
		} catch (ObjectNotFoundException nofound) {
			s.getTransaction().rollback();
			return null;
		}
		return u;
	}

	/** @param u The User to save to the database.
	 *  @throws Exception 
	 */
	public void saveUser(User u) throws Exception {	
		// Insert or update is chosen by looking the ID up first, in a separate transaction that
		// commits before the write starts.
		User check = loadUser(u.getID());
		Session s = HibernateUtil.getSessionFactory().getCurrentSession();
		try {
			if (check == null) {
				Transaction tx = s.beginTransaction();
				s.save(u);
				s.flush();
				tx.commit();
			} else {
				Transaction tx = s.beginTransaction();
				s.update(u);
				s.flush();
				tx.commit();
			}
		} catch (Exception e) {
			// Roll back, then rethrow so the caller sees the original exception.
			s.getTransaction().rollback();
			throw e;
		}
	}

	/**
	 * Removes the User 
	 * @param id
	 * @return
	 * @throws Exception
	 */
	public User removeUser(String id) throws Exception {
		Session s = HibernateUtil.getSessionFactory().getCurrentSession();
		User u = new User();
		try {
			Transaction tx = s.beginTransaction();
			s.load(u, id);
			s.delete(u);
			s.flush();
			tx.commit();
		} catch (Exception e) {
			// Any failure, a missing ID included, is rolled back and reported as null rather than
			// thrown.
			s.getTransaction().rollback();
			return null;
		}
		return u;
	}
	
	/**
	 * Return the Post matching the given ID
	 * @param id
	 * @return
	 */
	public Post loadPost(Long id) {
		Post p = new Post();
		Session s = HibernateUtil.getSessionFactory().getCurrentSession();
		try {
			Transaction tx = s.beginTransaction();
			s.load(p, id);
			s.flush();
    		tx.commit();
		} catch (ObjectNotFoundException nofound) {
			s.getTransaction().rollback();
			return null;
		} catch (IllegalArgumentException e) {
			s.getTransaction().rollback();
			return null;
		}
		return p;
	}


	/** @param p The Post to save to the database.
	 *  @throws Exception 
	 */
	public void savePost(Post p) throws Exception {	
		Post check = loadPost(p.getID());
		Session s = HibernateUtil.getSessionFactory().getCurrentSession();
		try {
			if (check == null) {
				Transaction tx = s.beginTransaction();
				s.save(p);
				s.flush();
				tx.commit();
			} else {
				Transaction tx = s.beginTransaction();
				s.update(p);
				s.flush();
				tx.commit();
			}
		} catch (Exception e) {
			s.getTransaction().rollback();
			throw e;
		}
	}

	/**
	 * Removes the Post 
	 * @param id
	 * @return
	 * @throws Exception
	 */
	public Post removePost(String id) throws Exception {
		Session s = HibernateUtil.getSessionFactory().getCurrentSession();
		Post p = new Post();
		try {
			Transaction tx = s.beginTransaction();
			// A non-numeric ID throws NumberFormatException, which the catch below turns into
			// null.
			s.load(p, Long.valueOf(id));
			s.delete(p);
			s.flush();
			tx.commit();
		} catch (Exception e) {
			s.getTransaction().rollback();
			return null;
		}
		return p;
	}

	/**
	 * Return the Topic matching the given ID
	 * @param id
	 * @return
	 */
	public Topic loadTopic(String id) {
		Topic t;
		Session s = HibernateUtil.getSessionFactory().getCurrentSession();
		try {
			Transaction tx = s.beginTransaction();
			// The Topic is built from the loaded object while the transaction is still open.
			t = new Topic((Topic)s.load(Topic.class, id));
			s.flush();
    		tx.commit();
		} catch (ObjectNotFoundException nofound) {
			s.getTransaction().rollback();
			return null;
		}
		return t;
	}

	/** @param t The Topic to save to the database.
	 *  @throws Exception 
	 */
	public void saveTopic(Topic t) throws Exception {	
		// Same lookup-then-insert-or-update rule as saveUser.
		Topic check = loadTopic(t.getID());
		Session s = HibernateUtil.getSessionFactory().getCurrentSession();
		try {
			if (check == null) {
				Transaction tx = s.beginTransaction();
				s.save(t);
				s.flush();
				tx.commit();
			} else {
				Transaction tx = s.beginTransaction();
				s.update(t);
				s.flush();
				tx.commit();
			}
		} catch (Exception e) {
			s.getTransaction().rollback();
			throw e;
		}
	}

	/**
	 * Removes the Topic 
	 * @param id
	 * @return
	 * @throws Exception
	 */
	public Topic removeTopic(String id) throws Exception {
		Topic t = new Topic();
		Session s = HibernateUtil.getSessionFactory().getCurrentSession();
		try {
			Transaction tx = s.beginTransaction();
			s.load(t, id);
			s.delete(t);
			s.flush();
			tx.commit();
		} catch (Exception e) {
			s.getTransaction().rollback();
			return null;
		}
		return t;
	}
}
