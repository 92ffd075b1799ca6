package inappmessaging.payload;

/** Which payload a campaign carries. */
public enum PayloadCase {
	VANILLA_PAYLOAD,
	EXPERIMENTAL_PAYLOAD,
	/**
	 * Used when a campaign carries neither payload.
	 */
	PAYLOAD_NOT_SET,
	}
