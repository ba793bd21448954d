/*
 * Builds a dependency graph in the constructor and hands out objects resolved from it. Values from
 * the CoreModule and RenderComponent, plus objects made from the request, environment and
 * settings, are wrapped with Providers.create into the Provider fields, and later providers are
 * built from earlier ones. Many providers are grouped: an entry list and a set list are filled,
 * joined in a ListPair and passed to one aggregate factory. The public methods only resolve these
 * providers. createStateBundle and createStateSnapshot pass the same ten values to different
 * result types, createPresenter assembles an AdSession and a Presenter, and the getters cast
 * single providers.
 */
package app.ads;

import android.content.Context;

import androidx.appcompat.widget.m_2;

import java.util.List;
import java.util.Set;

import builders.SetBuilder;
import checks.Checks;
import collect.Collector;
import common.Defaults;
import common.Slots;
import factories.Binder;
import factories.Producer;
import factories.Qualifier;
import factories.Registrar;
import holders.Holders;
import pools.Pool;
import wrappers.Wrapper;

public final class AppComponent5 extends BaseComponent2 {

    public final CoreModule appConfig;
    public final RenderComponent userConfig;
    public final ObjectGraph request;
    public final AppContext environment;
    public final Settings settings;
    public final ClockHolder clockHolder;

    public final Provider tracker;
    public final Provider aggregator;
    public final Provider preferences;
    public final Provider supplier;
    public final Provider factory;
    public final Provider cache;
    public final Provider locator;
    public final Provider builder;
    public final Provider initializer;
    public final Provider registry;
    public final Provider timeline;
    public final Provider timelineLocator;
    public final Provider lazyContext;
    public final Provider holder;
    public final Provider scanner;
    public final Provider pipeline;
    public final Provider renderEngine;
    public final Provider decoder;
    public final Provider sender;
    public final Provider wrapper;
    public final Provider resolver;
    public final Provider reader;
    public final Provider merger;
    public final Provider joiner;
    public final Provider repository;
    public final Provider dispatcher;
    public final Provider session;
    public final Provider eventMonitor;
    public final Provider emitter;
    public final Provider sharedPreferencesCredentialEntryPropertiesMapper;
    public final Provider mapper;
    public final Provider splitter;
    public final Provider linker;
    public final Provider linkSupplier;
    public final Provider sessionTask;
    public final Provider notifier;
    public final Provider qualifiedResolver;
    public final Provider clockTracker;
    public final Provider parser;
    public final Provider filter;
    public final Provider messageStore;
    public final Provider wrappedState;
    public final Provider watcher;
    public final Provider reportSource;
    public final Provider pushHandler;
    public final Provider zipper;
    public final Provider pushQueue;
    public final Provider timelineDecoder;
    public final Provider recorder;
    public final Provider qualifier;
    public final Provider uploadTask;
    public final Provider builderWatcher;
    public final Provider evaluator;
    public final Provider tracer;
    public final Provider traceTracker;
    public final Provider scrollMapper;
    public final Provider engine;
    public final Provider registryBatcher;
    public final Provider relayMapper;
    public final Provider telemetry;

