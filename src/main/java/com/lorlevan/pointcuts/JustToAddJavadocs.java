package com.lorlevan.pointcuts;

/**
 * Just a little class that helps in creating Aspects documentation Javadocs. Javadocs are only available on Java classes, so lets take this class as our template.
 */
public class JustToAddJavadocs{

	/**
	 * This only prints a fixed line; args is ignored.
	 */
	public static void main(String[] args) {
		System.out.println("Just to add Javadocs");
	}
}
