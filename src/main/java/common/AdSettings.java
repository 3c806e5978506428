/*
 * A registry of static fields through which survey SDK components pass from the code that builds
 * them to the code that needs them. Contexts are held by weak reference, so storing them does not
 * keep them alive. It also holds helpers: a StringBuilder factory, posting work to a context's
 * main looper, building SurveyParams and SurveyConfiguration from an SdkConfigSource, and
 * assembling the request step from the stored data sources and executor.
 */
package common;

import android.content.Context;
import android.os.Handler;

import java.lang.ref.WeakReference;

import config.SdkConfigSource;
import survey.AdManager;
import survey.ConfigProvider;
import survey.DataSources;
import survey.Dispatcher;
import survey.EventLogger;
import survey.IntervalSettings;
import survey.PreferenceStore;
import survey.RenderParams;
import survey.RequestStep;
import survey.ResponseStep;
import survey.Session;
import survey.SessionStateHolder;
import survey.SharedExecutor;
import survey.StateHolder;
import survey.SurveyConfiguration;
import survey.SurveyController;
import survey.SurveyParams;
import survey.SurveyParamsHolder;
import survey.Timer;
import survey.SurveyRequests;
import survey.WebConfig;

/**
 * The survey SDK's shared fields: SurveyComponents stores each component here for the factories
 * that build the next ones. Also the SDK's small helpers.
 */
public final class AdSettings {
    public static SurveyConfiguration configuration;
    public static SurveyConfiguration reportConfiguration;
    public static SurveyConfiguration timerConfiguration;
    /**
     * Weak references: get() may return null once the context is collected, so readers must check.
     */
    public static WeakReference<Context> preferencesContext;
    public static WeakReference<Context> sessionContext;
    public static WeakReference<Context> adManagerContext;
    public static EventLogger eventLogger;
    public static EventLogger logger;
    public static EventLogger reportLogger;
    public static PreferenceStore preferenceStore;
    public static ConfigProvider configProvider;
    public static ConfigProvider dataProvider;
    public static ConfigProvider logConfigProvider;
    public static SurveyParamsHolder paramsHolder;
    public static Session session;
    public static SurveyController controller;
    public static SurveyController requestController;
    public static AdManager adManager;
    public static AdManager requestAdManager;
    public static StateHolder stateHolder;
    public static DataSources dataSources;
    public static SessionStateHolder sessionState;
    public static Dispatcher dispatcher;
    public static SharedExecutor executor;
    public static SurveyRequests surveyRequests;
    public static WebConfig timerWebConfig;
    public static WebConfig webConfig;
    public static IntervalSettings intervals;
    public static Timer timer;

    public static StringBuilder builder(String start) {
        return new StringBuilder(start);
    }

    public static void runOnMainThread(Context context, Runnable runnable) {
        // A new Handler on the main looper each call; the runnable runs later on the main thread,
        // never inline.
        new Handler(context.getMainLooper()).post(runnable);
    }

    /**
     * The server side of the params is the api key, the client side how the survey is shown
     * (the first position and platform, no padding, no container).
     */
    public static SurveyParams createParams(SdkConfigSource config, boolean releaseMode) {
        // Boolean.TRUE.equals turns a null rewardMode into false instead of failing on unboxing.
        return new SurveyParams(config.apiKey, new RenderParams(releaseMode, Boolean.TRUE.equals(config.rewardMode), config.offerwall, 1, 0, false, 1));
    }

    public static SurveyConfiguration createConfiguration(SdkConfigSource config, boolean releaseMode) {
        SurveyParams params = createParams(config, releaseMode);
        // Builds a fresh SurveyParams on each call and splits it into its server and client parts.
        return new SurveyConfiguration(params.serverConfig, params.clientConfig);
    }

    /**
     * Reads dataSources and executor when called, so both must be stored first; the request step
     * and its response step share the same data sources.
     */
    public static RequestStep getRequestStep() {
        return new RequestStep(dataSources, new ResponseStep(dataSources, 3), executor);
    }
}
