package firestore.async;

import com.google.protobuf.ByteString;

import io.grpc.Status;
import io.grpc.StatusException;

import java.security.SecureRandom;
import java.util.Iterator;

import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.FirebaseFirestoreException.Code;

public abstract class Utils {

	/**
	 * Set to 0 in the static block below.
	 */
	public static final int DEFAULT_MODE;

	/** Returns the next element in the iteration, or null if the iteration has no more elements. */
	public static Object nextOrNull(Iterator it) {
		return it.hasNext() ? it.next() : null;
	}

	/**
	 * Compares byte arrays lexicographically. If arrays have the same prefix, the shorter is
	 * considered smaller. Negative byte values will compare higher than positive values.
	 *
	 * @return a negative integer, zero, or a positive integer as the first argument is less than,
	 *     equal to, or greater than the second.
	 */
	public static int compareBytes(byte[] left, byte[] right) {
		// Only the common prefix is compared byte by byte.
		int size = Math.min(left.length, right.length);
		// Compare contents
		for (int i = 0; i < size; i++) {
			// Make the bytes unsigned (by adding 256 if they're negative) and compare the unsigned
			// values.
			int lb = left[i] & 0xff;
			// Example: byte -1 becomes 255, so it sorts above 0x7f (127).
			int rb = right[i] & 0xff;
			if (lb < rb) {
				return -1;
			} else if (lb > rb) {
				return 1;
			}
		}
		// One array is a prefix of the other, so just compare length
		return compareInts(left.length, right.length);
	}

	/**
	 * Compares ByteStrings lexicographically. If strings have the same prefix, the shorter is
	 * considered smaller. Negative byte values will compare higher than positive values.
	 *
	 * @return a negative integer, zero, or a positive integer as the first argument is less than,
	 *     equal to, or greater than the second.
	 */
	public static int compareByteStrings(ByteString left, ByteString right) {
		// Same ordering as compareBytes: {0x01} sorts before {0x01, 0x00}, and an empty string
		// sorts before any non-empty one.
		int size = Math.min(left.size(), right.size());
		for (int i = 0; i < size; i++) {
			int lb = left.byteAt(i) & 0xff;
			int rb = right.byteAt(i) & 0xff;
			if (lb < rb) {
				return -1;
			} else if (lb > rb) {
				return 1;
			}
		}
		// One array is a prefix of the other, so just compare length
		return compareInts(left.size(), right.size());
	}

	/**
	 * Returns exactly -1, 0 or 1; unlike i1 - i2, this cannot overflow when the values are far
	 * apart.
	 */
	public static int compareInts(int i1, int i2) {
		if (i1 < i2) {
			return -1;
		} else if (i1 > i2) {
			return 1;
		}
		return 0;
	}

	/** Compares a double to a long. */
	public static int compareDoubleToLong(double doubleValue, long longValue) {
		// NaN sorts below every long, including Long.MIN_VALUE, and never compares equal.
		int result;
		if (Double.isNaN(doubleValue)) {
			result = -1; // NaN is smaller than any numeric value
		} else if (doubleValue < -9.223372036854776E18) {
			result = -1; // doubleValue is less than any long
		} else if (doubleValue >= 9.223372036854776E18) { // note that Long.MAX_VALUE can't be represented exactly
			result = 1; // doubleValue is >= all longs
		} else {
			// The cast truncates toward zero: 2.5 becomes 2 and -2.5 becomes -2. Inside the range
			// checked above, it cannot saturate.
			long doubleAsIntValue = (long) doubleValue;
			if (doubleAsIntValue < longValue) {
				result = -1; // non-equal rounded-down integer is less
			} else if (doubleAsIntValue > longValue) {
				result = 1; // non-equal rounded-down integer is greater
			} else {
				result = 0;
			}
			if (result == 0) { // if integer parts match, compare the remainder after truncation
				result = compareDoubles(doubleValue, longValue);
			}
		}
		return result;
	}

	/** Compares two doubles: -1, 0 or 1, with NaN below every number and equal to NaN. */
	public static int compareDoubles(double left, double right) {
		if (left < right) {
			return -1;
		}
		if (left > right) {
			return 1;
		}
		if (left == right) {
			return 0;
		}
		// At least one side is NaN.
		if (Double.isNaN(right)) {
			return Double.isNaN(left) ? 0 : 1;
		}
		return -1;
	}

	public static FirebaseFirestoreException exceptionFromStatus(Status status) {
		StatusException statusException = new StatusException(status);

		String message = statusException.getMessage();
		int code = status.getCode().value();

		// A code missing from the table maps to UNKNOWN.
		Code statusCode = Code.STATUS_LIST.get(code, Code.UNKNOWN);
		return new FirebaseFirestoreException(message, statusCode, statusException);
	}

	/**
	 * Returns the character sequence repeated the given number of times, with the separator
	 * inserted between consecutive copies.
	 *
	 * @param charSequence the sequence to repeat.
	 * @param numRepeats the number of copies.
	 * @param separator the character sequence to use as a separator.
	 */
	public static StringBuilder repeatJoin(CharSequence charSequence, int numRepeats, String separator) {
		StringBuilder stringBuilder = new StringBuilder();
		// A count of 0 gives an empty builder; ("a", 3, ",") gives "a,a,a".
		if (numRepeats != 0) {
			stringBuilder.append(charSequence);

			for (int i = 1; i < numRepeats; i++) {
				stringBuilder.append(separator);
				stringBuilder.append(charSequence);
			}
		}
		return stringBuilder;
	}

	/**
	 * Convert the bytes in the given ByteString to hex.
	 *
	 * @param byteString the bytes to hex.
	 * @return a string of lowercase hex digits, two per byte.
	 */
	public static String toHex(ByteString byteString) {
		int len = byteString.size();
		StringBuilder stringBuilder = new StringBuilder(2 * len);
		for (int i = 0; i < len; i++) {
			byte byteAt = byteString.byteAt(i);
			// Masking first keeps sign bits from shifting in: byte 0xAB gives 'a' here and 'b'
			// below.
			stringBuilder.append(Character.forDigit((byteAt & 0xFF) >>> 4, 16));
			stringBuilder.append(Character.forDigit(byteAt & 0xF, 16));
		}
		return stringBuilder.toString();
	}

	static {
		DEFAULT_MODE = 0;
		new SecureRandom();
	}
}
