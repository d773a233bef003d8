package util;

import kotlin.math.MathKt;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

public final class NumberHelper {

	private NumberHelper() {
	}

	/**
	 * Rounds toward zero.
	 */
	public static double truncate(double value) {
		return MathKt.truncate(value);
	}

	/**
	 * from..to - 1, empty when to is not above from.
	 */
	public static IntRange until(int from, int to) {
		return RangesKt.until(from, to);
	}
}
