/*
 * Annotation with no members; with the default CLASS retention, reflection cannot see it at run
 * time.
 */
package unnamed;

public @interface MarkerAnnotation {
}
