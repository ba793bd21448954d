/*
 * Builds the object graph of an ads subsystem and keeps it on fields. The constructor wires each
 * binding from the core module, the app and context modules, the three extra constructor arguments
 * and providers it created earlier. initFields runs first, because it fills the non-final fields
 * that most later steps read. About forty device, app and network signal bindings are gathered
 * into one set for a SignalCollector. That collector feeds the request, loader, auction and bid
 * chain, and the flow factory at the end joins the commands, presenter, fetch, cache and preload
 * pieces. The overridden getters read the finished providers or module fields, and createSession
 * passes this component to a per-session component.
 */
package app.ads;

import java.util.List;

/**
 * Fields set in initFields cannot be final, because Java lets only constructors and initializers
 * assign final fields. The group from resultSource onward is also non-final, although the
 * constructor assigns it.
 */
public final class AppComponent3 extends BaseComponent {
    /**
     * Wraps the app module. initFields creates it before anything else, and the client, config,
     * tracker, signal, renderer, resolver and flow factories all receive it as their app-module
     * input.
     */
    public AppModuleProvider holder;
    /**
     * Built from holder in initFields. It is shared by the config factory, the client factory, the
     * extension signal set and the request, mediation and config signal sources.
     */
    public ModuleBinding factory;
    /**
     * Built in initFields from the core module's task runner base. getTaskRunner returns its
     * value, and the SignalCollector, handlerSource, presenter, network adapter factory and
     * preload dispatcher also receive it.
     */
    public ValueProvider taskRunnerProvider;
    /**
     * Built from holder in initFields. It feeds configSource, adSource, trackerSource,
     * reportSource and the main-thread signal binding.
     */
    public ValueProvider sessionHandler;
    /**
     * Built in initFields from core providers, holder, sessionHandler and factory. The client
     * factory, cacheSource, the click and adapter signal sources and the presenter read it.
     */
    public ValueProvider configSource;
    public AdClientFactory clientFactory;
    public StorageFactory storageSource;
    /**
     * Built from holder and passed only to the network factory in initFields.
     */
    public SettingsStore settingsStore;
    public ValueProvider mainSource;
    public ValueProvider networkSource;
    public ValueProvider assetSource;
    public ValueProvider lifecycleSource;
    /**
     * Routes request stages through a StageRouter and is the first collection provider of the
     * event set that builds rendererSource.
     */
    public ValueProvider consentSource;
    public ValueProvider dataSource;
    public ValueProvider timerSource;
    /**
     * Built in initFields from the core executor provider and instance holder. The bid set, the
     * listener set and several of the final bindings in the constructor are built from it.
     */
    public ValueProvider pathSource;
    public TopicsBinding timerFactory;
    public ValueProvider versionSource;
    /**
     * Combines a bridge factory with the core bridge config. It feeds the bridge endpoint in
     * initFields and is later passed to AdLoaderFactory.
     */
    public BridgeSettings settingsHolder;
    /**
     * Built at the end of initFields. The constructor reads it first of all, to make eventQueue.
     */
    public BridgeHolder bridgeHolder;
    /**
     * Always holds this component. It is given to every AdsComponent2 that createSession builds.
     */
    public final AppComponent3 self;
    public final CoreModule coreModule;
    public final AppModule appModule;
    public final ContextModule context;
    /**
     * Final fields from here down are assigned in the constructor body, in an order where each one
     * is created before any binding that reads it.
     */
    public final ValueProvider eventQueue;
    public final ValueProvider rendererSource;
    public final ValueProvider sessionSource;
    public final ValueProvider optOutSource;
    public final ValueProvider privacySource;
    public final ValueProvider adSource;
    public final ValueProvider biddingSource;
    public final ValueProvider bannerSource;
    public final ValueProvider loaderSource;
    public final ValueProvider fetchSource;
    public final ValueProvider cacheSource;
    public final ValueProvider cacheProvider;
    public final ValueProvider trackerSource;
    public final ValueProvider adapterSource;
    public final ValueProvider connectionSource;
    public final ValueProvider clickSource;
    public final ValueProvider clickProvider;
    public final ValueProvider probeSource;
    public final ValueProvider filterSource;
    public final ValueProvider reportSource;
    public final ValueProvider reportProvider;
    public final ValueProvider reportSetSource;
    public final ValueProvider auctionSource;
    public final ValueProvider auctionProvider;
    public final ValueProvider bidSource;
    public final ValueProvider tokenSource;
    public final ValueProvider stateSource;
    public final ValueProvider handlerSource;
    public final ValueProvider mediaSource;
    public final ValueProvider viewSource;
    public final ValueProvider clockSource;
    public final ValueProvider policySource;
    public final ValueProvider payloadSource;
    public final ValueProvider resolverSource;
    public final ValueProvider scopeSource;
    public final ValueProvider sinkSource;
    public final ValueProvider eventProvider;
    public final ValueProvider linkSource;
    public final ValueProvider flowSource;
    public final CookieBinding limitSource;
    public final BudgetBinding budgetSource;
    public final ListenerBinding scheduleSource;
    public final QueueBinding retrySource;
    public final PairBinding pairSource;
    public final ValueProvider timeoutSource;
    public final QueueBinding gateSource;
    public final FlagBinding flagSource;
    public final InspectorBinding loggerSource;
    public final ValueProvider warmupSource;
    public final metrics.MetricsBinding metricsSource;
    public final PrefsBinding prefsSource;
    public final ListenerBinding listenerSource;
    public final ContentBinding hookSource;
    public final ValueProvider countSource;
    public final InspectorBinding urlSource;
    public final HandlerBinding errorSource;
    public final BudgetBinding outputSource;
    public final ImpressionBinding impressionSource;
    public ResultBinding resultSource;
    public ValueProvider visibilitySource;
    public ValueProvider targetSource;
    public ValueProvider lockSource;
    public ValueProvider statusSource;
    public DispatchBinding dispatchSource;
    public ModuleBinding queueFactory;
    public WorkerBinding loaderFactory;
    public ValueProvider buildSource;
    public ListenerBinding pipelineSource;
    public SwitchBinding switchedSource;
    public ValueProvider renderHolder;
    public FetchBinding threadSource;
    public TickBinding tickSource;
    public signals.TrackingBinding trackingSource;
    public DispatchBinding dispatchHolder;
    public ValueProvider processSource;
    public WorkerBinding workerFactory;
    public KindBinding kindSource;

