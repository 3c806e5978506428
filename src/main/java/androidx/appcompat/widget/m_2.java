package androidx.appcompat.widget;

import survey.ConfigProvider;
import survey.SurveyParamsHolder;

/**
 * The survey SDK's data sources of its request steps (its own class, not AndroidX's).
 */
public final class m_2 {
    public final SurveyParamsHolder params;
    public final ConfigProvider provider;

    public m_2(SurveyParamsHolder params, ConfigProvider provider) {
        this.params = params;
        this.provider = provider;
    }
}
