/*
 * Request parameters for the hidden-survey endpoint: a fixed path, an empty tag, and a
 * configuration that also drives equality, hashing and toString.
 */
package survey;

import common.AdSettings;
import util.Utils;

public final class SurveyHiddenParams implements RequestParams {
    public final SurveyConfiguration configuration;

    public SurveyHiddenParams(SurveyConfiguration configuration) {
        this.configuration = configuration;
    }

    @Override
    public final SurveyConfiguration getConfiguration(){
        return this.configuration;
    }

    @Override
    public final String getPath(){
        // The path is a constant and is the same for every instance, whatever the configuration.
        return "/v2/device/set/survey/hidden";
    }

    @Override
    public final String getTag(){
        return "";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if(!(obj instanceof SurveyHiddenParams)){
            return false;
        }
        SurveyHiddenParams surveyHiddenParams = (SurveyHiddenParams) obj;
        if (!Utils.equal(this.configuration, surveyHiddenParams.configuration)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // configuration must be non-null here, whereas equals goes through Utils.equal. Two
        // instances with equal configurations get the same hash.
        return this.configuration.hashCode();
    }

    @Override
    public final String toString() {
        return AdSettings.builder("SurveyHiddenParams(configuration=").append(this.configuration).append(')').toString();
    }
}
