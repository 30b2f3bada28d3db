/*
 * Static helpers for moving between screens, full-screen mode, toasts, dialogs and analytics
 * events. Toasts and events use the application context held by AppContextHolder, so they need no
 * activity. Navigation, screen mode and dialogs act on the activity that is passed in.
 */
package com.dordevex.modsmcpe;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.dordevex.modsmcpe.screens.subscription.ActivitySubscription;

/** Moves between screens and shows short messages and dialogs. */
public final class Navigator {

    public interface NavigatorCallback {
        void onComplete();
    }

    /** Reset by the start screen. */
    public static boolean showAdOnNavigate = false;

    private Navigator() {
    }

    /**
     * Starts the screen in the caller's task; the caller stays on the back stack.
     */
    public static void navigate(Activity activity, Class<?> screen) {
        activity.startActivity(new Intent(activity, screen));
    }

    /** Mode 1: full screen, without the status bar. */
    public static void setScreenMode(Activity activity, int mode) {
        // Any mode other than 1 clears full screen, so 0 and 2 behave alike.
        if (mode == 1) {
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    public static void setText(TextView view, String text) {
        view.setText(text);
    }

    /**
     * Logged under the app's tag as well as shown, so the message outlives the toast.
     */
    public static void showError(String message) {
        Log.e(Logger.TAG, message);
        toast(message, Toast.LENGTH_LONG);
    }

    public static void showMessage(String message) {
        toast(message, Toast.LENGTH_LONG);
    }

    public static void showToast(String message) {
        toast(message, Toast.LENGTH_SHORT);
    }

    public static void showSubscriptionScreen(Activity activity) {
        navigate(activity, ActivitySubscription.class);
    }

    /** A dialog with a positive and, when given, a negative button; the callback runs when it closes. */
    public static void showDialog(Activity activity, String title, String message, String positive,
                                  String negative, final NavigatorCallback callback) {
        // The buttons have no listeners of their own, so either one just closes the dialog. The
        // dismiss listener then runs the callback, which cannot tell whether a button or a back
        // press closed it.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positive, null)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        if (callback != null) {
                            callback.onComplete();
                        }
                    }
                });
        // A null negative label leaves the dialog with a single button.
        if (negative != null) {
            builder.setNegativeButton(negative, null);
        }
        builder.show();
    }

    public static void trackEvent(String name) {
        EventTracker.logEvent(AppContextHolder.getInstance().getContext(), name);
    }

    private static void toast(String message, int length) {
        Context context = AppContextHolder.getInstance().getContext();
        Toast.makeText(context, message, length).show();
    }
}
