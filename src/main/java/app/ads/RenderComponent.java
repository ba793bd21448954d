/*
 * Assembles one object graph for ad rendering. The constructor turns the owning CoreModule, a
 * BaseModule, a HostConfig and three per-request parameter objects into a web of providers and
 * factories, and the overridden accessors hand out pieces of that graph. Construction runs in two
 * phases: initPolicies first builds the policy manager and the mutable providers, then the
 * constructor reads those fields to build its final providers, action maps, signal and storage
 * sets, and last the root provider that rootService reads. Many providers are shared by reference
 * among several consumers, so each one is built before its first reader. newAppComponent passes
 * this component on to a child component.
 */
package app.ads;

import app.cache.CacheBindings;
import app.clock.ClockBindings;
import app.collect.SetBuilder;
import app.common.Defaults;
import app.core.ConsentBindings;
import app.core.ProviderChecks;
import app.core.SchemeBindings;
import app.factory.ConsentConfigFactory;
import app.factory.DeclineBindingFactory;
import app.factory.LifecycleFactory;
import app.factory.ReporterFactory;
import app.render.RenderBindingFactory;
import app.signals.SignalBindings;
import app.util.ListUtil;
import java.util.List;

/**
 * Holds two groups of fields. The non-final ones are filled by initPolicies and read back by the
 * constructor. The final ones are set once in the constructor, in an order where each provider
 * exists before anything that takes it as an argument.
 */
public final class RenderComponent extends BaseComponent3 {
    /**
     * Assigned first in initPolicies from the HostConfig. The same PolicyManager instance goes to
     * the session, settings and renderer factories there, and to dozens of factories in the
     * constructor, including the storage and root bindings.
     */
    public PolicyManager policyManager;
    public Provider contextProvider;
    public Provider sessionProvider;
    public Provider settingsProvider;
    public RendererFactory rendererFactory;
    public TokenStore tokenStore;
    public Provider clockProvider;
    public Provider networkProvider;
    public Provider signalsProvider;
    public Provider rendererProvider;
    public Provider validatorProvider;
    public Provider adapterProvider;
    public Provider listenerProvider;
    public Provider cacheProvider;
    public TopicsActionFactory cacheHolder;
    public Provider timerProvider;
    public BundleLoader bundleLoader;
    public Provider dispatcherProvider;
    /**
     * Built at the end of initPolicies from two lists of providers. The constructor wraps it in a
     * ModuleSetFactory right after initPolicies returns, so it must already be set at that point.
     */
    public SetProvider moduleList;
    /**
     * Holds this component under a final name; newAppComponent passes it to each child component
     * it creates.
     */
    public final RenderComponent self = this;
    /**
     * The CoreModule given to the constructor. It supplies most of the executors, settings and
     * sources read there, often through CoreModule static accessors such as executorOf and
     * contextFactoryOf.
     */
    public final CoreModule owner;
    public final HostConfig host;
    public final BaseModule base;
    /**
     * Built from the executor source and the moduleList set. This one provider goes to the
     * host-module binding, the ad player, several renderer factories, the transformer, encrypted
     * storage and the root factory.
     */
    public final Provider moduleProvider;
    public final Provider hostProvider;
    /**
     * Registered in the action map under "contentUrlOptedOutSetting" and also kept in this field,
     * so both hold the same provider instance.
     */
    public final Provider contentUrlOptedOutProvider;
    public final Provider privacyConsentProvider;
    public final Provider hostSessionProvider;
    public final Provider actionExecutorProvider;
    public final Provider topicsProvider;
    public final Provider requestProvider;
    public final Provider requestListenerProvider;
    public final Provider settingsCacheProvider;
    public final Provider settingsListenerProvider;
    public final Provider topicsApiProvider;
    public final Provider hostStateProvider;
    public final Provider moduleHostProvider;
    public final Provider statsProvider;
    public final Provider mediationStatsProvider;
    public final Provider appSignalsProvider;
    public final Provider signalConfigProvider;
    public final Provider liveConfigProvider;
    public final Provider liveFlagsProvider;
    public final Provider flagsProvider;
    public final Provider monolithPlacementProvider;
    public final Provider monolithListenerProvider;
    public final Provider eventListenerProvider;
    public final Provider schemeHandlerProvider;
    public final Provider nativeSignalsProvider;
    public final Provider rendererConfigProvider;
    public final Provider firstPartyConfigProvider;
    public final Provider appOpenRendererProvider;
    public final Provider requestRendererProvider;
    public final Provider rendererSetProvider;
    public final Provider requestEventProvider;
    public final Provider storageEventProvider;
    public final Provider storageEventPersistorProvider;
    public final Provider eventReaderProvider;
    public final Provider settingsStorableProvider;
    public final Provider ticketStorableProvider;
    public final Provider rootProvider;
    public final CookieActionFactory cacheCookieBinding;
    public final HandlerFactory defaultHandlerFactory;
    public final StatsBindingFactory mediationStatsBinding;
    public final ListenerFactory cacheListenerBinding;
    public final BaseBindingFactory baseBinding;
    public final HostBindingFactory hostBinding;
    public final GestureActionFactory mediationGestureBinding;
    public final Provider requestFlagsProvider;
    public final RenderBindingFactory cacheRenderBinding;
    public final StateBindingFactory baseStateBinding;
    public final StatsBindingFactory baseStatsBinding;
    public final OptOutSettingFactory mediationOptOutBinding;
    public final Provider requestDataProvider;
    public final GestureActionFactory cacheGestureBinding;
    public final RendererMapFactory baseRendererBinding;
    public final HandlerFactory fallbackHandlerFactory;
    public final NoOpFactory noOpFactory;
    public final HelperFactory baseHelperBinding;
    public final Provider mediationRenderProvider;
    public final Provider liveConfigListenerProvider;
    public final Provider requestConsentProvider;
    public final Provider settingsEventProvider;
    public final SignalBindingFactory cacheSignalBinding;
    public final MeasurementActionFactory baseEventBinding;
    public final MonitorFactory idleMonitorFactory;
    public final Provider monolithEventProvider;
    public final Provider responseGeneratorProvider;
    public final ListenerBindingFactory baseListenerBinding;
    public final RegistryFactory registryFactory;
    public final ReporterFactory baseReporterBinding;
    public final Provider impressionObserverProvider;
    public final MonitorFactory trackerMonitorFactory;
    public final ConfigFactory configFactory;

