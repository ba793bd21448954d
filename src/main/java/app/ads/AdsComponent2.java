/*
 * Builds the object graph for one ad request. The constructor derives dozens of dependency sources
 * from the app component, the request component, the request config and the ad module. Each source
 * is wrapped by SourceCache.memoize and stored in a public final field, and later sources take
 * earlier ones as inputs, so the assignment order matters. Event channels are assembled by putting
 * single sources into an entry list and whole binding collections into a collection list, then
 * wrapping both in a SetSource. The methods call get() on these fields and cast each result, and
 * createSession and createPayload combine many of them into one object.
 */
package app.ads;

import android.content.Context;

import java.util.List;
import java.util.Set;

import base.IndexFactory;
import binding.JobFactory;
import binding.PipelineFactory;
import binding.QueueFactory;
import binding.RelayFactory;
import checks.NullChecks;
import core.PlaceholderFactory;
import core.SharedExecutors;
import lists.PresizedLists;
import sets.SetSourceBuilder;
import shared.SharedFactories;
import util.ChainFactory;

/**
 * Each constructor argument is kept in a field, and every other field is derived from them during
 * construction and, being final, never reassigned.
 */
public final class AdsComponent2 extends AdComponent {
    public final AppComponent appComponent;
    public final RequestComponent requestComponent;
    /**
     * Read directly by createSession for spec, target, id and details, and also feeds configSource
     * and the request info, id and params sources in the constructor.
     */
    public final AdRequestConfig requestConfig;
    /**
     * The ad module is wrapped by moduleSource, moduleBinding, loaderCallback and the options and
     * job factories. createSession also reads it for its view holder, view config and per-loader
     * listeners.
     */
    public final AdModule scope;
    public final ConfigSource configSource;
    /**
     * Each DependencySource field below is assigned exactly once in the constructor and read
     * through get() with a cast to the caller's type. A field must be assigned before any later
     * line passes it to a factory, or that factory receives null.
     */
    public final DependencySource contextAwareSource;
    public final DependencySource indexedSource;
    public final DependencySource versionAdapter;
    public final DependencySource configComponent;
    public final DependencySource loaderSource;
    public final DependencySource listenerBinding;
    public final DependencySource pairSource;
    public final DependencySource loadEventSource;
    public final DependencySource clickSource;
    public final DependencySource requestEmitter;
    public final DependencySource stateTracker;
    public final DependencySource trackedPair;
    public final DependencySource contextEmitter;
    public final DependencySource flags;
    public final DependencySource settings;
    public final DependencySource signals;
    /**
     * Wrapped by listener, relay, update, emitter, adapter and broadcast factories so it takes
     * part in the impression, click, load, filter, close and open channels.
     */
    public final DependencySource adLoader;
    public final DependencySource state;
    public final DependencySource renderer;
    public final DependencySource rendererChain;
    public final DependencySource tracker;
    public final DependencySource handler;
    public final DependencySource aggregator;
    public final DependencySource combiner;
    public final DependencySource storageManager;
    public final DependencySource manager;
    public final DependencySource clickEmitter;
    /**
     * Built from clickEmitter. Its wrappers join the impression, pause, open and event channels,
     * and createSession asks the module for listeners tied to its value.
     */
    public final DependencySource loaderState;
    public final DependencySource endpointEmitter;
    public final DependencySource impressionEmitter;
    public final DependencySource rendererDispatcher;
    public final DependencySource session;
    public final DependencySource journal;
    public final DependencySource journalComponent;
    public final DependencySource loadEmitter;
    public final DependencySource filterEmitter;
    public final DependencySource storageTracker;
    public final DependencySource trackedContext;
    public final DependencySource showEmitter;
    public final DependencySource filter;
    public final DependencySource closeEmitter;
    public final DependencySource chainEmitter;
    public final DependencySource watcher;
    public final DependencySource extras;
    public final DependencySource failureEmitter;
    public final DependencySource muteEmitter;
    public final DependencySource schedule;
    public final DependencySource pauseEmitter;
    public final DependencySource trackedState;
    public final DependencySource extrasEmitter;
    public final DependencySource rendererQueue;
    public final DependencySource openEmitter;
    public final DependencySource requestListener;
    public final DependencySource updateDispatcher;
    public final DependencySource gateEmitter;
    public final DependencySource impressionSession;
    public final DependencySource resumeEmitter;
    public final DependencySource loadWatcher;
    public final DependencySource eventSource;
    public final DependencySource task;
    public final DependencySource contextTask;
    public final DependencySource jobDispatcher;
    /**
     * Holds the gateway source built near the end of the constructor; getController returns its
     * value.
     */
    public final DependencySource controller;
    public final DependencySource eventGraph;

