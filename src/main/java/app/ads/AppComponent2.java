/*
 * Builds, in one constructor pass, the object graph behind an ad component, where each provider is
 * made from module values or from providers assigned earlier, so statement order is dependency
 * order. Device and app signal sources are gathered into one set for a signal collector, which
 * feeds an ad fetcher. The fetcher, loaders, renderer registry, setter registry and network
 * adapter chain all meet in the AdCycleFactory behind cycleProvider. initDefaults then fills the
 * remaining non-final fields from providers the constructor already set. resolveAdapter and
 * resolveSecondary hand out the ad cycle and the rule set, and openSession builds a new
 * AppComponent that receives this instance through self.
 */
package app.ads;

import client.ClientDefaults;
import coding.CoderDefaults;
import collect.SetBuilder;
import common.CacheKeyFactory;
import common.JobFactory;
import common.ParamsFactory;
import common.RouteFactory;
import common.TimeoutPolicyFactory;
import internal.TopicsDefaults;
import internal.ViewFinder;
import java.util.List;
import lists.Collector;
import shared.SharedDefaults;
import signals.SignalDefaults;
import support.BufferFactory;
import tracking.TrackingDefaults;

/**
 * Wires the providers of one ad component: signal sources, setters, renderers and the ad cycle.
 */
public final class AppComponent2 extends BaseComponent {

    /**
     * Every non-final field from here down to queueHolder stays null through the constructor's own
     * assignments and is filled only by initDefaults, which the constructor calls as its very last
     * statement.
     */
    public ConfigLoaderFactory configLoader;

    public Provider signalsProvider;

    public Provider rendererProvider;

    public Provider sessionProvider;

    public Provider cacheProvider;

    public ListenerFactory listenerHolder;

    public SessionFactory pageLoader;

    public TimerFactory timerHolder;

    public Provider clockProvider;

    public InterceptorFactory interceptorChain;

    public SwitchedProvider fallbackHandler;

    public Provider pathProvider;

    public HandlerFactory scheduler;

    public EmptyBufferFactory emptyBuffer;

    public RouteFactory retryPolicy;

    public ListenerFactory observerHolder;

    public Provider tokenProvider;

    public TimerFactory dispatcherHolder;

    public QueueFactory queueHolder;

    /**
     * Holds the same reference as this; openSession hands it to each AppComponent it creates.
     */
    public final AppComponent2 self = this;

    /**
     * Kept as given and also passed straight into many factories, among them timeoutPolicy,
     * ruleProvider, dispatch, parserHolder and contextAccessor here, and configLoader, pageLoader
     * and others in initDefaults.
     */
    public final ContextHolder contextHolder;

    /**
     * The non-final fields from locationProvider through trackerProvider are all assigned inside
     * the constructor, mostly because later steps read them back through this.
     */
    public Provider locationProvider;

    public CacheKeyFactory cacheKeys;

    public StringMapperFactory stringMapper;

    public Provider clientProvider;

    public Provider dataProvider;

    public InstanceProvider lazyLoader;

    public Provider viewProvider;

    public Provider handlerProvider;

    public NetworkLayerFactory networkLayer;

    public Provider priorityProvider;

    public Provider hostProvider;

    public Provider eventProvider;

    public Provider storageProvider;

    public Provider mediaProvider;

    public SessionFactory sessionHolder;

    public TimeoutPolicyFactory timeoutPolicy;

    public Provider loggerProvider;

    public BatchFactory batchPolicy;

    public Provider signalProvider;

    public Provider rendererHolder;

    public Provider adProvider;

    public Provider trackerProvider;

    /**
     * Each final field from here on is assigned exactly once in the constructor. A read through
     * this before its assignment yields null, so a reordered step must still come after every
     * field it reads.
     */
    public final Provider bannerProvider;

    public final Provider contentProvider;

    public final Provider reportProvider;

    public final Provider vaultProvider;

    public final Provider remoteProvider;

    public final Provider vaultGate;

    public final Provider repositoryProvider;

    public final Provider payloadProvider;

    public final Provider bundleProvider;

    public final Provider analyticsProvider;

    public final Provider deviceProvider;

    public final Provider profileProvider;

    public final Provider routerProvider;

    public final Provider routerHolder;

    public final Provider stateProvider;

    public final Provider contextProvider;

    public final Provider flowProvider;

    /**
     * Provider behind resolveSecondary, built from contextHolder and the seven contributions of
     * the rule set.
     */
    public final Provider ruleProvider;

    public final Provider sinkProvider;

    public final Provider consentProvider;

    public final Provider factoryProvider;

    public final Provider loaderProvider;

    public final Provider topicsProvider;

    public final Provider adapterProvider;

    public final Provider pingProvider;

    public final Provider cacheHolder;

    /**
     * Scoped registry over the six named renderers; the renderer selector and the ad loader both
     * receive this same provider.
     */
    public final Provider rendererRegistry;

    public final Provider mapperProvider;

    public final Provider listProvider;

    public final Provider gateProvider;

    public final Provider writerProvider;

    public final Provider readerProvider;

    public final Provider vendorProvider;

    public final Provider budgetProvider;

    public final Provider windowProvider;

    /**
     * Provider of the assembled ad cycle; resolveAdapter returns its value cast to AdCycle.
     */
    public final Provider cycleProvider;

    public final CookieFactory cursorHolder;

    public final SizeFactory sizeHolder;

    public final InterceptorFactory limitHolder;

    public final BatchFactory filterHolder;

    public final ParserFactory parserHolder;

    public final Provider coderProvider;

    public final RouteFactory routeHolder;

    public final CryptoFactory cryptoHolder;

    public final GestureFactory tickHolder;

    public final Provider iteratorProvider;

    public final BufferFactory bufferHolder;

    public final TextFactory textHolder;

    public final InterceptorFactory labelHolder;

    public final SettingFactory indexHolder;

    public final Provider quotaProvider;

    public final GestureFactory seedHolder;

    public final RegistryFactory keyHolder;

    public final SizeFactory tagHolder;

    public final HashFactory hashHolder;

    /**
     * Kept so openSession can pass it on. Almost every step reads context, executors or settings
     * from it, first by direct field access and later through static CoreModule accessors.
     */
    public final CoreModule moduleFactory;

