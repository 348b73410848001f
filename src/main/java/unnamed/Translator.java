/*
 * Contract that maps one JSON string to another.
 */
package unnamed;

/** Signs the string values of a JSON object for the web pages' bridge (the application does it). */
public interface Translator {
    String translateJson(String json);
}
