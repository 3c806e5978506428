package survey;

import util.Utils;

/**
 * Reports the SDK's messages through the logger of its report context.
 */
public final class LogDispatcher implements Dispatcher {
    public final Utils utils;
    public final ReportContext context;

    public LogDispatcher(Utils utils, ReportContext context) {
        this.utils = utils;
        this.context = context;
    }

    @Override
    public final void dispatch(String message, Object extra) {
        // Only the message is logged. A null logger in ReportContext throws NullPointerException
        // here.
        context.logger.log(message);
    }
}
