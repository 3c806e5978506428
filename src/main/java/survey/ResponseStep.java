package survey;

import androidx.appcompat.widget.m_2;

/**
 * One step that reads the service's response into the data sources; kind tells which part. The
 * survey service it would reach is not here (see SurveyTimer).
 */
public final class ResponseStep {
    public final m_2 sources;
    public final int kind;

    public ResponseStep(m_2 sources, int kind) {
        this.sources = sources;
        this.kind = kind;
    }
}
