package src.hibernatebb.discussion;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.OrderColumn;
import javax.persistence.Table;

/**
 * A topic, known by its name, with its posts in the order they were added.
 *
 */
@Entity
@Table(name = "topics")
public class Topic {

	/**
	 * The topic name is the key itself, so two topics can't share a name.
	 */
	@Id
	private String id;
	/**
	 * Posts are saved, removed and loaded with the topic; position keeps their list order, and the
	 * topic column holds the owning topic.
	 */
	@OneToMany(targetEntity = Post.class, cascade = CascadeType.ALL, fetch = FetchType.EAGER)
	@JoinColumn(name = "topic")
	@OrderColumn(name = "position")
	private List posts = new ArrayList();

	public Topic() {
	}

	/**
	 * Copies another Topic, reading it through its getters.
	 * @param t
	 */
	public Topic(Topic t) {
		id = t.getID();
		// A new list, so adding to the copy leaves t's list unchanged, but the posts themselves
		// are shared.
		posts = new ArrayList(t.getPosts());
	}

	public String getID() {
		return id;
	}

	public void setID(String id) {
		this.id = id;
	}

	public List getPosts() {
		return posts;
	}

	public void setPosts(List posts) {
		this.posts = posts;
	}

	public void addPost(Post p) {
		posts.add(p);
	}
}