    /**
     * appComponent and requestComponent are dereferenced throughout, so a null for either fails
     * with NullPointerException. The body never calls get() on any source it builds, so
     * construction only wires sources together.
     */
    public AdsComponent2(AppComponent appComponent, RequestComponent requestComponent, AdRequestConfig config, AdModule scope) {
        this.appComponent = appComponent;
        this.requestComponent = requestComponent;
        new CaseFactory(5);
        new PlaceholderFactory(11);
        requestConfig = config;
        this.scope = scope;
        new IndexFactory(9);
        new PlaceholderFactory(6);
        // configSource wraps the request config and is handed to many later factories, including
        // the context binding, state, aggregator, both reporters, manager, loader state, storage
        // tracker, impression session, event source and task.
        this.configSource = new ConfigSource(config);
        DependencySource contextSource = requestComponent.contextSource;
        SettingsSource settingsSource = appComponent.settingsSource;
        // Binds the request context to configSource. indexedSource and filter both receive this
        // same memoized source rather than binding the context again.
        contextAwareSource = SourceCache.memoize(new ContextBoundFactory(contextSource, this.configSource));
        this.indexedSource = SourceCache.memoize(new IndexedFactory(contextAwareSource, 2, 0));
        DependencySource versionSource = appComponent.versionSource;
        versionAdapter = SourceCache.memoize(new ProviderAdapter(versionSource, 1));
        // configComponent must exist before loaderSource, clickSource, combiner, extras and
        // loadWatcher, because each of them takes it as an input.
        this.configComponent = SourceCache.memoize(new ComponentFactory(3, this.configSource));
        ClockSource clock = appComponent.clock;
        ListenerFactory listenerFactory = requestComponent.listenerFactory;
        loaderSource = SourceCache.memoize(new LoaderFactory(clock, this.configComponent, listenerFactory, 0));
        AppContextSource appContext = appComponent.appContext;
        listenerBinding = SourceCache.memoize(new ListenerBindingFactory(appContext, loaderSource, 0));
        pairSource = SourceCache.memoize(new PairFactory(loaderSource, versionAdapter));
        DependencySource executorSource = appComponent.executorSource;
        DependencySource handlerSource = appComponent.handlerSource;
        // Joins the version adapter, listener binding, pair source, executor and handler sources.
        // clickSource, combiner, extras, loadWatcher and the controller all consume it, so it is
        // built early.
        loadEventSource = SourceCache.memoize(new LoadEventFactory(versionAdapter, listenerBinding, executorSource, pairSource, handlerSource, 0));
        // background is reused later by loaderState and by the openEmitter pipeline.
        ExecutorHolder background = SharedExecutors.background;
        clickSource = SourceCache.memoize(new ClickFactory(loadEventSource, this.configComponent));
        // moduleSource is a single wrapper of scope. It is shared by the module listener here and
        // by adLoader, storageManager and manager below.
        ModuleSource moduleSource = new ModuleSource(scope);
        ModuleWrapper moduleWrapper = new ModuleWrapper(moduleSource);
        ListenerFactory moduleListener = new ListenerFactory(moduleWrapper, 7);
        int setSize = SetSource.DEFAULT_SIZE;
        // Request channel: the entry list gets two single sources (indexedSource, moduleListener)
        // and the collection list gets three (requestBindings, requestOverrides, clickSource),
        // matching the capacities 2 and 3. The adds interleave across the two lists, but within
        // each list the order is as listed.
        List requestEntries = PresizedLists.create(2);
        List requestCollections = PresizedLists.create(3);
        requestCollections.add(requestComponent.requestBindings);
        requestCollections.add(requestComponent.requestOverrides);
        requestEntries.add(this.indexedSource);
        requestCollections.add(clickSource);
        requestEntries.add(moduleListener);
        SetSource requestSet = new SetSource(requestEntries, requestCollections);
        // requestEmitter is later read by requestListener, which feeds the update channel, and by
        // createSession and getRequestEmitter.
        requestEmitter = SourceCache.memoize(new EmitterFactory(5, requestSet));
        // stateTracker comes from a shared stateless factory. It is the common input of
        // trackedPair, tracker, handler, session, trackedContext, watcher and trackedState, and
        // createSession passes its value into the listener bundle.
        stateTracker = SourceCache.memoize(StatelessFactories.TRACKER);
        DependencySource trackerExecutor = appComponent.executorSource;
        trackedPair = SourceCache.memoize(new PairFactory(stateTracker, trackerExecutor, 2));
        // Both sources derive from the same config. requestInfo goes to adLoader and renderer, and
        // requestId goes only to signals.
        RequestInfoSource requestInfo = new RequestInfoSource(config);
        RequestIdSource requestId = new RequestIdSource(config);
        AppContextSource emitterContext = appComponent.appContext;
        contextEmitter = SourceCache.memoize(new EmitterFactory(13, emitterContext));
        flags = SourceCache.memoize(SharedFactories.FLAGS);
        AppContextSource settingsContext = appComponent.appContext;
        DeviceInfoSource deviceInfo = appComponent.deviceInfo;
        DependencySource cookieSource = appComponent.cookieSource;
        DependencySource flagsSource = appComponent.flagsSource;
        // Depends on contextEmitter and flags built just above, and is handed on to the controller
        // at the end of the constructor.
        settings = SourceCache.memoize(new SettingsFactory(settingsContext, deviceInfo, contextEmitter, flags, cookieSource, flagsSource));
        DependencySource networkSource = appComponent.networkSource;
        DependencySource storageSource = appComponent.storageSource;
        DependencySource optionsSource = requestComponent.optionsSource;
        // These locals hold the same objects as the fields just assigned; later lines use them in
        // place of the fields.
        DependencySource configComponentRef = this.configComponent;
        DependencySource trackedPairRef = trackedPair;
        // signals feeds adLoader, so it must be assigned before adLoader.
        signals = SourceCache.memoize(new SignalFactory(networkSource, storageSource, this.configSource, requestId, settings, optionsSource));
        ModuleBinding moduleBinding = new ModuleBinding(0, scope);
        AppContextSource loaderContext = appComponent.appContext;
        DependencySource loaderExecutor = appComponent.executorSource;
        DependencySource loaderFlags = appComponent.flagsSource;
        DependencySource requestSource = requestComponent.requestSource;
        DependencySource loggerSource = appComponent.loggerSource;
        DependencySource responseSource = requestComponent.responseSource;
        DependencySource loaderOptions = requestComponent.optionsSource;
        ParamsSource params = requestComponent.params;
        // trackerRef, configRef and loadEventRef are likewise local aliases of fields already set.
        DependencySource trackerRef = stateTracker;
        ConfigSource configRef = this.configSource;
        DependencySource loadEventRef = loadEventSource;
        // adLoader takes thirteen inputs spanning app, request and module sources, including
        // signals and moduleBinding.
        adLoader = SourceCache.memoize(new AdLoaderFactory(loaderContext, loaderExecutor, loaderFlags, requestInfo, configRef, requestSource, signals, moduleBinding, moduleSource, loggerSource, responseSource, loaderOptions, params));
        ProviderAdapter adLoaderAdapter = new ProviderAdapter(adLoader, 2, 0);
        TimerSource timer = appComponent.timer;
        // state is keyed on configSource and the app timer. stateListener wraps it for the
        // impression channel.
        state = SourceCache.memoize(new StateFactory(this.configSource, timer, 0));
        ListenerFactory stateListener = new ListenerFactory(state, 3, 0);
        AppContextSource rendererContext = appComponent.appContext;
        DependencySource mediaSource = appComponent.mediaSource;
        DependencySource historySource = appComponent.historySource;
        DependencySource rendererNetwork = appComponent.networkSource;
        ListenerFactory rendererListeners = requestComponent.listenerFactory;
        // renderer feeds four derived sources: rendererChain (click), rendererDispatcher (load),
        // schedule (pause) and rendererQueue (the open pipeline's queue set).
        renderer = SourceCache.memoize(new RendererFactory(rendererContext, mediaSource, historySource, requestInfo, configRef, rendererNetwork, rendererListeners));
        rendererChain = SourceCache.memoize(new ChainFactory(renderer, 0));
        DependencySource trackerExecutorSource = appComponent.executorSource;
        // tracker joins the click channel directly, while handler is folded into the aggregator
        // set below.
        tracker = SourceCache.memoize(new TrackerFactory(trackerRef, trackerExecutorSource, 0));
        DependencySource handlerExecutorSource = appComponent.executorSource;
        handler = SourceCache.memoize(new HandlerFactory(trackerRef, handlerExecutorSource, 1));
        // Aggregator set: one entry (handler) and one collection (aggregatorBindings). The
        // resulting aggregator reaches the click channel only through aggregatorForwarder.
        List aggregatorEntries = PresizedLists.create(1);
        List aggregatorCollections = PresizedLists.create(1);
        aggregatorCollections.add(requestComponent.aggregatorBindings);
        aggregatorEntries.add(handler);
        SetSource aggregatorSet = new SetSource(aggregatorEntries, aggregatorCollections);
        aggregator = SourceCache.memoize(new AggregatorFactory(aggregatorSet, this.configSource, 1));
        ForwardingFactory aggregatorForwarder = new ForwardingFactory(aggregator, 4);
        ListenerFactory adLoaderListener = new ListenerFactory(adLoader, 2, 0);
        // combiner joins the click channel as a collection, not an entry.
        combiner = SourceCache.memoize(new CombinerFactory(loadEventRef, configComponentRef));
        AppContextSource storageContext = appComponent.appContext;
        ClockSource storageClock = appComponent.clock;
        // storageManager must precede manager, which takes it as its last input. It is also
        // exposed by getStorageManager.
        storageManager = SourceCache.memoize(new ReporterFactory(storageContext, storageClock, this.configSource, moduleSource));
        AppContextSource managerContext = appComponent.appContext;
        ClockSource managerClock = appComponent.clock;
        LoggerSource logger = requestComponent.logger;
        DependencySource adLoaderRef = adLoader;
        DependencySource combinerRef = combiner;
        DependencySource rendererRef = renderer;
        manager = SourceCache.memoize(new ManagerFactory(managerContext, moduleSource, this.configSource, managerClock, logger, storageManager));
        // manager reaches three channels through separate wrappers: managerEmitter (click),
        // managerComponent (close) and managerSchedule (failure).
        EmitterFactory managerEmitter = new EmitterFactory(manager, 7, 0);
        // Click channel: seven entries (click listeners, click callbacks, rendererChain, tracker,
        // aggregatorForwarder, adLoaderListener, managerEmitter) and three collections (click
        // bindings, click overrides, combiner), matching the capacities 7 and 3.
        List clickEntries = PresizedLists.create(7);
        List clickCollections = PresizedLists.create(3);
        clickEntries.add(requestComponent.clickListeners);
        clickEntries.add(this.requestComponent.clickCallbacks);
        clickCollections.add(this.requestComponent.clickBindings);
        clickCollections.add(this.requestComponent.clickOverrides);
        clickEntries.add(rendererChain);
        clickEntries.add(tracker);
        clickEntries.add(aggregatorForwarder);
        clickEntries.add(adLoaderListener);
        clickCollections.add(combinerRef);
        clickEntries.add(managerEmitter);
        SetSource clickSet = new SetSource(clickEntries, clickCollections);
        clickEmitter = SourceCache.memoize(new RelayFactory(3, clickSet));
        RequestParamsSource requestParams = new RequestParamsSource(config);
        AppComponent app = this.appComponent;
        DependencySource controllerFlags = app.flagsSource;
        DependencySource managerRef = manager;
        // loaderState consumes clickEmitter, so the whole click channel has to be wired before it.
        loaderState = SourceCache.memoize(new ControllerFactory(clickEmitter, this.configSource, controllerFlags, background, requestParams, 0));
        CallbackFactory loaderCallback = new CallbackFactory(scope, loaderState);
        AppContextSource queryContext = app.appContext;
        RequestComponent request = this.requestComponent;
        RequestStateSource requestState = request.requestState;
        // The endpoint emitter is built from a query over the app context and request state, plus
        // the module options. endpointIndex carries it into the impression channel, and
        // createSession separately binds its value to the worker executor.
        QueryFactory query = new QueryFactory(queryContext, requestState);
        OptionsFactory options = new OptionsFactory(scope);
        AppContextSource endpointContext = app.appContext;
        DependencySource extrasSource = app.extrasSource;
        LoggerSource endpointLogger = request.logger;
        endpointEmitter = SourceCache.memoize(new EndpointFactory(query, endpointContext, extrasSource, options, endpointLogger));
        IndexedFactory endpointIndex = new IndexedFactory(endpointEmitter);
        // Impression channel: six entries (impression listeners, impression overrides,
        // trackedPair, adLoaderAdapter, stateListener, endpointIndex) and three collections
        // (impression callbacks, impression bindings, loaderCallback). Here callbacks are a
        // collection and overrides an entry, the reverse of the click channel.
        List impressionEntries = PresizedLists.create(6);
        List impressionCollections = PresizedLists.create(3);
        impressionEntries.add(this.requestComponent.impressionListeners);
        impressionCollections.add(this.requestComponent.impressionCallbacks);
        impressionCollections.add(this.requestComponent.impressionBindings);
        impressionEntries.add(this.requestComponent.impressionOverrides);
        impressionEntries.add(trackedPairRef);
        impressionEntries.add(adLoaderAdapter);
        impressionEntries.add(stateListener);
        impressionCollections.add(loaderCallback);
        impressionEntries.add(endpointIndex);
        SetSource impressionSet = new SetSource(impressionEntries, impressionCollections);
        // impressionEmitter is the base for chainEmitter and impressionSession, and it also goes
        // directly to the controller and the event graph.
        impressionEmitter = SourceCache.memoize(new IndexedFactory(3, impressionSet));
        rendererDispatcher = SourceCache.memoize(new DispatcherFactory(rendererRef, 0));
        AppComponent sessionApp = this.appComponent;
        DependencySource sessionExecutor = sessionApp.executorSource;
        // session and journalComponent must be built before the load set. The journal combines the
        // app identity source with the request state.
        session = SourceCache.memoize(new SessionFactory(trackerRef, sessionExecutor, 0));
        DependencySource identitySource = sessionApp.identitySource;
        RequestStateSource journalState = this.requestComponent.requestState;
        this.journal = SourceCache.memoize(new JournalFactory(identitySource, journalState, 0));
        journalComponent = SourceCache.memoize(new ComponentFactory(this.journal, 0));
        RelayFactory adLoaderRelay = new RelayFactory(adLoaderRef, 1);
        // Load channel: five entries (load listeners, load callbacks, rendererDispatcher, session,
        // adLoaderRelay) and three collections (load bindings, load overrides, journalComponent).
        List loadEntries = PresizedLists.create(5);
        List loadCollections = PresizedLists.create(3);
        loadEntries.add(this.requestComponent.loadListeners);
        loadEntries.add(this.requestComponent.loadCallbacks);
        loadCollections.add(this.requestComponent.loadBindings);
        loadCollections.add(this.requestComponent.loadOverrides);
        loadEntries.add(rendererDispatcher);
        loadEntries.add(session);
        loadCollections.add(journalComponent);
        loadEntries.add(adLoaderRelay);
        SetSource loadSet = new SetSource(loadEntries, loadCollections);
        DependencySource loadEmitterRef;
        // loadEmitterRef keeps the same memoized source for the controller and the event graph.
        loadEmitter = loadEmitterRef = SourceCache.memoize(new BroadcastFactory(3, loadSet));
        BroadcastFactory adLoaderBroadcast = new BroadcastFactory(adLoaderRef, 2, 0);
        // Filter channel: a single adLoaderBroadcast entry plus the request's filter bindings. Its
        // emitter is read only by createSession.
        List filterEntries = PresizedLists.create(1);
        List filterCollections = PresizedLists.create(1);
        filterCollections.add(this.requestComponent.filterBindings);
        filterEntries.add(adLoaderBroadcast);
        SetSource filterSet = new SetSource(filterEntries, filterCollections);
        filterEmitter = SourceCache.memoize(new ForwardingFactory(filterSet, 6, 0));
        DependencySource trackerStorage = this.appComponent.storageSource;
        // storageTracker pairs configSource with app storage, and storageQueue wraps it for the
        // storage lists below.
        storageTracker = SourceCache.memoize(new TrackerFactory(this.configSource, trackerStorage, 1));
        QueueFactory storageQueue = new QueueFactory(storageTracker, 2, 0);
        // These lists are filled but never turned into a set.
        List storageEntries = PresizedLists.create(1);
        PresizedLists.create(1).add(this.requestComponent.trackerBindings);
        storageEntries.add(storageQueue);
        int storageSetSize = SetSource.DEFAULT_SIZE;
        DependencySource contextExecutor = this.appComponent.executorSource;
        // trackedContext binds stateTracker to the app executor. It is the show channel's only
        // entry, next to the request's show bindings.
        trackedContext = SourceCache.memoize(new ContextBoundFactory(stateTracker, contextExecutor, 1));
        List showEntries = PresizedLists.create(1);
        List showCollections = PresizedLists.create(1);
        showCollections.add(this.requestComponent.showBindings);
        showEntries.add(trackedContext);
        SetSource showSet = new SetSource(showEntries, showCollections);
        DependencySource showEmitterRef;
        this.showEmitter = showEmitterRef = SourceCache.memoize(new HistoryFactory(1, showSet));
        // filter reuses contextAwareSource and joins the close channel.
        filter = SourceCache.memoize(new FilterFactory(contextAwareSource));
        EmitterFactory adLoaderEmitter = new EmitterFactory(adLoaderRef, 3);
        ComponentFactory managerComponent = new ComponentFactory(managerRef, 8, 0);
        RequestComponent reporterRequest = this.requestComponent;
        DependencySource reporterContext = reporterRequest.contextSource;
        ClockSource reporterClock = this.appComponent.clock;
        RequestStateSource reporterState = reporterRequest.requestState;
        // This reporter uses the request's context and state, whereas storageManager's reporter
        // uses the app context and moduleSource. It is added to the close set directly, without
        // memoization.
        ReporterFactory reporter = new ReporterFactory(reporterContext, reporterClock, this.configSource, reporterState);
        // The builder's arguments match its use. Eight single sources go through add (four request
        // handlers plus filter, adLoaderEmitter, managerComponent and reporter), and four request
        // collections go through addAll.
        SetSourceBuilder closeBuilder = new SetSourceBuilder(8, 4);
        closeBuilder.add(this.requestComponent.closeListeners);
        closeBuilder.addAll(this.requestComponent.closeBindings);
        closeBuilder.add(this.requestComponent.closeCallbacks);
        closeBuilder.add(this.requestComponent.closeHandlers);
        closeBuilder.addAll(this.requestComponent.closeOverrides);
        closeBuilder.addAll(this.requestComponent.closeObservers);
        closeBuilder.addAll(this.requestComponent.closeDelegates);
        closeBuilder.add(this.requestComponent.closeHooks);
        closeBuilder.add(filter);
        closeBuilder.add(adLoaderEmitter);
        closeBuilder.add(managerComponent);
        closeBuilder.add(reporter);
        SetSource closeSet = closeBuilder.build();
        closeEmitter = SourceCache.memoize(new GroupFactory(closeSet, 1));
        // chainEmitter wraps impressionEmitter. chainEmitterFactory places it in the failure
        // channel, and createSession reads its value directly.
        chainEmitter = SourceCache.memoize(new ChainFactory(impressionEmitter, 3, 0));
        EmitterFactory chainEmitterFactory = new EmitterFactory(chainEmitter, 4, 0);
        DependencySource watcherExecutor = this.appComponent.executorSource;
        this.watcher = SourceCache.memoize(new WatcherFactory(stateTracker, watcherExecutor, 1));
        extras = SourceCache.memoize(new ExtrasFactory(loadEventSource, this.configComponent));
        ScheduleFactory managerSchedule = new ScheduleFactory(managerRef, 3, 0);
        // Failure channel: three entries (chainEmitterFactory, watcher, managerSchedule) and two
        // collections (failure bindings, extras), so failureEmitter sits downstream of the
        // impression channel.
        List failureEntries = PresizedLists.create(3);
        List failureCollections = PresizedLists.create(2);
        failureCollections.add(this.requestComponent.failureBindings);
        failureEntries.add(chainEmitterFactory);
        failureEntries.add(this.watcher);
        failureCollections.add(extras);
        failureEntries.add(managerSchedule);
        SetSource failureSet = new SetSource(failureEntries, failureCollections);
        DependencySource failureEmitterRef;
        failureEmitter = failureEmitterRef = SourceCache.memoize(new ChainFactory(failureSet, 7, 0));
        // Mute channel: the entry list is created empty with capacity 0, so the request's mute
        // bindings are its only input.
        List muteEntries = PresizedLists.create(0);
        List muteCollections = PresizedLists.create(1);
        muteCollections.add(this.requestComponent.muteBindings);
        SetSource muteSet = new SetSource(muteEntries, muteCollections);
        muteEmitter = SourceCache.memoize(new InputFactory(muteSet));
        // Pause channel: schedule, built on renderer, is the one entry and loaderUpdate is the one
        // collection.
        schedule = SourceCache.memoize(new ScheduleFactory(rendererRef, 0));
        UpdateFactory loaderUpdate = new UpdateFactory(loaderState, 4);
        List pauseEntries = PresizedLists.create(1);
        List pauseCollections = PresizedLists.create(1);
        pauseEntries.add(schedule);
        pauseCollections.add(loaderUpdate);
        SetSource pauseSet = new SetSource(pauseEntries, pauseCollections);
        this.pauseEmitter = SourceCache.memoize(new IndexedFactory(4, pauseSet));
        AppComponent stateApp = this.appComponent;
        DependencySource stateExecutor = stateApp.executorSource;
        this.trackedState = SourceCache.memoize(new StateFactory(stateTracker, stateExecutor, 1));
        // Open channel inputs are the entries trackedState, adLoaderUpdate and extrasRelay and the
        // collections the request's open bindings and loaderQueue. openDelegate wraps this set and
        // is combined with the renderer queue set in the pipeline below.
        UpdateFactory adLoaderUpdate = new UpdateFactory(adLoader, 1, 0);
        QueueFactory loaderQueue = new QueueFactory(loaderState, 5, null);
        AppContextSource extrasContext = stateApp.appContext;
        DependencySource extrasOptions = this.requestComponent.optionsSource;
        extrasEmitter = SourceCache.memoize(new ExtrasFactory(extrasContext, extrasOptions, 3));
        RelayFactory extrasRelay = new RelayFactory(extrasEmitter, 6, 0);
        List openEntries = PresizedLists.create(3);
        List openCollections = PresizedLists.create(2);
        // pauseEmitterRef is the alias later passed to the event graph.
        DependencySource pauseEmitterRef = this.pauseEmitter;
        openCollections.add(this.requestComponent.openBindings);
        openEntries.add(this.trackedState);
        openEntries.add(adLoaderUpdate);
        openCollections.add(loaderQueue);
        openEntries.add(extrasRelay);
        SetSource openSet = new SetSource(openEntries, openCollections);
        DelegateFactory openDelegate = new DelegateFactory(openSet);
        this.rendererQueue = SourceCache.memoize(new QueueFactory(renderer, 3, 0));
        // The queue set has one entry, rendererQueue, and no collections.
        List queueEntries = PresizedLists.create(1);
        List queueCollections = PresizedLists.create(0);
        queueEntries.add(this.rendererQueue);
        SetSource queueSet = new SetSource(queueEntries, queueCollections);
        DependencySource pipelineFlags = this.appComponent.flagsSource;
        // openEmitter combines the open delegate, the queue set, the background executor and the
        // app flags.
        this.openEmitter = SourceCache.memoize(new PipelineFactory(openDelegate, queueSet, background, pipelineFlags, 2));
        // Update channel: requestListener, built from requestEmitter, is wrapped by
        // requestLifecycle as the collection, and extrasAdapter is the entry.
        requestListener = SourceCache.memoize(new ListenerFactory(4, requestEmitter));
        LifecycleFactory requestLifecycle = new LifecycleFactory(requestListener, 2);
        ProviderAdapter extrasAdapter = new ProviderAdapter(extrasEmitter, 4, null);
        List updateEntries = PresizedLists.create(1);
        List updateCollections = PresizedLists.create(1);
        updateCollections.add(requestLifecycle);
        updateEntries.add(extrasAdapter);
        SetSource updateSet = new SetSource(updateEntries, updateCollections);
        updateDispatcher = SourceCache.memoize(new DispatcherFactory(updateSet, 6, 0));
        // gateEmitter needs both failureEmitter and updateDispatcher, so it can only be built
        // after both channels exist; getGateEmitter exposes it.
        gateEmitter = SourceCache.memoize(new CombinerFactory(failureEmitter, updateDispatcher, 2));
        // Resume channel: impressionSession, derived from impressionEmitter and configSource, is
        // wrapped by impressionDispatcher as the channel's sole entry, with no collections.
        impressionSession = SourceCache.memoize(new SessionFactory(impressionEmitter, this.configSource, 1));
        DispatcherFactory impressionDispatcher = new DispatcherFactory(impressionSession, 8, null);
        List resumeEntries = PresizedLists.create(1);
        List resumeCollections = PresizedLists.create(0);
        resumeEntries.add(impressionDispatcher);
        SetSource resumeSet = new SetSource(resumeEntries, resumeCollections);
        resumeEmitter = SourceCache.memoize(new BroadcastFactory(4, resumeSet));
        loadWatcher = SourceCache.memoize(new WatcherFactory(loadEventSource, this.configComponent));
        ForwardingFactory loaderForwarder = new ForwardingFactory(loaderState, 7, null);
        // Event channel: no entries and three collections (the request's event bindings,
        // loadWatcher and loaderForwarder).
        List eventEntries = PresizedLists.create(0);
        List eventCollections = PresizedLists.create(3);
        eventCollections.add(this.requestComponent.eventBindings);
        eventCollections.add(loadWatcher);
        eventCollections.add(loaderForwarder);
        SetSource eventSet = new SetSource(eventEntries, eventCollections);
        RequestComponent eventRequest = this.requestComponent;
        DependencySource eventContext = eventRequest.contextSource;
        ConfigSource eventConfig = this.configSource;
        DependencySource eventSourceRef;
        eventSource = eventSourceRef = SourceCache.memoize(new EventFactory(eventContext, eventSet, eventConfig, 2));
        DependencySource taskContext = eventRequest.contextSource;
        AppComponent taskApp = this.appComponent;
        ClockSource taskClock = taskApp.clock;
        DependencySource taskRef;
        // task takes the request context, the app clock and configSource. contextTask then binds
        // the request context to task, so task must be assigned first.
        task = taskRef = SourceCache.memoize(new TaskFactory(taskContext, taskClock, eventConfig));
        DependencySource contextTaskContext = eventRequest.contextSource;
        DependencySource contextTaskRef;
        contextTask = contextTaskRef = SourceCache.memoize(new ContextBoundFactory(contextTaskContext, task));
        DependencySource jobExecutor = taskApp.executorSource;
        // Job channel: a module-scoped job on the app executor plus the request's job bindings.
        JobFactory job = new JobFactory(scope, jobExecutor);
        List jobEntries = PresizedLists.create(1);
        List jobCollections = PresizedLists.create(1);
        jobCollections.add(this.requestComponent.jobBindings);
        jobEntries.add(job);
        SetSource jobSet = new SetSource(jobEntries, jobCollections);
        DependencySource jobDispatcherRef;
        jobDispatcher = jobDispatcherRef = SourceCache.memoize(new DispatcherFactory(jobSet, 5, 0));
        DependencySource impressionEmitterRef;
        DependencySource graphImpressionRef = impressionEmitterRef = impressionEmitter;
        RequestComponent gatewayRequest = this.requestComponent;
        DependencySource loggingSource = gatewayRequest.loggingEmitterSource;
        DependencySource rewardSource = gatewayRequest.rewardEmitterSource;
        AppComponent gatewayApp = this.appComponent;
        DependencySource gatewayExecutor = gatewayApp.executorSource;
        DependencySource gatewayLogger = gatewayApp.loggerSource;
        DependencySource gatewayNetwork = gatewayApp.networkSource;
        DependencySource gatewayStorage = gatewayApp.storageSource;
        DependencySource gatewayHistory = gatewayApp.historySource;
        // The controller takes eighteen inputs, which is why it is built near the end. They
        // include the load, impression, failure and show channels, the reward emitter from the
        // request component, the event source, both tasks and the job dispatcher.
        controller = SourceCache.memoize(new GatewayFactory(loadEmitterRef, impressionEmitterRef, loggingSource, failureEmitterRef, rewardSource, gatewayExecutor, eventSourceRef, loadEventSource, contextTaskRef, taskRef, gatewayLogger, jobDispatcherRef, gatewayNetwork, gatewayStorage, gatewayHistory, showEmitterRef,
                settings, flags));
        DependencySource graphRewardSource = gatewayRequest.rewardEmitterSource;
        // The event graph receives eleven channels in the same order createPayload passes them to
        // AdEventBundle: load, show, click, impression, close, open, reward, mute, failure,
        // resume, pause. Reward is the only channel taken from the request component rather than
        // built here.
        eventGraph = SourceCache.memoize(new GraphFactory(loadEmitterRef, this.showEmitter, clickEmitter, graphImpressionRef, closeEmitter, this.openEmitter, graphRewardSource, muteEmitter, failureEmitter, resumeEmitter, pauseEmitterRef));
    }

