package veltavel.server;

/**
 * Text of a text field that takes no more than a given number of characters: the same document as
 * EduJTextAreaLimit.
 */
public class EduJTextLimit extends EduJTextAreaLimit {

	public EduJTextLimit(int limit) {
		super(limit);
	}
}
