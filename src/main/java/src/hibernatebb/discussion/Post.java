/*
 * Maps one message of the board to the posts table, with a key the database generates, a
 * many-to-one link to the User who wrote it and a body column of 4000 characters. The full
 * constructor stamps the time the object is built, not the time it is saved.
 */
package src.hibernatebb.discussion;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * A post of a user, stamped with the time it was written.
 *
 */
@Entity
@Table(name = "posts")
public class Post {

	/**
	 * Null until the post is first saved and the key is generated; BoardManagerTest reads it only
	 * after savePost.
	 */
	@Id
	@GeneratedValue
	private Long id;
	private String subject;
	@Column(length = 4000)
	private String body;
	@ManyToOne
	private User poster;
	private Date timestamp;

	public Post() {
	}

	public Post(User poster, String subject, String body) {
		this.poster = poster;
		this.subject = subject;
		this.body = body;
		this.timestamp = new Date();
	}

	public Long getID() {
		return id;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getBody() {
		return body;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public User getPoster() {
		return poster;
	}

	public void setPoster(User poster) {
		this.poster = poster;
	}

	public Date getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(Date timestamp) {
		this.timestamp = timestamp;
	}
}