    /**
     * Builds the graph top-down: each local or field is created before the first factory that
     * takes it. Constructor arguments are plain references, so a provider field read before its
     * assignment would be passed as null. owner is stored before initPolicies runs because that
     * method reads this.owner. initPolicies must run before the first read of policyManager,
     * moduleList, sessionProvider, settingsProvider, networkProvider and the other non-final
     * fields.
     */
    public RenderComponent(CoreModule owner, BaseModule base, HostConfig host, GmsgConfig gmsgConfig, RequestParams requestParams, SignalParams signalParams) {
        this.owner = owner;
        this.host = host;
        this.base = base;
        // Must stay after the owner assignment and before the ModuleSetFactory below. Moved any
        // later, it would leave moduleList, policyManager and the other fields it sets null when
        // the next lines read them.
        initPolicies(host);
        ModuleSetFactory moduleSet = new ModuleSetFactory(this.moduleList);
        SharedService service = Defaults.service;
        this.moduleProvider = CachedProvider.of(new ModuleProviderFactory(owner.executorSource, moduleSet));
        MeasurementActionFactory measurementNpaAction = new MeasurementActionFactory(0, owner.measurementSettings);
        InspectorDataFactory inspectorServerDataAction = new InspectorDataFactory(owner.inspectorSource, 0);
        // Two inspector actions keyed by name; the capacity of 2 equals the number of put calls.
        // The finished map is combined with the larger action map into an ActionMapFactory, which
        // reaches the root factory.
        MapBuilder inspectorActionsBuilder = ProviderMap.builder(2);
        inspectorActionsBuilder.put("setAppMeasurementNPA", measurementNpaAction);
        inspectorActionsBuilder.put("setInspectorServerData", inspectorServerDataAction);
        ProviderMap inspectorActions = inspectorActionsBuilder.build();
        // Wraps the HostConfig together with the context factory. This one provider is shared by
        // the cookie action, host state, host-module binding, host renderer, template styles,
        // promotion signal, native signals, RTB and first-party renderers, and the app-event
        // source.
        this.hostProvider = CachedProvider.of(new ModuleProviderFactory(host, owner.contextFactory));
        CookieActionFactory setCookieAction = new CookieActionFactory(2, this.hostProvider);
        RenderSettingFactory setRenderInBrowserAction = new RenderSettingFactory(owner.renderSource, 0);
        this.contentUrlOptedOutProvider = CachedProvider.of(new CookieActionFactory(1, owner.optOutStore));
        OptOutSettingFactory contentVerticalOptedOutAction = new OptOutSettingFactory(1, owner.optOutStore);
        ConsentConfigFactory measurementConsentConfigAction = new ConsentConfigFactory(owner.contextFactory, 1);
        Provider inspectorSource = owner.inspectorSource;
        GestureActionFactory setInspectorGestureAction = new GestureActionFactory(inspectorSource, 1, 0);
        OptOutSettingFactory setTestModeAction = new OptOutSettingFactory(2, inspectorSource);
        // Wrapped with OnceProvider.of rather than CachedProvider.of like most providers here. The
        // resulting instance is kept in the field and also registered as the
        // "setPrivacyPreservingApiConsent" action.
        this.privacyConsentProvider = OnceProvider.of(ConsentBindings.privacyConsent);
        // The topics client is shared: it feeds the "invokeGetTopicsApiWithRecordObservation"
        // action here and later the action signal in the adapter set.
        TopicsClientFactory topicsClient = new TopicsClientFactory(owner.contextFactory);
        TopicsActionFactory getTopicsAction = new TopicsActionFactory(topicsClient, 2, 0);
        // Nine named actions; the capacity of 9 matches the nine put calls that follow, and the
        // key strings are the names under which each factory is stored.
        MapBuilder actionsBuilder = ProviderMap.builder(9);
        actionsBuilder.put("setCookie", setCookieAction);
        actionsBuilder.put("setRenderInBrowser", setRenderInBrowserAction);
        actionsBuilder.put("contentUrlOptedOutSetting", this.contentUrlOptedOutProvider);
        actionsBuilder.put("contentVerticalOptedOutSetting", contentVerticalOptedOutAction);
        actionsBuilder.put("setAppMeasurementConsentConfig", measurementConsentConfigAction);
        actionsBuilder.put("setInspectorGesture", setInspectorGestureAction);
        actionsBuilder.put("setTestMode", setTestModeAction);
        actionsBuilder.put("setPrivacyPreservingApiConsent", this.privacyConsentProvider);
        actionsBuilder.put("invokeGetTopicsApiWithRecordObservation", getTopicsAction);
        ProviderMap actions = actionsBuilder.build();
        // Combines the inspector map with the main action map; the result is one of the arguments
        // to the root factory at the end of the constructor.
        ActionMapFactory actionMap = new ActionMapFactory(inspectorActions, actions);
        MnetExecutorFactory mnetExecutor = new MnetExecutorFactory(owner.mnetSource, owner.mnetExecutorSource, owner.handlerSource);
        // Local copy of the field set by initPolicies. It is read here and by the topics API
        // factory, so both get the same session provider as later readers of this.sessionProvider.
        Provider sessionProvider = this.sessionProvider;
        this.hostSessionProvider = CachedProvider.of(new SessionHostFactory(host, sessionProvider));
        // Depends on hostSessionProvider from the line above and on the mnet executor built before
        // it. The resulting action executor is shared by native signals and by the recursive,
        // native and interstitial renderers.
        this.actionExecutorProvider = CachedProvider.of(new GmsgExecutorFactory(gmsgConfig, owner.gmsgSource, mnetExecutor, this.hostSessionProvider, owner.gmsgConfigSource));
        this.topicsProvider = CachedProvider.of(new SessionHostFactory(owner.contextFactory, owner.topicsSettings, 5));
        // Built on topicsProvider from the line above and later placed first in the event listener
        // set.
        ConsentConfigFactory topicsConsentObserver = new ConsentConfigFactory(this.topicsProvider, 9, null);
        // The requestParams argument is wrapped once. The same wrapper feeds requestProvider here
        // and the requestParamsBinding in the adapter set.
        InstanceProvider requestParamsInstance = InstanceProvider.ofNullable(requestParams);
        // networkProvider comes from initPolicies. requestProvider is reused by the request
        // listener, request renderer, request event, request flags, request data and request
        // consent providers.
        this.requestProvider = CachedProvider.of(new RequestFactory(this.networkProvider, requestParamsInstance, 0));
        this.requestListenerProvider = CachedProvider.of(new ListenerBindingFactory(this.requestProvider, 0));
        // Combines settingsProvider from initPolicies with the owner's cache source; the result
        // feeds the settings listener, settings storable and settings event providers.
        this.settingsCacheProvider = CachedProvider.of(new SettingsCacheFactory(this.settingsProvider, owner.cacheSource, 3));
        this.settingsListenerProvider = CachedProvider.of(new ListenerFactory(this.settingsCacheProvider, 8, 0));
        // cacheAction and the lifecycle factory below are merged into the event listener set with
        // addAll, while the single providers there go in with add.
        MeasurementActionFactory cacheAction = new MeasurementActionFactory(this.cacheProvider);
        LifecycleFactory lifecycle = new LifecycleFactory(1, base);
        PolicyManager policyManager = this.policyManager;
        this.topicsApiProvider = CachedProvider.of(new TopicsApiFactory(owner.inspectorSource, policyManager, sessionProvider));
        ListenerFactory topicsApiListener = new ListenerFactory(this.topicsApiProvider, 10, 0);
        // The unwrapped hostState factory goes to three consumers: the host state provider, the
        // host signal and the ad player. The last two also take the wrapped hostStateProvider, so
        // they receive both.
        HostStateFactory hostState = new HostStateFactory(this.hostProvider);
        this.hostStateProvider = CachedProvider.of(new ExecutorBindingFactory(this.hostProvider, hostState, 4));
        // Combines moduleProvider and hostProvider, so both must already be set; the result goes
        // to the ad player.
        this.moduleHostProvider = CachedProvider.of(new ModuleProviderFactory(this.moduleProvider, this.hostProvider, 3));
        SignalRendererFactory declineRenderer = new SignalRendererFactory(owner.declineSource, policyManager, owner.contextFactory, owner.imaSource);
        RendererBindingFactory declineBinding = new RendererBindingFactory(declineRenderer, owner.executorSource, 2);
        // A one-element set holding the default handler; builder(1, 0) matches one add and no
        // addAll. The set is shared by the measurement renderer and the handler-set binding.
        SetBuilder handlersBuilder = SetProvider.builder(1, 0);
        HandlerFactory defaultHandler = ListUtil.defaultHandler;
        handlersBuilder.add(defaultHandler);
        SetProvider handlers = handlersBuilder.build();
        ContextFactory context = owner.contextFactory;
        MeasurementRendererFactory measurementRenderer = new MeasurementRendererFactory(context, handlers);
        // From here most bindings pair a factory with the executor and an integer argument. The
        // same factory class recurs with different inputs and integers, so an instance is
        // identified by its whole argument list, not by its class.
        Provider executor = owner.executorSource;
        RequestFactory measurementBinding = new RequestFactory(measurementRenderer, executor, 2);
        ImaRendererFactory imaRenderer = new ImaRendererFactory(owner.imaConfigSource, owner.imaDataSource, owner.imaStateSource);
        AdapterBindingFactory imaBinding = new AdapterBindingFactory(imaRenderer, executor, 1);
        HostRendererFactory hostRenderer = new HostRendererFactory(this.hostProvider);
        SessionHostFactory hostRendererBinding = new SessionHostFactory(hostRenderer, executor, 3);
        SubsettingRendererFactory subsettingRenderer = new SubsettingRendererFactory(context);
        SettingsCacheFactory subsettingBinding = new SettingsCacheFactory(subsettingRenderer, executor, 5);
        MediationRendererFactory mediationRenderer = new MediationRendererFactory(context);
        AdapterCreatorFactory mediationBinding = new AdapterCreatorFactory(mediationRenderer, executor, 4);
        StatsRendererFactory statsRenderer = new StatsRendererFactory(context, owner.adSettings, owner.statsSettings);
        AdapterCreatorFactory statsBinding = new AdapterCreatorFactory(statsRenderer, executor, 5);
        DeclineBindingFactory afDeclineBinding = new DeclineBindingFactory(owner.declineSource, executor, 5, 0);
        ActivityRendererFactory activityRenderer = new ActivityRendererFactory(context);
        MonitorBindingFactory activityBinding = new MonitorBindingFactory(activityRenderer, executor, 3);
        OmidBindingFactory omidBinding = new OmidBindingFactory(owner.omidSource, executor, 2);
        new SchemeHandlerFactory();
        OptOutSettingFactory executorOptOutBinding = new OptOutSettingFactory(executor, 11, 0);
        SubsettingSignalFactory subsettingSignal = new SubsettingSignalFactory(owner.subsettingSource, context);
        ListenerSetFactory subsettingSignalBinding = new ListenerSetFactory(subsettingSignal, executor, 4);
        new MediationAdapterFactory();
        RenderSettingFactory executorRenderBinding = new RenderSettingFactory(executor, 9, null);
        MediationSignalFactory mediationSignal = new MediationSignalFactory(owner.renderSource);
        AdapterBindingFactory mediationSignalBinding = new AdapterBindingFactory(mediationSignal, executor, 2);
        ImaMediationFactory imaMediation = new ImaMediationFactory(owner.imaSource);
        MediationBindingFactory imaMediationBinding = new MediationBindingFactory(imaMediation, executor, 1);
        MediationSubsettingFactory mediationSubsetting = new MediationSubsettingFactory(context);
        OmidBindingFactory mediationSubsettingBinding = new OmidBindingFactory(mediationSubsetting, executor, 3);
        InstanceProvider signalParamsInstance = InstanceProvider.ofNullable(signalParams);
        SignalGeneratorFactory signalGenerator = new SignalGeneratorFactory(signalParamsInstance);
        DeclineBindingFactory signalGeneratorBinding = new DeclineBindingFactory(signalGenerator, executor, 4, 0);
        SubsettingAdapterFactory subsettingAdapter = new SubsettingAdapterFactory(owner.subsettingAdapterSource, policyManager, defaultHandler);
        PlacementFactory subsettingAdapterBinding = new PlacementFactory(subsettingAdapter, executor, 5);
        new StaticBindingFactory(3, 0);
        FlagsFactory executorFlags = new FlagsFactory(executor);
        GmsgSignalFactory gmsgSignal = new GmsgSignalFactory(owner.inspectorSource);
        ExecutorBindingFactory gmsgSignalBinding = new ExecutorBindingFactory(gmsgSignal, CoreModule.executorOf(owner), 6);
        GmsgCacheFactory gmsgCache = new GmsgCacheFactory(policyManager);
        CacheExpirationFactory cacheExpirationBinding = new CacheExpirationFactory(gmsgCache, CoreModule.executorOf(owner), 4);
        UpdateSignalFactory updateSignal = new UpdateSignalFactory(policyManager, CoreModule.updateSourceOf(owner));
        ExecutorBindingFactory updateBinding = new ExecutorBindingFactory(updateSignal, CoreModule.executorOf(owner), 5);
        MediationAdapterSignalFactory mediationAdapterSignal = new MediationAdapterSignalFactory(CoreModule.contextFactoryOf(owner), policyManager, CoreModule.adSettingsOf(owner));
        MediationBindingFactory mediationAdapterBinding = new MediationBindingFactory(mediationAdapterSignal, CoreModule.executorOf(owner), 2);
        SettingsSignalFactory settingsSignal = new SettingsSignalFactory(CoreModule.adSettingsOf(owner));
        ListenerSetFactory settingsSignalBinding = new ListenerSetFactory(settingsSignal, CoreModule.executorOf(owner), 3);
        RequestSignalFactory requestSignal = new RequestSignalFactory(CoreModule.contextFactoryOf(owner));
        RequestSignalSetFactory requestSignals = new RequestSignalSetFactory(requestSignal, CoreModule.contextFactoryOf(owner), 3);
        SurfaceSignalFactory surfaceSignal = new SurfaceSignalFactory(CoreModule.contextFactoryOf(owner), CoreModule.surfaceSourceOf(owner));
        SurfaceBindingFactory surfaceBinding = new SurfaceBindingFactory(surfaceSignal, CoreModule.executorOf(owner), 2);
        ConfigSignalFactory configSignal = new ConfigSignalFactory(CoreModule.contextFactoryOf(owner));
        RequestFactory configBinding = new RequestFactory(configSignal, CoreModule.executorOf(owner), 1);
        // statsProvider must exist before mediationStatsProvider on the next line, which wraps it.
        // mediationStatsProvider in turn feeds the query info, the settings-action signal, and
        // several bindings and storables further down.
        this.statsProvider = CachedProvider.of(new StatsFactory(CoreModule.statsSourceOf(owner), CoreModule.topicsSettingsOf(owner), policyManager, 0));
        this.mediationStatsProvider = CachedProvider.of(new PlacementFactory(CoreModule.statsSourceOf(owner), this.statsProvider, 1));
        // queryInfo is shared between the settings-action signal and the native signals provider.
        QueryInfoFactory queryInfo = new QueryInfoFactory(this.mediationStatsProvider);
        Provider settingsProvider = this.settingsProvider;
        // Takes nine inputs, among them the query info above, mediationStatsProvider,
        // topicsProvider, policyManager and the settingsProvider local copied from the field.
        SettingsActionSignalFactory settingsActionSignal = new SettingsActionSignalFactory(CoreModule.contextFactoryOf(owner), queryInfo, CoreModule.querySourceOf(owner), this.mediationStatsProvider, this.topicsProvider, policyManager, settingsProvider, CoreModule.configSourceOf(owner), CoreModule.settingsActionSourceOf(owner));
        RendererBindingFactory statsRendererBinding = new RendererBindingFactory(CoreModule.statsSourceOf(owner), policyManager, 1);
        RenderSettingFactory handlerSetBinding = new RenderSettingFactory(handlers, 8);
        HostPreferencesFactory hostPreferences = new HostPreferencesFactory(host);
        CookieActionFactory hostPreferencesBinding = new CookieActionFactory(15, hostPreferences);
        HostSignalFactory hostSignal = new HostSignalFactory(hostState, this.hostStateProvider, CoreModule.contextFactoryOf(owner), settingsProvider, 3);
        RequestBindingFactory requestParamsBinding = new RequestBindingFactory(9, requestParamsInstance);
        PreferencesSignalFactory preferencesSignal = new PreferencesSignalFactory(policyManager, CoreModule.adSettingsOf(owner), CoreModule.topicsSettingsOf(owner), 0);
        this.appSignalsProvider = CachedProvider.of(new SessionHostFactory(CoreModule.signalSourceOf(owner), CoreModule.contextFactoryOf(owner), service, 2));
        MonitorBindingFactory appSignalsBinding = new MonitorBindingFactory(this.appSignalsProvider, CoreModule.executorOf(owner));
        this.signalConfigProvider = CachedProvider.of(new OptOutSettingFactory(10, CoreModule.signalConfigSourceOf(owner)));
        TemplateStylesFactory templateStyles = new TemplateStylesFactory(CoreModule.executorOf(owner), defaultHandler, CoreModule.templateSourceOf(owner), this.hostProvider, policyManager, this.signalConfigProvider, CoreModule.signalConfigSourceOf(owner), CoreModule.templateStyleSourceOf(owner));
        MediationBindingFactory clockSessionBinding = new MediationBindingFactory(this.clockProvider, this.sessionProvider, 3);
        PromotionSignalFactory promotionSignal = new PromotionSignalFactory(CoreModule.executorOf(owner), defaultHandler, this.hostProvider, policyManager, CoreModule.recursionInstanceOf(owner));
        CanvasSignalFactory canvasSignal = new CanvasSignalFactory(CoreModule.contextFactoryOf(owner), CoreModule.canvasSourceOf(owner), CoreModule.executorOf(owner), service, 0);
        ReporterFactory contextReporter = new ReporterFactory(11, CoreModule.contextFactoryOf(owner));
        ActionSignalFactory actionSignal = new ActionSignalFactory(CoreModule.optOutStoreOf(owner), CoreModule.contextFactoryOf(owner), service, CoreModule.executorOf(owner), topicsClient, policyManager, CoreModule.adSettingsOf(owner), 0);
        // The two arguments equal the counts that follow: 40 add calls and 2 addAll calls
        // (executorFlags and requestSignals). Every set builder in this class keeps that match,
        // for example builder(5, 2) for the event listeners and builder(7, 2) for the storables.
        SetBuilder adaptersBuilder = SetProvider.builder(40, 2);
        adaptersBuilder.add(declineBinding);
        adaptersBuilder.add(measurementBinding);
        adaptersBuilder.add(imaBinding);
        adaptersBuilder.add(hostRendererBinding);
        adaptersBuilder.add(subsettingBinding);
        adaptersBuilder.add(mediationBinding);
        adaptersBuilder.add(statsBinding);
        adaptersBuilder.add(afDeclineBinding);
        adaptersBuilder.add(activityBinding);
        adaptersBuilder.add(omidBinding);
        adaptersBuilder.add(executorOptOutBinding);
        adaptersBuilder.add(subsettingSignalBinding);
        adaptersBuilder.add(executorRenderBinding);
        adaptersBuilder.add(mediationSignalBinding);
        adaptersBuilder.add(imaMediationBinding);
        adaptersBuilder.add(mediationSubsettingBinding);
        adaptersBuilder.add(signalGeneratorBinding);
        adaptersBuilder.add(subsettingAdapterBinding);
        adaptersBuilder.addAll(executorFlags);
        adaptersBuilder.add(gmsgSignalBinding);
        adaptersBuilder.add(cacheExpirationBinding);
        adaptersBuilder.add(updateBinding);
        adaptersBuilder.add(mediationAdapterBinding);
        adaptersBuilder.add(settingsSignalBinding);
        adaptersBuilder.addAll(requestSignals);
        adaptersBuilder.add(surfaceBinding);
        adaptersBuilder.add(configBinding);
        adaptersBuilder.add(settingsActionSignal);
        adaptersBuilder.add(statsRendererBinding);
        adaptersBuilder.add(handlerSetBinding);
        adaptersBuilder.add(hostPreferencesBinding);
        adaptersBuilder.add(hostSignal);
        adaptersBuilder.add(requestParamsBinding);
        adaptersBuilder.add(preferencesSignal);
        adaptersBuilder.add(appSignalsBinding);
        adaptersBuilder.add(CoreModule.contentSignalOf(owner));
        adaptersBuilder.add(templateStyles);
        adaptersBuilder.add(clockSessionBinding);
        adaptersBuilder.add(promotionSignal);
        adaptersBuilder.add(canvasSignal);
        adaptersBuilder.add(contextReporter);
        adaptersBuilder.add(actionSignal);
        // The finished adapter set reaches the root only indirectly. It goes into the content URL
        // renderer, which goes into the ad player, which both the monolith factory and the root
        // factory take.
        SetProvider adapters = adaptersBuilder.build();
        ContentUrlRendererFactory contentUrlRenderer = new ContentUrlRendererFactory(CoreModule.contextFactoryOf(owner), adapters, this.contextProvider, CoreModule.contentUrlSourceOf(owner));
        // Start of a three-step chain. The live config provider is wrapped by a flags factory, and
        // that flags provider is added to a one-entry set with addAll. The set is then wrapped
        // again as flagsProvider; builder(0, 1) matches the single addAll.
        this.liveConfigProvider = CachedProvider.of(new LiveConfigFactory(CoreModule.statsSourceOf(owner), CoreModule.configSourceOf(owner), this.policyManager, this.sessionProvider, 0));
        this.liveFlagsProvider = CachedProvider.of(new FlagsFactory(this.liveConfigProvider, 0));
        SetBuilder flagSetsBuilder = SetProvider.builder(0, 1);
        flagSetsBuilder.addAll(this.liveFlagsProvider);
        SetProvider flagSets = flagSetsBuilder.build();
        this.flagsProvider = CachedProvider.of(new OptOutSettingFactory(7, flagSets));
        // One ad player instance goes to both the monolith factory below and the root factory at
        // the end, so both share it. It needs tokenStore, clockProvider and policyManager from
        // initPolicies and flagsProvider from just above.
        AdPlayerFactory adPlayer = new AdPlayerFactory(this.moduleProvider, CoreModule.adSettingsOf(owner), hostState, this.tokenStore, this.hostStateProvider, this.moduleHostProvider, CoreModule.optOutStoreOf(owner), this.clockProvider, contentUrlRenderer, this.policyManager, this.flagsProvider);
        MonolithFactory monolith = new MonolithFactory(CoreModule.contextFactoryOf(owner), adPlayer, this.timerProvider, this.bundleLoader, CoreModule.optOutStoreOf(owner));
        // monolithPlacementProvider is read by the monolith listener on the next line and by
        // monolithEventProvider near the end, so it must stay before both.
        this.monolithPlacementProvider = CachedProvider.of(new PlacementFactory(monolith, CoreModule.optOutStoreOf(owner), 4));
        this.monolithListenerProvider = CachedProvider.of(new TopicsActionFactory(this.monolithPlacementProvider, 9));
        // Five single providers and two addAll contributions (cacheAction and lifecycle). The
        // finished set is combined with base into the provider that eventListener() returns and
        // that the interstitial renderer takes.
        SetBuilder eventListenersBuilder = SetProvider.builder(5, 2);
        eventListenersBuilder.add(topicsConsentObserver);
        eventListenersBuilder.add(this.requestListenerProvider);
        eventListenersBuilder.add(this.settingsListenerProvider);
        eventListenersBuilder.addAll(cacheAction);
        eventListenersBuilder.addAll(lifecycle);
        eventListenersBuilder.add(topicsApiListener);
        eventListenersBuilder.add(this.monolithListenerProvider);
        SetProvider eventListeners = eventListenersBuilder.build();
        this.eventListenerProvider = CachedProvider.of(new ListenerSetFactory(base, eventListeners));
        HostTitleFactory hostTitle = new HostTitleFactory(host);
        this.schemeHandlerProvider = CachedProvider.of(SchemeBindings.schemeHandler);
        // schemeHandlerProvider and hostTitle must exist first. Native signals is read by both the
        // native renderer and the interstitial renderer.
        this.nativeSignalsProvider = CachedProvider.of(new NativeSignalsFactory(this.actionExecutorProvider, CoreModule.adSettingsOf(owner), queryInfo, CoreModule.querySourceOf(owner), this.hostProvider, hostTitle, this.schemeHandlerProvider, CoreModule.statsSourceOf(owner), CoreModule.signalSourceOf(owner)));
        // Wraps this component while the constructor is still running. The factories that take
        // selfInstance (RTB signal, first-party renderer, host-self binding) receive an object
        // whose later fields, such as rootProvider, stay null until construction finishes.
        InstanceProvider selfInstance = InstanceProvider.of(this);
        RtbSignalFactory rtbSignal = new RtbSignalFactory(this.hostProvider, selfInstance);
        AdapterControllerFactory adapterController = new AdapterControllerFactory(this.signalConfigProvider, CoreModule.signalConfigSourceOf(owner));
        RtbRendererFactory rtbRenderer = new RtbRendererFactory(this.moduleProvider, CoreModule.rtbSourceOf(owner), rtbSignal, adapterController);
        this.rendererConfigProvider = CachedProvider.of(new RendererConfigFactory(CoreModule.contextFactoryOf(owner), CoreModule.executorOf(owner), CoreModule.staticBindingOf(owner), this.contextProvider, 0));
        RenderBindingFactory renderBinding = new RenderBindingFactory(CoreModule.renderSettingsOf(owner), 6, 0);
        Provider signalSource = CoreModule.signalSourceOf(owner);
        AdSettings adSettings = CoreModule.adSettingsOf(owner);
        CoreModule.firstPartySourceOf(owner);
        this.firstPartyConfigProvider = CachedProvider.of(new FirstPartyConfigFactory(this.hostProvider, signalSource, this.rendererConfigProvider, adSettings, this.networkProvider, renderBinding, CoreModule.firstPartyConfigOf(owner), CoreModule.firstPartyStateOf(owner)));
        FirstPartyRendererFactory firstPartyRenderer = new FirstPartyRendererFactory(selfInstance, this.hostProvider, CoreModule.firstPartyRendererSourceOf(owner), this.firstPartyConfigProvider, this.policyManager, CoreModule.adSettingsOf(owner), CoreModule.firstPartyConfigOf(owner), 0);
        HostRecursionFactory hostRecursion = new HostRecursionFactory(host);
        BaseRecursionFactory baseRecursion = new BaseRecursionFactory(base);
        RecursiveRendererFactory recursiveRenderer = new RecursiveRendererFactory(CoreModule.recursionInstanceOf(owner), hostRecursion, baseRecursion, this.actionExecutorProvider, this.hostSessionProvider);
        DeclineBindingFactory hostSelfBinding = new DeclineBindingFactory(this.hostProvider, selfInstance, 3);
        ThirdPartyRendererFactory thirdPartyRenderer = new ThirdPartyRendererFactory(this.moduleProvider, CoreModule.rtbSourceOf(owner), CoreModule.thirdPartySourceOf(owner), hostSelfBinding);
        // Four renderers under names sharing the "AppOpenInterstitial" suffix; capacity 4 matches
        // the four putProvider calls. The map is wrapped as appOpenRendererProvider, which the
        // native and interstitial renderers both take.
        MapBuilder renderersBuilder = ProviderMap.builder(4);
        renderersBuilder.putProvider("RtbRendererAppOpenInterstitial", rtbRenderer);
        renderersBuilder.putProvider("FirstPartyRendererAppOpenInterstitial", firstPartyRenderer);
        renderersBuilder.putProvider("RecursiveRendererAppOpenInterstitial", recursiveRenderer);
        renderersBuilder.putProvider("ThirdPartyRendererAppOpenInterstitial", thirdPartyRenderer);
        ProviderMap renderers = renderersBuilder.build();
        this.appOpenRendererProvider = CachedProvider.of(new RendererMapFactory(0, renderers));
        NativeRendererFactory nativeRenderer = new NativeRendererFactory(CoreModule.executorOf(owner), this.appOpenRendererProvider, this.actionExecutorProvider, this.nativeSignalsProvider);
        // Takes twelve inputs, among them the native renderer just built, eventListenerProvider
        // and appOpenRendererProvider; it is one of the root factory's arguments.
        InterstitialRendererFactory interstitialRenderer = new InterstitialRendererFactory(CoreModule.contextFactoryOf(owner), this.moduleProvider, this.actionExecutorProvider, this.eventListenerProvider, this.nativeSignalsProvider, CoreModule.interstitialSourceOf(owner), this.appOpenRendererProvider, CoreModule.executorOf(owner), this.hostSessionProvider, this.contextProvider, nativeRenderer, this.settingsProvider);
        RequestBindingFactory mediationStatsBinding = new RequestBindingFactory(this.mediationStatsProvider, 1, 0);
        this.requestRendererProvider = CachedProvider.of(new RendererMapFactory(this.requestProvider));
        // Two entries, the mediation stats binding and the request renderer provider; builder(2,
        // 0) matches. The set is wrapped as rendererSetProvider and passed to the root factory.
        SetBuilder renderersSetBuilder = SetProvider.builder(2, 0);
        renderersSetBuilder.add(mediationStatsBinding);
        renderersSetBuilder.add(this.requestRendererProvider);
        SetProvider renderersSet = renderersSetBuilder.build();
        this.rendererSetProvider = CachedProvider.of(new CookieActionFactory(6, renderersSet));
        // A wrapper built from null, passed to the root factory as one of its thirteen arguments.
        InstanceProvider emptyInstance = InstanceProvider.ofNullable(null);
        AppEventsFactory appEvents = new AppEventsFactory(CoreModule.contextFactoryOf(owner));
        // networkClient is shared by the event network factory and the crypto binding further
        // down.
        NetworkClientFactory networkClient = new NetworkClientFactory(CoreModule.networkSettingsOf(owner));
        EventNetworkFactory eventNetwork = new EventNetworkFactory(CoreModule.contextFactoryOf(owner), CoreModule.networkConfigOf(owner), networkClient, CoreModule.networkSourceOf(owner), CoreModule.eventSourceOf(owner));
        NetworkLoggerFactory networkLogger = new NetworkLoggerFactory(appEvents, eventNetwork, CoreModule.eventSourceOf(owner), CoreModule.contextFactoryOf(owner), CoreModule.adSettingsOf(owner));
        AppEventsSourceFactory appEventsSource = new AppEventsSourceFactory(this.hostProvider);
        AppEventsBindingFactory appEventsBinding = new AppEventsBindingFactory(appEventsSource, eventNetwork);
        NetworkStorableFactory networkStorable = new NetworkStorableFactory(CoreModule.contextFactoryOf(owner), this.policyManager, appEventsBinding, CoreModule.executorOf(owner), this.timerProvider, this.contextProvider);
        // A lazy map with one entry under "Network"; the storable provider factory pairs it with
        // the storable set.
        LazyMapBuilder storableFactoriesBuilder = LazyProviderMap.builder();
        storableFactoriesBuilder.put("Network", networkStorable);
        LazyProviderMap storableFactories = storableFactoriesBuilder.build();
        TopicsActionFactory mediationStatsStorable = new TopicsActionFactory(this.mediationStatsProvider, 5, null);
        this.requestEventProvider = CachedProvider.of(new ReporterFactory(this.requestProvider, 8));
        this.storageEventProvider = CachedProvider.of(new StorageEventFactory(CoreModule.contextFactoryOf(owner), this.policyManager, CoreModule.adSettingsOf(owner), CoreModule.optOutStoreOf(owner), CoreModule.storageSourceOf(owner), CoreModule.eventSourceOf(owner)));
        this.storageEventPersistorProvider = CachedProvider.of(new RenderSettingFactory(this.storageEventProvider, 3, null));
        this.eventReaderProvider = CachedProvider.of(new ConsentConfigFactory(CoreModule.eventReaderSourceOf(owner), 4, null));
        this.settingsStorableProvider = CachedProvider.of(new RenderSettingFactory(this.settingsCacheProvider, 5, 0));
        OptOutSettingFactory cacheStorables = new OptOutSettingFactory(this.cacheProvider);
        StorableBindingFactory baseStorables = new StorableBindingFactory(1, base);
        RenderSettingFactory topicsApiStorable = new RenderSettingFactory(this.topicsApiProvider, 6, 0);
        TicketStorableFactory ticketStorable = new TicketStorableFactory(CoreModule.contextFactoryOf(owner), CoreModule.ticketSourceOf(owner));
        this.ticketStorableProvider = CachedProvider.of(new ListenerFactory(ticketStorable, 11, 0));
        // Seven add calls and two addAll calls (cacheStorables and baseStorables) match builder(7,
        // 2).
        SetBuilder storablesBuilder = SetProvider.builder(7, 2);
        storablesBuilder.add(mediationStatsStorable);
        storablesBuilder.add(this.requestEventProvider);
        storablesBuilder.add(this.storageEventPersistorProvider);
        storablesBuilder.add(this.eventReaderProvider);
        storablesBuilder.add(this.settingsStorableProvider);
        storablesBuilder.addAll(cacheStorables);
        storablesBuilder.addAll(baseStorables);
        storablesBuilder.add(topicsApiStorable);
        storablesBuilder.add(this.ticketStorableProvider);
        SetProvider storables = storablesBuilder.build();
        // storableSet is shared by the storable provider factory and encrypted storage, so both
        // see the same nine contributions.
        StorableSetFactory storableSet = new StorableSetFactory(storables);
        StorableProviderFactory storableProvider = new StorableProviderFactory(storableFactories, storableSet);
        // Chain in which each factory wraps the previous one: ticket, then ticketKey, then
        // transformer. The transformer also takes moduleProvider and is a root argument.
        TicketFactory ticket = new TicketFactory(CoreModule.contextFactoryOf(owner), CoreModule.executorOf(owner));
        TicketKeyFactory ticketKey = new TicketKeyFactory(ticket);
        TransformerFactory transformer = new TransformerFactory(ticketKey, this.moduleProvider);
        // Secure data and the crypto binding are combined into the encrypt transformer. Encrypted
        // storage takes that transformer together with the storable set.
        SecureDataFactory secureData = new SecureDataFactory(CoreModule.contextFactoryOf(owner), CoreModule.executorOf(owner));
        LiveConfigFactory cryptoBinding = new LiveConfigFactory(CoreModule.contextFactoryOf(owner), CoreModule.cryptoSettingsOf(owner), CoreModule.cryptoConfigOf(owner), networkClient);
        EncryptTransformerFactory encryptTransformer = new EncryptTransformerFactory(secureData, cryptoBinding);
        // Same object as the policyManager field, read once for the encrypted storage and root
        // factories.
        PolicyManager storagePolicy = this.policyManager;
        EncryptedStorageFactory encryptedStorage = new EncryptedStorageFactory(storableSet, encryptTransformer, this.moduleProvider, storagePolicy, CoreModule.adSettingsOf(owner), CoreModule.eventSourceOf(owner), this.contextProvider, CoreModule.contextFactoryOf(owner));
        // Assembled last because it takes thirteen inputs built above; rootService() returns the
        // object from this provider.
        this.rootProvider = CachedProvider.of(new RootFactory(this.rendererFactory, storagePolicy, this.moduleProvider, actionMap, interstitialRenderer, this.rendererSetProvider, emptyInstance, networkLogger, adPlayer, storableProvider, this.hostSessionProvider, transformer, encryptedStorage));
        // The remaining final fields are built from providers assigned earlier: cacheProvider,
        // base, mediationStatsProvider, requestProvider, settingsCacheProvider, liveConfigProvider
        // and monolithPlacementProvider. None of them feeds rootProvider, which already exists.
        Provider cacheProvider = this.cacheProvider;
        this.cacheCookieBinding = new CookieActionFactory(cacheProvider);
        this.defaultHandlerFactory = new HandlerFactory(3, 0);
        this.mediationStatsBinding = new StatsBindingFactory(this.mediationStatsProvider, 1, 0);
        this.cacheListenerBinding = new ListenerFactory(cacheProvider);
        this.baseBinding = new BaseBindingFactory(0, base);
        this.hostBinding = new HostBindingFactory(host);
        this.mediationGestureBinding = new GestureActionFactory(this.mediationStatsProvider, 3, null);
        this.requestFlagsProvider = CachedProvider.of(new FlagsFactory(this.requestProvider, 2, 0));
        this.cacheRenderBinding = new RenderBindingFactory(cacheProvider, 8, null);
        this.baseStateBinding = new StateBindingFactory(1, base);
        this.baseStatsBinding = new StatsBindingFactory(6, base);
        this.mediationOptOutBinding = new OptOutSettingFactory(this.mediationStatsProvider, 5, 0);
        this.requestDataProvider = CachedProvider.of(new InspectorDataFactory(this.requestProvider, 3, 0));
        this.cacheGestureBinding = new GestureActionFactory(cacheProvider);
        this.baseRendererBinding = new RendererMapFactory(4, base);
        this.fallbackHandlerFactory = new HandlerFactory(4, 0);
        this.noOpFactory = new NoOpFactory(2, 0);
        this.baseHelperBinding = new HelperFactory(1, base);
        this.mediationRenderProvider = CachedProvider.of(new RenderBindingFactory(this.mediationStatsProvider));
        this.liveConfigListenerProvider = CachedProvider.of(new ListenerBindingFactory(0, this.liveConfigProvider));
        this.requestConsentProvider = CachedProvider.of(new ConsentConfigFactory(this.requestProvider, 6, 0));
        this.settingsEventProvider = CachedProvider.of(new MeasurementActionFactory(this.settingsCacheProvider, 9, 0));
        this.cacheSignalBinding = new SignalBindingFactory(cacheProvider);
        this.baseEventBinding = new MeasurementActionFactory(14, base);
        this.idleMonitorFactory = new MonitorFactory(3, 0);
        this.monolithEventProvider = CachedProvider.of(new RequestBindingFactory(this.monolithPlacementProvider, 8));
        // Both contributions go in with addAll, matching builder(0, 2); the set is wrapped as
        // responseGeneratorProvider.
        StatsBindingFactory cacheStatsBinding = new StatsBindingFactory(cacheProvider);
        ResponseGeneratorFactory baseResponseGenerator = new ResponseGeneratorFactory(1, base);
        SetBuilder responseGeneratorsBuilder = SetProvider.builder(0, 2);
        responseGeneratorsBuilder.addAll(cacheStatsBinding);
        responseGeneratorsBuilder.addAll(baseResponseGenerator);
        SetProvider responseGenerators = responseGeneratorsBuilder.build();
        this.responseGeneratorProvider = CachedProvider.of(new ListenerBindingFactory(2, responseGenerators));
        this.baseListenerBinding = new ListenerBindingFactory(5, base);
        this.registryFactory = new RegistryFactory();
        this.baseReporterBinding = new ReporterFactory(12, base);
        // One addAll contribution from base, matching builder(0, 1); the set is wrapped as
        // impressionObserverProvider.
        SignalBindingFactory baseImpressionObserver = new SignalBindingFactory(8, base);
        SetBuilder impressionObserversBuilder = SetProvider.builder(0, 1);
        impressionObserversBuilder.addAll(baseImpressionObserver);
        SetProvider impressionObservers = impressionObserversBuilder.build();
        this.impressionObserverProvider = CachedProvider.of(new ReporterFactory(4, impressionObservers));
        this.trackerMonitorFactory = new MonitorFactory(4, 0);
        this.configFactory = new ConfigFactory(5, 0);
    }

