package src.hibernatebb.discussion;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * A user of the board, known by its name.
 *
 */
@Entity
@Table(name = "users")
public class User {

	/**
	 * The user name is the primary key.
	 */
	@Id
	private String id;
	private String password;

	public User() {
	}

	public User(String id, String password) {
		this.id = id;
		this.password = password;
	}

	/**
	 * Copies another User.
	 * @param u
	 */
	public User(User u) {
		// Takes the same id and password; nothing else is copied.
		this(u.getID(), u.getPassword());
	}

	public String getID() {
		return id;
	}

	public String getPassword() {
		return password;
	}
}
