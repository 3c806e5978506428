package survey;

/**
 * What the timer asks for a survey with: the request pipeline, the log addresses and the
 * connection check. The survey service it would reach is not here (see SurveyTimer).
 */
public final class ViewVisibility {
    public final SurveyResponseLog requests;
    public final UrlBuilder urls;
    public final SurveyQueryParams connection;

    public ViewVisibility(SurveyResponseLog requests, UrlBuilder urls, SurveyQueryParams connection) {
        this.requests = requests;
        this.urls = urls;
        this.connection = connection;
    }
}
