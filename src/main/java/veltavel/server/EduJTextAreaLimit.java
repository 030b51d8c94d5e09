package veltavel.server;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultStyledDocument;

/**
 * Text of a text pane that takes no more than a given number of characters: a longer insert is
 * refused whole. A styled document, as a JTextPane needs one.
 */
public class EduJTextAreaLimit extends DefaultStyledDocument {

	private final int limit;

	public EduJTextAreaLimit(int limit) {
		this.limit = limit;
	}

	@Override
	public void insertString(int offset, String text, AttributeSet attributes) throws BadLocationException {
		if (text != null && getLength() + text.length() <= limit)
			super.insertString(offset, text, attributes);
	}
}
