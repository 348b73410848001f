/*
 * Annotation kept at runtime, so reflection can read its names array.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface NamesAttribute {
   String[] names();
}