    /**
     * viewModule and preferencesModule go through InstanceProvider.ofNullable, while the component
     * itself is later wrapped with InstanceProvider.of. requestModule reaches the network layer,
     * remote repository, factory provider, request options, request queue and crypto holder.
     */
    public AppComponent2(
      CoreModule moduleFactory,
      ContextHolder contextHolder,
      AdRequestModule requestModule,
      LoaderModule loaderModule,
      RendererModule rendererModule,
      ViewModule viewModule,
      PreferencesModule preferencesModule) {
        this.moduleFactory = moduleFactory;
        this.contextHolder = contextHolder;

        ContextFactory context = moduleFactory.context;
        ClockFactory clock = moduleFactory.clock;
        // Factory class names do not fix a role here: LocationFactory is built with four different
        // argument lists, for location, the remote signal source, analyticsProvider and
        // factoryProvider. The same is true of RepositoryFactory, RouterFactory and several
        // others.
        Provider location = ScopedProviders.scoped(new LocationFactory(context, clock, 5));
        this.locationProvider = location;
        // cacheKeys is built straight on location and later becomes a single entry of the rule
        // set. CacheKeyFactory reappears with other arguments as the consent config setter,
        // vendorProvider and sessionProvider.
        CacheKeyFactory cacheKeyFactory = new CacheKeyFactory(location, 9, null);
        this.cacheKeys = cacheKeyFactory;
        ContextFactory mapperContext = moduleFactory.context;
        StringMapperFactory stringMapperFactory = new StringMapperFactory(mapperContext);
        this.stringMapper = stringMapperFactory;
        // clientProvider is reused by dataProvider, by the client signal source together with
        // priorityProvider, and by the ad fetcher.
        Provider client = ScopedProviders.scoped(ClientDefaults.INSTANCE);
        this.clientProvider = client;
        ContextFactory dataContext = moduleFactory.context;
        StringMapperFactory dataMapper = this.stringMapper;
        ExecutorFactory dataExecutor = moduleFactory.executor;
        ClientSource activitySource = androidx.activity.r_2.q;
        // dataProvider combines the string mapper, the module executor and the client. It feeds
        // viewProvider, the ad factory and the cache holder.
        Provider data = ScopedProviders.scoped(new DataFactory(dataContext, dataMapper, dataExecutor, activitySource, client));
        this.dataProvider = data;
        // The result is stored in lazyLoader, and the tick-based view source reads it from there.
        // The same ofNullable call is used with a literal null for emptyInstance.
        InstanceProvider viewInstance = InstanceProvider.ofNullable(viewModule);
        this.lazyLoader = viewInstance;
        Provider dataForView = this.dataProvider;
        // viewProvider is read by handlerProvider right away, later by the mapper, gate, iterator
        // and quota providers, and by sessionProvider in initDefaults.
        Provider view = ScopedProviders.scoped(new ViewFactory(dataForView, viewInstance, 0));
        this.viewProvider = view;
        // Fetched here but first passed on to analyticsProvider. The same time source also reaches
        // the cache and JS signal sources and the third-party params factory.
        TimeSource timeSource = SharedDefaults.TIME_SOURCE;
        this.handlerProvider = ScopedProviders.scoped(new HandlerFactory(view, 0));
        // Wrapped around requestModule once and then shared. priority, host and logger take this
        // local, and later steps read this.networkLayer or the network local, which hold the same
        // instance.
        NetworkLayerFactory networkLayerFactory = new NetworkLayerFactory(requestModule);
        this.networkLayer = networkLayerFactory;
        // priorityProvider is shared by host and logger here, and later by the client signal
        // source, the router and factoryProvider.
        Provider priority = ScopedProviders.scoped(new CookieFactory(12, networkLayerFactory));
        this.priorityProvider = priority;
        ContextFactory hostContext = moduleFactory.context;
        Provider settings = moduleFactory.settingsProvider;
        ClockFactory hostClock = moduleFactory.clock;
        // This single FlagDefaults.INSTANCE serves host, the one-entry flag set, the build, delay
        // and GPU signals and the offline factory.
        FlagProvider flags = FlagDefaults.INSTANCE;
        Provider flagStore = moduleFactory.flagsProvider;
        // Host takes seven inputs, including the network layer and priority built just above.
        // hostProvider then reaches the event and tracker providers, the attestation signal, the
        // remote gate source, the offline factory and the ad loader.
        Provider host = ScopedProviders.scoped(new HostFactory(hostContext, settings, hostClock, networkLayerFactory, priority, flags, flagStore));
        this.hostProvider = host;
        Provider eventSettings = moduleFactory.settingsProvider;
        Provider event = ScopedProviders.scoped(new EventFactory(host, eventSettings, 3));
        this.eventProvider = event;
        // storageProvider wraps the event provider in a BatchFactory and becomes one of the rule
        // set's single entries. eventProvider itself is read again for budgetProvider and for
        // cacheProvider in initDefaults.
        this.storageProvider = ScopedProviders.scoped(new BatchFactory(event, 8, 0));
        Provider mediaSource = moduleFactory.mediaSourceProvider;
        InstanceProvider mediaInstance = moduleFactory.mediaInstance;
        // mediaProvider is the shared source for sessionHolder, the topics factory, mediaSettings
        // and four holders near the end, as well as for listenerHolder and interceptorChain in
        // initDefaults.
        Provider media = ScopedProviders.scoped(new MediaFactory(mediaSource, mediaInstance, 2));
        this.mediaProvider = media;
        // sessionHolder and timeoutPolicy are stored without scoping and are later added to the
        // rule set with addAll rather than add.
        this.sessionHolder = new SessionFactory(media);
        this.timeoutPolicy = new TimeoutPolicyFactory(1, contextHolder);
        Provider loggerSource = moduleFactory.loggerSourceProvider;
        // The logger shares networkLayerFactory and priority with host. batchPolicy wraps it for
        // the rule set, and loggerProvider also backs the logger page in the composite set.
        Provider logger = ScopedProviders.scoped(new LoggerFactory(loggerSource, networkLayerFactory, priority));
        this.loggerProvider = logger;
        this.batchPolicy = new BatchFactory(logger, 10, 0);
        this.signalProvider = ScopedProviders.scoped(SignalDefaults.INSTANCE);
        this.rendererHolder = ScopedProviders.scoped(androidx.activity.p.q);
        // The argument 2 matches the two puts below. The map keys the signal and renderer
        // providers by ComponentType for AdFactory.
        ProviderMapBuilder componentMapBuilder = ProviderMapFactory.builder(2);
        componentMapBuilder.put(ComponentType.SIGNALS, this.signalProvider);
        componentMapBuilder.put(ComponentType.RENDERER, this.rendererHolder);
        ProviderMapFactory componentProviders = componentMapBuilder.build();
        Provider dataForAd = this.dataProvider;
        AdFactory adFactory = new AdFactory(dataForAd, componentProviders);
        // adProvider wraps AdFactory in a SessionFactory and then enters the vault set through
        // addAll.
        this.adProvider = ScopedProviders.scoped(new SessionFactory(adFactory, 8));

        // Every set builder in this class pairs its first argument with the number of add calls
        // and its second with the number of addAll calls. Here that is 2 and 0, for the two
        // default tracker sources.
        SetBuilder trackerSetBuilder = ProviderSetFactory.builder(2, 0);
        trackerSetBuilder.add(TrackingDefaults.INSTANCE);
        trackerSetBuilder.add(SharedDefaults.TRACKER_SOURCE);
        ProviderSetFactory trackerSet = trackerSetBuilder.build();
        Provider hostForTracker = this.hostProvider;
        Provider trackerSource = moduleFactory.trackerSourceProvider;
        Provider tracker = ScopedProviders.scoped(new TrackerFactory(hostForTracker, trackerSet, trackerSource, 3));
        this.trackerProvider = tracker;
        // bannerProvider is built on trackerProvider and becomes a single entry of the vault set.
        this.bannerProvider = ScopedProviders.scoped(new ListenerFactory(tracker, 6, 0));
        Provider mediaForTopics = this.mediaProvider;
        // mediaTopics is used only as an addAll contribution to the vault set.
        TopicsFactory mediaTopics = new TopicsFactory(mediaForTopics);
        this.contentProvider = ScopedProviders.scoped(SharedDefaults.CONTENT_SOURCE);
        ContextFactory reportContext = moduleFactory.context;
        // The report source factory and the module's report source form reportFactory. Options
        // turn that into a loader, contentProvider plus the loader form a store, and an
        // InspectorFactory over the store becomes reportProvider. reportFactory is used again by
        // the prefetch step.
        ReportSourceFactory reportSourceFactory = new ReportSourceFactory(reportContext);
        Provider reportSource = CoreModule.reportSourceOf(moduleFactory);
        ReportFactory reportFactory = new ReportFactory(reportSourceFactory, reportSource);
        OptionsFactory reportOptions = CoreModule.optionsOf(moduleFactory);
        ReportLoaderFactory reportLoader = new ReportLoaderFactory(reportFactory, reportOptions);
        ReportStoreFactory reportStore = new ReportStoreFactory(this.contentProvider, reportLoader);
        this.reportProvider = ScopedProviders.scoped(new InspectorFactory(reportStore, 4, 0));
        // builder(2, 2) matches two add calls, for banner and report, and two addAll calls, for
        // adProvider and mediaTopics.
        SetBuilder vaultSetBuilder = ProviderSetFactory.builder(2, 2);
        vaultSetBuilder.addAll(this.adProvider);
        vaultSetBuilder.add(this.bannerProvider);
        vaultSetBuilder.addAll(mediaTopics);
        vaultSetBuilder.add(this.reportProvider);
        ProviderSetFactory vaultSet = vaultSetBuilder.build();
        VaultSetFactory vaultSetFactory = new VaultSetFactory(vaultSet);
        Provider vaultExecutor = CoreModule.backgroundExecutorOf(moduleFactory);
        // vaultProvider runs the vault set through VaultSetFactory with a background executor. It
        // is read by repositoryProvider, the ad fetcher, three renderers, the ad loader, the
        // wrapped endpoint, the assembler and the ad cycle.
        this.vaultProvider = ScopedProviders.scoped(new RepositoryFactory(vaultExecutor, vaultSetFactory));
        ContextFactory remoteContext = CoreModule.contextOf(moduleFactory);
        // remoteProvider depends only on requestModule and context, yet it is widely shared. The
        // remote signal, gate, repository, cookie setter, adapter, delay and GPU signals, several
        // renderers, the cache holder and CycleFactory all take it.
        this.remoteProvider = ScopedProviders.scoped(new RepositoryFactory(requestModule, remoteContext));
        RemoteFactory remoteFactory = new RemoteFactory(this.remoteProvider);
        // vaultGate needs remoteProvider, and repositoryProvider needs both remoteProvider and
        // vaultProvider, so both statements must follow those two assignments.
        this.vaultGate = ScopedProviders.scoped(new GateFactory(this.remoteProvider, remoteFactory, 4));
        this.repositoryProvider = ScopedProviders.scoped(new RepositoryFactory(this.vaultProvider, this.remoteProvider, 3));

        // Signal sources, each wrapped with the background executor.
        Provider appSettings = CoreModule.appSettingsOf(moduleFactory);
        // Each of the early sources pairs a signal factory built from module values with a wrapper
        // that takes its own backgroundExecutorOf result. The wrapper class varies
        // (SignalWrapperFactory, ViewFactory, SourceFactory, MediaFactory and others), and only
        // the wrapper goes into the signal set.
        NetworkLayerFactory settingsNetwork = this.networkLayer;
        ContextFactory settingsContext = CoreModule.contextOf(moduleFactory);
        Provider settingsDevice = CoreModule.deviceInfoOf(moduleFactory);
        SettingsSignalFactory settingsSignal = new SettingsSignalFactory(appSettings, settingsNetwork, settingsContext, settingsDevice);
        Provider settingsExecutor = CoreModule.backgroundExecutorOf(moduleFactory);
        SignalWrapperFactory settingsSource = new SignalWrapperFactory(settingsSignal, settingsExecutor, 2);
        // flagSet holds just FlagDefaults.INSTANCE. It feeds the locale signal here and the flag
        // source that wraps it in a PageFactory.
        SetBuilder flagSetBuilder = ProviderSetFactory.builder(1, 0);
        flagSetBuilder.add(flags);
        ProviderSetFactory flagSet = flagSetBuilder.build();
        ContextFactory localeContext = CoreModule.contextOf(moduleFactory);
        LocaleSignalFactory localeSignal = new LocaleSignalFactory(localeContext, flagSet);
        Provider localeExecutor = CoreModule.backgroundExecutorOf(moduleFactory);
        ViewFactory localeSource = new ViewFactory(localeSignal, localeExecutor, 2);
        Provider deviceTime = CoreModule.timeProviderOf(moduleFactory);
        Provider deviceHandler = CoreModule.uiHandlerOf(moduleFactory);
        Provider deviceVersion = CoreModule.versionInfoOf(moduleFactory);
        DeviceSignalFactory deviceSignal = new DeviceSignalFactory(deviceTime, deviceHandler, deviceVersion);
        Provider deviceExecutor = CoreModule.backgroundExecutorOf(moduleFactory);
        SourceFactory deviceSource = new SourceFactory(deviceSignal, deviceExecutor, 1);
        RemoteSignalFactory remoteSignal = new RemoteSignalFactory(this.remoteProvider);
        Provider remoteExecutor = CoreModule.backgroundExecutorOf(moduleFactory);
        LocationFactory remoteSource = new LocationFactory(remoteSignal, remoteExecutor, 3);
        ContextFactory appContext = CoreModule.contextOf(moduleFactory);
        AppSignalFactory appSignal = new AppSignalFactory(appContext);
        Provider appExecutor = CoreModule.backgroundExecutorOf(moduleFactory);
        EventFactory appSource = new EventFactory(appSignal, appExecutor, 5);
        ContextFactory memoryContext = CoreModule.contextOf(moduleFactory);
        MemorySignalFactory memorySignal = new MemorySignalFactory(memoryContext);
        Provider memoryExecutor = CoreModule.backgroundExecutorOf(moduleFactory);
        MediaFactory memorySource = new MediaFactory(memorySignal, memoryExecutor, 4);
        ContextFactory screenContext = CoreModule.contextOf(moduleFactory);
        ExecutorFactory screenExecutorFactory = CoreModule.executorOf(moduleFactory);
        VersionSource screenVersion = CoreModule.versionSourceOf(moduleFactory);
        ScreenSignalFactory screenSignal = new ScreenSignalFactory(screenContext, screenExecutorFactory, screenVersion);
        Provider screenExecutor = CoreModule.backgroundExecutorOf(moduleFactory);
        MediaFactory screenSource = new MediaFactory(screenSignal, screenExecutor, 5);
        Provider jobSettings = CoreModule.appSettingsOf(moduleFactory);
        Provider jobExecutor = CoreModule.backgroundExecutorOf(moduleFactory);
        // settingsJob takes the app settings directly, with no signal factory in front, and is
        // added to the set as built.
        JobFactory settingsJob = new JobFactory(jobSettings, jobExecutor, 5, 0);
        ContextFactory networkContext = CoreModule.contextOf(moduleFactory);
        NetworkSignalFactory networkSignal = new NetworkSignalFactory(networkContext);
        Provider networkExecutor = CoreModule.backgroundExecutorOf(moduleFactory);
        SnapshotFactory networkSource = new SnapshotFactory(networkSignal, networkExecutor, 3);
        Provider bundlePolicy = CoreModule.bundlePolicyOf(moduleFactory);
        Provider bundleExecutor = CoreModule.backgroundExecutorOf(moduleFactory);
        PreferenceFactory bundleSource = new PreferenceFactory(bundlePolicy, bundleExecutor, 2);
        new TrackingSource();
        Provider timedExecutor = CoreModule.backgroundExecutorOf(moduleFactory);
        // timedSource and pageSource are built from an executor and numbers alone, again with no
        // signal factory in front.
        SettingFactory timedSource = new SettingFactory(timedExecutor, 11, 0);
        Provider storageNetwork = CoreModule.networkStateOf(moduleFactory);
        ContextFactory storageContext = CoreModule.contextOf(moduleFactory);
        StorageSignalFactory storageSignal = new StorageSignalFactory(storageNetwork, storageContext);
        Provider storageExecutor = CoreModule.backgroundExecutorOf(moduleFactory);
        QueryFactory storageSource = new QueryFactory(storageSignal, storageExecutor, 4);
        new LatencyMonitor();
        Provider pageExecutor = CoreModule.backgroundExecutorOf(moduleFactory);
        PageFactory pageSource = new PageFactory(pageExecutor, 9, null);
        Provider installStore = CoreModule.keyValueStoreOf(moduleFactory);
        InstallSignalFactory installSignal = new InstallSignalFactory(installStore);
        Provider installExecutor = CoreModule.backgroundExecutorOf(moduleFactory);
        SourceFactory installSource = new SourceFactory(installSignal, installExecutor, 2);
        Provider batteryDevice = CoreModule.deviceInfoOf(moduleFactory);
        BatterySignalFactory batterySignal = new BatterySignalFactory(batteryDevice);
        Provider batteryExecutor = CoreModule.backgroundExecutorOf(moduleFactory);
        CombinedFactory batterySource = new CombinedFactory(batterySignal, batteryExecutor, 1);
        ContextFactory sensorContext = CoreModule.contextOf(moduleFactory);
        SensorSignalFactory sensorSignal = new SensorSignalFactory(sensorContext);
        Provider sensorExecutor = CoreModule.backgroundExecutorOf(moduleFactory);
        PreferenceFactory sensorSource = new PreferenceFactory(sensorSignal, sensorExecutor, 3);
        // preferencesModule goes through ofNullable, the same way viewModule does.
        InstanceProvider preferencesInstance = InstanceProvider.ofNullable(preferencesModule);
        PrefsSignalFactory prefsSignal = new PrefsSignalFactory(preferencesInstance);
        Provider prefsExecutor = CoreModule.backgroundExecutorOf(moduleFactory);
        JobFactory prefsSource = new JobFactory(prefsSignal, prefsExecutor, 4, 0);
        Provider debugSettings = CoreModule.debugSettingsOf(moduleFactory);
        // network is this.networkLayer under a shorter name, so every later step that passes
        // network uses the same instance as networkLayerFactory.
        NetworkLayerFactory network = this.networkLayer;
        BuildSignalFactory buildSignal = new BuildSignalFactory(debugSettings, network, flags);
        Provider buildExecutor = CoreModule.backgroundExecutorOf(moduleFactory);
        TaskFactory buildSource = new TaskFactory(buildSignal, buildExecutor, 5);
        new EventKeyFactory(3, 0);
        Provider groupExecutor = CoreModule.backgroundExecutorOf(moduleFactory);
        // groupSources and packageSources are the only two signal contributions added with addAll
        // rather than add.
        GroupFactory groupSources = new GroupFactory(groupExecutor);
        Provider connectivityInspector = CoreModule.inspectorOf(moduleFactory);
        ConnectivitySignalFactory connectivitySignal = new ConnectivitySignalFactory(connectivityInspector);
        Provider connectivityExecutor = CoreModule.backgroundExecutorOf(moduleFactory);
        GateFactory connectivitySource = new GateFactory(connectivitySignal, connectivityExecutor, 6);
        TimezoneSignalFactory timezoneSignal = new TimezoneSignalFactory(network);
        Provider timezoneExecutor = CoreModule.backgroundExecutorOf(moduleFactory);
        WrapperFactory timezoneSource = new WrapperFactory(timezoneSignal, timezoneExecutor, 4);
        Provider webviewFlags = CoreModule.featureFlagsOf(moduleFactory);
        WebviewSignalFactory webviewSignal = new WebviewSignalFactory(network, webviewFlags);
        Provider webviewExecutor = CoreModule.backgroundExecutorOf(moduleFactory);
        GateFactory webviewSource = new GateFactory(webviewSignal, webviewExecutor, 5);
        ContextFactory carrierContext = CoreModule.contextOf(moduleFactory);
        ExecutorFactory carrierExecutorFactory = CoreModule.executorOf(moduleFactory);
        CarrierSignalFactory carrierSignal = new CarrierSignalFactory(carrierContext, network, carrierExecutorFactory);
        Provider carrierExecutor = CoreModule.backgroundExecutorOf(moduleFactory);
        CombinedFactory carrierSource = new CombinedFactory(carrierSignal, carrierExecutor, 2);
        ExecutorFactory audioExecutorFactory = CoreModule.executorOf(moduleFactory);
        AudioSignalFactory audioSignal = new AudioSignalFactory(audioExecutorFactory);
        Provider audioExecutor = CoreModule.backgroundExecutorOf(moduleFactory);
        QueryFactory audioSource = new QueryFactory(audioSignal, audioExecutor, 3);
        ContextFactory packageContext = CoreModule.contextOf(moduleFactory);
        PackageSignalFactory packageSignal = new PackageSignalFactory(packageContext);
        ContextFactory packageSourceContext = CoreModule.contextOf(moduleFactory);
        // packageSources pairs its signal with a second context instead of a background executor.
        ValueFactory packageSources = new ValueFactory(packageSignal, packageSourceContext, 3);
        ContextFactory displayContext = CoreModule.contextOf(moduleFactory);
        Provider displayMetrics = CoreModule.metricsOf(moduleFactory);
        DisplaySignalFactory displaySignal = new DisplaySignalFactory(displayContext, displayMetrics);
        Provider displayExecutor = CoreModule.backgroundExecutorOf(moduleFactory);
        ExtensionFactory displaySource = new ExtensionFactory(displaySignal, displayExecutor, 2);
        ContextFactory orientationContext = CoreModule.contextOf(moduleFactory);
        OrientationSignalFactory orientationSignal = new OrientationSignalFactory(orientationContext);
        Provider orientationExecutor = CoreModule.backgroundExecutorOf(moduleFactory);
        ViewFactory orientationSource = new ViewFactory(orientationSignal, orientationExecutor, 1);
        Provider payloadConfig = CoreModule.globalConfigOf(moduleFactory);
        ClockFactory payloadClock = CoreModule.clockOf(moduleFactory);
        // payloadProvider and bundleProvider are assigned in the middle of the signal wiring
        // because the attestation signal needs both bundleFactory and bundleProvider.
        // bundleProvider is read again by bundleTick, bundleTopics, three holders and
        // signalsProvider in initDefaults.
        this.payloadProvider = ScopedProviders.scoped(new TrackerFactory(payloadConfig, payloadClock, network, 0));
        Provider bundleConfig = CoreModule.globalConfigOf(moduleFactory);
        this.bundleProvider = ScopedProviders.scoped(new TaskFactory(bundleConfig, this.payloadProvider, 1));
        BundleFactory bundleFactory = new BundleFactory(this.bundleProvider);
        ContextFactory attestationContext = CoreModule.contextOf(moduleFactory);
        Provider attestationStore = CoreModule.persistenceOf(moduleFactory);
        Provider attestationLocation = this.locationProvider;
        Provider attestationHost = this.hostProvider;
        Provider attestationTracker = CoreModule.trackerOf(moduleFactory);
        Provider attestationCounter = CoreModule.requestCounterOf(moduleFactory);
        // Takes nine inputs, including both bundleFactory and the bundleProvider that factory
        // wraps, and is added to the set with no executor wrapper.
        AttestationSignalFactory attestationSignal = new AttestationSignalFactory(attestationContext, bundleFactory, attestationStore, this.bundleProvider, attestationLocation, network, attestationHost, attestationTracker, attestationCounter);
        Provider configSignalConfig = CoreModule.globalConfigOf(moduleFactory);
        // Several sources from here on skip the separate executor wrapper. The config, flag,
        // request flag, remote gate, view, client and route sources are built directly, while the
        // delay, GPU, cache and JS sources take an executor as one constructor argument among
        // others.
        SignalWrapperFactory configSource = new SignalWrapperFactory(configSignalConfig, network, 1);
        PageFactory flagSource = new PageFactory(flagSet, 8);
        RequestFlagsFactory requestFlags = new RequestFlagsFactory(requestModule);
        CookieFactory requestFlagsSource = new CookieFactory(15, requestFlags);
        ContextFactory customContext = CoreModule.contextOf(moduleFactory);
        // The only signal source that reads vaultGate. It also reuses attestationHost, which is
        // hostProvider.
        CustomFactory remoteGateSource = new CustomFactory(remoteFactory, this.vaultGate, customContext, attestationHost, 3);
        InstanceProvider viewLoader = this.lazyLoader;
        // Reads the viewModule wrapper through lazyLoader, so the view source follows whatever
        // viewModule was given.
        TickFactory viewSource = new TickFactory(9, viewLoader);
        ExecutorFactory rateExecutorFactory = CoreModule.executorOf(moduleFactory);
        ClockFactory rateClock = CoreModule.clockOf(moduleFactory);
        RateSignalFactory rateSource = new RateSignalFactory(network, rateExecutorFactory, rateClock, 0);
        Provider analyticsKeys = CoreModule.keyStoreOf(moduleFactory);
        ContextFactory analyticsContext = CoreModule.contextOf(moduleFactory);
        // analyticsProvider is scoped and stored because its value is wrapped again as
        // analyticsSource. This is one of the later sources that still gets a backgroundExecutorOf
        // wrapper.
        this.analyticsProvider = ScopedProviders.scoped(new LocationFactory(analyticsKeys, analyticsContext, timeSource, 2));
        Provider analyticsExecutor = CoreModule.backgroundExecutorOf(moduleFactory);
        SnapshotFactory analyticsSource = new SnapshotFactory(this.analyticsProvider, analyticsExecutor);
        Provider deviceTimeSource = CoreModule.timeProviderOf(moduleFactory);
        // deviceProvider is built from the module time provider and is shared by the delay signal
        // here and by sizeSpec for the RTB renderer.
        this.deviceProvider = ScopedProviders.scoped(new SettingFactory(10, deviceTimeSource));
        Provider delayExecutor = CoreModule.backgroundExecutorOf(moduleFactory);
        Provider delayThrottler = CoreModule.throttlerOf(moduleFactory);
        Provider delayTime = CoreModule.timeProviderOf(moduleFactory);
        Provider delayReporter = CoreModule.exceptionReporterOf(moduleFactory);
        DelaySignalFactory delaySource = new DelaySignalFactory(delayExecutor, flags, delayThrottler, this.remoteProvider, network, this.deviceProvider, delayTime, delayReporter);
        Provider clientForPriority = this.clientProvider;
        Provider priorityForClient = this.priorityProvider;
        // Combines the client and priority providers that host and logger already use.
        CombinedFactory clientSource = new CombinedFactory(clientForPriority, priorityForClient, 3);
        Provider gpuExecutor = CoreModule.backgroundExecutorOf(moduleFactory);
        InstanceProvider gpuApplication = CoreModule.applicationOf(moduleFactory);
        GpuSignalFactory gpuSource = new GpuSignalFactory(gpuExecutor, flags, this.remoteProvider, network, gpuApplication);
        ContextFactory cacheContext = CoreModule.contextOf(moduleFactory);
        Provider cacheDevice = CoreModule.deviceInfoOf(moduleFactory);
        Provider cacheExecutor = CoreModule.backgroundExecutorOf(moduleFactory);
        CacheSignalFactory cacheSource = new CacheSignalFactory(cacheContext, cacheDevice, cacheExecutor, timeSource, 0);
        ContextFactory routeContext = CoreModule.contextOf(moduleFactory);
        RouteFactory routeSource = new RouteFactory(11, routeContext);
        ContextFactory webStorageContext = CoreModule.contextOf(moduleFactory);
        WebStorageFactory webStorage = new WebStorageFactory(webStorageContext);
        OptionsFactory jsOptions = CoreModule.optionsOf(moduleFactory);
        ContextFactory jsContext = CoreModule.contextOf(moduleFactory);
        Provider jsExecutor = CoreModule.backgroundExecutorOf(moduleFactory);
        ExecutorFactory jsExecutorFactory = CoreModule.executorOf(moduleFactory);
        JsSignalFactory jsSource = new JsSignalFactory(jsOptions, jsContext, timeSource, jsExecutor, webStorage, network, jsExecutorFactory, 0);
        // builder(40, 2) matches the calls below: 40 add calls and 2 addAll calls (groupSources
        // and packageSources), 42 contributions in all. A new add call would bring the matching
        // first argument to 41.
        SetBuilder signalSetBuilder = ProviderSetFactory.builder(40, 2);
        signalSetBuilder.add(settingsSource);
        signalSetBuilder.add(localeSource);
        signalSetBuilder.add(deviceSource);
        signalSetBuilder.add(remoteSource);
        signalSetBuilder.add(appSource);
        signalSetBuilder.add(memorySource);
        signalSetBuilder.add(screenSource);
        signalSetBuilder.add(settingsJob);
        signalSetBuilder.add(networkSource);
        signalSetBuilder.add(bundleSource);
        signalSetBuilder.add(timedSource);
        signalSetBuilder.add(storageSource);
        signalSetBuilder.add(pageSource);
        signalSetBuilder.add(installSource);
        signalSetBuilder.add(batterySource);
        signalSetBuilder.add(sensorSource);
        signalSetBuilder.add(prefsSource);
        signalSetBuilder.add(buildSource);
        signalSetBuilder.addAll(groupSources);
        signalSetBuilder.add(connectivitySource);
        signalSetBuilder.add(timezoneSource);
        signalSetBuilder.add(webviewSource);
        signalSetBuilder.add(carrierSource);
        signalSetBuilder.add(audioSource);
        signalSetBuilder.addAll(packageSources);
        signalSetBuilder.add(displaySource);
        signalSetBuilder.add(orientationSource);
        signalSetBuilder.add(attestationSignal);
        signalSetBuilder.add(configSource);
        signalSetBuilder.add(flagSource);
        signalSetBuilder.add(requestFlagsSource);
        signalSetBuilder.add(remoteGateSource);
        signalSetBuilder.add(viewSource);
        signalSetBuilder.add(rateSource);
        signalSetBuilder.add(analyticsSource);
        // The module supplies this source ready-made, with no local factory or wrapper.
        signalSetBuilder.add(CoreModule.defaultSignalOf(moduleFactory));
        signalSetBuilder.add(delaySource);
        signalSetBuilder.add(clientSource);
        signalSetBuilder.add(gpuSource);
        signalSetBuilder.add(cacheSource);
        signalSetBuilder.add(routeSource);
        signalSetBuilder.add(jsSource);
        ProviderSetFactory signalSet = signalSetBuilder.build();
        Provider identifier = CoreModule.identifierOf(moduleFactory);
        // profileProvider is created just before the collector that needs it. It is reused by the
        // offline factory, the ping sender, the network adapter, the assembler and the ad loader.
        this.profileProvider = ScopedProviders.scoped(new RegistryFactory(3, identifier));
        ContextFactory collectorContext = CoreModule.contextOf(moduleFactory);
        Provider serviceVersion = CoreModule.serviceVersionOf(moduleFactory);
        // signalSet has no other consumer, and signalCollector is passed on only to adFetcher, so
        // all signal data reaches the rest of the graph through the fetcher.
        SignalCollectorFactory signalCollector = new SignalCollectorFactory(collectorContext, signalSet, this.profileProvider, serviceVersion);
        Provider routerConfig = CoreModule.globalConfigOf(moduleFactory);
        Provider routerTracker = CoreModule.trackerOf(moduleFactory);
        NetworkLayerFactory routerNetwork = this.networkLayer;
        Provider routerPriority = this.priorityProvider;
        this.routerProvider = ScopedProviders.scoped(new RouterFactory(routerConfig, routerTracker, routerNetwork, routerPriority, 0));
        // routerHolder is the lone addAll in the state set, built with builder(0, 1).
        // stateProvider over that set goes to adFetcher, and routerProvider also feeds
        // rendererProvider in initDefaults.
        this.routerHolder = ScopedProviders.scoped(new GroupFactory(this.routerProvider, 0));
        SetBuilder stateSetBuilder = ProviderSetFactory.builder(0, 1);
        stateSetBuilder.addAll(this.routerHolder);
        ProviderSetFactory stateSet = stateSetBuilder.build();
        this.stateProvider = ScopedProviders.scoped(new SettingFactory(7, stateSet));
        ExecutorFactory fetchExecutor = CoreModule.executorOf(moduleFactory);
        StringMapperFactory fetchMapper = this.stringMapper;
        OptionsFactory fetchOptions = CoreModule.optionsOf(moduleFactory);
        Provider fetchClient = this.clientProvider;
        NetworkLayerFactory fetchNetwork = this.networkLayer;
        // Takes eleven inputs, among them the vault, gate, repository, signal collector and state
        // providers. It is used both by prefetch and directly by the ad cycle.
        AdFetcherFactory adFetcher = new AdFetcherFactory(this.vaultProvider, fetchExecutor, remoteFactory, fetchMapper, this.vaultGate, this.repositoryProvider, fetchOptions, fetchClient, signalCollector, fetchNetwork, this.stateProvider);
        ContextFactory prefetchContext = CoreModule.contextOf(moduleFactory);
        OptionsFactory prefetchOptions = CoreModule.optionsOf(moduleFactory);
        PrefetchFactory prefetch = new PrefetchFactory(prefetchContext, adFetcher, this.contentProvider, reportFactory, prefetchOptions);
        OptionsFactory contextOptions = CoreModule.optionsOf(moduleFactory);
        // The chain runs prefetch to contextProvider to flowProvider. flowProvider is a single
        // entry of the rule set, so the rule set must be built after this chain, and
        // contextProvider is reused by clockProvider in initDefaults.
        this.contextProvider = ScopedProviders.scoped(new TaskFactory(prefetch, contextOptions, 4));
        this.flowProvider = ScopedProviders.scoped(new TopicsFactory(this.contextProvider, 9));

        // builder(5, 2) matches five add calls (cacheKeys, handlerProvider, storageProvider,
        // batchPolicy, flowProvider) and two addAll calls (sessionHolder, timeoutPolicy). Each is
        // a field assigned earlier, so moving this block up would pass null for any field not yet
        // set.
        SetBuilder ruleSetBuilder = ProviderSetFactory.builder(5, 2);
        ruleSetBuilder.add(this.cacheKeys);
        ruleSetBuilder.add(this.handlerProvider);
        ruleSetBuilder.add(this.storageProvider);
        ruleSetBuilder.addAll(this.sessionHolder);
        ruleSetBuilder.addAll(this.timeoutPolicy);
        ruleSetBuilder.add(this.batchPolicy);
        ruleSetBuilder.add(this.flowProvider);
        ProviderSetFactory ruleSet = ruleSetBuilder.build();
        this.ruleProvider = ScopedProviders.scoped(new QueryFactory(contextHolder, ruleSet));
        InstanceProvider offlineApplication = CoreModule.applicationOf(moduleFactory);
        ContextFactory offlineContext = CoreModule.contextOf(moduleFactory);
        ExecutorFactory offlineExecutor = CoreModule.executorOf(moduleFactory);
        NetworkLayerFactory offlineNetwork = this.networkLayer;
        Provider offlineHost = this.hostProvider;
        // The offline factory combines application, context, executor, network, flags, profile and
        // host. It becomes the first argument of the ad cycle.
        OfflineFactory offline = new OfflineFactory(offlineApplication, offlineContext, offlineExecutor, offlineNetwork, flags, this.profileProvider, offlineHost);
        MeasurementSource measurement = CoreModule.measurementOf(moduleFactory);
        SessionFactory measurementSetter = new SessionFactory(0, measurement);
        Provider inspector = CoreModule.inspectorOf(moduleFactory);
        InspectorFactory inspectorSetter = new InspectorFactory(inspector, 0);
        // The server-side setters are only two, one backed by the measurement source and one by
        // the inspector; builder(2) matches the two named puts.
        ProviderMapBuilder serverSetterMap = ProviderMapFactory.builder(2);
        serverSetterMap.putByName("setAppMeasurementNPA", measurementSetter);
        serverSetterMap.putByName("setInspectorServerData", inspectorSetter);
        ProviderMapFactory serverSetters = serverSetterMap.build();
        // cookieSetter writes through remoteProvider. The other client setters draw on the
        // key-value store, options, context, inspector, ViewFinder and web storage.
        CookieFactory cookieSetter = new CookieFactory(2, this.remoteProvider);
        Provider renderStore = CoreModule.keyValueStoreOf(moduleFactory);
        PageFactory renderInBrowserSetter = new PageFactory(renderStore, 0);
        OptionsFactory urlOptions = CoreModule.optionsOf(moduleFactory);
        // sinkProvider is kept in a field and is also the value under contentUrlOptedOutSetting in
        // the client setter map.
        this.sinkProvider = ScopedProviders.scoped(new CookieFactory(1, urlOptions));
        OptionsFactory verticalOptions = CoreModule.optionsOf(moduleFactory);
        SettingFactory verticalSetter = new SettingFactory(1, verticalOptions);
        ContextFactory consentContext = CoreModule.contextOf(moduleFactory);
        CacheKeyFactory consentConfigSetter = new CacheKeyFactory(consentContext, 1);
        Provider gestureInspector = CoreModule.inspectorOf(moduleFactory);
        GestureFactory gestureSetter = new GestureFactory(gestureInspector, 1, 0);
        Provider testModeInspector = CoreModule.inspectorOf(moduleFactory);
        SettingFactory testModeSetter = new SettingFactory(2, testModeInspector);
        // The only use of SingleProviders.single in this class; every other shared provider here
        // goes through ScopedProviders.scoped.
        this.consentProvider = SingleProviders.single(ViewFinder.INSTANCE);
        // Reuses the webStorage built for the JS signal source, so one WebStorageFactory instance
        // serves both the signal and the topics setter.
        TopicsFactory topicsSetter = new TopicsFactory(webStorage, 2, 0);
        // builder(9) matches the nine putByName calls below. The keys are literal strings, so a
        // setter's name changes only by editing its string here.
        ProviderMapBuilder clientSetterMap = ProviderMapFactory.builder(9);
        clientSetterMap.putByName("setCookie", cookieSetter);
        clientSetterMap.putByName("setRenderInBrowser", renderInBrowserSetter);
        clientSetterMap.putByName("contentUrlOptedOutSetting", this.sinkProvider);
        clientSetterMap.putByName("contentVerticalOptedOutSetting", verticalSetter);
        clientSetterMap.putByName("setAppMeasurementConsentConfig", consentConfigSetter);
        clientSetterMap.putByName("setInspectorGesture", gestureSetter);
        clientSetterMap.putByName("setTestMode", testModeSetter);
        clientSetterMap.putByName("setPrivacyPreservingApiConsent", this.consentProvider);
        clientSetterMap.putByName("invokeGetTopicsApiWithRecordObservation", topicsSetter);
        ProviderMapFactory clientSetters = clientSetterMap.build();
        // Keeps the server and client maps as two separate arguments; the result goes to the ad
        // cycle.
        SetterRegistryFactory setterRegistry = new SetterRegistryFactory(serverSetters, clientSetters);
        Provider loaderWebView = CoreModule.webViewOf(moduleFactory);
        Provider loaderCookies = CoreModule.cookieManagerOf(moduleFactory);
        Provider loaderVersion = CoreModule.serviceVersionOf(moduleFactory);
        LoaderConfigFactory loaderConfig = new LoaderConfigFactory(loaderWebView, loaderCookies, loaderVersion);
        Provider factoryPriority = this.priorityProvider;
        // factoryProvider combines requestModule with priority. It is shared by loaderProvider,
        // the recursive renderer, the ad loader and the ad cycle.
        this.factoryProvider = ScopedProviders.scoped(new LocationFactory(requestModule, factoryPriority));
        Provider loaderGlobalConfig = CoreModule.globalConfigOf(moduleFactory);
        Provider loaderViewability = CoreModule.viewabilityOf(moduleFactory);
        // loaderProvider needs loaderConfig and factoryProvider, so it must follow both. It is
        // later read by the adapter, the recursive renderer, the selector and the ad loader.
        this.loaderProvider = ScopedProviders.scoped(new LoaderFactory(loaderModule, loaderGlobalConfig, loaderConfig, this.factoryProvider, loaderViewability));
        RequestOptionsFactory requestOptions = new RequestOptionsFactory(requestModule);
        this.topicsProvider = ScopedProviders.scoped(TopicsDefaults.INSTANCE);
        ExecutorFactory adapterExecutor = CoreModule.executorOf(moduleFactory);
        Provider adapterStore = CoreModule.persistenceOf(moduleFactory);
        Provider adapterConfig = CoreModule.globalConfigOf(moduleFactory);
        Provider adapterKeys = CoreModule.keyStoreOf(moduleFactory);
        // Takes nine inputs, including loaderProvider, bundleFactory, remoteProvider and
        // topicsProvider. It is shared by the renderer selector and the ad loader.
        this.adapterProvider = ScopedProviders.scoped(new AdapterFactory(this.loaderProvider, adapterExecutor, bundleFactory, adapterStore, this.remoteProvider, requestOptions, this.topicsProvider, adapterConfig, adapterKeys));
        // Wraps the component while it is still being constructed. Fields assigned after this
        // point, such as cycleProvider, the holders and everything set in initDefaults, are still
        // null here.
        InstanceProvider componentInstance = InstanceProvider.of(this);
        ReferenceFactory rtbReference = new ReferenceFactory(this.remoteProvider, componentInstance);
        Provider sizeTime = CoreModule.timeProviderOf(moduleFactory);
        SizeSpecFactory sizeSpec = new SizeSpecFactory(this.deviceProvider, sizeTime);
        Provider rtbPackageInfo = CoreModule.packageInfoOf(moduleFactory);
        // The RTB interstitial renderer combines vault, package info, a reference built on remote
        // and this component, and sizeSpec built on deviceProvider.
        RtbInterstitialRendererFactory rtbInterstitialRenderer = new RtbInterstitialRendererFactory(this.vaultProvider, rtbPackageInfo, rtbReference, sizeSpec);
        ExecutorFactory paramsExecutor = CoreModule.executorOf(moduleFactory);
        ParamsFactory thirdPartyParams = new ParamsFactory(this.remoteProvider, paramsExecutor, componentInstance, timeSource, 3);
        Provider thirdPartyPackageInfo = CoreModule.packageInfoOf(moduleFactory);
        Provider thirdPartyQueue = CoreModule.queueOf(moduleFactory);
        ThirdPartyRendererFactory thirdPartyRenderer = new ThirdPartyRendererFactory(this.vaultProvider, thirdPartyPackageInfo, thirdPartyQueue, thirdPartyParams);
        ContextFactory pingContext = CoreModule.contextOf(moduleFactory);
        Provider pingExecutor = CoreModule.backgroundExecutorOf(moduleFactory);
        EventKeyFactory pingEventKey = CoreModule.eventKeyOf(moduleFactory);
        // pingProvider is built on profileProvider and is passed only to the cache holder.
        this.pingProvider = ScopedProviders.scoped(new PingSenderFactory(pingContext, pingExecutor, pingEventKey, this.profileProvider, 0));
        LoggingSource logging = CoreModule.loggingOf(moduleFactory);
        BufferFactory loggingBuffer = new BufferFactory(logging, 6, 0);
        Provider cacheKeyStore = CoreModule.keyStoreOf(moduleFactory);
        ExecutorFactory cacheExecutorFactory = CoreModule.executorOf(moduleFactory);
        CoreModule.warmUp(moduleFactory);
        Provider cacheData = this.dataProvider;
        Provider cacheStore = CoreModule.cacheOf(moduleFactory);
        Provider cacheSdkState = CoreModule.sdkStateOf(moduleFactory);
        // cacheHolder takes eight inputs, including pingProvider and the logging buffer. It must
        // be assigned before firstPartyRenderer, which receives it.
        this.cacheHolder = ScopedProviders.scoped(new CacheHolderFactory(this.remoteProvider, cacheKeyStore, this.pingProvider, cacheExecutorFactory, cacheData, loggingBuffer, cacheStore, cacheSdkState));
        ExecutorFactory firstPartyExecutor = CoreModule.executorOf(moduleFactory);
        NetworkLayerFactory firstPartyNetwork = this.networkLayer;
        Provider firstPartyBrowser = CoreModule.browserOf(moduleFactory);
        Provider firstPartyCache = CoreModule.cacheOf(moduleFactory);
        // HostFactory here is the first-party renderer, a different role from hostProvider, and is
        // built with different arguments.
        HostFactory firstPartyRenderer = new HostFactory(this.remoteProvider, firstPartyExecutor, firstPartyNetwork, firstPartyBrowser, componentInstance, this.cacheHolder, firstPartyCache);
        RendererOptionsFactory rendererOptions = new RendererOptionsFactory(rendererModule);
        RendererLinkFactory rendererLink = new RendererLinkFactory(componentInstance);
        Provider customPackageInfo = CoreModule.packageInfoOf(moduleFactory);
        CustomFactory customRenderer = new CustomFactory(this.vaultProvider, customPackageInfo, rendererOptions, rendererLink, 2);
        Provider customTabsBrowser = CoreModule.browserOf(moduleFactory);
        Provider customTabsStore = CoreModule.keyValueStoreOf(moduleFactory);
        CustomTabsRendererFactory customTabsRenderer = new CustomTabsRendererFactory(this.remoteProvider, customTabsBrowser, componentInstance, customTabsStore);
        RequestQueueFactory requestQueue = new RequestQueueFactory(requestModule);
        RendererHostFactory rendererHost = new RendererHostFactory(rendererModule);
        ContextAccessorFactory contextAccessor = new ContextAccessorFactory(contextHolder);
        InstanceProvider recursiveApplication = CoreModule.applicationOf(moduleFactory);
        // The recursive renderer reaches the request queue and renderer host through requestModule
        // and rendererModule, and also takes loaderProvider and factoryProvider.
        RecursiveRendererFactory recursiveRenderer = new RecursiveRendererFactory(recursiveApplication, requestQueue, rendererHost, contextAccessor, this.loaderProvider, this.factoryProvider);
        // builder(6) matches the six putByName calls. Each renderer is reachable only under the
        // literal name it is put with.
        ProviderMapBuilder rendererMap = ProviderMapFactory.builder(6);
        rendererMap.putByName("RtbRendererInterstitial", rtbInterstitialRenderer);
        rendererMap.putByName("ThirdPartyRenderer", thirdPartyRenderer);
        rendererMap.putByName("FirstPartyRenderer", firstPartyRenderer);
        rendererMap.putByName("CustomRenderer", customRenderer);
        rendererMap.putByName("CustomTabsRenderer", customTabsRenderer);
        rendererMap.putByName("RecursiveRenderer", recursiveRenderer);
        ProviderMapFactory renderers = rendererMap.build();
        this.rendererRegistry = ScopedProviders.scoped(new RegistryFactory(0, renderers));
        Provider selectorExecutor = CoreModule.backgroundExecutorOf(moduleFactory);
        // The selector receives the registry together with loaderProvider and adapterProvider. The
        // ad loader then takes both the registry and this selector.
        RendererSelectorFactory rendererSelector = new RendererSelectorFactory(selectorExecutor, this.rendererRegistry, this.loaderProvider, this.adapterProvider);
        ContextFactory adLoaderContext = CoreModule.contextOf(moduleFactory);
        Provider adLoaderViewability = CoreModule.viewabilityOf(moduleFactory);
        Provider adLoaderExecutor = CoreModule.backgroundExecutorOf(moduleFactory);
        Provider adLoaderHost = this.hostProvider;
        // The ad loader takes twelve inputs, which draw on nearly every provider built so far,
        // including ruleProvider, and it becomes an argument of the ad cycle.
        AdLoaderFactory adLoader = new AdLoaderFactory(
          adLoaderContext,
          this.vaultProvider,
          this.loaderProvider,
          this.ruleProvider,
          this.adapterProvider,
          adLoaderViewability,
          this.rendererRegistry,
          adLoaderExecutor,
          this.factoryProvider,
          this.profileProvider,
          rendererSelector,
          adLoaderHost);
        TickFactory bundleTick = new TickFactory(this.bundleProvider, 1, 0);
        Provider viewForMapper = this.viewProvider;
        this.mapperProvider = ScopedProviders.scoped(new RegistryFactory(viewForMapper));

        // builder(2, 0) matches the two add calls for bundleTick and mapperProvider. listProvider
        // over this set is read back as listForCycle.
        SetBuilder listSetBuilder = ProviderSetFactory.builder(2, 0);
        listSetBuilder.add(bundleTick);
        listSetBuilder.add(this.mapperProvider);
        ProviderSetFactory listSet = listSetBuilder.build();
        this.listProvider = ScopedProviders.scoped(new CookieFactory(6, listSet));
        // Built from a literal null and passed to the ad cycle as its seventh argument.
        InstanceProvider emptyInstance = InstanceProvider.ofNullable(null);
        ContextFactory webRequestContext = CoreModule.contextOf(moduleFactory);
        WebRequestFactory webRequest = new WebRequestFactory(webRequestContext);
        JsonSource json = CoreModule.jsonOf(moduleFactory);
        BodyParserFactory bodyParser = new BodyParserFactory(json);
        ContextFactory queryContext = CoreModule.contextOf(moduleFactory);
        AccountSource account = CoreModule.accountOf(moduleFactory);
        Provider queryFileStore = CoreModule.fileStoreOf(moduleFactory);
        Provider queryIdentifier = CoreModule.identifierOf(moduleFactory);
        // queryBuilder is shared by keyFetcher and by the worker, and bodyParser is reused later
        // by the orchestrator's router.
        QueryBuilderFactory queryBuilder = new QueryBuilderFactory(queryContext, account, bodyParser, queryFileStore, queryIdentifier);
        Provider keyIdentifier = CoreModule.identifierOf(moduleFactory);
        ContextFactory keyContext = CoreModule.contextOf(moduleFactory);
        ExecutorFactory keyExecutor = CoreModule.executorOf(moduleFactory);
        KeyFetcherFactory keyFetcher = new KeyFetcherFactory(webRequest, queryBuilder, keyIdentifier, keyContext, keyExecutor);
        // This local CycleFactory goes only to the worker and is separate from cycleProvider.
        CycleFactory cycle = new CycleFactory(this.remoteProvider);
        WorkerFactory worker = new WorkerFactory(cycle, queryBuilder);
        ContextFactory networkAdapterContext = CoreModule.contextOf(moduleFactory);
        NetworkLayerFactory networkAdapterLayer = this.networkLayer;
        Provider networkAdapterExecutor = CoreModule.backgroundExecutorOf(moduleFactory);
        NetworkAdapterFactory networkAdapter = new NetworkAdapterFactory(networkAdapterContext, networkAdapterLayer, worker, networkAdapterExecutor, this.contentProvider, this.profileProvider);
        // The named adapter map holds one entry, "Network"; bridge pairs it with the composite.
        NamedProviderMapBuilder adapterMapBuilder = NamedProviderMap.builder();
        adapterMapBuilder.put("Network", networkAdapter);
        NamedProviderMap adapters = adapterMapBuilder.build();
        TopicsFactory bundleTopics = new TopicsFactory(this.bundleProvider, 5, null);
        Provider viewForGate = this.viewProvider;
        this.gateProvider = ScopedProviders.scoped(new RouteFactory(viewForGate, 8));
        ContextFactory writerContext = CoreModule.contextOf(moduleFactory);
        NetworkLayerFactory writerNetwork = this.networkLayer;
        ExecutorFactory writerExecutor = CoreModule.executorOf(moduleFactory);
        OptionsFactory writerOptions = CoreModule.optionsOf(moduleFactory);
        Provider writerHandler = CoreModule.uiHandlerOf(moduleFactory);
        Provider writerIdentifier = CoreModule.identifierOf(moduleFactory);
        this.writerProvider = ScopedProviders.scoped(new WriterFactory(writerContext, writerNetwork, writerExecutor, writerOptions, writerHandler, writerIdentifier));
        this.readerProvider = ScopedProviders.scoped(new PageFactory(this.writerProvider, 3, null));
        Provider environment = CoreModule.environmentOf(moduleFactory);
        this.vendorProvider = ScopedProviders.scoped(new CacheKeyFactory(environment, 4, null));
        Provider eventForBudget = this.eventProvider;
        this.budgetProvider = ScopedProviders.scoped(new PageFactory(eventForBudget, 5, 0));
        Provider mediaForSettings = this.mediaProvider;
        SettingFactory mediaSettings = new SettingFactory(mediaForSettings);
        DispatchFactory dispatch = new DispatchFactory(1, contextHolder);
        Provider loggerForPage = this.loggerProvider;
        Provider listForCycle = this.listProvider;
        PageFactory loggerPage = new PageFactory(loggerForPage, 6, 0);
        ContextFactory layoutContext = CoreModule.contextOf(moduleFactory);
        Provider layoutNetwork = CoreModule.networkStateOf(moduleFactory);
        LayoutFactory layout = new LayoutFactory(layoutContext, layoutNetwork);
        this.windowProvider = ScopedProviders.scoped(new BatchFactory(layout, 11, 0));
        // builder(7, 2) matches seven add calls (bundleTopics, gate, reader, vendor, budget,
        // loggerPage, window) and two addAll calls (mediaSettings, dispatch).
        SetBuilder compositeSetBuilder = ProviderSetFactory.builder(7, 2);
        compositeSetBuilder.add(bundleTopics);
        compositeSetBuilder.add(this.gateProvider);
        compositeSetBuilder.add(this.readerProvider);
        compositeSetBuilder.add(this.vendorProvider);
        compositeSetBuilder.add(this.budgetProvider);
        compositeSetBuilder.addAll(mediaSettings);
        compositeSetBuilder.addAll(dispatch);
        compositeSetBuilder.add(loggerPage);
        compositeSetBuilder.add(this.windowProvider);
        ProviderSetFactory compositeSet = compositeSetBuilder.build();
        // composite is shared by two consumers, the bridge and the assembler.
        CompositeFactory composite = new CompositeFactory(compositeSet);
        BridgeFactory bridge = new BridgeFactory(adapters, composite);
        ContextFactory endpointContext = CoreModule.contextOf(moduleFactory);
        Provider endpointExecutor = CoreModule.backgroundExecutorOf(moduleFactory);
        EndpointFactory endpoint = new EndpointFactory(endpointContext, endpointExecutor);
        SizerFactory sizer = new SizerFactory(endpoint);
        // The endpoint is wrapped by a sizer and then combined with vaultProvider before it
        // reaches the ad cycle.
        WrappedEndpointFactory wrappedEndpoint = new WrappedEndpointFactory(sizer, this.vaultProvider);
        ContextFactory clientConfigContext = CoreModule.contextOf(moduleFactory);
        Provider clientConfigExecutor = CoreModule.backgroundExecutorOf(moduleFactory);
        ClientConfigFactory clientConfig = new ClientConfigFactory(clientConfigContext, clientConfigExecutor);
        ContextFactory orchestratorContext = CoreModule.contextOf(moduleFactory);
        QuotaSource quota = CoreModule.quotaOf(moduleFactory);
        RetrySource retry = CoreModule.retryOf(moduleFactory);
        // A RouterFactory built from context, quota, retry and bodyParser, unrelated to
        // routerProvider apart from the class name.
        RouterFactory orchestratorRouter = new RouterFactory(orchestratorContext, quota, retry, bodyParser);
        OrchestratorFactory orchestrator = new OrchestratorFactory(clientConfig, orchestratorRouter);
        NetworkLayerFactory assemblerNetwork = this.networkLayer;
        ExecutorFactory assemblerExecutor = CoreModule.executorOf(moduleFactory);
        Provider assemblerIdentifier = CoreModule.identifierOf(moduleFactory);
        ContextFactory assemblerContext = CoreModule.contextOf(moduleFactory);
        AssemblerFactory assembler = new AssemblerFactory(composite, orchestrator, this.vaultProvider, assemblerNetwork, assemblerExecutor, assemblerIdentifier, this.profileProvider, assemblerContext);
        // The last large step. Its thirteen inputs were all assigned above, and assemblerNetwork
        // is reused as its network argument.
        this.cycleProvider = ScopedProviders.scoped(new AdCycleFactory(offline, assemblerNetwork, this.vaultProvider, setterRegistry, adLoader, listForCycle, emptyInstance, keyFetcher, adFetcher, bridge, this.factoryProvider, wrappedEndpoint, assembler));
        // None of the holders built from here on is passed to cycleProvider; they are stored only
        // in their fields.
        Provider mediaForHolders = this.mediaProvider;
        this.cursorHolder = new CookieFactory(mediaForHolders);
        this.sizeHolder = new SizeFactory(3, 0);
        this.limitHolder = new InterceptorFactory(this.bundleProvider, 1, 0);
        this.filterHolder = new BatchFactory(mediaForHolders);
        this.parserHolder = new ParserFactory(0, contextHolder);
        // coderProvider must be assigned before routeHolder, which is built on it.
        this.coderProvider = ScopedProviders.scoped(CoderDefaults.INSTANCE);
        this.routeHolder = new RouteFactory(7, this.coderProvider);
        this.cryptoHolder = new CryptoFactory(requestModule);
        this.tickHolder = new GestureFactory(this.bundleProvider, 3, null);
        Provider viewForIterator = this.viewProvider;
        // viewForIterator also backs quotaProvider, so the iterator and quota providers share
        // viewProvider.
        this.iteratorProvider = ScopedProviders.scoped(new GroupFactory(viewForIterator, 2, 0));
        this.bufferHolder = new BufferFactory(mediaForHolders, 8, null);
        this.textHolder = new TextFactory(1, contextHolder);
        this.labelHolder = new InterceptorFactory(6, contextHolder);
        this.indexHolder = new SettingFactory(this.bundleProvider, 5, 0);
        this.quotaProvider = ScopedProviders.scoped(new InspectorFactory(viewForIterator, 3, 0));
        this.seedHolder = new GestureFactory(mediaForHolders);
        this.keyHolder = new RegistryFactory(4, contextHolder);
        this.tagHolder = new SizeFactory(4, 0);
        this.hashHolder = new HashFactory(2, 0);

        // Called last because initDefaults reads bundleProvider, routerProvider, viewProvider,
        // eventProvider, mediaProvider and contextProvider. Called any earlier, it would receive
        // null for any of these not yet assigned.
        initDefaults(contextHolder);
    }

