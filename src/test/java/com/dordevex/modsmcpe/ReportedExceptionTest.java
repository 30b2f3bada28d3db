/*
 * Checks that constructing a ReportedException adds its formatted message to
 * ErrorReporter.reports, for about half of the exceptions. That happens only after the Facebook
 * SDK is initialised and only while ReportConfig enables ErrorReport.
 */
package com.dordevex.modsmcpe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.facebook.FacebookSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReportedExceptionTest {

    /**
     * Clears the shared report list, builds the given number of exceptions with the messages
     * failure 0, failure 1 and so on, and returns how many were reported.
     */
    private static int reportsOf(int messages) {
        ErrorReporter.reports.clear();
        for (int i = 0; i < messages; i++) {
            new ReportedException("failure %d", i);
        }
        return ErrorReporter.reports.size();
    }

    @Test
    public void reportsAboutHalfOnlyWhenSdkIsInitialisedAndFeatureOn() {
        assertEquals(0, reportsOf(200));

        FacebookSdk.setApplicationId("1");
        FacebookSdk.setClientToken("1");
        FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication());
        int reported = reportsOf(1000);
        // 1000 exceptions at about one in two gives near 500; the window of 401 to 579 allows for
        // chance.
        assertTrue("reported " + reported, reported > 400 && reported < 580);
        assertTrue(ErrorReporter.reports.get(0).startsWith("failure "));

        ReportConfig.enabled.remove(ReportConfig.Type.ErrorReport);
        // ReportConfig.enabled is static, so the finally block puts ErrorReport back for later
        // tests.
        try {
            assertEquals(0, reportsOf(200));
        } finally {
            ReportConfig.enabled.add(ReportConfig.Type.ErrorReport);
        }
    }
}