    public AppComponent5(CoreModule appConfig,
            RenderComponent userConfig,
            ObjectGraph request,
            AppContext environment,
            Settings settings) {
        // appConfig and userConfig are stored first because many later lines read their providers
        // and bindings as this.appConfig and this.userConfig.
        this.appConfig = appConfig;
        this.userConfig = userConfig;
        new ScopeGuard(5);

        this.request = request;
        this.environment = environment;
        this.settings = settings;

        new Pool(9);
        new Slots(6);
        // This one ClockHolder, built from the request, is passed to many of the factories below,
        // so they all share the same instance.
        this.clockHolder = new ClockHolder(request);

        StoreBinding storeBinding = appConfig.storeBinding;
        // Order matters from here on. A factory that reads this.someField before that field is
        // assigned gets null, because Java's definite-assignment check does not cover reads
        // through this. Each provider must therefore be created after every provider it receives.
        this.tracker = Providers.create(new Tracker(userConfig.appContextProvider, this.clockHolder));
        this.aggregator = Providers.create(new Aggregator(this.tracker, 2, 0));
        this.preferences = Providers.create(new Lookup(appConfig.preferencesProvider, 1));
        this.supplier = Providers.create(new Supplier(3, this.clockHolder));
        // The same formatter binding goes to factory here and to sender further down.
        FormatterBinding formatter = Collector.formatter;
        this.factory = Providers.create(new Factory(appConfig.configBinding, this.supplier, formatter, 0));
        this.cache = Providers.create(new Cacher(appConfig.contextBinding, this.factory, 0));
        this.locator = Providers.create(new Locator(this.factory, this.preferences));
        this.builder = Providers.create(new Builder(this.preferences, this.cache, appConfig.clockProvider, this.locator, appConfig.randomProvider, 0));
        // defaults is captured once and later handed to eventMonitor and uploadTask.
        DefaultsBinding defaults = Defaults.binding;
        this.initializer = Providers.create(new Initializer(this.builder, this.supplier));

        // ── registry ────────────────────────────────────────────────────────
        int pairSize = ListPair.initialSize;
        // Each group follows the same pattern: two lists, each sized to the number of adds that
        // follow, joined in a ListPair for one aggregate factory. Here the first list gets 1 item
        // (aggregator) and the second gets 3 (viewFactory, scheduler, initializer). Keep each size
        // argument equal to its add count, as every group in this constructor does.
        List registryEntries = Collector.newList(1);
        List registrySets = Collector.newList(3);
        registrySets.add(userConfig.viewFactory);
        registrySets.add(userConfig.scheduler);
        registryEntries.add(this.aggregator);
        registrySets.add(this.initializer);
        ListPair registryPair = new ListPair(registryEntries, registrySets);
        // registry is read again by registryBatcher near the end, by getRegistry and by
        // createPresenter.
        this.registry = Providers.create(new Lazy(5, registryPair));

        // timeline starts from Sentinels.NONE. It is shared by timelineLocator, resolver, reader,
        // splitter, clockTracker, watcher and timelineDecoder, and createPresenter resolves it
        // too.
        this.timeline = Providers.create(Sentinels.NONE);
        this.timelineLocator = Providers.create(new Locator(this.timeline, appConfig.clockProvider, 2));
        // timer goes to the render engine and the sender; counter goes only to the pipeline.
        Timer timer = new Timer(request);
        Counter counter = new Counter(request);
        this.lazyContext = Providers.create(new Lazy(13, appConfig.contextBinding));
        this.holder = Providers.create(Holders.INSTANCE);
        // scanner reads lazyContext and holder, so both are created just above it; engine later
        // receives scanner and holder again.
        this.scanner = Providers.create(new Scanner(appConfig.contextBinding, appConfig.versionBinding, this.lazyContext, this.holder, appConfig.executorProvider, appConfig.schedulerProvider));
        this.pipeline = Providers.create(new Pipeline(appConfig.handlerProvider, appConfig.looperProvider, this.clockHolder, counter, this.scanner, userConfig.contextProvider));
        // selector is shared by the render engine, repository and dispatcher; router is used only
        // by the render engine.
        Router router = new Router(0, environment);
        Selector selector = new Selector(environment);
        // The render engine is never added to a group directly. It is wrapped as engineLookup,
        // engineBatcher, engineRegistrar, engineGatherer, engineLazy and engineUpdater, and each
        // of these goes into a different group.
        this.renderEngine = Providers.create(new Engine(appConfig.contextBinding,
                appConfig.clockProvider,
                appConfig.schedulerProvider,
                timer,
                this.clockHolder,
                userConfig.displayProvider,
                this.pipeline,
                router,
                selector,
                appConfig.loggerProvider,
                userConfig.layoutProvider,
                userConfig.contextProvider,
                userConfig.renderBinding));
        // Local adapters like this one are not fields; they exist only inside the group list they
        // are added to.
        Lookup engineLookup = new Lookup(this.renderEngine, 2, 0);
        this.decoder = Providers.create(new Decoder(this.clockHolder, appConfig.idBinding, 0));
        Batcher decoderBatcher = new Batcher(this.decoder, 3, 0);
        // sender is wrapped four times: wrapper goes into the session, mapper into the session
        // task, zipper into the push queue and qualifier into the upload task.
        this.sender = Providers.create(new Sender(appConfig.contextBinding, appConfig.sharedPreferencesProvider, appConfig.networkProvider, timer, this.clockHolder, appConfig.handlerProvider, formatter));
        this.wrapper = Providers.create(new Wrapper(this.sender, 0));
        this.resolver = Providers.create(new Resolver(this.timeline, appConfig.clockProvider, 0));
        this.reader = Providers.create(new Reader(this.timeline, appConfig.clockProvider, 1));

        // ── merger ──────────────────────────────────────────────────────────
        List mergerEntries = Collector.newList(1);
        List mergerSets = Collector.newList(1);
        mergerSets.add(userConfig.trackerEntry);
        mergerEntries.add(this.reader);
        ListPair mergerPair = new ListPair(mergerEntries, mergerSets);
        // merger reads reader, so the reader line must stay above it; merger reaches the session
        // only through mergerGroup.
        this.merger = Providers.create(new Merger(mergerPair, this.clockHolder, 1));

        Group mergerGroup = new Group(this.merger, 4);
        Batcher engineBatcher = new Batcher(this.renderEngine, 2, 0);
        this.joiner = Providers.create(new Joiner(this.builder, this.supplier));
        this.repository = Providers.create(new Poller(appConfig.contextBinding, appConfig.configBinding, this.clockHolder, selector));
        FallbackBinding fallback = Checks.fallback;
        this.dispatcher = Providers.create(new Dispatcher(appConfig.contextBinding, selector, this.clockHolder, appConfig.configBinding, fallback, this.repository));
        // dispatcher is wrapped three times: dispatcherLazy for the session, dispatcherSupplier
        // for the message store and dispatcherZipper for the report source.
        Lazy dispatcherLazy = new Lazy(this.dispatcher, 7, 0);

        // ── session ─────────────────────────────────────────────────────────
        List sessionEntries = Collector.newList(7);
        // The session group has 7 entries (loadListenerEntry, clickListenerEntry, wrapper,
        // resolver, mergerGroup, engineBatcher, dispatcherLazy) and 3 sets (impressionEntry,
        // errorEntry, joiner).
        List sessionSets = Collector.newList(3);
        sessionEntries.add(userConfig.loadListenerEntry);
        sessionEntries.add(userConfig.clickListenerEntry);
        sessionSets.add(userConfig.impressionEntry);
        sessionSets.add(userConfig.errorEntry);
        sessionEntries.add(this.wrapper);
        sessionEntries.add(this.resolver);
        sessionEntries.add(mergerGroup);
        sessionEntries.add(engineBatcher);
        sessionSets.add(this.joiner);
        sessionEntries.add(dispatcherLazy);
        ListPair sessionPair = new ListPair(sessionEntries, sessionSets);
        this.session = Providers.create(new Registrar(3, sessionPair));

        Packer packer = new Packer(request);
        // eventMonitor needs the finished session, so the session group must be complete before
        // this line. The monitor then feeds connector, monitorUpdater, monitorQualifier,
        // monitorGroup and the handler set in createPresenter.
        this.eventMonitor = Providers.create(new Monitor(this.session, this.clockHolder, appConfig.schedulerProvider, defaults, packer, 0));
        Connector connector = new Connector(environment, this.eventMonitor);
        Enqueuer enqueuer = new Enqueuer(appConfig.contextBinding, userConfig.requestBinding);
        Observer observer = new Observer(environment);
        // emitter reaches the mapper group only as emitterAggregator, and createPresenter also
        // resolves it directly.
        this.emitter = Providers.create(new Emitter(enqueuer, appConfig.contextBinding, appConfig.workerProvider, observer, fallback));
        Aggregator emitterAggregator = new Aggregator(this.emitter);

        // ── preferences mapper ──────────────────────────────────────────────
        List mapperEntries = Collector.newList(5);
        // This group has 5 entries and 3 sets; connector is how eventMonitor enters it.
        List mapperSets = Collector.newList(3);
        mapperEntries.add(this.userConfig.openEntry);
        mapperSets.add(this.userConfig.closeEntry);
        mapperSets.add(this.userConfig.leaveEntry);
        mapperEntries.add(this.timelineLocator);
        mapperEntries.add(engineLookup);
        mapperEntries.add(decoderBatcher);
        mapperSets.add(connector);
        mapperEntries.add(emitterAggregator);
        ListPair mapperPair = new ListPair(mapperEntries, mapperSets);
        // This aggregate is read by wrappedState, by engine and by both state methods.
        this.sharedPreferencesCredentialEntryPropertiesMapper = Providers.create(new Aggregator(3, mapperPair));

        this.mapper = Providers.create(new Mapper(this.sender, 0));
        this.splitter = Providers.create(new Splitter(this.timeline, this.appConfig.clockProvider, 0));
        this.linker = Providers.create(new Linker(this.appConfig.cacheProvider, this.userConfig.requestBinding, 0));
        this.linkSupplier = Providers.create(new Supplier(this.linker, 0));
        Registrar engineRegistrar = new Registrar(this.renderEngine, 1);

        // ── session task ────────────────────────────────────────────────────
        List taskEntries = Collector.newList(5);
        // The session-task group takes showEntry, hideEntry, mapper, splitter and engineRegistrar
        // as entries, and resumeEntry, pauseEntry and linkSupplier as sets.
        List taskSets = Collector.newList(3);
        taskEntries.add(this.userConfig.showEntry);
        taskEntries.add(this.userConfig.hideEntry);
        taskSets.add(this.userConfig.resumeEntry);
        taskSets.add(this.userConfig.pauseEntry);
        taskEntries.add(this.mapper);
        taskEntries.add(this.splitter);
        taskSets.add(this.linkSupplier);
        taskEntries.add(engineRegistrar);
        ListPair taskPair = new ListPair(taskEntries, taskSets);
        this.sessionTask = Providers.create(new Gatherer(3, taskPair));

        // ── notifier ────────────────────────────────────────────────────────
        Gatherer engineGatherer = new Gatherer(this.renderEngine, 2, 0);
        List notifierEntries = Collector.newList(1);
        List notifierSets = Collector.newList(1);
        notifierSets.add(this.userConfig.rewardEntry);
        notifierEntries.add(engineGatherer);
        ListPair notifierPair = new ListPair(notifierEntries, notifierSets);
        this.notifier = Providers.create(new Group(notifierPair, 6, 0));

        // Unlike resolver above, this Resolver takes clockHolder and the looper provider instead
        // of timeline.
        this.qualifiedResolver = Providers.create(new Resolver(this.clockHolder, this.appConfig.looperProvider, 1));
        Qualifier resolverQualifier = new Qualifier(this.qualifiedResolver, 2, 0);
        List videoEntries = Collector.newList(1);
        Collector.newList(1).add(this.userConfig.videoEntry);
        videoEntries.add(resolverQualifier);
        int nextPairSize = ListPair.initialSize;
        // clockTracker is the only entry in the parser group below.
        this.clockTracker = Providers.create(new Tracker(this.timeline, this.appConfig.clockProvider, 1));

        // ── parser ──────────────────────────────────────────────────────────
        List parserEntries = Collector.newList(1);
        List parserSets = Collector.newList(1);
        parserSets.add(this.userConfig.metadataEntry);
        parserEntries.add(this.clockTracker);
        ListPair parserPair = new ListPair(parserEntries, parserSets);
        // parser is read by engine and by both state methods.
        this.parser = Providers.create(new Hook(1, parserPair));

        // filter wraps tracker, the first provider this constructor created.
        this.filter = Providers.create(new Filter(this.tracker));
        Lazy engineLazy = new Lazy(this.renderEngine, 3);
        Supplier dispatcherSupplier = new Supplier(this.dispatcher, 8, 0);
        // This second Poller shares configBinding and clockHolder with repository. It takes the
        // app-context provider and the request binding instead of contextBinding and selector, and
        // it joins only the message store.
        Poller contextPoller = new Poller(this.userConfig.appContextProvider, this.appConfig.configBinding, this.clockHolder, this.userConfig.requestBinding);

        // ── message store ───────────────────────────────────────────────────
        // 8 single providers, 4 set providers
        SetBuilder storeBuilder = new SetBuilder(8, 4);
        storeBuilder.add(this.userConfig.startEntry);
        storeBuilder.addAll(this.userConfig.stopEntry);
        storeBuilder.add(this.userConfig.muteEntry);
        storeBuilder.add(this.userConfig.unmuteEntry);
        storeBuilder.addAll(this.userConfig.playEntry);
        storeBuilder.addAll(this.userConfig.endEntry);
        storeBuilder.addAll(this.userConfig.bufferEntry);
        storeBuilder.add(this.userConfig.seekEntry);
        storeBuilder.add(this.filter);
        storeBuilder.add(engineLazy);
        storeBuilder.add(dispatcherSupplier);
        storeBuilder.add(contextPoller);
        // build returns a ListPair, the same shape the hand-built groups produce.
        ListPair storePair = storeBuilder.build();
        // messageStore is resolved by both state methods and by createPresenter.
        this.messageStore = Providers.create(new Grouper(storePair, 1));

        // wrappedState reaches the report source only through wrappedLazy.
        this.wrappedState = Providers.create(new Wrapper(this.sharedPreferencesCredentialEntryPropertiesMapper, 3, 0));
        Lazy wrappedLazy = new Lazy(this.wrappedState, 4, 0);
        this.watcher = Providers.create(new Watcher(this.timeline, this.appConfig.clockProvider, 1));
        Zipper dispatcherZipper = new Zipper(this.dispatcher, 3, 0);

        // ── report source ───────────────────────────────────────────────────
        List reportEntries = Collector.newList(3);
        List reportSets = Collector.newList(1);
        reportSets.add(this.userConfig.visibilityEntry);
        reportEntries.add(wrappedLazy);
        reportEntries.add(this.watcher);
        reportEntries.add(dispatcherZipper);
        ListPair reportPair = new ListPair(reportEntries, reportSets);
        // reportSource is read by engine, by telemetry and by both state methods.
        this.reportSource = Providers.create(new Wrapper(reportPair, 7, 0));

        // ── push handler ────────────────────────────────────────────────────
        List handlerEntries = Collector.newList(0);
        // This group has no entries and one set, so pushHandler is built from
        // userConfig.adapterEntry alone.
        List handlerSets = Collector.newList(1);
        handlerSets.add(this.userConfig.adapterEntry);
        ListPair handlerPair = new ListPair(handlerEntries, handlerSets);
        this.pushHandler = Providers.create(new Inspector(handlerPair));

        // ── push queue ──────────────────────────────────────────────────────
        this.zipper = Providers.create(new Zipper(this.sender, 0));
        Updater monitorUpdater = new Updater(this.eventMonitor, 4);
        List queueEntries = Collector.newList(1);
        List queueSets = Collector.newList(1);
        queueEntries.add(this.zipper);
        queueSets.add(monitorUpdater);
        ListPair queuePair = new ListPair(queueEntries, queueSets);
        // pushQueue combines zipper, which wraps sender, with an Updater over eventMonitor.
        this.pushQueue = Providers.create(new Aggregator(4, queuePair));

        // This Decoder works over timeline and the clock, unlike decoder above, which takes
        // clockHolder and idBinding.
        this.timelineDecoder = Providers.create(new Decoder(this.timeline, this.appConfig.clockProvider, 1));
        Updater engineUpdater = new Updater(this.renderEngine, 1, 0);
        Qualifier monitorQualifier = new Qualifier(this.eventMonitor, 5, null);
        this.recorder = Providers.create(new Transformer(this.appConfig.contextBinding, this.userConfig.contextProvider, 3));
        // recorder is also resolved in createPresenter and is wrapped as recorderLookup in the
        // telemetry group.
        Registrar recorderRegistrar = new Registrar(this.recorder, 6, 0);

        // ── upload task ─────────────────────────────────────────────────────
        List delegateEntries = Collector.newList(3);
        List delegateSets = Collector.newList(2);
        delegateSets.add(this.userConfig.tapEntry);
        delegateEntries.add(this.timelineDecoder);
        delegateEntries.add(engineUpdater);
        delegateSets.add(monitorQualifier);
        delegateEntries.add(recorderRegistrar);
        ListPair delegatePair = new ListPair(delegateEntries, delegateSets);
        // delegator is not a field; uploadTask is the only thing that holds it.
        Delegator delegator = new Delegator(delegatePair);
        this.qualifier = Providers.create(new Qualifier(this.sender, 3, 0));
        List qualifierEntries = Collector.newList(1);
        List qualifierSets = Collector.newList(0);
        qualifierEntries.add(this.qualifier);
        ListPair qualifierPair = new ListPair(qualifierEntries, qualifierSets);
        // uploadTask is resolved by both state methods and by createPresenter.
        this.uploadTask = Providers.create(new Producer(delegator, qualifierPair, defaults, this.appConfig.schedulerProvider, 2));

        // ── evaluator ───────────────────────────────────────────────────────
        this.builderWatcher = Providers.create(new Watcher(this.builder, this.supplier));
        // The evaluator group has no entries and three sets: swipeEntry, builderWatcher and this
        // monitorGroup.
        Group monitorGroup = new Group(this.eventMonitor, 7, null);
        List evaluatorEntries = Collector.newList(0);
        List evaluatorSets = Collector.newList(3);
        evaluatorSets.add(this.userConfig.swipeEntry);
        evaluatorSets.add(this.builderWatcher);
        evaluatorSets.add(monitorGroup);
        ListPair evaluatorPair = new ListPair(evaluatorEntries, evaluatorSets);
        this.evaluator = Providers.create(new Evaluator(this.userConfig.appContextProvider, evaluatorPair, this.clockHolder, 2));
        // tracer must come before traceTracker, which reads it; engine receives both.
        this.tracer = Providers.create(new Tracer(this.userConfig.appContextProvider, this.appConfig.configBinding, this.clockHolder));
        this.traceTracker = Providers.create(new Tracker(this.userConfig.appContextProvider, this.tracer));

        // ── scroll mapper ───────────────────────────────────────────────────
        Binder binder = new Binder(environment, this.appConfig.clockProvider);
        // binder, built from environment and the clock, is the scroll mapper's only entry.
        List scrollEntries = Collector.newList(1);
        List scrollSets = Collector.newList(1);
        scrollSets.add(this.userConfig.scrollEntry);
        scrollEntries.add(binder);
        ListPair scrollPair = new ListPair(scrollEntries, scrollSets);
        // scrollMapper is the last group engine needs. The Coordinator created next takes 18
        // dependencies, all of them already assigned, and getEngine returns what it resolves to.
        this.scrollMapper = Providers.create(new Mapper(scrollPair, 5, 0));

        // ── engine ──────────────────────────────────────────────────────────
        this.engine = Providers.create(new Coordinator(this.sessionTask,
                this.sharedPreferencesCredentialEntryPropertiesMapper,
                this.userConfig.stateProvider,
                this.reportSource,
                this.userConfig.orientationProvider,
                this.appConfig.clockProvider,
                this.evaluator,
                this.builder,
                this.traceTracker,
                this.tracer,
                this.appConfig.loggerProvider,
                this.scrollMapper,
                this.appConfig.handlerProvider,
                this.appConfig.looperProvider,
                this.appConfig.networkProvider,
                this.parser,
                this.scanner,
                this.holder));

        // ── telemetry ───────────────────────────────────────────────────────
        this.registryBatcher = Providers.create(new Batcher(4, this.registry));
        // registryBatcher wraps registry and enters the relay group only through batcherRelay,
        // alongside recorderLookup.
        Relay batcherRelay = new Relay(this.registryBatcher, 2);
        Lookup recorderLookup = new Lookup(this.recorder, 4, null);
        List relayEntries = Collector.newList(1);
        List relaySets = Collector.newList(1);
        relaySets.add(batcherRelay);
        relayEntries.add(recorderLookup);
        ListPair relayPair = new ListPair(relayEntries, relaySets);
        this.relayMapper = Providers.create(new Mapper(relayPair, 6, 0));
        // telemetry, the last provider created, joins reportSource and relayMapper, and
        // getTelemetry returns it.
        this.telemetry = Providers.create(new Joiner(this.reportSource, this.relayMapper, 2));
    }