    /**
     * biddingConfig goes straight into BiddingFactory. loadParams and signalOptions go through
     * InstanceProvider.ofNullable, so a null for either is accepted and wrapped rather than passed
     * as a bare null.
     */
    public AppComponent3(CoreModule coreModule, ContextModule context, AppModule appModule, BiddingConfig biddingConfig, LoadParams loadParams, SignalOptions signalOptions) {
        // self is set first so that the field is never null for any code that reads it later.
        this.self = this;
        this.coreModule = coreModule;
        this.appModule = appModule;
        this.context = context;
        // This call must stay after coreModule is assigned, because initFields reads
        // this.coreModule. It must also come before every step below that reads holder, factory,
        // sessionHandler, configSource, networkSource, pathSource, mainSource, versionSource,
        // settingsHolder or bridgeHolder. If it moved down, those reads would pass null into the
        // bindings.
        this.initFields(appModule);
        BridgeHolder bridgeHolder = this.bridgeHolder;
        // The same constant provider is later reused as probeConstant for the probe source, the
        // attestation signal and the identifier signal.
        ConstantProvider constantValue = defaults.DefaultBindings.constantValue;
        // The event queue is built from the bridge holder made at the end of initFields. It
        // becomes the last individual provider of the event set.
        this.eventQueue = CachedProvider.of(new EventBinding(bridgeHolder, 0x4, 0x0));
        // The two builder arguments equal the number of addProvider and addCollectionProvider
        // calls that follow, two of each. This holds for every SetProvider.builder call in this
        // class, and the same match holds for MapProvider.builder and its put calls, so keep each
        // count in step when you add or remove an entry.
        sets.SetBuilder eventSetBuilder = SetProvider.builder(0x2, 0x2);
        eventSetBuilder.addCollectionProvider(this.consentSource);
        eventSetBuilder.addProvider(this.timerSource);
        eventSetBuilder.addCollectionProvider(this.timerFactory);
        eventSetBuilder.addProvider(this.eventQueue);
        SetProvider eventSet = eventSetBuilder.build();
        // The event set is wrapped in an EventSetFactory and paired with the core event hub to
        // make rendererSource. rendererSource is one of the most widely shared providers here: it
        // reaches connectionSource, the request factory, three renderer factories, the presenter,
        // the cache and preload dispatchers, and the flow factory.
        EventSetFactory eventSetFactory = new EventSetFactory(eventSet);
        ValueProvider eventHub = coreModule.eventHub;
        this.rendererSource = CachedProvider.of(new SessionBinding(eventHub, eventSetFactory));
        MeasurementProvider measurementProvider = coreModule.measurementProvider;
        ModuleBinding npaBinding = new ModuleBinding(0x0, measurementProvider);
        ValueProvider inspectorProvider = coreModule.inspectorProvider;
        EventBinding inspectorDataBinding = new EventBinding(inspectorProvider, 0x0);
        // Two admin commands, keyed by name, are gathered into their own map. This map is kept
        // apart from the nine regular commands below, and CommandHandlerRegistry receives both
        // maps.
        MapBuilder adminCommandBuilder = MapProvider.builder(0x2);
        adminCommandBuilder.put("setAppMeasurementNPA", npaBinding);
        adminCommandBuilder.put("setInspectorServerData", inspectorDataBinding);
        MapProvider adminCommands = adminCommandBuilder.build();
        ContextProvider contextProvider = coreModule.contextProvider;
        // sessionSource is built from the app module and the core context. It is created before
        // the cookie command that wraps it, and it is later shared by the adapter registry, the
        // session and mediation signals, the renderer factories and the state factory.
        this.sessionSource = CachedProvider.of(new SessionBinding(appModule, contextProvider));
        CookieBinding cookieBinding = new CookieBinding(0x2, this.sessionSource);
        ValueProvider renderModeProvider = coreModule.renderModeProvider;
        RenderBinding renderInBrowserBinding = new RenderBinding(renderModeProvider, 0x0);
        SchedulerProvider schedulerProvider = coreModule.schedulerProvider;
        // optOutSource is both stored on a field and placed in the command map under the URL
        // opt-out key. The command and any other reader of the field therefore share one provider
        // object.
        this.optOutSource = CachedProvider.of(new CookieBinding(0x1, schedulerProvider));
        SchedulerProvider schedulerProvider2 = coreModule.schedulerProvider;
        ContentBinding verticalOptOutBinding = new ContentBinding(0x1, schedulerProvider2);
        ContextProvider contextProvider2 = coreModule.contextProvider;
        signals.MeasurementBinding consentConfigBinding = new signals.MeasurementBinding(contextProvider2, 0x1);
        ValueProvider inspectorProvider2 = coreModule.inspectorProvider;
        InspectorBinding inspectorGestureBinding = new InspectorBinding(inspectorProvider2, 0x1, 0x0);
        ContentBinding testModeBinding = new ContentBinding(0x2, inspectorProvider2);
        // The privacy consent command is backed by a shared singleton factory. It is wrapped with
        // SingleCachedProvider, unlike the CachedProvider.of wrappers used for most other fields.
        this.privacySource = SingleCachedProvider.of(shared.PrivacyConsentFactory.INSTANCE);
        ContextProvider contextProvider3 = coreModule.contextProvider;
        ValueProvider rendererSource = this.rendererSource;
        // This TopicsClient instance serves both the topics command below and the identifier
        // signal source further down, so both use the same client object.
        TopicsClient topicsClient = new TopicsClient(contextProvider3);
        ValueProvider sessionSource = this.sessionSource;
        TopicsBinding topicsBinding = new TopicsBinding(topicsClient, 0x2, 0x0);
        // This map holds nine command bindings, keyed by the command names that the registry can
        // look up.
        MapBuilder commandBuilder = MapProvider.builder(0x9);
        commandBuilder.put("setCookie", cookieBinding);
        commandBuilder.put("setRenderInBrowser", renderInBrowserBinding);
        commandBuilder.put("contentUrlOptedOutSetting", this.optOutSource);
        commandBuilder.put("contentVerticalOptedOutSetting", verticalOptOutBinding);
        commandBuilder.put("setAppMeasurementConsentConfig", consentConfigBinding);
        commandBuilder.put("setInspectorGesture", inspectorGestureBinding);
        commandBuilder.put("setTestMode", testModeBinding);
        commandBuilder.put("setPrivacyPreservingApiConsent", this.privacySource);
        commandBuilder.put("invokeGetTopicsApiWithRecordObservation", topicsBinding);
        MapProvider commands = commandBuilder.build();
        // The registry joins the admin and regular command maps, and is used only as an input to
        // AdFlowFactory.
        CommandHandlerRegistry commandRegistry = new CommandHandlerRegistry(adminCommands, commands);
        ValueProvider timeoutConfig = coreModule.timeoutConfig;
        ValueProvider timeoutClock = coreModule.timeoutClock;
        ValueProvider timeoutLimits = coreModule.timeoutLimits;
        // The timeout factory combines the core timeout config, clock and limits. BiddingFactory
        // is its only consumer.
        AdTimeoutFactory timeoutFactory = new AdTimeoutFactory(timeoutConfig, timeoutClock, timeoutLimits);
        ValueProvider sessionHandler = this.sessionHandler;
        // adSource pairs the app module with the session handler from initFields. It feeds
        // biddingSource, the presenter, the recursive renderer and the flow factory.
        this.adSource = CachedProvider.of(new AdBinding(appModule, sessionHandler));
        ValueProvider handlerProvider = coreModule.handlerProvider;
        ValueProvider biddingConfigProvider = coreModule.biddingConfigProvider;
        this.biddingSource = CachedProvider.of(new BiddingFactory(biddingConfig, handlerProvider, timeoutFactory, this.adSource, biddingConfigProvider));
        ContextProvider contextProvider4 = coreModule.contextProvider;
        ThreadProvider threadProvider = coreModule.threadProvider;
        this.bannerSource = CachedProvider.of(new AdBinding(contextProvider4, threadProvider, 0x5));
        // The banner binding joins the bid set as its first provider. bannerSource itself is also
        // handed to the click signal source.
        signals.MeasurementBinding bannerBinding = new signals.MeasurementBinding(this.bannerSource, 0x9, null);
        // loadParamsInstance is reused at the load-params signal further down, so the loader and
        // that signal see the same wrapper.
        InstanceProvider loadParamsInstance = InstanceProvider.ofNullable(loadParams);
        ValueProvider networkSource = this.networkSource;
        // loaderSource depends on networkSource from initFields. fetchSource, clockSource,
        // payloadSource, warmupSource, countSource and lockSource are all derived from it.
        this.loaderSource = CachedProvider.of(new LoaderBinding(networkSource, loadParamsInstance, 0x0));
        this.fetchSource = CachedProvider.of(new FetchBinding(this.loaderSource, 0x0));
        ValueProvider configSource = this.configSource;
        ValueProvider cacheConfig = CoreModule.cacheConfig(coreModule);
        // cacheSource combines the config source with the core cache config. cacheProvider,
        // eventProvider and statusSource each wrap it again with different bindings.
        this.cacheSource = CachedProvider.of(new CacheBinding(configSource, cacheConfig, 0x3));
        this.cacheProvider = CachedProvider.of(new QueueBinding(this.cacheSource, 0x8, 0x0));
        ValueProvider pathSource = this.pathSource;
        ModuleBinding pathBinding = new ModuleBinding(pathSource);
        ValueProvider loaderSource = this.loaderSource;
        ValueProvider adSource = this.adSource;
        signals.ContextBinding contextBinding = new signals.ContextBinding(0x1, context);
        ValueProvider trackingConfig = CoreModule.trackingConfig(coreModule);
        AppModuleProvider holder = this.holder;
        ValueProvider biddingSource = this.biddingSource;
        // trackerSource is built from the core tracking config, holder and the session handler
        // read earlier. The bid set uses it through trackerBinding and the listener set through
        // trackerRenderBinding.
        this.trackerSource = CachedProvider.of(new TrackerFactory(trackingConfig, holder, sessionHandler));
        QueueBinding trackerBinding = new QueueBinding(this.trackerSource, 0xa, 0x0);
        // One adapter registry is shared by adapterSource, the adapter signal source and
        // AdRequestFactory.
        AdapterRegistry adapterRegistry = new AdapterRegistry(sessionSource);
        this.adapterSource = CachedProvider.of(new AdapterBinding(sessionSource, adapterRegistry, 0x4));
        ValueProvider trackerSource = this.trackerSource;
        // connectionSource pairs rendererSource with sessionSource and is passed on to
        // AdRequestFactory.
        this.connectionSource = CachedProvider.of(new SessionBinding(rendererSource, sessionSource, 0x3));
        ValueProvider deviceInfo = CoreModule.deviceInfo(coreModule);
        ValueProvider connectionSource = this.connectionSource;
        ContextProvider deviceContext = CoreModule.context(coreModule);
        ValueProvider batteryInfo = CoreModule.batteryInfo(coreModule);
        ValueProvider cacheProvider = this.cacheProvider;
        // From here up to the signal set, each signal follows one pattern. A source object is
        // built from core-module providers, CoreModule.signalExecutor is called again for an
        // executor, and a binding class pairs the two. The binding class names do not match the
        // signal kinds, so follow the source argument when tracing a particular signal.
        DeviceSignalSource deviceSignalSource = new DeviceSignalSource(deviceInfo, holder, deviceContext, batteryInfo);
        ValueProvider deviceExecutor = CoreModule.signalExecutor(coreModule);
        ClientBinding deviceSignal = new ClientBinding(deviceSignalSource, deviceExecutor, 0x2);
        // The extension set holds only factory. The extension signal source reads it here, and it
        // is added to the signal set again later through extensionSetSignal.
        sets.SetBuilder extensionSetBuilder = SetProvider.builder(0x1, 0x0);
        extensionSetBuilder.addProvider(this.factory);
        SetProvider extensionSet = extensionSetBuilder.build();
        ContextProvider extensionContext = CoreModule.context(coreModule);
        ExtensionSignalSource extensionSignalSource = new ExtensionSignalSource(extensionContext, extensionSet);
        ValueProvider extensionExecutor = CoreModule.signalExecutor(coreModule);
        LoaderBinding extensionSignal = new LoaderBinding(extensionSignalSource, extensionExecutor, 0x2);
        ValueProvider networkInfo = CoreModule.networkInfo(coreModule);
        ValueProvider connectivity = CoreModule.connectivity(coreModule);
        ValueProvider connectivityCallbacks = CoreModule.connectivityCallbacks(coreModule);
        NetworkSignalSource networkSignalSource = new NetworkSignalSource(networkInfo, connectivity, connectivityCallbacks);
        ValueProvider networkExecutor = CoreModule.signalExecutor(coreModule);
        ParserBinding networkSignal = new ParserBinding(networkSignalSource, networkExecutor, 0x1);
        SessionSignalSource sessionSignalSource = new SessionSignalSource(sessionSource);
        ValueProvider sessionExecutor = CoreModule.signalExecutor(coreModule);
        AdBinding sessionSignal = new AdBinding(sessionSignalSource, sessionExecutor, 0x3);
        ContextProvider screenContext = CoreModule.context(coreModule);
        ScreenSignalSource screenSignalSource = new ScreenSignalSource(screenContext);
        ValueProvider screenExecutor = CoreModule.signalExecutor(coreModule);
        CacheBinding screenSignal = new CacheBinding(screenSignalSource, screenExecutor, 0x5);
        ContextProvider audioContext = CoreModule.context(coreModule);
        AudioSignalSource audioSignalSource = new AudioSignalSource(audioContext);
        ValueProvider audioExecutor = CoreModule.signalExecutor(coreModule);
        PathBinding audioSignal = new PathBinding(audioSignalSource, audioExecutor, 0x4);
        ContextProvider clockContext = CoreModule.context(coreModule);
        ClockProvider signalClock = CoreModule.clock(coreModule);
        DeviceInfoProvider deviceState = CoreModule.deviceState(coreModule);
        ClockSignalSource clockSignalSource = new ClockSignalSource(clockContext, signalClock, deviceState);
        ValueProvider clockExecutor = CoreModule.signalExecutor(coreModule);
        PathBinding clockSignal = new PathBinding(clockSignalSource, clockExecutor, 0x5);
        ValueProvider deviceInfo2 = CoreModule.deviceInfo(coreModule);
        ValueProvider deviceInfoExecutor = CoreModule.signalExecutor(coreModule);
        ValueProvider cacheSource = this.cacheSource;
        signals.ExecutorBinding deviceInfoSignal = new signals.ExecutorBinding(deviceInfo2, deviceInfoExecutor, 0x5, 0x0);
        ContextProvider localeContext = CoreModule.context(coreModule);
        LocaleSignalSource localeSignalSource = new LocaleSignalSource(localeContext);
        ValueProvider localeExecutor = CoreModule.signalExecutor(coreModule);
        ProbeBinding localeSignal = new ProbeBinding(localeSignalSource, localeExecutor, 0x3);
        ValueProvider packageInfo = CoreModule.packageInfo(coreModule);
        ValueProvider packageInfoExecutor = CoreModule.signalExecutor(coreModule);
        PackageBinding packageInfoSignal = new PackageBinding(packageInfo, packageInfoExecutor, 0x2);
        new EmptySignal();
        ValueProvider idleExecutor = CoreModule.signalExecutor(coreModule);
        // This signal binding wraps only an executor, with no separate source object.
        ContentBinding executorSignal = new ContentBinding(idleExecutor, 0xb, 0x0);
        ValueProvider storageInfo = CoreModule.storageInfo(coreModule);
        ContextProvider storageContext = CoreModule.context(coreModule);
        StorageSignalSource storageSignalSource = new StorageSignalSource(storageInfo, storageContext);
        ValueProvider storageExecutor = CoreModule.signalExecutor(coreModule);
        BidBinding storageSignal = new BidBinding(storageSignalSource, storageExecutor, 0x4);
        new PlaceholderSignal();
        ValueProvider placeholderExecutor = CoreModule.signalExecutor(coreModule);
        RenderBinding placeholderSignal = new RenderBinding(placeholderExecutor, 0x9, null);
        ValueProvider memoryInfo = CoreModule.memoryInfo(coreModule);
        MemorySignalSource memorySignalSource = new MemorySignalSource(memoryInfo);
        ValueProvider memoryExecutor = CoreModule.signalExecutor(coreModule);
        ParserBinding memorySignal = new ParserBinding(memorySignalSource, memoryExecutor, 0x2);
        ValueProvider batteryInfo2 = CoreModule.batteryInfo(coreModule);
        BatterySignalSource batterySignalSource = new BatterySignalSource(batteryInfo2);
        ValueProvider batteryExecutor = CoreModule.signalExecutor(coreModule);
        CollectorBinding batterySignal = new CollectorBinding(batterySignalSource, batteryExecutor, 0x1);
        ContextProvider packageContext = CoreModule.context(coreModule);
        PackageSignalSource packageSignalSource = new PackageSignalSource(packageContext);
        ValueProvider packageExecutor = CoreModule.signalExecutor(coreModule);
        PackageBinding packageSignal = new PackageBinding(packageSignalSource, packageExecutor, 0x3);
        // signalOptions may be null. The options signal source sees it through this ofNullable
        // wrapper, never as a bare argument.
        InstanceProvider signalOptionsInstance = InstanceProvider.ofNullable(signalOptions);
        OptionsSignalSource optionsSignalSource = new OptionsSignalSource(signalOptionsInstance);
        ValueProvider optionsExecutor = CoreModule.signalExecutor(coreModule);
        ValueProvider fetchSource = this.fetchSource;
        signals.ExecutorBinding optionsSignal = new signals.ExecutorBinding(optionsSignalSource, optionsExecutor, 0x4, 0x0);
        ValueProvider requestInfo = CoreModule.requestInfo(coreModule);
        AppModuleProvider signalHolder = this.holder;
        ModuleBinding factory = this.factory;
        // The request signal source combines the core request info with holder and factory, the
        // same two app-module inputs the config factory uses.
        RequestSignalSource requestSignalSource = new RequestSignalSource(requestInfo, signalHolder, factory);
        ValueProvider requestSignalExecutor = CoreModule.signalExecutor(coreModule);
        AuctionBinding requestSignal = new AuctionBinding(requestSignalSource, requestSignalExecutor, 0x5);
        new SignalExecutor(0x3, 0x0);
        ValueProvider sharedExecutor = CoreModule.signalExecutor(coreModule);
        // This binding wraps only the shared executor. It is added to the signal set as a
        // collection provider, so it can contribute more than one signal.
        ReportBinding executorSignals = new ReportBinding(sharedExecutor);
        ValueProvider trackingConfig2 = CoreModule.trackingConfig(coreModule);
        CarrierSignalSource carrierSignalSource = new CarrierSignalSource(trackingConfig2);
        ValueProvider carrierExecutor = CoreModule.signalExecutor(coreModule);
        AdapterBinding carrierSignal = new AdapterBinding(carrierSignalSource, carrierExecutor, 0x6);
        FormatSignalSource formatSignalSource = new FormatSignalSource(signalHolder);
        ValueProvider formatExecutor = CoreModule.signalExecutor(coreModule);
        FormatBinding formatSignal = new FormatBinding(formatSignalSource, formatExecutor, 0x4);
        ValueProvider appInfo = CoreModule.appInfo(coreModule);
        AppSignalSource appSignalSource = new AppSignalSource(signalHolder, appInfo);
        ValueProvider appExecutor = CoreModule.signalExecutor(coreModule);
        AdapterBinding appSignal = new AdapterBinding(appSignalSource, appExecutor, 0x5);
        ContextProvider volumeContext = CoreModule.context(coreModule);
        ClockProvider volumeClock = CoreModule.clock(coreModule);
        VolumeSignalSource volumeSignalSource = new VolumeSignalSource(volumeContext, signalHolder, volumeClock);
        ValueProvider volumeExecutor = CoreModule.signalExecutor(coreModule);
        CollectorBinding volumeSignal = new CollectorBinding(volumeSignalSource, volumeExecutor, 0x2);
        ClockProvider timeClock = CoreModule.clock(coreModule);
        TimeSignalSource timeSignalSource = new TimeSignalSource(timeClock);
        ValueProvider timeExecutor = CoreModule.signalExecutor(coreModule);
        BidBinding timeSignal = new BidBinding(timeSignalSource, timeExecutor, 0x3);
        ContextProvider displayContext = CoreModule.context(coreModule);
        DisplaySignalSource displaySignalSource = new DisplaySignalSource(displayContext);
        ContextProvider displayContext2 = CoreModule.context(coreModule);
        // The display binding takes a second context provider where other signals take an
        // executor. It also joins the signal set as a collection provider.
        DeviceBinding displaySignals = new DeviceBinding(displaySignalSource, displayContext2, 0x3);
        ContextProvider permissionContext = CoreModule.context(coreModule);
        ValueProvider permissionInfo = CoreModule.permissionInfo(coreModule);
        PermissionSignalSource permissionSignalSource = new PermissionSignalSource(permissionContext, permissionInfo);
        ValueProvider permissionExecutor = CoreModule.signalExecutor(coreModule);
        LocaleBinding permissionSignal = new LocaleBinding(permissionSignalSource, permissionExecutor, 0x2);
        ContextProvider buildContext = CoreModule.context(coreModule);
        BuildSignalSource buildSignalSource = new BuildSignalSource(buildContext);
        ValueProvider buildExecutor = CoreModule.signalExecutor(coreModule);
        LoaderBinding buildSignal = new LoaderBinding(buildSignalSource, buildExecutor, 0x1);
        ValueProvider clickConfig = CoreModule.clickConfig(coreModule);
        ThreadProvider clickThreads = CoreModule.threads(coreModule);
        // clickSource takes the click config, core threads and holder. clickProvider wraps it
        // together with the click config, and clickProvider is the one that the signal source, the
        // state factory and several tail bindings read.
        this.clickSource = CachedProvider.of(new ClickBinding(clickConfig, clickThreads, signalHolder, 0x0));
        ValueProvider clickConfig2 = CoreModule.clickConfig(coreModule);
        this.clickProvider = CachedProvider.of(new AuctionBinding(clickConfig2, this.clickSource, 0x1));
        // This click signal provider is shared by the click signal source here and the state
        // factory later, so both read through the same wrapper.
        ClickSignalProvider clickSignalProvider = new ClickSignalProvider(this.clickProvider);
        ContextProvider clickContext = CoreModule.context(coreModule);
        ValueProvider clickListener = CoreModule.clickListener(coreModule);
        ValueProvider configSource2 = this.configSource;
        ValueProvider reportingConfig = CoreModule.reportingConfig(coreModule);
        ValueProvider clickReporter = CoreModule.clickReporter(coreModule);
        // The click signal source takes nine inputs, including clickProvider and bannerSource. It
        // is the largest single signal source in the set.
        ClickSignalSource clickSignal = new ClickSignalSource(clickContext, clickSignalProvider, clickListener, this.clickProvider, this.bannerSource, signalHolder, configSource2, reportingConfig, clickReporter);
        ValueProvider clickConfig3 = CoreModule.clickConfig(coreModule);
        ValueProvider clickProvider = this.clickProvider;
        ClientBinding clickConfigSignal = new ClientBinding(clickConfig3, signalHolder, 0x1);
        // The extension set from above is added to the signal set a second time here, wrapped in
        // its own binding.
        RenderBinding extensionSetSignal = new RenderBinding(extensionSet, 0x8);
        AppInfoBinding appInfoBinding = new AppInfoBinding(appModule);
        CookieBinding appInfoSignal = new CookieBinding(0xf, appInfoBinding);
        ContextProvider adapterContext = CoreModule.context(coreModule);
        // The adapter signal reuses the same adapter registry and adapterSource that
        // AdRequestFactory receives, along with the config source.
        AdapterSignalSource adapterSignal = new AdapterSignalSource(adapterRegistry, this.adapterSource, adapterContext, configSource2, 0x3);
        TaskBinding loadParamsSignal = new TaskBinding(0x9, loadParamsInstance);
        ClockProvider consentClock = CoreModule.clock(coreModule);
        ThreadProvider consentThreads = CoreModule.threads(coreModule);
        // Consent signals take holder, the core clock and the core threads, with no signal
        // executor.
        ConsentSignalSource consentSignal = new ConsentSignalSource(signalHolder, consentClock, consentThreads, 0x0);
        ValueProvider probeConfig = CoreModule.probeConfig(coreModule);
        ContextProvider probeContext = CoreModule.context(coreModule);
        ConstantProvider probeConstant = constantValue;
        // probeSource combines the probe config, context and the shared constant provider. The
        // probe signal then pairs it with an executor.
        this.probeSource = CachedProvider.of(new AdBinding(probeConfig, probeContext, probeConstant, 0x2));
        ValueProvider probeExecutor = CoreModule.signalExecutor(coreModule);
        ProbeBinding probeSignal = new ProbeBinding(this.probeSource, probeExecutor);
        ValueProvider networkInfo2 = CoreModule.networkInfo(coreModule);
        // filterSource, built from the core network info, is shared by the mediation signal source
        // and the rewarded signal factory.
        this.filterSource = CachedProvider.of(new ContentBinding(0xa, networkInfo2));
        ValueProvider mediationExecutor = CoreModule.signalExecutor(coreModule);
        ValueProvider mediationConfig = CoreModule.mediationConfig(coreModule);
        ValueProvider networkInfo3 = CoreModule.networkInfo(coreModule);
        ValueProvider mediationRegistry = CoreModule.mediationRegistry(coreModule);
        // The mediation signal source takes eight inputs, among them factory, sessionSource,
        // holder and filterSource.
        MediationSignalSource mediationSignal = new MediationSignalSource(mediationExecutor, factory, mediationConfig, sessionSource, signalHolder, this.filterSource, networkInfo3, mediationRegistry);
        ValueProvider mainSource = this.mainSource;
        ValueProvider sessionHandler2 = this.sessionHandler;
        // The main-thread signal pairs mainSource from initFields with the session handler, not
        // with a signal executor.
        CollectorBinding mainSignal = new CollectorBinding(mainSource, sessionHandler2, 0x3);
        ValueProvider configExecutor = CoreModule.signalExecutor(coreModule);
        InstanceProvider configHolder = CoreModule.configHolder(coreModule);
        ConfigSignalSource configSignal = new ConfigSignalSource(configExecutor, factory, sessionSource, signalHolder, configHolder);
        ContextProvider attestationContext = CoreModule.context(coreModule);
        ValueProvider batteryInfo3 = CoreModule.batteryInfo(coreModule);
        ValueProvider attestationExecutor = CoreModule.signalExecutor(coreModule);
        ValueProvider filterSource = this.filterSource;
        // The attestation source also receives the shared probeConstant.
        AttestationSignalSource attestationSignal = new AttestationSignalSource(attestationContext, batteryInfo3, attestationExecutor, probeConstant, 0x0);
        ContextProvider trackingContext = CoreModule.context(coreModule);
        signals.TrackingBinding trackingSignal = new signals.TrackingBinding(0xb, trackingContext);
        SchedulerProvider identifierScheduler = CoreModule.scheduler(coreModule);
        ContextProvider identifierContext = CoreModule.context(coreModule);
        ValueProvider identifierExecutor = CoreModule.signalExecutor(coreModule);
        ClockProvider identifierClock = CoreModule.clock(coreModule);
        ValueProvider adapterSource = this.adapterSource;
        // The identifier source reuses topicsClient from the topics command, together with
        // probeConstant, holder and core scheduling and clock providers.
        IdentifierSignalSource identifierSignal = new IdentifierSignalSource(identifierScheduler, identifierContext, probeConstant, identifierExecutor, topicsClient, signalHolder, identifierClock, 0x0);
        // The signal set holds forty individual providers and two collection providers, matching
        // the builder arguments of 0x28 and 0x2. Each signal built above must be added here to
        // take part.
        sets.SetBuilder signalSetBuilder = SetProvider.builder(0x28, 0x2);
        signalSetBuilder.addProvider(deviceSignal);
        signalSetBuilder.addProvider(extensionSignal);
        signalSetBuilder.addProvider(networkSignal);
        signalSetBuilder.addProvider(sessionSignal);
        signalSetBuilder.addProvider(screenSignal);
        signalSetBuilder.addProvider(audioSignal);
        signalSetBuilder.addProvider(clockSignal);
        signalSetBuilder.addProvider(deviceInfoSignal);
        signalSetBuilder.addProvider(localeSignal);
        signalSetBuilder.addProvider(packageInfoSignal);
        signalSetBuilder.addProvider(executorSignal);
        signalSetBuilder.addProvider(storageSignal);
        signalSetBuilder.addProvider(placeholderSignal);
        signalSetBuilder.addProvider(memorySignal);
        signalSetBuilder.addProvider(batterySignal);
        signalSetBuilder.addProvider(packageSignal);
        signalSetBuilder.addProvider(optionsSignal);
        signalSetBuilder.addProvider(requestSignal);
        signalSetBuilder.addCollectionProvider(executorSignals);
        signalSetBuilder.addProvider(carrierSignal);
        signalSetBuilder.addProvider(formatSignal);
        signalSetBuilder.addProvider(appSignal);
        signalSetBuilder.addProvider(volumeSignal);
        signalSetBuilder.addProvider(timeSignal);
        signalSetBuilder.addCollectionProvider(displaySignals);
        signalSetBuilder.addProvider(permissionSignal);
        signalSetBuilder.addProvider(buildSignal);
        signalSetBuilder.addProvider(clickSignal);
        signalSetBuilder.addProvider(clickConfigSignal);
        signalSetBuilder.addProvider(extensionSetSignal);
        signalSetBuilder.addProvider(appInfoSignal);
        signalSetBuilder.addProvider(adapterSignal);
        signalSetBuilder.addProvider(loadParamsSignal);
        signalSetBuilder.addProvider(consentSignal);
        signalSetBuilder.addProvider(probeSignal);
        // This one signal comes from the core module itself rather than being built in this
        // constructor.
        signalSetBuilder.addProvider(CoreModule.sharedSignal(coreModule));
        signalSetBuilder.addProvider(mediationSignal);
        signalSetBuilder.addProvider(mainSignal);
        signalSetBuilder.addProvider(configSignal);
        signalSetBuilder.addProvider(attestationSignal);
        signalSetBuilder.addProvider(trackingSignal);
        signalSetBuilder.addProvider(identifierSignal);
        SetProvider signalSet = signalSetBuilder.build();
        ContextProvider collectorContext = CoreModule.context(coreModule);
        ValueProvider taskRunnerProvider = this.taskRunnerProvider;
        ValueProvider collectorConfig = CoreModule.collectorConfig(coreModule);
        // The SignalCollector joins the whole signal set with the task runner and the core
        // collector config. AdRequestFactory is its only consumer.
        SignalCollector signalCollector = new SignalCollector(collectorContext, signalSet, taskRunnerProvider, collectorConfig);
        ValueProvider clickConfig4 = CoreModule.clickConfig(coreModule);
        ValueProvider reportingConfig2 = CoreModule.reportingConfig(coreModule);
        AppModuleProvider reportHolder = this.holder;
        ValueProvider sessionHandler3 = this.sessionHandler;
        // The report chain runs as follows: reportSource, then reportProvider wrapping it, then a
        // one-entry collection set, then reportSetSource. reportSetSource goes to
        // AdRequestFactory, while targetSource near the end wraps reportSource directly.
        this.reportSource = CachedProvider.of(new MediationBinding(clickConfig4, reportingConfig2, reportHolder, sessionHandler3, 0x0));
        this.reportProvider = CachedProvider.of(new ReportBinding(this.reportSource, 0x0));
        sets.SetBuilder reportSetBuilder = SetProvider.builder(0x0, 0x1);
        reportSetBuilder.addCollectionProvider(this.reportProvider);
        SetProvider reportSet = reportSetBuilder.build();
        this.reportSetSource = CachedProvider.of(new ContentBinding(0x7, reportSet));
        ClockProvider requestClock = CoreModule.clock(coreModule);
        StorageFactory storageSource = this.storageSource;
        SchedulerProvider requestScheduler = CoreModule.scheduler(coreModule);
        ValueProvider mainSource2 = this.mainSource;
        AppModuleProvider requestHolder = this.holder;
        // AdRequestFactory gathers rendererSource, the adapter registry and source,
        // connectionSource, storage, mainSource, the signal collector and the report set.
        // AdLoaderFactory and AdFlowFactory both receive this instance.
        AdRequestFactory adRequestFactory = new AdRequestFactory(rendererSource, requestClock, adapterRegistry, storageSource, adapterSource, connectionSource, requestScheduler, mainSource2, signalCollector, requestHolder, this.reportSetSource);
        ContextProvider loaderContext = CoreModule.context(coreModule);
        ValueProvider versionSource = this.versionSource;
        BridgeSettings settingsHolder = this.settingsHolder;
        SchedulerProvider loaderScheduler = CoreModule.scheduler(coreModule);
        AdLoaderFactory adLoaderFactory = new AdLoaderFactory(loaderContext, adRequestFactory, versionSource, settingsHolder, loaderScheduler);
        SchedulerProvider auctionScheduler = CoreModule.scheduler(coreModule);
        // The auction chain runs as follows: the loader factory, then auctionSource, then
        // auctionProvider. auctionProvider joins the bid set, and buildSource wraps auctionSource
        // at the end.
        this.auctionSource = CachedProvider.of(new AuctionBinding(adLoaderFactory, auctionScheduler, 0x4));
        this.auctionProvider = CachedProvider.of(new TopicsBinding(this.auctionSource, 0x9));
        // The bid set has five individual providers (banner, fetch, cache, tracker and auction)
        // and two collection providers (path and context).
        sets.SetBuilder bidSetBuilder = SetProvider.builder(0x5, 0x2);
        bidSetBuilder.addProvider(bannerBinding);
        bidSetBuilder.addProvider(fetchSource);
        bidSetBuilder.addProvider(cacheProvider);
        bidSetBuilder.addCollectionProvider(pathBinding);
        bidSetBuilder.addCollectionProvider(contextBinding);
        bidSetBuilder.addProvider(trackerBinding);
        bidSetBuilder.addProvider(this.auctionProvider);
        SetProvider bidSet = bidSetBuilder.build();
        // bidSource pairs the context module with the bid set. getEventSource returns its value.
        this.bidSource = CachedProvider.of(new BidBinding(context, bidSet));
        OptionsBinding optionsBinding = new OptionsBinding(appModule);
        this.tokenSource = CachedProvider.of(shared.TokenFactory.INSTANCE);
        ClockProvider stateClock = CoreModule.clock(coreModule);
        ValueProvider clickListener2 = CoreModule.clickListener(coreModule);
        ValueProvider clickConfig5 = CoreModule.clickConfig(coreModule);
        ValueProvider probeConfig2 = CoreModule.probeConfig(coreModule);
        // stateSource takes nine inputs: biddingSource, clock, click signal provider and listener,
        // sessionSource, optionsBinding, tokenSource, click config and probe config. The view
        // factory and the presenter both read it.
        this.stateSource = CachedProvider.of(new AdStateFactory(biddingSource, stateClock, clickSignalProvider, clickListener2, sessionSource, optionsBinding, this.tokenSource, clickConfig5, probeConfig2));
        // This wrapper hands the component itself to the renderer factories while the constructor
        // is still running. Fields assigned after this point, such as mediaSource, viewSource and
        // flowSource, are still null here.
        InstanceProvider componentInstance = InstanceProvider.of(this);
        ValueProvider adapterConfig = CoreModule.adapterConfig(coreModule);
        RendererBinding adapterRenderer = new RendererBinding(sessionSource, adapterConfig, componentInstance, 0x3);
        ValueProvider rendererConfig = CoreModule.rendererConfig(coreModule);
        ValueProvider rendererRegistry = CoreModule.rendererRegistry(coreModule);
        ValueProvider auctionSource = this.auctionSource;
        // The third-party renderer combines rendererSource, the renderer config and registry, and
        // the adapter renderer built just above.
        AdapterRendererFactory thirdPartyRenderer = new AdapterRendererFactory(rendererSource, rendererConfig, rendererRegistry, adapterRenderer);
        ValueProvider adapterConfig2 = CoreModule.adapterConfig(coreModule);
        RendererAdapterProvider rendererAdapterProvider = new RendererAdapterProvider(sessionSource, adapterConfig2, componentInstance);
        ValueProvider rendererConfig2 = CoreModule.rendererConfig(coreModule);
        ValueProvider rtbConfig = CoreModule.rtbConfig(coreModule);
        ValueProvider reportSource = this.reportSource;
        // A second AdapterRendererFactory uses the RTB config and a renderer adapter provider. It
        // is paired with the first one in thirdPartyRendererBinding.
        AdapterRendererFactory bannerRenderer = new AdapterRendererFactory(rendererSource, rendererConfig2, rtbConfig, rendererAdapterProvider);
        AppModuleProvider rendererHolder = this.holder;
        RendererBinding thirdPartyRendererBinding = new RendererBinding(thirdPartyRenderer, bannerRenderer, rendererHolder, 0x2);
        RewardedAdapterFactory rewardedAdapterFactory = new RewardedAdapterFactory(sessionSource, componentInstance);
        ValueProvider networkInfo4 = CoreModule.networkInfo(coreModule);
        RewardedSignalFactory rewardedSignalFactory = new RewardedSignalFactory(filterSource, networkInfo4);
        ValueProvider rendererConfig3 = CoreModule.rendererConfig(coreModule);
        // The rewarded renderer combines a rewarded adapter factory, which also gets the component
        // instance, with a signal factory built from filterSource and network info.
        RtbRewardedRendererFactory rtbRewardedRenderer = new RtbRewardedRendererFactory(rendererSource, rendererConfig3, rewardedAdapterFactory, rewardedSignalFactory);
        ContextProvider handlerContext = CoreModule.context(coreModule);
        ValueProvider handlerExecutor = CoreModule.signalExecutor(coreModule);
        SignalExecutor backgroundExecutor = CoreModule.backgroundExecutor(coreModule);
        ValueProvider taskRunnerProvider2 = this.taskRunnerProvider;
        // handlerSource combines the core context, signal executor, background executor and task
        // runner. mediaSource is built from it.
        this.handlerSource = CachedProvider.of(new RendererBinding(handlerContext, handlerExecutor, backgroundExecutor, taskRunnerProvider2, 0x0));
        LatencyTracker latencyTracker = CoreModule.latencyTracker(coreModule);
        // The latency binding wraps the core latency tracker and becomes one input of the media
        // factory.
        metrics.MetricsBinding latencyBinding = new metrics.MetricsBinding(latencyTracker, 0x6, 0x0);
        ValueProvider probeConfig3 = CoreModule.probeConfig(coreModule);
        ClockProvider mediaClock = CoreModule.clock(coreModule);
        CoreModule.warmUp(coreModule);
        ValueProvider networkSource2 = this.networkSource;
        ValueProvider mediaConfig = CoreModule.mediaConfig(coreModule);
        ValueProvider mediaStore = CoreModule.mediaStore(coreModule);
        ValueProvider bidSource = this.bidSource;
        // mediaSource must exist before the first-party renderer, which takes both mediaSource and
        // the media config.
        this.mediaSource = CachedProvider.of(new MediaFactory(sessionSource, probeConfig3, this.handlerSource, mediaClock, networkSource2, latencyBinding, mediaConfig, mediaStore));
        ClockProvider rendererClock = CoreModule.clock(coreModule);
        ValueProvider adapterConfig3 = CoreModule.adapterConfig(coreModule);
        ValueProvider mediaConfig2 = CoreModule.mediaConfig(coreModule);
        FirstPartyRendererFactory firstPartyRenderer = new FirstPartyRendererFactory(sessionSource, rendererClock, rendererHolder, adapterConfig3, componentInstance, this.mediaSource, mediaConfig2);
        ModuleOptionsBinding moduleOptionsBinding = new ModuleOptionsBinding(appModule);
        ContextOptionsBinding contextOptionsBinding = new ContextOptionsBinding(context);
        InstanceProvider configHolder2 = CoreModule.configHolder(coreModule);
        // The recursive renderer reuses optionsBinding, biddingSource and adSource, and adds
        // option bindings for the app and context modules.
        RecursiveRendererFactory recursiveRenderer = new RecursiveRendererFactory(configHolder2, moduleOptionsBinding, contextOptionsBinding, optionsBinding, biddingSource, adSource, 0x1);
        // Each renderer is keyed by a string name, and viewSource wraps the resulting four-entry
        // map.
        MapBuilder rendererMapBuilder = MapProvider.builder(0x4);
        rendererMapBuilder.putProvider("ThirdPartyRenderer", thirdPartyRendererBinding);
        rendererMapBuilder.putProvider("RtbRendererRewarded", rtbRewardedRenderer);
        rendererMapBuilder.putProvider("FirstPartyRenderer", firstPartyRenderer);
        rendererMapBuilder.putProvider("RecursiveRenderer", recursiveRenderer);
        MapProvider rendererMap = rendererMapBuilder.build();
        this.viewSource = CachedProvider.of(new HandlerBinding(0x0, rendererMap));
        ValueProvider viewExecutor = CoreModule.signalExecutor(coreModule);
        // The view factory combines viewSource, biddingSource and stateSource with a signal
        // executor. The presenter factory receives it below.
        ViewFactory viewFactory = new ViewFactory(viewExecutor, this.viewSource, biddingSource, this.stateSource);
        ContextProvider presenterContext = CoreModule.context(coreModule);
        ValueProvider presenterConfig = CoreModule.presenterConfig(coreModule);
        ValueProvider presenterExecutor = CoreModule.signalExecutor(coreModule);
        ValueProvider taskRunnerProvider3 = this.taskRunnerProvider;
        ValueProvider configSource3 = this.configSource;
        // The presenter factory gathers twelve inputs, including bidSource, stateSource,
        // viewSource and the view factory. It is created once and given to AdFlowFactory.
        AdPresenterFactory adPresenterFactory = new AdPresenterFactory(presenterContext, rendererSource, biddingSource, bidSource, this.stateSource, presenterConfig, this.viewSource, presenterExecutor, adSource, taskRunnerProvider3, viewFactory, configSource3);
        TaskBinding clickTaskBinding = new TaskBinding(clickProvider, 0x1, 0x0);
        this.clockSource = CachedProvider.of(new HandlerBinding(loaderSource));
        sets.SetBuilder policySetBuilder = SetProvider.builder(0x2, 0x0);
        policySetBuilder.addProvider(clickTaskBinding);
        policySetBuilder.addProvider(this.clockSource);
        SetProvider policySet = policySetBuilder.build();
        // The policy set holds a click task binding and clockSource, which is built from
        // loaderSource. policySource wraps the set and is passed to the flow factory.
        this.policySource = CachedProvider.of(new CookieBinding(0x6, policySet));
        // An empty instance is passed to the flow factory in the position of one of its inputs.
        InstanceProvider emptyInstance = InstanceProvider.ofNullable(null);
        ContextProvider clientContext = CoreModule.context(coreModule);
        NetworkClientFactory networkClientFactory = new NetworkClientFactory(clientContext);
        ParserConfig parserConfig = CoreModule.parserConfig(coreModule);
        // One response parser is shared by the HTTP request executor and the preload mediation
        // binding.
        ResponseParser responseParser = new ResponseParser(parserConfig);
        ContextProvider httpContext = CoreModule.context(coreModule);
        HttpConfig httpConfig = CoreModule.httpConfig(coreModule);
        ValueProvider httpClient = CoreModule.httpClient(coreModule);
        ValueProvider requestQueue = CoreModule.requestQueue(coreModule);
        // httpExecutor serves both the fetch pipeline and the adapter loader. The request queue is
        // fetched again from the core module for each consumer.
        RequestExecutor httpExecutor = new RequestExecutor(httpContext, httpConfig, responseParser, httpClient, requestQueue);
        ValueProvider requestQueue2 = CoreModule.requestQueue(coreModule);
        ContextProvider pipelineContext = CoreModule.context(coreModule);
        ClockProvider pipelineClock = CoreModule.clock(coreModule);
        FetchPipelineFactory fetchPipelineFactory = new FetchPipelineFactory(networkClientFactory, httpExecutor, requestQueue2, pipelineContext, pipelineClock);
        AdapterCatalog adapterCatalog = new AdapterCatalog(sessionSource);
        AdapterLoader adapterLoader = new AdapterLoader(adapterCatalog, httpExecutor);
        ContextProvider adapterContext2 = CoreModule.context(coreModule);
        AppModuleProvider adapterHolder = this.holder;
        ValueProvider adapterExecutor = CoreModule.signalExecutor(coreModule);
        ValueProvider versionSource2 = this.versionSource;
        ValueProvider taskRunnerProvider4 = this.taskRunnerProvider;
        NetworkAdapterFactory networkAdapterFactory = new NetworkAdapterFactory(adapterContext2, adapterHolder, adapterLoader, adapterExecutor, versionSource2, taskRunnerProvider4);
        // The adapter map has a single entry under the key Network. The network dispatcher looks
        // adapters up in this map.
        ProviderMapBuilder adapterMapBuilder = ProviderMap.builder();
        adapterMapBuilder.put("Network", networkAdapterFactory);
        ProviderMap adapterMap = adapterMapBuilder.build();
        TopicsBinding clickTopicsBinding = new TopicsBinding(clickProvider, 0x5, null);
        this.payloadSource = CachedProvider.of(new signals.TrackingBinding(loaderSource, 0x8));
        ContextProvider resolverContext = CoreModule.context(coreModule);
        AppModuleProvider resolverHolder = this.holder;
        ClockProvider resolverClock = CoreModule.clock(coreModule);
        SchedulerProvider resolverScheduler = CoreModule.scheduler(coreModule);
        ValueProvider resolverConnectivity = CoreModule.connectivity(coreModule);
        ValueProvider requestQueue3 = CoreModule.requestQueue(coreModule);
        this.resolverSource = CachedProvider.of(new ResolverFactory(resolverContext, resolverHolder, resolverClock, resolverScheduler, resolverConnectivity, requestQueue3));
        this.scopeSource = CachedProvider.of(new RenderBinding(this.resolverSource, 0x3, null));
        ValueProvider sinkConfig = CoreModule.sinkConfig(coreModule);
        this.sinkSource = CachedProvider.of(new signals.MeasurementBinding(sinkConfig, 0x4, null));
        this.eventProvider = CachedProvider.of(new RenderBinding(cacheSource, 0x5, 0x0));
        ValueProvider pathSource2 = this.pathSource;
        ContentBinding pathContentBinding = new ContentBinding(pathSource2);
        BitrateBinding bitrateBinding = new BitrateBinding(0x1, context);
        RenderBinding trackerRenderBinding = new RenderBinding(trackerSource, 0x6, 0x0);
        ContextProvider linkContext = CoreModule.context(coreModule);
        ValueProvider storageInfo2 = CoreModule.storageInfo(coreModule);
        LinkFactory linkFactory = new LinkFactory(linkContext, storageInfo2);
        ValueProvider policySource = this.policySource;
        this.linkSource = CachedProvider.of(new QueueBinding(linkFactory, 0xb, 0x0));
        // The listener set has seven individual providers and two collection providers. One
        // EventListenerSet built from it is shared by the network dispatcher and the preload
        // dispatcher.
        sets.SetBuilder listenerSetBuilder = SetProvider.builder(0x7, 0x2);
        listenerSetBuilder.addProvider(clickTopicsBinding);
        listenerSetBuilder.addProvider(this.payloadSource);
        listenerSetBuilder.addProvider(this.scopeSource);
        listenerSetBuilder.addProvider(this.sinkSource);
        listenerSetBuilder.addProvider(this.eventProvider);
        listenerSetBuilder.addCollectionProvider(pathContentBinding);
        listenerSetBuilder.addCollectionProvider(bitrateBinding);
        listenerSetBuilder.addProvider(trackerRenderBinding);
        listenerSetBuilder.addProvider(this.linkSource);
        SetProvider listenerSet = listenerSetBuilder.build();
        EventListenerSet eventListenerSet = new EventListenerSet(listenerSet);
        NetworkDispatcher networkDispatcher = new NetworkDispatcher(adapterMap, eventListenerSet);
        ContextProvider cacheContext = CoreModule.context(coreModule);
        ValueProvider cacheExecutor = CoreModule.signalExecutor(coreModule);
        CacheWriter cacheWriter = new CacheWriter(cacheContext, cacheExecutor);
        // The cache path runs from writer to store to dispatcher, and the dispatcher also takes
        // rendererSource.
        CacheStore cacheStore = new CacheStore(cacheWriter);
        CacheDispatcher cacheDispatcher = new CacheDispatcher(cacheStore, rendererSource);
        ContextProvider preloadContext = CoreModule.context(coreModule);
        ValueProvider preloadExecutor = CoreModule.signalExecutor(coreModule);
        PreloadWriter preloadWriter = new PreloadWriter(preloadContext, preloadExecutor);
        ContextProvider preloadContext2 = CoreModule.context(coreModule);
        PreloadConfig preloadConfig = CoreModule.preloadConfig(coreModule);
        PreloadLimits preloadLimits = CoreModule.preloadLimits(coreModule);
        MediationBinding preloadMediation = new MediationBinding(preloadContext2, preloadConfig, preloadLimits, responseParser);
        // The preload store pairs a writer with a mediation binding that reuses the response
        // parser. The preload dispatcher adds the shared listener set, rendererSource, holder,
        // clock, request queue, task runner and context.
        PreloadStore preloadStore = new PreloadStore(preloadWriter, preloadMediation);
        AppModuleProvider flowHolder = this.holder;
        ClockProvider preloadClock = CoreModule.clock(coreModule);
        ValueProvider requestQueue4 = CoreModule.requestQueue(coreModule);
        ValueProvider taskRunnerProvider5 = this.taskRunnerProvider;
        ContextProvider preloadContext3 = CoreModule.context(coreModule);
        PreloadDispatcher preloadDispatcher = new PreloadDispatcher(eventListenerSet, preloadStore, rendererSource, flowHolder, preloadClock, requestQueue4, taskRunnerProvider5, preloadContext3);
        AdClientFactory clientFactory = this.clientFactory;
        // flowSource is the last step of the main chain and takes thirteen inputs built above.
        // getSessionProvider returns its value, so every input must be assigned before this line.
        this.flowSource = CachedProvider.of(new AdFlowFactory(clientFactory, flowHolder, rendererSource, commandRegistry, adPresenterFactory, policySource, emptyInstance, fetchPipelineFactory, adRequestFactory, networkDispatcher, adSource, cacheDispatcher, preloadDispatcher));
        ValueProvider pathSource3 = this.pathSource;
        // The remaining fields are built from providers made earlier (pathSource, clickProvider,
        // loaderSource, cacheSource, auctionSource, reportSource, timeoutSource) or from the
        // context module. The getters in this class read none of them.
        this.limitSource = new CookieBinding(pathSource3);
        this.budgetSource = new BudgetBinding(0x3, 0x0);
        this.scheduleSource = new ListenerBinding(clickProvider, 0x1, 0x0);
        this.retrySource = new QueueBinding(pathSource3);
        this.pairSource = new PairBinding(0x0, context);
        this.timeoutSource = CachedProvider.of(timeouts.TimeoutFactory.INSTANCE);
        // gateSource wraps timeoutSource, so timeoutSource has to be assigned on the line before.
        this.gateSource = new QueueBinding(this.timeoutSource, 0x7, null);
        this.flagSource = new FlagBinding(appModule);
        this.loggerSource = new InspectorBinding(clickProvider, 0x3, null);
        this.warmupSource = CachedProvider.of(new ReportBinding(loaderSource, 0x2, 0x0));
        this.metricsSource = new metrics.MetricsBinding(pathSource3, 0x8, null);
        this.prefsSource = new PrefsBinding(0x1, context);
        this.listenerSource = new ListenerBinding(0x6, context);
        this.hookSource = new ContentBinding(clickProvider, 0x5, 0x0);
        this.countSource = CachedProvider.of(new EventBinding(loaderSource, 0x3, 0x0));
        this.urlSource = new InspectorBinding(pathSource3);
        this.errorSource = new HandlerBinding(0x4, context);
        this.outputSource = new BudgetBinding(0x4, 0x0);
        this.impressionSource = new ImpressionBinding(0x2, 0x0);
        this.resultSource = new ResultBinding(0x1, context);
        this.visibilitySource = CachedProvider.of(new metrics.MetricsBinding(clickProvider));
        this.targetSource = CachedProvider.of(new FetchBinding(0x0, reportSource));
        this.lockSource = CachedProvider.of(new signals.MeasurementBinding(loaderSource, 0x6, 0x0));
        this.statusSource = CachedProvider.of(new ModuleBinding(cacheSource, 0x9, 0x0));
        this.dispatchSource = new DispatchBinding(pathSource3);
        this.queueFactory = new ModuleBinding(0xe, context);
        this.loaderFactory = new WorkerBinding(0x3, 0x0);
        this.buildSource = CachedProvider.of(new TaskBinding(auctionSource, 0x8));
        this.pipelineSource = new ListenerBinding(pathSource3);
        this.switchedSource = new SwitchBinding(0x1, context);
        // The render set collects pipelineSource and switchedSource as collection providers, so
        // both fields must be assigned first.
        sets.SetBuilder renderSetBuilder = SetProvider.builder(0x0, 0x2);
        renderSetBuilder.addCollectionProvider(this.pipelineSource);
        renderSetBuilder.addCollectionProvider(this.switchedSource);
        SetProvider renderSet = renderSetBuilder.build();
        this.renderHolder = CachedProvider.of(new FetchBinding(0x2, renderSet));
        this.threadSource = new FetchBinding(0x5, context);
        this.tickSource = new TickBinding();
        this.trackingSource = new signals.TrackingBinding(0xc, context);
        this.dispatchHolder = new DispatchBinding(0x8, context);
        // processSource wraps a one-entry set holding dispatchHolder as a collection provider.
        sets.SetBuilder processSetBuilder = SetProvider.builder(0x0, 0x1);
        processSetBuilder.addCollectionProvider(this.dispatchHolder);
        SetProvider processSet = processSetBuilder.build();
        this.processSource = CachedProvider.of(new signals.TrackingBinding(0x4, processSet));
        this.workerFactory = new WorkerBinding(0x4, 0x0);
        this.kindSource = new KindBinding(0x5, 0x0);
    }

