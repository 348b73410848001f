/*
 * Stateless Serializable type with a shared INSTANCE constant.
 */
package unnamed;

import java.io.Serializable;

public final class EmptyMarker implements Serializable {

    public static final EmptyMarker INSTANCE = new EmptyMarker();

}
