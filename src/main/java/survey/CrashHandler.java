package survey;

/**
 * Pauses the survey timer when the app crashes, then hands the crash to the previous handler.
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    public final Thread.UncaughtExceptionHandler previous;
    public final Timer timer;

    public CrashHandler(Thread.UncaughtExceptionHandler previous, Timer timer) {
        this.previous = previous;
        this.timer = timer;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        // Pauses the timer before delegating to the previous handler.
        timer.pause();
        // With no previous handler, the crash goes no further after the pause.
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        }
    }
}
