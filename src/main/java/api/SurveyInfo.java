/*
 * Immutable value holder; every field is fixed by the constructor and has no defaults or checks.
 */
package api;

/**
 * What the survey service tells of one survey.
 */
public final class SurveyInfo {
    /**
     * Numbers are boxed Integers, so any of them may be null; check before unboxing.
     */
    public final Integer price;
    public final Integer incidenceRate;
    public final Integer duration;
    public final String category;
    public final String rewardName;
    public final Integer rewardValue;
    public final Integer remainingCount;

    public SurveyInfo(Integer price, Integer incidenceRate, Integer duration, String category, String rewardName, Integer rewardValue, Integer remainingCount) {
        this.price = price;
        this.incidenceRate = incidenceRate;
        this.duration = duration;
        this.category = category;
        this.rewardName = rewardName;
        this.rewardValue = rewardValue;
        this.remainingCount = remainingCount;
    }
}
