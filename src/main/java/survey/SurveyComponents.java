/*
 * Wires the survey components together in the constructor. It derives the configuration from
 * whether the app is debuggable, then alternates between filling AdSettings static fields and
 * calling lazy holders whose suppliers read those fields, so the order of assignments matters. It
 * logs a version line through the dispatcher and assembles the request pipeline from RequestChain
 * and RequestProcessor into SurveyRequests. It also installs a crash handler and finishes with an
 * SdkManager. refreshSession later points the session, ad manager and preference store at a new
 * context and gives the session a fresh id.
 */
package survey;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.lang.ref.WeakReference;
import java.util.UUID;

import common.AdSettings;
import config.SdkConfigSource;
import core.LazyHolder;

public final class SurveyComponents{
    /**
     * Each holder wraps a supplier from this package. Those suppliers read AdSettings fields when
     * they are invoked, not when the holder is created here.
     */
    public final LazyHolder webConfig = new LazyHolder(WebConfigFactory.INSTANCE);
    public final LazyHolder timer = new LazyHolder(TimerFactory.INSTANCE);
    public final LazyHolder cache = new LazyHolder(AdManagerFactory.INSTANCE);
    public final LazyHolder preferences = new LazyHolder(new PreferenceStoreFactory());
    public final LazyHolder clientInfo = new LazyHolder(new SessionFactory());
    public final LazyHolder eventLogger = new LazyHolder(EventLoggerFactory.INSTANCE);
    public final LazyHolder controller = new LazyHolder(ControllerFactory.INSTANCE);
    public final LazyHolder stateHolder = new LazyHolder(StateHolderFactory.INSTANCE);
    public final LazyHolder dispatcher = new LazyHolder(DispatcherFactory.INSTANCE);
    /**
     * Null until the last steps of the constructor assign it.
     */
    public SdkManager sdkManager;

