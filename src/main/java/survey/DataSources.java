package survey;

/**
 * The survey SDK's data sources of its request steps.
 */
public final class DataSources {
    /**
     * Groups the params holder and the config provider that ResponseStep reads from.
     */
    public final SurveyParamsHolder params;
    public final ConfigProvider provider;

    public DataSources(SurveyParamsHolder params, ConfigProvider provider) {
        this.params = params;
        this.provider = provider;
    }
}