    // Sets up the bindings that the rest of the constructor depends on.
    public final void initFields(AppModule appModule) {
        // holder is created first because every other binding in this method depends on it,
        // directly or through factory.
        AppModuleProvider appModuleProvider = new AppModuleProvider(appModule);
        this.holder = appModuleProvider;
        this.factory = new ModuleBinding(0x6, appModuleProvider);
        // This reads coreModule, which is only set if the constructor assigned it before calling
        // here.
        CoreModule core = this.coreModule;
        ValueProvider taskRunnerBase = core.taskRunnerBase;
        this.taskRunnerProvider = CachedProvider.of(new HandlerBinding(0x3, taskRunnerBase));
        // sessionHandler is assigned to both the field and a local in one expression, so the
        // config factory below can use it at once.
        ValueProvider sessionHandler = this.sessionHandler = CachedProvider.of(new CookieBinding(0xc, appModuleProvider));
        ContextProvider contextProvider = core.contextProvider;
        ValueProvider requestProvider = core.requestProvider;
        ThreadProvider threadProvider = core.threadProvider;
        ModuleBinding factory = this.factory;
        ValueProvider configLoader = core.configLoader;
        // The config factory needs sessionHandler and factory, which are both assigned above. The
        // client factory below then uses the result.
        ValueProvider configSource = this.configSource = CachedProvider.of(new ConfigFactory(contextProvider, requestProvider, threadProvider, appModuleProvider, sessionHandler, factory, configLoader));
        InstanceProvider instanceHolder = core.instanceHolder;
        ContextProvider contextProvider2 = core.contextProvider;
        ClockProvider clockProvider = core.clockProvider;
        ValueProvider taskRunnerProvider = this.taskRunnerProvider;
        // The client factory reuses contextProvider2 from the core module, together with holder,
        // factory, the task runner and configSource.
        this.clientFactory = new AdClientFactory(instanceHolder, contextProvider2, clockProvider, appModuleProvider, factory, taskRunnerProvider, configSource);
        this.storageSource = new StorageFactory(contextProvider2);
        this.settingsStore = new SettingsStore(appModuleProvider);
        // mainSource is built from a shared factory instance. It feeds the network factory here
        // and, later in the constructor, the main-thread signal and the request factory.
        ValueProvider mainSource = this.mainSource = CachedProvider.of(scheduling.MainThreadFactory.INSTANCE);
        ContextProvider contextProvider3 = core.contextProvider;
        StorageFactory storageSource = this.storageSource;
        ClockProvider clockProvider2 = core.clockProvider;
        SettingsStore settingsStore = this.settingsStore;
        // The network factory takes the storage factory and settings store created just above, so
        // those two lines must come before it.
        this.networkSource = CachedProvider.of(new NetworkFactory(contextProvider3, storageSource, clockProvider2, settingsStore, mainSource));
        this.assetSource = CachedProvider.of(assets.AssetFactory.INSTANCE);
        this.lifecycleSource = CachedProvider.of(androidx.activity.p.q);
        int mapSize = MapProvider.initialSize;
        // The stage map has two entries keyed by RequestStage: the asset source under SIGNALS and
        // the lifecycle source under RENDERER.
        MapBuilder stageMapBuilder = new MapBuilder(0x2);
        stageMapBuilder.put(RequestStage.SIGNALS, this.assetSource);
        stageMapBuilder.put(RequestStage.RENDERER, this.lifecycleSource);
        MapProvider stageMap = stageMapBuilder.build();
        ValueProvider networkSource = this.networkSource;
        // The stage router pairs networkSource with the stage map. consentSource wraps it and is
        // later added to the event set in the constructor.
        StageRouter stageRouter = new StageRouter(networkSource, stageMap);
        this.consentSource = CachedProvider.of(new ModuleBinding(stageRouter, 0x8));
        int setSize = SetProvider.initialSize;
        // stageSet is built directly from two lists. The first list holds two entries and the
        // second stays empty.
        List list = lists.SizedLists.withCapacity(0x2);
        List list1 = lists.SizedLists.withCapacity(0x0);
        list.add(signalsets.SignalEntries.DEFAULT);
        list.add(defaults.DefaultBindings.rendererEntry);
        SetProvider stageSet = new SetProvider(list, list1);
        CoreModule core2 = this.coreModule;
        ValueProvider configSource2 = this.configSource;
        ValueProvider handlerProvider = core2.handlerProvider;
        // dataSource combines configSource, the stage set and the core handler provider.
        // timerSource is derived from it and joins the event set.
        ValueProvider dataSource = this.dataSource = CachedProvider.of(new ClickBinding(configSource2, stageSet, handlerProvider, 0x3));
        this.timerSource = CachedProvider.of(new DispatchBinding(dataSource, 0x6, 0x0));
        ValueProvider executorProvider = core2.executorProvider;
        InstanceProvider instanceHolder2 = core2.instanceHolder;
        // pathSource and timerFactory are built here. timerFactory is the second collection
        // provider of the event set built in the constructor.
        ValueProvider pathSource = this.pathSource = CachedProvider.of(new PathBinding(executorProvider, instanceHolder2, 0x2));
        this.timerFactory = new TopicsBinding(pathSource);
        ValueProvider versionSource = this.versionSource = CachedProvider.of(defaults.DefaultBindings.versionFactory);
        ContextProvider contextProvider4 = core2.contextProvider;
        BridgeFactory bridgeFactory = new BridgeFactory(contextProvider4);
        ValueProvider bridgeConfig = core2.bridgeConfig;
        // The bridge chain runs from factory and config to settingsHolder, then to the endpoint
        // with the core scheduler, then to bridgeHolder. AdLoaderFactory also receives
        // settingsHolder later.
        BridgeSettings settingsHolder = this.settingsHolder = new BridgeSettings(bridgeFactory, bridgeConfig);
        SchedulerProvider schedulerProvider = core2.schedulerProvider;
        BridgeEndpoint bridgeEndpoint = new BridgeEndpoint(settingsHolder, schedulerProvider);
        // bridgeHolder is assigned last. The constructor reads it right after this method returns,
        // to build eventQueue.
        this.bridgeHolder = new BridgeHolder(versionSource, bridgeEndpoint);
    }

