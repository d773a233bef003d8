package text;

import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

public final class StringHelper {

	private StringHelper() {
	}

	/**
	 * Both ends of the range are inclusive indexes.
	 */
	public static String substring(String text, IntRange range) {
		return StringsKt.substring(text, range);
	}

	public static CharSequence trim(CharSequence text) {
		return StringsKt.trim(text);
	}
}