    /**
     * Calls get() on each of the eleven channel sources and casts it to its emitter type. The
     * argument order matches the event graph's inputs, with the reward emitter read from the
     * request component.
     */
    public final AdEventBundle createPayload() {
        ValueSource loadSource = this.loadEmitter;
        return new AdEventBundle((LoadEmitter) loadSource.get(), (ShowEmitter) showEmitter.get(), (ClickEmitter) clickEmitter.get(), (ImpressionEmitter) impressionEmitter.get(), (CloseEmitter) closeEmitter.get(), (OpenEmitter) openEmitter.get(), (RewardEmitter) requestComponent.rewardEmitterSource.get(),
                (MuteEmitter) muteEmitter.get(), (FailureEmitter) failureEmitter.get(), (ResumeEmitter) resumeEmitter.get(), (PauseEmitter) pauseEmitter.get());
    }

    /**
     * Assembles an AdSession in three stages: an AdListenerBundle from config values and emitters,
     * a BindingSet of loader and worker-bound listeners, then the session itself with context,
     * view settings, network monitor and locale. The request target is read from requestConfig
     * three times, and each read is passed to NullChecks.check, as are spec, the main executor and
     * the module's listener set.
     */
    @Override
    public final AdSession createSession() {
        RequestSpec spec = (RequestSpec) requestConfig.spec;
        NullChecks.check(spec);
        RequestTarget target = (RequestTarget) requestConfig.target;
        NullChecks.check(target);
        RequestEmitter requestEmitter = (RequestEmitter) this.requestEmitter.get();
        CloseEmitter closeEmitter = (CloseEmitter) this.closeEmitter.get();
        UserConfig userConfig = this.requestComponent.baseConfig.userConfig;
        RequestTarget descriptorTarget = (RequestTarget) requestConfig.target;
        NullChecks.check(descriptorTarget);
        RequestComponent cacheComponent = this.requestComponent;
        String id = requestConfig.id;
        CacheState cacheState = (CacheState) cacheComponent.cacheStateSource.get();
        RequestComponent keyComponent = this.requestComponent;
        RequestDetails details = requestConfig.details();
        String requestKey = (String) keyComponent.requestKeySource.get();
        // The descriptor combines the checked target with the request id, cache state, details and
        // request key.
        RequestDescriptor descriptor = new RequestDescriptor(descriptorTarget, id, cacheState, details, requestKey);
        StateTracker stateTracker = (StateTracker) this.stateTracker.get();
        int setHint = FrozenSet.SIZE_HINT;
        // Capacity 2 matches the build: the base listener set is merged in, then one
        // ExecutorBinding pairs the request watcher with the main executor.
        FrozenSetBuilder listenerBuilder = new FrozenSetBuilder(2);
        listenerBuilder.addAll(this.requestComponent.baseConfig.listeners);
        RequestWatcher watcher = (RequestWatcher) this.requestComponent.watcherSource.get();
        TaskExecutor mainExecutor = TaskExecutors.main;
        NullChecks.check(mainExecutor);
        listenerBuilder.add(new ExecutorBinding(watcher, mainExecutor));
        FrozenSet listeners = listenerBuilder.build();
        ListenerSet listenerSet = new ListenerSet(listeners);
        FilterEmitter filterEmitter = (FilterEmitter) this.filterEmitter.get();
        AdListenerBundle bundle = new AdListenerBundle(spec, target, requestEmitter, closeEmitter, userConfig, descriptor, stateTracker, listenerSet, filterEmitter);
        Context context = (Context) this.requestComponent.contextSource.get();
        ValueSource loaderSource = loaderState;
        BaseAdModule module = this.scope;
        ViewHolder viewHolder = module.viewHolder;
        ViewConfig viewConfig = module.viewConfig;
        // Capacity 3 matches the build: the module's listeners for the current loader state, then
        // the endpoint and extras emitters, each bound to the worker executor.
        FrozenSetBuilder bindingBuilder = new FrozenSetBuilder(3);
        LoaderState loader = (LoaderState) loaderSource.get();
        // The listener set depends on the LoaderState value just obtained, so loaderState's get()
        // must run before this call.
        Set loaderListeners = this.scope.listenersFor(loader);
        NullChecks.check(loaderListeners);
        bindingBuilder.addAll(loaderListeners);
        EndpointEmitter endpointEmitter = (EndpointEmitter) this.endpointEmitter.get();
        TaskExecutor workerExecutor = TaskExecutors.worker;
        bindingBuilder.add(new ExecutorBinding(endpointEmitter, workerExecutor));
        ExtrasEmitter extrasEmitter = (ExtrasEmitter) this.extrasEmitter.get();
        bindingBuilder.add(new ExecutorBinding(extrasEmitter, workerExecutor));
        FrozenSet bindings = bindingBuilder.build();
        BindingSet bindingSet = new BindingSet(bindings);
        OpenEmitter openEmitter = (OpenEmitter) this.openEmitter.get();
        LoggingEmitter loggingEmitter = (LoggingEmitter) this.requestComponent.loggingEmitterSource.get();
        ChainEmitter chainEmitter = (ChainEmitter) this.chainEmitter.get();
        RequestTarget sessionTarget = (RequestTarget) requestConfig.target;
        NullChecks.check(sessionTarget);
        NetworkMonitor monitor = (NetworkMonitor) appComponent.networkMonitorSource.get();
        LocaleInfo locale = (LocaleInfo) this.requestComponent.localeSource.get();
        return new AdSession(bundle, context, viewHolder, viewConfig, bindingSet, openEmitter, loggingEmitter, chainEmitter, sessionTarget, monitor, locale);
    }