    /**
     * context must be non-null, since its application info is read first, and every stored
     * reference to it is weak. Example: a debuggable app gets releaseMode false, and the startup
     * line says Debug.
     */
    public SurveyComponents(SdkConfigSource configSource, Context context){
        // release mode is an app build without FLAG_DEBUGGABLE
        SurveyConfiguration configuration = AdSettings.createConfiguration(configSource, (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) == 0);
        // Set before getEventLogger(), because EventLoggerFactory reads loggerSettings and
        // loggerOptions from AdSettings.configuration.
        AdSettings.configuration = configuration;

        // the lazily created components read these shared references when first used
        AdSettings.preferencesContext = new WeakReference<>(context);

        EventLogger eventLogger = getEventLogger();
        // PreferenceStoreFactory throws if preferencesContext has already been cleared, so this
        // call must follow the assignment above.
        PreferenceStore preferenceStore = (PreferenceStore) preferences.get();

        // Stored before the two ConfigProvider instances and the SurveyParamsHolder below, which
        // are built from these fields.
        AdSettings.eventLogger = eventLogger;
        AdSettings.preferenceStore = preferenceStore;

        AdSettings.logger = getEventLogger();
        AdSettings.sessionContext = new WeakReference<>(context);

        // Two separate providers share one logger. configProvider later feeds the request params,
        // and dataProvider feeds DataSources.
        ConfigProvider configProvider = new ConfigProvider(AdSettings.eventLogger);
        ConfigProvider dataProvider = new ConfigProvider(AdSettings.eventLogger);
        SurveyParamsHolder paramsHolder = new SurveyParamsHolder(AdSettings.preferenceStore);
        // AdManagerFactory and SessionFactory each read their own context field, so
        // adManagerContext must be set before the first getCache() and sessionContext before this
        // get().
        Session session = (Session) clientInfo.get();

        AdSettings.configProvider = configProvider;
        AdSettings.dataProvider = dataProvider;
        AdSettings.paramsHolder = paramsHolder;
        AdSettings.session = session;
        // Set before getCache() below, because AdManagerFactory throws when this reference holds
        // no context.
        AdSettings.adManagerContext = new WeakReference<>(context);

        // Must be set before SharedExecutor.instance is first created below, because that instance
        // captures these pools.
        SharedExecutor.sharedPools = new ExecutorPools(2);
        SurveyController reportController = getController();
        AdManager adManager = getCache();
        // StateHolderFactory reads AdSettings.session, which was assigned just above.
        StateHolder reportStateHolder = (StateHolder) this.stateHolder.get();
        EventLogger reportLogger = getEventLogger();
        // DispatcherFactory reads these five fields when the dispatcher is first built, so they
        // have to be set before dispatcher.get() below.
        AdSettings.reportConfiguration = configuration;
        AdSettings.controller = reportController;
        AdSettings.adManager = adManager;
        AdSettings.stateHolder = reportStateHolder;
        AdSettings.reportLogger = reportLogger;

        ((Dispatcher) this.dispatcher.get()).dispatch(AdSettings.builder("You are using Pollfish Android SDK v").append(getController().getSdkInfo().version).append(" in ")
                .append(configuration.releaseMode ? "Release" : "Debug").append(" mode.").toString(), null);

        SurveyParamsHolder requestParams = new SurveyParamsHolder(AdSettings.configProvider);

        DataSources dataSources = new DataSources(
                AdSettings.paramsHolder,
                AdSettings.dataProvider
        );
        // Built directly rather than through the stateHolder holder, so it is a separate object
        // from reportStateHolder even though both wrap AdSettings.session.
        SessionStateHolder sessionState = new SessionStateHolder(AdSettings.session);
        AdManager requestAdManager = getCache();
        SurveyController requestController = getController();
        ConfigProvider logConfigProvider = new ConfigProvider(AdSettings.logger);
        Dispatcher logDispatcher = (Dispatcher) this.dispatcher.get();

        // Reuses an existing instance, so a second SurveyComponents keeps the first executor
        // rather than the pools just assigned to sharedPools.
        SharedExecutor executor = SharedExecutor.instance;
        if (executor == null) {
            executor = new SharedExecutor(SharedExecutor.sharedPools);
            SharedExecutor.instance = executor;
        }

        // Assigned before the request objects below, which read dataSources, executor,
        // requestController, logConfigProvider and dispatcher back from AdSettings.
        AdSettings.dataSources = dataSources;
        AdSettings.sessionState = sessionState;
        AdSettings.requestAdManager = requestAdManager;
        AdSettings.requestController = requestController;
        AdSettings.logConfigProvider = logConfigProvider;
        AdSettings.dispatcher = logDispatcher;
        AdSettings.executor = executor;

        RequestBuilder requestBuilder = new RequestBuilder(requestAdManager, requestController);

        // Combines the params backed by configProvider, a builder over the request ad manager and
        // controller, an adapter over the session state, and a step that adapts the ad manager and
        // takes the request controller.
        RequestChain requestChain = new RequestChain(
                requestParams,
                requestBuilder,
                new SourceAdapter(
                        sessionState,
                        0
                ),
                new RequestStep(
                        new SourceAdapter(
                                requestAdManager,
                                1
                        ),
                        AdSettings.getRequestStep(),
                        AdSettings.requestController,
                        2
                )
        );

        // The three ResponseSteps share dataSources and differ only in their int argument. The
        // first sits inside a RequestStep that is also handed the shared executor.
        RequestProcessor requestProcessor = new RequestProcessor(
                requestChain, new RequestStep(AdSettings.dataSources, new ResponseStep(AdSettings.dataSources, 0), AdSettings.executor), new ResponseStep(AdSettings.dataSources, 1),
                new ResponseStep(AdSettings.dataSources, 2), AdSettings.executor);

        UrlBuilder urlBuilder = new UrlBuilder(
                AdSettings.logConfigProvider,
                AdSettings.getRequestStep(),
                AdSettings.executor
        );

        ConnectionChecker connectionChecker = new ConnectionChecker(
                AdSettings.dispatcher,
                AdSettings.executor
        );

        // Bundles the processor, URL builder and connection checker. TimerFactory later reads this
        // bundle from AdSettings.surveyRequests.
        SurveyRequests surveyRequests = new SurveyRequests(
                requestProcessor, urlBuilder, connectionChecker
        );

        // TimerFactory reads surveyRequests, timerConfiguration and timerWebConfig, so all three
        // are set before the first getTimer().
        WebConfig timerWebConfig = getWebConfig();

        AdSettings.surveyRequests = surveyRequests;
        AdSettings.timerConfiguration = configuration;
        AdSettings.timerWebConfig = timerWebConfig;

        // The previous default handler is passed to CrashHandler together with the timer. Each new
        // SurveyComponents wraps whatever handler is current at that moment, so repeated
        // construction nests handlers.
        Thread.setDefaultUncaughtExceptionHandler(
                new CrashHandler(
                        Thread.getDefaultUncaughtExceptionHandler(),
                        getTimer()
                )
        );

        // Built from the two interval values of the configuration.
        AdSettings.intervals = new IntervalSettings(
                configuration.firstInterval, configuration.secondInterval
        );

        AdSettings.timer = getTimer();
        AdSettings.webConfig = getWebConfig();

        // contextRef and state are set on the new manager after it is constructed, not through its
        // constructor.
        sdkManager = new SdkManager(AdSettings.timer, AdSettings.webConfig);
        sdkManager.contextRef = new WeakReference<>(context);
        sdkManager.state = 2;
    }

    /**
     * Requires a finished constructor, since it casts the holder results to SessionImpl,
     * AdManagerImpl and PreferenceStoreImpl and writes their contextRef fields. Each call also
     * replaces the session id with a random UUID string.
     */
    public final void refreshSession(Context context){
        Session session = (Session) clientInfo.get();
        // AdSettings.sessionContext is replaced too, so any later SessionFactory call uses the new
        // context.
        AdSettings.sessionContext = new WeakReference<>(context);
        SessionImpl sessionImpl = (SessionImpl) session;
        sessionImpl.contextRef = new WeakReference<>(context);
        sessionImpl.sessionId = UUID.randomUUID().toString();

        AdManagerImpl adManager = (AdManagerImpl) getCache();
        adManager.contextRef = new WeakReference<>(context);
        PreferenceStoreImpl preferenceStore = (PreferenceStoreImpl) preferences.get();
        preferenceStore.contextRef = new WeakReference<>(context);
    }

    /**
     * Returns the SurveyParamsHolder built from the preference store during construction.
     */
    public final SurveyParamsHolder getRepository(){
        return AdSettings.paramsHolder;
    }

    public final EventLogger getEventLogger(){
        return (EventLogger) eventLogger.get();
    }

    public final AdManager getCache(){
        return (AdManager) cache.get();
    }

    public final WebConfig getWebConfig(){
        return (WebConfig) webConfig.get();
    }

    public final SurveyController getController(){
        return (SurveyController) controller.get();
    }

    public final Timer getTimer(){
        return (Timer) timer.get();
    }
}
