// Stand-in for the Facebook Audience Network SDK (an ad service that can't be had here): the annotation that marks a method's time limits.
package com.facebook.ads.internal.bench;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface Benchmark {
    int failAtMillis();

    int warnAtMillis();
}