    /**
     * Resolves ten providers in argument order, which Java evaluates left to right, and casts each
     * result. The orientation state comes straight from userConfig instead of from a field of this
     * class.
     */
    public final StateBundle createStateBundle() {
        return new StateBundle((SessionTask) sessionTask.get(), (Parser) parser.get(), (Session) session.get(), (PreferencesMapper) sharedPreferencesCredentialEntryPropertiesMapper.get(), (MessageStore) messageStore.get(), (OrientationState) userConfig.orientationProvider.get(), (ReportSource) reportSource.get(), (PushHandler) pushHandler.get(), (PushQueue) pushQueue.get(), (UploadTask) uploadTask.get());
    }

    /**
     * Takes exactly the same ten resolved values as createStateBundle; only the result type
     * differs.
     */
    public final StateSnapshot createStateSnapshot() {
        return new StateSnapshot((SessionTask) sessionTask.get(), (Parser) parser.get(), (Session) session.get(), (PreferencesMapper) sharedPreferencesCredentialEntryPropertiesMapper.get(), (MessageStore) messageStore.get(), (OrientationState) userConfig.orientationProvider.get(), (ReportSource) reportSource.get(), (PushHandler) pushHandler.get(), (PushQueue) pushQueue.get(), (UploadTask) uploadTask.get());
    }

