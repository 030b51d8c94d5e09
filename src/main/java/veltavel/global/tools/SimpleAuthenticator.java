package veltavel.global.tools;

import java.net.Authenticator;
import java.net.PasswordAuthentication;

/**
 * Answers every authentication request (e.g. of a proxy) with one user name and password.
 */
public class SimpleAuthenticator extends Authenticator {

	private String username;
	private String password;

	public SimpleAuthenticator(String username, String password) {
		this.username = username;
		this.password = password;
	}

	@Override
	protected PasswordAuthentication getPasswordAuthentication() {
		return new PasswordAuthentication(username, password.toCharArray());
	}
}