    /**
     * Creates the policy manager from the given HostConfig, then fills all nineteen non-final
     * fields in dependency order. policyManager comes before the session, settings and renderer
     * factories that take it; tokenStore and clockProvider before networkProvider; the signals and
     * renderer providers before the keyed map; the validator, listener, cache holder and
     * dispatcher before moduleList. Reads this.owner, so owner must be assigned first. A later
     * call reassigns these fields, but the final providers built in the constructor still hold the
     * objects given to them earlier.
     */
    public final void initPolicies(HostConfig hostConfig) {
        this.policyManager = new PolicyManager(hostConfig);
        CoreModule owner = this.owner;
        this.contextProvider = CachedProvider.of(new RendererMapFactory(3, owner.contextSource));
        PolicyManager policyManager = this.policyManager;
        // Chained assignment stores the provider in both the field and a local; the local feeds
        // settingsProvider next.
        Provider sessionProvider = this.sessionProvider = CachedProvider.of(new CookieActionFactory(12, policyManager));
        HandlerFactory defaultHandler = ListUtil.defaultHandler;
        // Seven inputs, including the session provider just built and the shared default handler.
        // The result feeds the renderer factory and adapter provider here, and the settings cache
        // and several signals in the constructor.
        Provider settingsProvider = this.settingsProvider = CachedProvider.of(new SettingsFactory(owner.contextFactory, owner.cacheSource, owner.topicsSettings, policyManager, sessionProvider, defaultHandler, owner.settingsSource));
        this.rendererFactory = new RendererFactory(owner.proxyInstance, owner.contextFactory, owner.adSettings, policyManager, defaultHandler, this.contextProvider, settingsProvider);
        this.tokenStore = new TokenStore(owner.contextFactory);
        Provider clockProvider = this.clockProvider = CachedProvider.of(ClockBindings.clock);
        // Requires tokenStore and clockProvider from the lines above.
        this.networkProvider = CachedProvider.of(new NetworkProviderFactory(owner.contextFactory, this.tokenStore, owner.adSettings, ProviderChecks.networkDefaults, clockProvider));
        this.signalsProvider = CachedProvider.of(SignalBindings.signals);
        this.rendererProvider = CachedProvider.of(androidx.activity.p.q);
        int mapToken = ProviderMap.token;
        // Two-entry map keyed by ProviderKey.SIGNALS and ProviderKey.RENDERER. Together with
        // networkProvider it feeds the validator, which is wrapped as validatorProvider.
        MapBuilder keyedBuilder = new MapBuilder(2);
        keyedBuilder.put(ProviderKey.SIGNALS, this.signalsProvider);
        keyedBuilder.put(ProviderKey.RENDERER, this.rendererProvider);
        ProviderMap keyedProviders = keyedBuilder.build();
        ValidatorFactory validator = new ValidatorFactory(this.networkProvider, keyedProviders);
        this.validatorProvider = CachedProvider.of(new MeasurementActionFactory(validator, 8));
        int setToken = SetProvider.token;
        // The two-element first list (default cache, default module) and the empty second list
        // form the caches set. With settingsProvider and the gmsg source, that set builds
        // adapterProvider.
        List list = ListUtil.withCapacity(2);
        List fallback = ListUtil.withCapacity(0);
        list.add(CacheBindings.defaultCache);
        list.add(Defaults.defaultModule);
        SetProvider caches = new SetProvider(list, fallback);
        Provider adapterProvider = this.adapterProvider = CachedProvider.of(new StatsFactory(this.settingsProvider, caches, owner.gmsgSource, 3));
        this.listenerProvider = CachedProvider.of(new SignalBindingFactory(adapterProvider, 6, 0));
        Provider cacheProvider = this.cacheProvider = CachedProvider.of(new AdapterCreatorFactory(owner.schedulerSource, owner.proxyInstance, 2));
        // cacheHolder wraps the same cacheProvider that the constructor later uses for its cache
        // bindings and storables.
        this.cacheHolder = new TopicsActionFactory(cacheProvider);
        Provider timerProvider = this.timerProvider = CachedProvider.of(Defaults.timerSource);
        // Chain from bundle to bundleLoader, then loader, then dispatcher; the loader also takes
        // the opt-out store and the dispatcher the timer provider. bundleLoader is kept in a field
        // because the monolith factory reads it later.
        BundleFactory bundle = new BundleFactory(owner.contextFactory);
        BundleLoader bundleLoader = this.bundleLoader = new BundleLoader(bundle, owner.bundleSource);
        LoaderFactory loader = new LoaderFactory(bundleLoader, owner.optOutStore);
        DispatcherFactory dispatcher = new DispatcherFactory(timerProvider, loader);
        this.dispatcherProvider = CachedProvider.of(new InspectorDataFactory(dispatcher, 4, 0));
        // The first list ends up holding listenerProvider then dispatcherProvider, and the second
        // validatorProvider then cacheHolder. The adds to the two lists are interleaved, but only
        // each list's own order matters.
        List list2 = ListUtil.withCapacity(2);
        List fallback2 = ListUtil.withCapacity(2);
        fallback2.add(this.validatorProvider);
        list2.add(this.listenerProvider);
        fallback2.add(this.cacheHolder);
        list2.add(this.dispatcherProvider);
        this.moduleList = new SetProvider(list2, fallback2);
    }

