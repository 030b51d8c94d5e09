package veltavel.server;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Text of a text field that takes no more than a given number of characters: a longer insert is
 * refused whole.
 */
public class EduJTextLimit extends PlainDocument {

	private final int limit;

	public EduJTextLimit(int limit) {
		this.limit = limit;
	}

	@Override
	public void insertString(int offset, String text, AttributeSet attributes) throws BadLocationException {
		if (text != null && getLength() + text.length() <= limit)
			super.insertString(offset, text, attributes);
	}
}
