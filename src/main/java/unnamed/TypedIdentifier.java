/*
 * Holds an identifier checked to start with an ASCII letter and then contain only letters, digits
 * or underscores, together with a type and two flags. The constructor also derives a 64-bit mask
 * from the instance's identity hash. dispatch hands the identifier and a value to a Visitor, and
 * dispatchAll does so for each item of an iterator.
 */
package unnamed;

import java.util.Iterator;

public class TypedIdentifier {
	public final String identifier;
	public final Class type;
	public final boolean repeatable;
	public final boolean custom;
	public final long bloomMask;

	public TypedIdentifier(String str, Class cls, boolean bl, boolean cond) {
		// An empty string makes charAt(0) throw StringIndexOutOfBoundsException; the ranges tested
		// are a–z (97–122) and A–Z (65–90).
		char c = str.charAt(0);
		if (c < 97 || c > 122) {
			if (c < 65 || c > 90) {
				Logger3.fail("identifier must start with an ASCII letter: " + str);
				throw null;
			}
		}

		for (int i = 1; i < str.length(); ++i) {
			c = str.charAt(i);
			if (c < 97 || c > 122) {
				if (c < 65 || c > 90) {
					// After the first character, digits 0–9 (48–57) and underscore (95) are also
					// accepted, so "a_1" passes while "1a" and "a-b" fail.
					if ((c < 48 || c > 57) && c != 95) {
						Logger3.fail("identifier must contain only ASCII letters, digits or underscore: " + str);
						throw null;
					}
				}
			}
		}

		this.identifier = str;
		this.type = cls;
		this.repeatable = bl;
		this.custom = cond;
		// five 6-bit slices of the identity hash each set one bit of the mask
		int ident = System.identityHashCode(this);
		long bit = 0;
		for (int i4 = 0; i4 < 5; ++i4) {
			// For example, a hash whose low six bits are 5 sets bit 5; the mask has at most five
			// bits set, fewer when slices repeat, and the top two hash bits are never used.
			bit |= 1L << (ident & 0x3F);
			ident >>>= 6;
		}

		bloomMask = bit;
	}

	public void dispatchAll(Iterator iter, Visitor dispatcher) {
		while (iter.hasNext()) {
			dispatch(iter.next(), dispatcher);
		}
	}

	public void dispatch(Object obj, Visitor dispatcher) {
		dispatcher.visit(identifier, obj);
	}

	@Override
	public final String toString() {
		final var mlType = getClass().getName();
		final var zType = type.getName();
		// The capacity matches the finished length, e.g.
		// "unnamed.TypedIdentifier/name[java.lang.String]".
		final var builder = new StringBuilder(mlType.length() + 1 + identifier.length() + 1 + zType.length() + 1);
		builder.append(mlType).append("/").append(identifier).append("[");
		return builder.append(zType).append("]").toString();
	}
}
