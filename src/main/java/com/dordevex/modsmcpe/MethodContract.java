package com.dordevex.modsmcpe;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Declares a contract for the annotated method or constructor.
 */
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
@Documented
public @interface MethodContract {
   /**
    * The contract in string representation.
    */
   @RawText
   String value() default "";

   /**
    * Whether the method has no visible side effects.
    */
   boolean pure() default false;

   /**
    * What the method mutates.
    */
   @RawText
   String mutates() default "";
}
