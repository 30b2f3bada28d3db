/*
 * Holds one notification's settings with default values, annotated @Keep so its field names
 * survive code shrinking for reflection-based mapping.
 */
package com.airbnb.lottie.notification.core;

import androidx.annotation.Keep;

import com.dordevex.modsmcpe.TextResolver;

@Keep
public class NotificationData {
    public String action;
    public String name = TextResolver.decode("", "");
    public String textTitle = TextResolver.decode("", "");
    public String textButton = TextResolver.decode("", "");
    public String urlBackground = "";
    public String timeScheduler;
    public boolean isEnableClose = false;
}
