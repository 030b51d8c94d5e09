package veltavel.server;

/**
 * Thrown by an EDU command when a parameter it needs is not given.
 */
public class EduExceptionParameterOutOfRange extends Exception {

	/**
	 * @param commandName the command's name
	 * @param args the parameters given
	 * @param parameterNumber the missing parameter, counted from 1
	 */
	public EduExceptionParameterOutOfRange(String commandName, String[] args, int parameterNumber) {
		super("Missing parameter " + parameterNumber + ": /" + commandName + " " + String.join(" ", args));
	}
}
