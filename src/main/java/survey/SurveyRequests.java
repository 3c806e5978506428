package survey;

/**
 * What the timer asks for a survey with: the request pipeline, the log addresses and the
 * connection check. The survey service it would reach is not here (see SurveyTimer).
 */
public final class SurveyRequests {
    /**
     * All three are stored as given, and none is checked for null.
     */
    public final RequestProcessor requests;
    public final UrlBuilder urls;
    public final ConnectionChecker connection;

    public SurveyRequests(RequestProcessor requests, UrlBuilder urls, ConnectionChecker connection) {
        this.requests = requests;
        this.urls = urls;
        this.connection = connection;
    }
}
