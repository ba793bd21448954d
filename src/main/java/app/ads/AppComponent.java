/*
 * Wires the ad loading services together. The constructor turns the providers held by a
 * CoreModule, an AppComponent2, an ObjectGraph and an AppContext into a graph of factories, and
 * stores every shared node in a Provider field set from Memoizer.memoize. Each factory takes the
 * providers it depends on as constructor arguments, so the statements run in dependency order.
 * Groups of providers are first gathered into a ProviderSet built from two lists before they reach
 * the factory that consumes them. Once the graph is built, the create methods and getters call
 * get() on these fields and cast the results. They either return one service or assemble
 * LaunchService, DetachedService or LoadRequest objects.
 */
package app.ads;

import android.content.Context;

import java.util.List;
import java.util.Set;

// Dependency graph for the ad loading components.
public final class AppComponent extends BaseComponent {
    /**
     * Built once from the ObjectGraph argument and handed to fourteen factories: networkClient,
     * clockSource, eventStore, requestBuilder, adIdProvider, adConfig, eventDispatcher,
     * storageProvider, adStorage, adClient, eventSource, storageFactory, eventBus and
     * countProvider.
     */
    public final ClockHolder clockHolder;
    /**
     * The params argument. Besides feeding AppContextFactory, SlotProviderFactory,
     * ImpressionLoggerFactory, PreferencesWrapperFactory and CoreSessionSourceFactory,
     * createLoadRequest reads it directly for bridge, adLoader and collectListeners.
     */
    public final AppContext appContext;
    public final CoreModule coreModule;
    /**
     * Used here to build clockHolder, adIdFactory, requestProvider and sleeper. createLoadRequest
     * also reads contextValue, clockValue, apiKey and createDeviceInfo from it directly.
     */
    public final ObjectGraph graph;
    /**
     * The component2 argument. The constructor reads it both through this parameter and through
     * this field, which refer to the same object. The create methods read contextHolder,
     * factoryProvider, localeProvider, loggerProvider, remoteProvider and reportingSource from it.
     */
    public final AppComponent2 configModule;

    /**
     * Every Provider field is assigned exactly once in the constructor, each to the result of
     * Memoizer.memoize. Factories that depend on a field all receive that same memoized object,
     * while helper factories kept in locals are passed unwrapped.
     */
    public final Provider adCache;
    public final Provider adClient;
    public final Provider adIdProvider;
    public final Provider sessionStore;
    public final Provider adConfig;
    public final Provider adMetadataProvider;
    public final Provider configProvider;
    public final Provider adRequestsProvider;
    public final Provider adSourceProvider;
    public final Provider adStorage;
    public final Provider consentProvider;
    public final Provider cookieProvider;
    public final Provider appServices;
    public final Provider bannerLoader;
    public final Provider bannerSource;
    public final Provider clockTicker;
    public final Provider clockSource;
    public final Provider combinedProvider;
    public final Provider combinedSource;
    public final Provider contextSource;
    public final Provider coreSession;
    public final Provider countProvider;
    public final Provider dataLoader;
    public final Provider dataSource;
    public final Provider dataStore;

    public final Provider cacheSource;
    public final Provider eventBus;
    public final Provider eventDispatcher;
    public final Provider eventSinks;
    public final Provider eventSource;
    public final Provider eventStore;
    public final Provider featureFlags;

    public final Provider interceptors;
    public final Provider httpRequestFactory;
    public final Provider ioExecutor;
    public final Provider ioScheduler;
    public final Provider locationSource;
    public final Provider logSink;
    public final Provider mediaProvider;
    public final Provider networkClient;
    public final Provider pinger;
    public final Provider prefsProvider;
    public final Provider queryDispatcher;
    public final Provider queryRunner;
    public final Provider remoteConfig;
    public final Provider repository;
    public final Provider rendererFactory;
    public final Provider requestBuilder;
    public final Provider scheduledTasks;
    public final Provider serviceProvider;
    public final Provider uuidProvider;
    public final Provider storageProvider;
    public final Provider timeoutProvider;
    public final Provider timerService;
    public final Provider timeProvider;
    public final Provider tokenLoader;
    public final Provider tokenCache;
    public final Provider tracker;
    public final Provider wrappedClient;
    public final Provider userProvider;

    public final Provider adSelector;
    public final Provider analyticsSink;

