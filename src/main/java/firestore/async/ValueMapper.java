package firestore.async;

/**
 * Maps one value to another.
 */
public interface ValueMapper {

	/**
	 * Applies map function to "value" and returns the result
	 */
	Object apply(Object value);
}
