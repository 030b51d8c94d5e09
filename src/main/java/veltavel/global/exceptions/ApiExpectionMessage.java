package veltavel.global.exceptions;

/**
 * A message the portal sends back instead of an answer; getMessage() holds its text.
 */
public class ApiExpectionMessage extends Exception {

	public ApiExpectionMessage(String message) {
		super(message);
	}
}
