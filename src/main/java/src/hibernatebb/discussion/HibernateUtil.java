package src.hibernatebb.discussion;

import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;

/**
 * Holds the one SessionFactory, built from hibernate.cfg.xml.
 *
 */
public class HibernateUtil {

	/**
	 * Built once when the class loads; a configuration error makes class initialization fail for
	 * every caller.
	 */
	private static final SessionFactory sessionFactory =
		new Configuration().configure().buildSessionFactory();

	/**
	 * @return the SessionFactory of the board's database.
	 */
	public static SessionFactory getSessionFactory() {
		return sessionFactory;
	}
}
