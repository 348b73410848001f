/*
 * Logger contract whose context setters return an ErrorLogger2, so calls can be chained before
 * logFormatted.
 */
package unnamed;

public interface ErrorLogger2 {

  ErrorLogger2 withThrowable(Throwable throwable);

  void logFormatted(String pattern, Object[] args);

  ErrorLogger2 clearContext();
}
