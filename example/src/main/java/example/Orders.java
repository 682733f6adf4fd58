package example;

import java.sql.Date;

/**
 * A user's program, woven with Trace: its public methods and its JDBC call are traced, its private
 * method is not.
 */
public class Orders {

	public static void main(String[] args) {
		new Orders().place("book");
	}

	public void place(String item) {
		Date day = Date.valueOf("2026-12-17");
		log(item + " ordered for " + day);
	}

	private void log(String line) {
		System.out.println(line);
	}
}
