package survey;

/**
 * One request to the survey service: its configuration, path and tag.
 */
public interface RequestParams {
    SurveyConfiguration getConfiguration();

    String getPath();

    String getTag();
}