    @Override
    public final EventSource getEventSource() {
        // This returns the value of bidSource, which the constructor built from the context module
        // and the bid set. The cast throws ClassCastException if the provider yields a different
        // type.
        Object obj = this.bidSource.get();
        return (EventSource) obj;
    }

    @Override
    public final SessionFlow getSessionProvider() {
        // This returns the value of flowSource, the final product of the constructor's main chain.
        Object obj = this.flowSource.get();
        return (SessionFlow) obj;
    }

    @Override
    public final AdsComponent2 createSession(FeatureSpec feature, SessionSpec session) {
        // Each call builds a new AdsComponent2 from the core module, this component and the given
        // specs. Sessions created this way are not kept on this component.
        AdsComponent2 component = new AdsComponent2(this.coreModule, this.self, feature, session);
        return component;
    }

    @Override
    public final AdConfiguration getConfig() {
        // The cast happens before the null check. A null configuration passes the cast and only
        // then reaches ensureNotNull.
        AdConfiguration obj = (AdConfiguration) this.appModule.configuration;
        // The configuration must have been provided by the module.
        shared.Checks.ensureNotNull(obj);
        return obj;
    }

    @Override
    public final SettingsData getSettings() {
        // This reads the settings directly from the context module given to the constructor, with
        // no null check.
        SettingsData obj = this.context.settings;
        return obj;
    }

    @Override
    public final TaskRunner getTaskRunner() {
        // This returns the value of the provider built in initFields, the same task runner
        // provider that the collector, handler, presenter and preload bindings receive.
        Object obj = this.taskRunnerProvider.get();
        return (TaskRunner) obj;
    }
}