    /**
     * Assigns only the non-final fields, all at once. Being public, a second call replaces each of
     * them with newly built instances while the constructor's final fields stay as they are.
     */
    public final void initDefaults(ContextHolder contextHolder) {
        this.configLoader = new ConfigLoaderFactory(1, contextHolder);
        this.signalsProvider = ScopedProviders.scoped(new BufferFactory(this.bundleProvider));
        this.rendererProvider = ScopedProviders.scoped(new HandlerFactory(0, this.routerProvider));
        Provider view = this.viewProvider;
        this.sessionProvider = ScopedProviders.scoped(new CacheKeyFactory(view, 6, 0));
        Provider event = this.eventProvider;
        this.cacheProvider = ScopedProviders.scoped(new SessionFactory(event, 9, 0));
        Provider media = this.mediaProvider;
        this.listenerHolder = new ListenerFactory(media);
        this.pageLoader = new SessionFactory(14, contextHolder);
        this.timerHolder = new TimerFactory(3, 0);
        Provider context = this.contextProvider;
        this.clockProvider = ScopedProviders.scoped(new TickFactory(context, 8));
        this.interceptorChain = new InterceptorFactory(media);
        this.fallbackHandler = new SwitchedProvider(1, contextHolder);
        int emptySize = ProviderSetFactory.EMPTY_SIZE;
        List pathSingles = Collector.presized(0);
        List pathGroups = Collector.presized(2);
        // interceptorChain and fallbackHandler must be assigned before they are put into
        // pathGroups. The set is built directly from two lists: none in the first list and two in
        // the second.
        pathGroups.add(this.interceptorChain);
        pathGroups.add(this.fallbackHandler);
        ProviderSetFactory pathSet = new ProviderSetFactory(pathSingles, pathGroups);
        this.pathProvider = ScopedProviders.scoped(new HandlerFactory(2, pathSet));
        this.scheduler = new HandlerFactory(5, contextHolder);
        this.emptyBuffer = new EmptyBufferFactory();
        this.retryPolicy = new RouteFactory(12, contextHolder);
        this.observerHolder = new ListenerFactory(8, contextHolder);
        List tokenSingles = Collector.presized(0);
        List tokenGroups = Collector.presized(1);
        // tokenSet follows the same two-list form with an empty first list and observerHolder as
        // the one second entry, so observerHolder must be assigned just above.
        tokenGroups.add(this.observerHolder);
        ProviderSetFactory tokenSet = new ProviderSetFactory(tokenSingles, tokenGroups);
        this.tokenProvider = ScopedProviders.scoped(new RouteFactory(4, tokenSet));
        this.dispatcherHolder = new TimerFactory(4, 0);
        this.queueHolder = new QueueFactory(5, 0);
    }

    /**
     * Calls get on cycleProvider for each request and casts the result. If the provider yields
     * another type, the cast throws ClassCastException.
     */
    @Override
    public final AdCycle resolveAdapter() {
        return (AdCycle) this.cycleProvider.get();
    }

    /**
     * Same pattern as resolveAdapter, applied to ruleProvider and cast to RuleSet.
     */
    @Override
    public final RuleSet resolveSecondary() {
        return (RuleSet) this.ruleProvider.get();
    }

    /**
     * Builds a new AppComponent on each call from the stored module and self plus the caller's
     * graph and appContext; this component's fields are not changed.
     */
    @Override
    public final AppComponent openSession(ObjectGraph graph, AppContext appContext) {
        return new AppComponent(
          this.moduleFactory,
          this.self,
          graph,
          appContext);
    }
}