    @Override
    public final RootService rootService() {
        // Returns what rootProvider yields, cast to RootService; that provider was built from
        // thirteen inputs at the end of the constructor.
        return (RootService) this.rootProvider.get();
    }

    @Override
    public final AppContext appContext() {
        // contextProvider is set in initPolicies from the owner's context source. The same
        // provider feeds the renderer factory and several constructor bindings.
        return (AppContext) this.contextProvider.get();
    }

    @Override
    public final EventListener eventListener() {
        // Returns the listener built from base plus the seven contributions in the event listener
        // set.
        return (EventListener) this.eventListenerProvider.get();
    }

    @Override
    public final BaseConfig baseConfig() {
        // Reads the config straight from the BaseModule given to the constructor, with no provider
        // in between.
        return this.base.config;
    }

    @Override
    public final SchemeRegistry schemeRegistry() {
        // Reads the registry from the HostConfig at call time rather than at construction, casts
        // it, and passes it to ProviderChecks.checkNotNull before returning it.
        SchemeRegistry registry = (SchemeRegistry) this.host.registry;
        ProviderChecks.checkNotNull(registry);
        return registry;
    }

    @Override
    public final AppComponent5 newAppComponent(RequestModule requestModule, RequestOptions requestOptions, RequestCallback callback) {
        // Creates a new child component on each call, passing the owner and this component
        // (through self) together with the per-request module, options and callback.
        return new AppComponent5(this.owner, this.self, requestModule, requestOptions, callback);
    }
}
