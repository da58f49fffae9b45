/*
 * Illegal-state exception that carries an integer kind and a cause; the cause is kept in its own
 * field rather than passed to the superclass.
 */
package app.util;

/**
 * Generic state exception.
 */
public class WrappedStateException extends IllegalStateException {

  public WrappedStateException(String message,
      Throwable cause, int kind) {
    super(message);
    this.kind = kind;
    this.cause = cause;
  }
  
  public final int kind;

  @Override
  public Throwable getCause() {
    // Every kind returns the stored cause.
    switch (kind) {
      case 0 : return cause;
      default : return cause;
    }
  }
  
  public Throwable cause;
}
