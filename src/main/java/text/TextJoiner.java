package text;

import android.widget.EditText;

public final class TextJoiner {

	private TextJoiner() {
	}

	public static String join(String first, String second) {
		return first.concat(second);
	}

	/**
	 * The whole number in the field; 0 for empty or non-integer text.
	 */
	public static int readNumber(EditText field) {
		try {
			return Integer.parseInt(field.getText().toString());
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}