    /**
     * Statements run in dependency order: each factory receives the provider objects it needs when
     * it is constructed, so a field must already be assigned before any statement that passes it
     * on. For example, wrappedClient must follow networkClient, and adStorage must follow
     * storageProvider.
     */
    public AppComponent(CoreModule core, AppComponent2 component2, ObjectGraph graph, AppContext params) {
        this.coreModule = core;
        this.configModule = component2;
        new KindFactory(5);
        new base.KindProvider(11);
        this.graph = graph;
        this.appContext = params;
        new wiring.KindSource(9);
        new base.KindProvider(6);

        this.clockHolder = new ClockHolder(graph);
        // This single remoteProvider is reused by networkClient, storageFactory, eventBus,
        // countProvider and timeProvider. createLoadRequest also reads it directly as the Android
        // Context.
        Provider remoteProvider = component2.remoteProvider;
        ClockSourceProvider clockReporter = core.clockProvider;

        // networkClient must be assigned before wrappedClient, which wraps it, and cacheSource
        // later wraps the same memoized object.
        this.networkClient = Memoizer.memoize(new NetworkClientFactory(remoteProvider, this.clockHolder));
        this.wrappedClient = Memoizer.memoize(new WrappedClientFactory(this.networkClient, 2, 0));

        Provider serviceSource = core.serviceSource;
        this.serviceProvider = Memoizer.memoize(new ServiceProviderFactory(serviceSource, 1));

        // clockSource is paired with combinedProvider in four factories: repository, tracker,
        // dataStore and contextSource.
        this.clockSource = Memoizer.memoize(new ClockSourceFactory(3, this.clockHolder));

        ConfigParser jsonParser = core.configParser;
        // The one shared clockFactory instance goes into both dataLoader and adConfig.
        ClockFactory sharedClock = SharedFactories.clockFactory;
        this.dataLoader = Memoizer.memoize(new DataLoaderFactory(jsonParser, this.clockSource, sharedClock, 0));

        ContextProvider contextProvider = core.contextProvider;
        this.dataSource = Memoizer.memoize(new DataSourceFactory(contextProvider, this.dataLoader, 0));

        this.combinedSource = Memoizer.memoize(new CombinedSourceFactory(this.dataLoader, this.serviceProvider));

        Provider baseSource = core.executorProvider;
        Provider baseProvider = core.baseProvider;
        // combinedProvider gathers serviceProvider, dataSource, combinedSource and two core
        // providers. It is reused by repository, tracker, dataStore, contextSource and
        // appServices, so all five see the same memoized object.
        this.combinedProvider = Memoizer.memoize(new CombinedProviderFactory(this.serviceProvider, this.dataSource, baseSource, this.combinedSource, baseProvider, 0));

        // This static ClientSettings factory is passed to both adClient and remoteConfig.
        ClientSettingsFactory clientSettings = base.ClientSettings.factory;
        this.repository = Memoizer.memoize(new RepositoryFactory(this.combinedProvider, this.clockSource));

        // This single AppContextFactory instance is shared by the query request chain,
        // requestBuilder, storageProvider and adStorage.
        AppContextFactory appContextFactory = new AppContextFactory(params);
        RequestSourceFactory request = new RequestSourceFactory(appContextFactory);
        RequestConverterFactory requestConverter = new RequestConverterFactory(request, 7);
        int setSizeHint = ProviderSet.sizeHint;

        // The presized counts match the entries added below: two handlers (wrappedClient,
        // requestConverter) and three filters (cursorHolder, sizeHolder, repository). The same
        // holds for every list pair in this constructor, and each list keeps its add order.
        List queryHandlers = listing.ListFactory.presized(2);
        List queryFilters = listing.ListFactory.presized(3);
        queryFilters.add(component2.cursorHolder);
        queryFilters.add(component2.sizeHolder);
        queryHandlers.add(this.wrappedClient);
        queryFilters.add(this.repository);
        queryHandlers.add(requestConverter);

        // queryRunner is later wrapped by queryDispatcher, returned by getQueryRunner, and passed
        // into the AdRequestParams of createLoadRequest.
        ProviderSet queryManager = new ProviderSet(queryHandlers, queryFilters);
        this.queryRunner = Memoizer.memoize(new QueryRunnerFactory(5, queryManager));
        // ioScheduler is paired with core.executorProvider in seven factories: ioExecutor,
        // analyticsSink, pinger, timerService, locationSource, scheduledTasks and clockTicker.
        this.ioScheduler = Memoizer.memoize(SharedFactories.schedulerFactory);
        Provider executor = core.executorProvider;
        // This is the same CombinedSourceFactory class as combinedSource, here given ioScheduler,
        // the core executor and 2. The resulting ioExecutor becomes a front dispatcher.
        this.ioExecutor = Memoizer.memoize(new CombinedSourceFactory(this.ioScheduler, executor, 2));
        // adIdFactory and requestProvider are not memoized. The same adIdFactory object is passed
        // to both requestBuilder and adConfig, and requestProvider goes only to eventStore.
        AdIdFactory adIdFactory = new AdIdFactory(graph);
        RequestProviderFactory requestProvider = new RequestProviderFactory(graph);
        ContextProvider urlProvider = core.contextProvider;
        // Factory classes are reused for unrelated fields with different argument lists and
        // trailing numbers. QueryRunnerFactory, for one, is built here with 13 and elsewhere with
        // 5, 7 and 3, so identify a node by its exact constructor call, not by its class.
        this.httpRequestFactory = Memoizer.memoize(new QueryRunnerFactory(13, urlProvider));
        this.uuidProvider = Memoizer.memoize(defaults.DefaultFactories.uuidFactory);

        ContextProvider logAdapterProvider = core.contextProvider;
        DeviceInfoProvider deviceInfo = core.deviceInfo;
        Provider logContext = core.logContext;
        Provider culture = core.displayInfo;
        // logSink draws on httpRequestFactory and uuidProvider, so both are assigned first;
        // eventStore and appServices consume it.
        this.logSink = Memoizer.memoize(new LogSinkFactory(logAdapterProvider, deviceInfo, this.httpRequestFactory, this.uuidProvider, logContext, culture));

        Provider genericStore = core.primaryStore;
        Provider genericStore2 = core.secondaryStore;
        Provider profileProvider = component2.profileProvider;
        // eventStore feeds requestBuilder, so it and logSink must exist before that call.
        this.eventStore = Memoizer.memoize(new EventStoreFactory(genericStore, genericStore2, this.clockHolder, requestProvider, this.logSink, profileProvider));

        SlotProviderFactory slotProvider = new SlotProviderFactory(0, params);
        ContextProvider logDataProvider = core.contextProvider;
        Provider clockRandom = core.executorProvider;
        Provider displayInfo = core.displayInfo;
        Provider eventSink = component2.adapterProvider;
        Provider profile = core.profile;
        Provider events = component2.pingProvider;
        Provider profileRouter = component2.profileProvider;
        CryptoHolder cryptoHolder = component2.cryptoHolder;
        // requestBuilder takes thirteen inputs and is wrapped in six helper factories.
        // requestSink, requestFactory, requestLoader, mediaLoader, requestCreator and
        // requestTimeout plug it into the front, interceptor, factory, media, config and event bus
        // chains respectively.
        this.requestBuilder = Memoizer.memoize(new RequestBuilderFactory(logDataProvider, clockRandom, displayInfo, adIdFactory, this.clockHolder, eventSink, this.eventStore, slotProvider, appContextFactory, profile, events, profileRouter, cryptoHolder));
        ServiceProviderFactory requestSink = new ServiceProviderFactory(this.requestBuilder, 2, 0);

        AppInfoProvider appInfo = core.appInfo;
        // adIdProvider reaches the front chain only through adIdConverter.
        this.adIdProvider = Memoizer.memoize(new AdIdProviderFactory(this.clockHolder, appInfo, 0));
        RequestConverterFactory adIdConverter = new RequestConverterFactory(this.adIdProvider, 3, 0);

        ContextProvider context = core.contextProvider;
        Provider baseConfig = core.baseConfig;
        Provider defaultConfig = core.defaultConfig;
        Provider logger = core.primaryStore;

        // adConfig is read by four memoized fields: adSelector, bannerLoader, rendererFactory and
        // featureFlags.
        this.adConfig = Memoizer.memoize(new AdConfigFactory(context, baseConfig, defaultConfig, adIdFactory, this.clockHolder, logger, sharedClock));
        this.adSelector = Memoizer.memoize(new modules.AdSelectorFactory(this.adConfig, 0));
        Provider analyticsExecutor = core.executorProvider;
        this.analyticsSink = Memoizer.memoize(new AnalyticsSinkFactory(this.ioScheduler, analyticsExecutor, 0));
        Provider pingExecutor = core.executorProvider;
        // pinger is the only dispatcher in the chain behind eventDispatcher. The
        // EventProcessorFactory wrapping eventDispatcher then joins the interceptor loaders.
        this.pinger = Memoizer.memoize(new PingerFactory(this.ioScheduler, pingExecutor, 1));

        List dispatchers = listing.ListFactory.presized(1);
        List sinks = listing.ListFactory.presized(1);
        sinks.add(component2.textHolder);
        dispatchers.add(this.pinger);
        ProviderSet dispatchRunner = new ProviderSet(dispatchers, sinks);
        this.eventDispatcher = Memoizer.memoize(new EventDispatcherFactory(dispatchRunner, this.clockHolder, 1));

        EventProcessorFactory eventProcessor = new EventProcessorFactory(this.eventDispatcher, 4);
        RequestConverterFactory requestFactory = new RequestConverterFactory(this.requestBuilder, 2, 0);
        this.tracker = Memoizer.memoize(new TrackerFactory(this.combinedProvider, this.clockSource));

        ContextProvider localeProvider = core.contextProvider;
        ConfigParser logProvider = core.configParser;
        // storageProvider must precede adStorage, which takes it as its last argument; getStorage
        // also returns it.
        this.storageProvider = Memoizer.memoize(new StorageProviderFactory(localeProvider, logProvider, this.clockHolder, appContextFactory));
        ContextProvider storageContext = core.contextProvider;
        ConfigParser storageParser = core.configParser;
        // The same storageSettings object is passed to adStorage and to sessionStore.
        StorageSettings storageSettings = androidx.activity.r_2.q;
        this.adStorage = Memoizer.memoize(new AdStorageFactory(storageContext, appContextFactory, this.clockHolder, storageParser, storageSettings, this.storageProvider));
        // adStorage is reached through three wrappers: adStorageLoader in the interceptor chain,
        // storageLoader in the config chain, and lastErrorType in the ad cache chain.
        QueryRunnerFactory adStorageLoader = new QueryRunnerFactory(this.adStorage, 7, 0);

        // Seven loaders and three filters. adSelector, analyticsSink, tracker, adStorageLoader,
        // and the eventDispatcher and requestBuilder wrappers must all be built above this point.
        List interceptorLoaders = listing.ListFactory.presized(7);
        List interceptorFilters = listing.ListFactory.presized(3);
        interceptorLoaders.add(component2.labelHolder);
        interceptorLoaders.add(component2.tickHolder);
        interceptorFilters.add(component2.bufferHolder);
        interceptorFilters.add(component2.streamHolder);
        interceptorLoaders.add(this.adSelector);
        interceptorLoaders.add(this.analyticsSink);
        interceptorLoaders.add(eventProcessor);
        interceptorLoaders.add(requestFactory);
        interceptorFilters.add(this.tracker);
        interceptorLoaders.add(adStorageLoader);

        ProviderSet chainRunner = new ProviderSet(interceptorLoaders, interceptorFilters);
        this.interceptors = Memoizer.memoize(new factories.InterceptorsFactory(3, chainRunner));

        SleeperFactory sleeper = new SleeperFactory(graph);
        Provider requestLog = core.displayInfo;
        // adClient is built from the memoized interceptors and then wrapped by impressionLogger,
        // clientTimeout, clientHandler and contextHandler. createLoadRequest also passes its value
        // to collectListeners.
        this.adClient = Memoizer.memoize(new AdClientFactory(this.interceptors, this.clockHolder, requestLog, clientSettings, sleeper, 0));

        ImpressionLoggerFactory impressionLogger = new ImpressionLoggerFactory(params, this.adClient);
        ContextProvider sessionDataSource = core.contextProvider;
        // The same configModule.sessionStorage goes to preferencesProvider, tokenCache and
        // storageFactory.
        SessionStorage sessionStorage = this.configModule.sessionStorage;

        PreferencesProviderFactory preferencesProvider = new PreferencesProviderFactory(sessionDataSource, sessionStorage);
        PreferencesWrapperFactory preferencesWrapper = new PreferencesWrapperFactory(params);
        ContextProvider preferencesStore = core.contextProvider;
        Provider routerProvider = core.router;
        // sessionStore feeds sessionLogger in the front chain and is registered as a load listener
        // in createLoadRequest.
        this.sessionStore = Memoizer.memoize(new SessionStoreFactory(preferencesProvider, preferencesStore, routerProvider, preferencesWrapper, storageSettings));

        WrappedClientFactory sessionLogger = new WrappedClientFactory(this.sessionStore);

        // Six front dispatchers and three sinks. The resulting eventSinks is consumed by
        // adSourceProvider, appServices and both services.
        List frontDispatchers = listing.ListFactory.presized(6);
        List frontSinks = listing.ListFactory.presized(3);
        frontDispatchers.add(this.configModule.eventHandler);
        frontSinks.add(this.configModule.errorHandler);
        frontSinks.add(this.configModule.warningHandler);
        frontDispatchers.add(this.configModule.responseHandler);
        frontDispatchers.add(this.ioExecutor);
        frontDispatchers.add(requestSink);
        frontDispatchers.add(adIdConverter);
        frontSinks.add(impressionLogger);
        frontDispatchers.add(sessionLogger);

        ProviderSet frontRunner = new ProviderSet(frontDispatchers, frontSinks);
        this.eventSinks = Memoizer.memoize(new WrappedClientFactory(3, frontRunner));

        this.bannerLoader = Memoizer.memoize(new BannerLoaderFactory(this.adConfig, 0));

        Provider timerExecutor = this.coreModule.executorProvider;
        this.timerService = Memoizer.memoize(new TimerServiceFactory(this.ioScheduler, timerExecutor, 0));

        Provider tokenSource = this.coreModule.tokenSource;
        SessionStorage tokenStorage = this.configModule.sessionStorage;
        // tokenCache joins the factory chain only through tokenLoader, which must follow it.
        this.tokenCache = Memoizer.memoize(new TokenCacheFactory(tokenSource, tokenStorage, 0));

        this.tokenLoader = Memoizer.memoize(new ClockSourceFactory(this.tokenCache, 0));

        factories.InterceptorsFactory requestLoader = new factories.InterceptorsFactory(this.requestBuilder, 1);

        // Five loaders and three filters. The built adRequestsProvider is used by appServices,
        // getAdRequests and both services.
        List factoryLoaders = listing.ListFactory.presized(5);
        List factoryFilters = listing.ListFactory.presized(3);
        factoryLoaders.add(this.configModule.appInfoLoader);
        factoryLoaders.add(this.configModule.locationLoader);
        factoryFilters.add(this.configModule.deviceInfoLoader);
        factoryFilters.add(this.configModule.configLoader);
        factoryLoaders.add(this.bannerLoader);
        factoryLoaders.add(this.timerService);
        factoryFilters.add(this.tokenLoader);
        factoryLoaders.add(requestLoader);

        ProviderSet factorySet = new ProviderSet(factoryLoaders, factoryFilters);
        this.adRequestsProvider = Memoizer.memoize(new AdRequestsFactory(3, factorySet));

        AdRequestsFactory mediaLoader = new AdRequestsFactory(this.requestBuilder, 2, 0);

        List networkLoaders = listing.ListFactory.presized(1);
        List networkFilters = listing.ListFactory.presized(1);
        networkFilters.add(this.configModule.mediaConfig);
        networkLoaders.add(mediaLoader);
        ProviderSet networkSet = new ProviderSet(networkLoaders, networkFilters);
        // mediaProvider is read only in createLoadRequest, where its value goes into
        // AdRequestParams.
        this.mediaProvider = Memoizer.memoize(new EventProcessorFactory(networkSet, 6, 0));

        Provider prompt = this.coreModule.secondaryStore;
        // eventSource is reached only through eventSourceHandler, the single loader of the chain
        // behind bannerSource, which only getBannerSource reads.
        this.eventSource = Memoizer.memoize(new AnalyticsSinkFactory(this.clockHolder, prompt, 1));
        factories.EventSourceHandlerFactory eventSourceHandler = new factories.EventSourceHandlerFactory(this.eventSource, 2, 0);

        List bannerLoaders = listing.ListFactory.presized(1);
        List bannerFilters = listing.ListFactory.presized(1);
        bannerFilters.add(this.configModule.bannerConfig);
        bannerLoaders.add(eventSourceHandler);
        ProviderSet bannerSet = new ProviderSet(bannerLoaders, bannerFilters);
        this.bannerSource = Memoizer.memoize(new factories.InterceptorsFactory(5, bannerSet));

        Provider zoneConfig = this.coreModule.executorProvider;
        // locationSource is the only loader of the chain behind userProvider.
        this.locationSource = Memoizer.memoize(new NetworkClientFactory(this.ioScheduler, zoneConfig, 1));

        List deviceLoaders = listing.ListFactory.presized(1);
        List deviceFilters = listing.ListFactory.presized(1);
        deviceFilters.add(this.configModule.deviceConfig);
        deviceLoaders.add(this.locationSource);

        ProviderSet deviceSet = new ProviderSet(deviceLoaders, deviceFilters);
        this.userProvider = Memoizer.memoize(new UserProviderFactory(1, deviceSet));
        this.cacheSource = Memoizer.memoize(new CacheSourceFactory(this.networkClient));
        QueryRunnerFactory requestCreator = new QueryRunnerFactory(this.requestBuilder, 3);

        ClockSourceFactory storageLoader = new ClockSourceFactory(this.adStorage, 8, 0);

        AppComponent2 second = this.configModule;
        Provider remote = second.remoteProvider;
        ConfigParser contextConfig = this.coreModule.configParser;
        SessionStorage profileStorage = second.sessionStorage;
        // This uses the same StorageProviderFactory class as storageProvider, but is built from
        // remoteProvider and sessionStorage instead of contextProvider and appContextFactory. It
        // is left unmemoized as a config chain entry.
        StorageProviderFactory storageFactory = new StorageProviderFactory(remote, contextConfig, this.clockHolder, profileStorage);

        // The builder's 8 and 4 match its calls below: eight single add calls, and four addAll
        // calls for the configModule collections.
        builders.ProviderSetBuilder configBuilder = new builders.ProviderSetBuilder(8, 4);
        configBuilder.add(this.configModule.cacheLoader);
        configBuilder.addAll(this.configModule.cacheLoaders);
        configBuilder.add(this.configModule.cacheWriter);
        configBuilder.add(this.configModule.cacheReader);
        configBuilder.addAll(this.configModule.cacheReaders);
        configBuilder.addAll(this.configModule.cacheWriters);
        configBuilder.addAll(this.configModule.cacheObservers);
        configBuilder.add(this.configModule.cacheObserver);
        configBuilder.add(this.cacheSource);
        configBuilder.add(requestCreator);
        configBuilder.add(storageLoader);
        configBuilder.add(storageFactory);

        ProviderSet cacheChain = configBuilder.build();
        // configProvider is read by createLoadRequest and by both services.
        this.configProvider = Memoizer.memoize(new ConfigProviderFactory(cacheChain, 1));
        this.adSourceProvider = Memoizer.memoize(new modules.AdSelectorFactory(this.eventSinks, 3, 0));

        // adSourceProvider is wrapped by sessionDataFactory as an ad cache loader and is also read
        // directly by createLoadRequest.
        QueryRunnerFactory sessionDataFactory = new QueryRunnerFactory(this.adSourceProvider, 4, 0);
        Provider eventSource2 = this.coreModule.executorProvider;
        this.scheduledTasks = Memoizer.memoize(new ScheduledTasksFactory(this.ioScheduler, eventSource2, 1));

        this.dataStore = Memoizer.memoize(new DataStoreFactory(this.combinedProvider, this.clockSource));

        RendererProviderFactory lastErrorType = new RendererProviderFactory(this.adStorage, 3, 0);
        List adCacheLoaders = listing.ListFactory.presized(3);
        List adCacheFilters = listing.ListFactory.presized(2);
        adCacheFilters.add(this.configModule.adCacheConfig);
        adCacheLoaders.add(sessionDataFactory);
        adCacheLoaders.add(this.scheduledTasks);
        adCacheFilters.add(this.dataStore);
        adCacheLoaders.add(lastErrorType);
        ProviderSet adCacheChain = new ProviderSet(adCacheLoaders, adCacheFilters);

        // adCache is consumed by adMetadataProvider, appServices, both services and getAdCache.
        this.adCache = Memoizer.memoize(new modules.AdSelectorFactory(adCacheChain, 7, 0));
        // There are zero loaders here: the chain behind prefsProvider holds only the trackerConfig
        // filter, and only the two services read prefsProvider.
        List trackerLoaders = listing.ListFactory.presized(0);
        List trackerFilters = listing.ListFactory.presized(1);
        trackerFilters.add(this.configModule.trackerConfig);
        ProviderSet trackerChain = new ProviderSet(trackerLoaders, trackerFilters);
        this.prefsProvider = Memoizer.memoize(new PrefsProviderFactory(trackerChain));

        this.rendererFactory = Memoizer.memoize(new RendererProviderFactory(this.adConfig, 0));
        TimeoutHandlerFactory clientTimeout = new TimeoutHandlerFactory(this.adClient, 4);

        List retryLoaders = listing.ListFactory.presized(1);
        List retryFilters = listing.ListFactory.presized(1);
        retryLoaders.add(this.rendererFactory);
        retryFilters.add(clientTimeout);
        ProviderSet retryChain = new ProviderSet(retryLoaders, retryFilters);
        // timeoutProvider joins rendererFactory with a TimeoutHandlerFactory around adClient, and
        // only the two services read it.
        this.timeoutProvider = Memoizer.memoize(new WrappedClientFactory(4, retryChain));
        Provider tickExecutor = this.coreModule.executorProvider;
        this.clockTicker = Memoizer.memoize(new AdIdProviderFactory(this.ioScheduler, tickExecutor, 1));

        TimeoutHandlerFactory requestTimeout = new TimeoutHandlerFactory(this.requestBuilder, 1, 0);
        factories.EventSourceHandlerFactory clientHandler = new factories.EventSourceHandlerFactory(this.adClient, 5, null);
        ContextProvider locationConfig = this.coreModule.contextProvider;
        Provider frame = this.configModule.profileProvider;
        // consentProvider is used three ways: as a loader in the event bus chain, through
        // cookieLoader in the cookie chain, and as a load listener in createLoadRequest.
        this.consentProvider = Memoizer.memoize(new DataStoreFactory(locationConfig, frame, 3));
        factories.InterceptorsFactory consentLoader = new factories.InterceptorsFactory(this.consentProvider, 6, 0);

        List eventBusLoaders = listing.ListFactory.presized(3);
        List eventBusFilters = listing.ListFactory.presized(2);
        eventBusFilters.add(this.configModule.eventBusConfig);
        eventBusLoaders.add(this.clockTicker);
        eventBusLoaders.add(requestTimeout);
        eventBusFilters.add(clientHandler);
        eventBusLoaders.add(consentLoader);
        ProviderSet eventBusChain = new ProviderSet(eventBusLoaders, eventBusFilters);
        // remoteConfigSource, and the featureFlags chain with one link and no filters, both feed
        // remoteConfig below.
        RemoteConfigSourceFactory remoteConfigSource = new RemoteConfigSourceFactory(eventBusChain);

        this.featureFlags = Memoizer.memoize(new factories.EventSourceHandlerFactory(this.adConfig, 3, 0));
        List configLinks = listing.ListFactory.presized(1);
        List configFilters = listing.ListFactory.presized(0);
        configLinks.add(this.featureFlags);
        ProviderSet configChain = new ProviderSet(configLinks, configFilters);

        Provider retryConfig = this.coreModule.displayInfo;
        // remoteConfig is read by both services and by createLoadRequest.
        this.remoteConfig = Memoizer.memoize(new factories.RemoteConfigFactory(remoteConfigSource, configChain, clientSettings, retryConfig, 2));
        // queryDispatcher wraps queryRunner and reaches the cookie chain as queryHandler, that
        // chain's only filter.
        this.queryDispatcher = Memoizer.memoize(new RequestConverterFactory(4, this.queryRunner));
        QueryHandlerFactory queryHandler = new QueryHandlerFactory(this.queryDispatcher, 2);
        ServiceProviderFactory cookieLoader = new ServiceProviderFactory(this.consentProvider, 4, null);
        List cookieLoaders = listing.ListFactory.presized(1);
        List cookieFilters = listing.ListFactory.presized(1);
        cookieFilters.add(queryHandler);
        cookieLoaders.add(cookieLoader);
        ProviderSet cookieChain = new ProviderSet(cookieLoaders, cookieFilters);
        this.cookieProvider = Memoizer.memoize(new BannerLoaderFactory(cookieChain, 6, 0));
        // adMetadataProvider combines adCache and cookieProvider, so both must already be
        // assigned; only getAdMetadata reads it.
        this.adMetadataProvider = Memoizer.memoize(new TrackerFactory(this.adCache, this.cookieProvider, 2));
        this.contextSource = Memoizer.memoize(new ScheduledTasksFactory(this.combinedProvider, this.clockSource));
        EventProcessorFactory contextHandler = new EventProcessorFactory(this.adClient, 7, null);
        // No loaders and three filters; this chain and remoteProvider feed eventBus.
        List contextLoaders = listing.ListFactory.presized(0);
        List contextFilters = listing.ListFactory.presized(3);
        contextFilters.add(this.configModule.contextConfig);
        contextFilters.add(this.contextSource);
        contextFilters.add(contextHandler);
        ProviderSet contextChain = new ProviderSet(contextLoaders, contextFilters);

        Provider eventBusProvider = this.configModule.remoteProvider;
        this.eventBus = Memoizer.memoize(new EventBusFactory(eventBusProvider, contextChain, this.clockHolder, 2));
        Provider countRemote = this.configModule.remoteProvider;
        ConfigParser countParser = this.coreModule.configParser;
        // countProvider must precede timeProvider, which takes it alongside remoteProvider.
        this.countProvider = Memoizer.memoize(new CountProviderFactory(countRemote, countParser, this.clockHolder));
        Provider timeRemote = this.configModule.remoteProvider;
        this.timeProvider = Memoizer.memoize(new NetworkClientFactory(timeRemote, this.countProvider));
        Provider sessionExecutor = this.coreModule.executorProvider;
        factories.CoreSessionSourceFactory sessionSource = new factories.CoreSessionSourceFactory(params, sessionExecutor);
        List adapterLoaders = listing.ListFactory.presized(1);
        List adapterFilters = listing.ListFactory.presized(1);
        adapterFilters.add(this.configModule.adapterConfig);
        adapterLoaders.add(sessionSource);
        ProviderSet adapterChain = new ProviderSet(adapterLoaders, adapterFilters);
        // The only loader of coreSession's chain is sessionSource, built from params and the core
        // executor.
        this.coreSession = Memoizer.memoize(new BannerLoaderFactory(adapterChain, 5, 0));

        Provider currencyData = this.configModule.currencyData;
        Provider reportingSource = this.configModule.reportingSource;
        Provider clockManager = this.coreModule.executorProvider;
        Provider logAdapter = this.coreModule.profile;
        Provider prompt1 = this.coreModule.primaryStore;
        Provider generic1 = this.coreModule.secondaryStore;
        Provider userId = this.coreModule.defaultConfig;
        // This is built last because it reads eighteen providers, most of them fields assigned
        // above. The locals map to core fields as follows: logAdapter is profile, prompt1 is
        // primaryStore, generic1 is secondaryStore and userId is defaultConfig.
        AppServicesFactory appServicesFactory = new AppServicesFactory(this.adRequestsProvider, this.eventSinks, currencyData, this.adCache, reportingSource, clockManager, this.eventBus, this.combinedProvider, this.timeProvider, this.countProvider, logAdapter, this.coreSession, prompt1, generic1, userId, this.userProvider, this.logSink, this.uuidProvider);
        this.appServices = Memoizer.memoize(appServicesFactory);
    }

