/*
 * Controller whose start and stop do nothing and whose getSdkInfo returns a new default SdkInfo on
 * each call.
 */
package survey;

public final class NullController implements SurveyController {

    @Override
    public final SdkInfo getSdkInfo() {
        return new SdkInfo();
    }

    @Override
    public final void start() {
    }

    @Override
    public final void stop() {
    }
}