    /**
     * Builds the result in two halves. The first half is an AdSession made from the request's
     * target and config, registry, messages, format, a RequestInfo, timeline, a listener group and
     * notifier. The second half is the Presenter, which wraps that session with context, adapter,
     * position, a connection, options, a handler group, the upload task and flags. Every request
     * field and thread target goes through Checks.notNull before use; request.config and
     * request.target are each read and checked twice.
     */
    @Override
    public final Presenter createPresenter() {
        Target target = (Target) this.request.target;
        Checks.notNull(target);
        Configuration configuration = (Configuration) this.request.config;
        Checks.notNull(configuration);
        Registry registryState = (Registry) registry.get();
        MessageStore messages = (MessageStore) messageStore.get();
        Format format = this.userConfig.adConfig.format;
        Configuration infoConfiguration = (Configuration) this.request.config;
        Checks.notNull(infoConfiguration);
        String name = this.request.name;
        Parameters parameters = (Parameters) this.userConfig.parametersProvider.get();
        Descriptor descriptor = this.request.describe();
        String requestId = (String) this.userConfig.requestIdProvider.get();
        RequestInfo requestInfo = new RequestInfo(infoConfiguration, name, parameters, descriptor, requestId);
        Timeline timelineState = (Timeline) timeline.get();
        int setCount = ListenerSet.count;
        // The size 2 matches the one addAll and one add that follow; handlers below uses 3 for one
        // addAll and two adds.
        ListenerSetBuilder listeners = new ListenerSetBuilder(2);
        listeners.addAll(this.userConfig.adConfig.extraListeners);
        Reporter reporter = (Reporter) this.userConfig.monitorProvider.get();
        ThreadTarget mainThread = Threads.main;
        Checks.notNull(mainThread);
        // The reporter is attached to the main thread target, while the emitter and recorder
        // handlers below use the background one.
        listeners.add(new ListenerPair(reporter, mainThread));
        ListenerSet listenerSet = listeners.build();
        ListenerGroup listenerGroup = new ListenerGroup(listenerSet);
        Notifier notifierState = (Notifier) notifier.get();
        AdSession adSession = new AdSession(target, configuration, registryState, messages, format, requestInfo, timelineState, listenerGroup, notifierState);

        Context context = (Context) this.userConfig.appContextProvider.get();
        Adapter adapter = this.environment.adapter;
        int position = this.settings.position;
        Network network = (Network) this.appConfig.networkProvider.get();
        Target networkTarget = (Target) this.request.target;
        Checks.notNull(networkTarget);
        // Built from the resolved network and a fresh, null-checked read of request.target.
        m_2 connection = new m_2(network, networkTarget);
        Options options = this.environment.options;
        ListenerSetBuilder handlers = new ListenerSetBuilder(3);
        EventMonitor monitor = (EventMonitor) eventMonitor.get();
        // These are the listeners registered in environment for this monitor instance; a null set
        // is rejected before addAll.
        Set monitorListeners = this.environment.listenersFor(monitor);
        Checks.notNull(monitorListeners);
        handlers.addAll(monitorListeners);
        EmitterState emitterState = (EmitterState) emitter.get();
        ThreadTarget background = Threads.background;
        handlers.add(new ListenerPair(emitterState, background));
        Recorder recorderState = (Recorder) recorder.get();
        handlers.add(new ListenerPair(recorderState, background));
        ListenerSet handlerSet = handlers.build();
        HandlerGroup handlerGroup = new HandlerGroup(handlerSet);
        UploadTask upload = (UploadTask) uploadTask.get();
        // Only the flags field of the resolved FlagState is passed on.
        Flags flags = ((FlagState) this.appConfig.flagsProvider.get()).flags;
        return new Presenter(adSession, context, adapter, position, connection, options, handlerGroup, upload, flags);
    }

    /**
     * Each getter resolves its provider on every call and casts the result, so a provider that
     * yields another type throws ClassCastException at the cast.
     */
    public final EngineController getEngine() {
        return (EngineController) engine.get();
    }

    public final Repository getRepository() {
        return (Repository) repository.get();
    }

    @Override
    public final Session getSession() {
        return (Session) session.get();
    }

    @Override
    public final Telemetry getTelemetry() {
        return (Telemetry) telemetry.get();
    }

    public final Registry getRegistry() {
        return (Registry) registry.get();
    }
}