    /**
     * Calls get() on ten providers, nine fields plus configModule.reportingSource, and casts each
     * result; a provider yielding another type throws ClassCastException here.
     */
    public final LaunchService createLaunchService() {
        return new LaunchService((AdRequests) this.adRequestsProvider.get(), (UserInfo) this.userProvider.get(), (Interceptors) this.interceptors.get(), (EventSinks) this.eventSinks.get(), (ConfigSource) this.configProvider.get(), (ReportingInfo) this.configModule.reportingSource.get(), (AdCache) this.adCache.get(), (Prefs) this.prefsProvider.get(), (TimeoutPolicy) this.timeoutProvider.get(), (RemoteConfig) this.remoteConfig.get());
    }

    /**
     * Takes exactly the same ten values in the same order as createLaunchService and differs only
     * in the class it constructs.
     */
    public final DetachedService createDetachedService() {
        return new DetachedService((AdRequests) this.adRequestsProvider.get(), (UserInfo) this.userProvider.get(), (Interceptors) this.interceptors.get(), (EventSinks) this.eventSinks.get(), (ConfigSource) this.configProvider.get(), (ReportingInfo) this.configModule.reportingSource.get(), (AdCache) this.adCache.get(), (Prefs) this.prefsProvider.get(), (TimeoutPolicy) this.timeoutProvider.get(), (RemoteConfig) this.remoteConfig.get());
    }

