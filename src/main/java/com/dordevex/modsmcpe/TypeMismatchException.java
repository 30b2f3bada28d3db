/*
 * A ClassCastException subtype, built with or without a detail message.
 */
package com.dordevex.modsmcpe;

public class TypeMismatchException extends ClassCastException {
  public TypeMismatchException() {}

  public TypeMismatchException(@InlineOnly String message) {
    super(message);
  }
}
