/*
 * Unchecked exception whose single-string constructor may also send its message to an error
 * reporter; toString returns only the message, which is null for the no-argument constructor.
 */
package com.dordevex.modsmcpe;

import com.facebook.FacebookSdk;

import java.util.Random;

public class ReportedException extends RuntimeException{
    public static final long serialVersionUID = 1L;

    public ReportedException()
    {
    }

    public String toString()  {
        return getMessage();
    }

    public ReportedException(final String message)
    {
        super(message);
        // nextInt(100) gives 0 to 99 and only 51 to 99 pass, so 49 in 100 messages go on to the
        // enabled check.
        final Random rand = new Random();

        // Roughly half of the messages are reported, and only when the check passes
        if(message != null && FacebookSdk.isInitialized() && rand.nextInt(100) > 50) {
            ReportConfig.report(ReportConfig.Type.ErrorReport, new ReportConfig.Callback() {
                @Override
                public void onResult(boolean enabled) {
                    if(enabled) {
                        try {
                            // Reporter failures are swallowed so reporting can never throw out of
                            // the callback.
                            ErrorReporter.report(message);
                        } catch (Exception e) {

                        }
                    }
                }
            });
        }
    }

    public ReportedException(String message, Object... args)
    {
        // Formats first, so formatted messages take the same reporting path; the cause-taking
        // constructors below never report.
        this(String.format(message, args));
    }

    public ReportedException(String message, Throwable cause)
    {
        super(message, cause);
    }

    public ReportedException(Throwable cause)
    {
        super(cause);
    }
}