    @Override
    public final LoadRequest createLoadRequest() {
        // Assembles the request in two stages. First it builds AdRequestParams from graph values,
        // queryRunner, configProvider, ioScheduler, mediaProvider, a RequestContext and a query
        // listener set. Then it builds a load listener set and reads further providers, all at
        // call time.
        AdContext contextHolder = (AdContext) this.graph.contextValue;
        checks.Checks.checkPresent(contextHolder);
        AdClock clock = (AdClock) this.graph.clockValue;
        checks.Checks.checkPresent(clock);
        QueryRunner router = (QueryRunner) this.queryRunner.get();
        ConfigSource configData = (ConfigSource) this.configProvider.get();
        Tracker requestTracker = this.configModule.contextHolder.tracker;
        // clockValue is read a second time for the RequestContext, so the params and the context
        // both get whatever the graph holds when this runs.
        AdClock requestClock = (AdClock) this.graph.clockValue;
        checks.Checks.checkPresent(requestClock);
        String apiKey = this.graph.apiKey;
        StorageService storage = (StorageService) this.configModule.factoryProvider.get();
        DeviceInfo deviceInfo = this.graph.createDeviceInfo();
        String locale = (String) this.configModule.localeProvider.get();
        RequestContext requestContext = new RequestContext(requestClock, apiKey, storage, deviceInfo, locale);
        IoScheduler scheduler = (IoScheduler) this.ioScheduler.get();
        int capacityHint = ListenerSet.capacityHint;
        // The builder sizes match the calls on each builder: 2 here for one addAll and one add,
        // and 3 below for one addAll and two adds.
        ListenerSetBuilder queryListenerBuilder = new ListenerSetBuilder(2);
        queryListenerBuilder.addAll(this.configModule.contextHolder.listeners);
        LoggerService loggerService = (LoggerService) this.configModule.loggerProvider.get();
        // The logger service listens on ExecutorRefs.primary, while the sessionStore and
        // consentProvider values below listen on ExecutorRefs.secondary.
        ExecutorRef primary = ExecutorRefs.primary;
        checks.Checks.checkPresent(primary);
        queryListenerBuilder.add(new ListenerEntry(loggerService, primary));
        ListenerSet queryListenerSet = queryListenerBuilder.build();
        QueryListeners queryListeners = new QueryListeners(queryListenerSet);
        MediaSource media = (MediaSource) this.mediaProvider.get();
        AdRequestParams requestParams = new AdRequestParams(contextHolder, clock, router, configData, requestTracker, requestContext, scheduler, queryListeners, media);
        Context context = (Context) this.configModule.remoteProvider.get();
        AdBridge bridge = this.appContext.bridge;
        ListenerSetBuilder loadListenerBuilder = new ListenerSetBuilder(3);
        AdClient client = (AdClient) this.adClient.get();
        // The listener set comes from appContext for the current adClient value and forms the base
        // of the load listeners.
        Set set = this.appContext.collectListeners(client);
        checks.Checks.checkPresent(set);
        loadListenerBuilder.addAll(set);
        SessionStore session = (SessionStore) this.sessionStore.get();
        ExecutorRef secondary = ExecutorRefs.secondary;
        loadListenerBuilder.add(new ListenerEntry(session, secondary));
        ConsentStore consent = (ConsentStore) this.consentProvider.get();
        loadListenerBuilder.add(new ListenerEntry(consent, secondary));
        ListenerSet loadListenerSet = loadListenerBuilder.build();
        LoadListeners loadListeners = new LoadListeners(loadListenerSet);
        AdLoader loader = this.appContext.adLoader;
        AdSource adSource = (AdSource) this.adSourceProvider.get();
        Locator locator = (Locator) this.coreModule.locatorProvider.get();
        RemoteConfig remote = (RemoteConfig) this.remoteConfig.get();
        // Only the current snapshot of the settings bundle is passed, read when this method runs.
        SettingsSnapshot settings = ((SettingsBundle) this.coreModule.settingsProvider.get()).current;
        return new LoadRequest(requestParams, context, bridge, loadListeners, loader, adSource, locator, remote, settings);
    }

    /**
     * Each getter below returns get() of one memoized provider, cast to its return type.
     */
    public final QueryRunner getQueryRunner() {
        return (QueryRunner) this.queryRunner.get();
    }

    public final AppServices getAppServices() {
        return (AppServices) this.appServices.get();
    }

    public final Storage getStorage() {
        return (Storage) this.storageProvider.get();
    }

    @Override
    public final AdRequests getAdRequests() {
        return (AdRequests) this.adRequestsProvider.get();
    }

    @Override
    public final Interceptors getInterceptors() {
        return (Interceptors) this.interceptors.get();
    }

    @Override
    public final BannerSource getBannerSource() {
        return (BannerSource) this.bannerSource.get();
    }

    @Override
    public final AdMetadata getAdMetadata() {
        return (AdMetadata) this.adMetadataProvider.get();
    }

    public final AdCache getAdCache() {
        return (AdCache) this.adCache.get();
    }
}