    /**
     * Exposes the gateway source wired near the end of the constructor, cast to AdController.
     */
    @Override
    public final AdController getController() {
        return (AdController) controller.get();
    }

    /**
     * Each of these getters calls get() on one field and casts the result. A source yielding
     * another type fails with ClassCastException at the call.
     */
    public final FailureEmitter getFailureEmitter() {
        return (FailureEmitter) failureEmitter.get();
    }

    public final RequestEmitter getRequestEmitter() {
        return (RequestEmitter) requestEmitter.get();
    }

    public final ImpressionEmitter getImpressionEmitter() {
        return (ImpressionEmitter) impressionEmitter.get();
    }

    public final StorageManager getStorageManager() {
        return (StorageManager) storageManager.get();
    }

    /**
     * The event graph is built from all eleven channel sources, so its value reflects the whole
     * wiring.
     */
    public final EventGraph getEventGraph() {
        return (EventGraph) eventGraph.get();
    }

    @Override
    public final LoadEmitter getLoadEmitter() {
        return (LoadEmitter) loadEmitter.get();
    }

    @Override
    public final ClickEmitter getClickEmitter() {
        return (ClickEmitter) clickEmitter.get();
    }

    @Override
    public final ResumeEmitter getResumeEmitter() {
        return (ResumeEmitter) resumeEmitter.get();
    }

    @Override
    public final GateEmitter getGateEmitter() {
        return (GateEmitter) gateEmitter.get();
    }
}
