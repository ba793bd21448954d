/*
 * Builds a fixed graph of providers in the constructor from a core module, app dependencies, a
 * host object graph and a holder, then hands out objects assembled from that graph. The
 * constructor creates each provider after the providers it takes. It groups related providers into
 * ProviderSets made of individual sources and collection sources. It joins the loader and
 * renderer, which need each other, through a DelegateProvider. The public methods call get on
 * those providers and combine the results. mainListeners builds a listener set that eventBundle,
 * extendedEventBundle and viewBinder each request anew, while the remaining accessors return
 * single graph members.
 */
package app.ads;

import android.content.Context;
import android.view.View;

import base.Constants;
import base.Setting;
import binding.IndexedFactory;
import checks.NullChecks;
import client.ClientInfo;
import collect.ListUtil;
import common.Sources;
import factories.DefaultFactories;
import registry.Option;
import setup.ProviderSetBuilder;
import wiring.CompositeFactory;
import wiring.ForwardingFactory;
import wiring.RelayFactory;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Every field is final, so each is assigned exactly once in the constructor. hostContext,
 * hostSettings, hostInfo, holderState and holderBinding are factories built directly on host or
 * holder rather than wrapped in Providers.singleton. Each of them is passed into several of the
 * providers below.
 */
public final class AppComponent4 extends BaseComponent {
    public final CoreModule module;
    public final AppDeps deps;
    /**
     * Supplies viewConfig, view, layoutSpec and layoutInfo to viewBinder, and createMainListeners
     * to mainListeners.
     */
    public final Holder holder;
    /**
     * Besides backing the host factories, host is read directly for requestInfo, config, name and
     * details in the accessor methods.
     */
    public final ObjectGraph host;
    public final HostContextFactory hostContext;
    public final Provider pairedContext;
    public final Provider contextAggregate;
    public final Provider options;
    public final Provider config;
    public final Provider request;
    public final Provider pipeline;
    public final Provider monitor;
    public final Provider requestCoordinator;
    public final Provider coordinatorBinding;
    public final HolderBinding holderBinding;
    public final Provider dispatchListeners;
    public final Provider stateTracker;
    public final Provider stateMonitor;
    public final HostSettingsFactory hostSettings;
    public final HostInfoFactory hostInfo;
    public final Provider dispatcher;
    public final Provider defaultInstance;
    public final Provider reporting;
    public final Provider reporter;
    public final HolderStateFactory holderState;
    public final Provider eventHandler;
    public final Provider signal;
    public final Provider aggregateListeners;
    public final Provider session;
    public final Provider sessionRouting;
    public final Provider tracking;
    public final Provider channel;
    public final Provider channelSettings;
    public final Provider selectionListeners;
    public final Provider scheduler;
    public final Provider viewTracker;
    public final Provider sessionIndex;
    public final Provider link;
    public final Provider status;
    public final Provider changes;
    public final Provider completion;
    public final Provider forwardListeners;
    public final Provider groupListeners;
    public final Provider hostLink;
    public final Provider relayListeners;
    public final Provider pairedState;
    public final Provider historyListeners;
    public final Provider stateBinding;
    public final Provider bundle;
    public final Provider visibilityMonitor;
    public final Provider contextEntry;
    public final Provider aggregateIndex;
    public final Provider stateWatcher;
    public final Provider indexedListeners;
    public final Provider outputListeners;
    public final Provider sessionScope;
    public final Provider scopeListeners;
    public final Provider stateSignal;
    public final Provider sessionRelay;
    public final Provider compositeListeners;
    /**
     * Kept as a field so viewBinder can wrap it with Providers.lazy after the constructor has
     * attached the renderer.
     */
    public final DelegateProvider rendererDelegate;
    public final Provider ledger;
    public final Provider coordinatorWatch;
    public final Provider exchangeListeners;
    public final Provider timeline;
    public final Provider timelinePair;
    public final Provider routing;
    public final Provider gateway;

    /**
     * Order matters here: a field read before it is assigned is still null in Java. Moving a line
     * above a provider it uses would therefore pass null into that factory. For example, request
     * takes config, pipeline takes request, and requestCoordinator takes pipeline and monitor, so
     * these four must stay in this sequence.
     */
    public AppComponent4(CoreModule module, AppDeps deps, ObjectGraph host, Holder holder) {
        this.module = module;
        this.deps = deps;
        new IntSetting(5);
        new Setting(11);
        this.holder = holder;
        this.host = host;
        new Option(9);
        new Setting(6);
        this.hostContext = new HostContextFactory(host);
        SharedSource sharedSource = module.sharedSource;
        // Pairs deps.context with hostContext. The pair is reused by contextAggregate for the
        // dispatch set and by contextEntry for the main set and mainListeners.
        pairedContext = Providers.singleton(new PairFactory(deps.context, this.hostContext));
        contextAggregate = Providers.singleton(new AggregateFactory(pairedContext, 2, 0));
        options = Providers.singleton(new OptionsFactory(module.optionsSource, 1));
        config = Providers.singleton(new ConfigFactory(3, this.hostContext));
        // This one source is shared by request and, much later, by session.
        SharedSource defaultSource = Sources.DEFAULT;
        request = Providers.singleton(new RequestFactory(module.environment, config, defaultSource, 0));
        pipeline = Providers.singleton(new PipelineFactory(module.appInfo, request, 0));
        monitor = Providers.singleton(new MonitorFactory(request, options));
        // With config, requestCoordinator is taken by coordinatorBinding, completion and
        // coordinatorWatch. It is also taken directly by gateway and coreEventBundle.
        requestCoordinator = Providers.singleton(new CoordinatorFactory(options, pipeline, module.executor, monitor, module.timer, 0));
        // Held until compositeListeners, the only consumer of this source.
        ConstantSource constantSource = Constants.DEFAULT;
        coordinatorBinding = Providers.singleton(new BindingFactory(requestCoordinator, config));
        // holderBinding is taken by bindingEntry, eventHandler, scheduler, viewTracker, loader and
        // handoff. It must therefore exist before any of them.
        holderBinding = new HolderBinding(holder);
        HolderBindingWrapper bindingWrapper = new HolderBindingWrapper(holderBinding);
        EntryFactory bindingEntry = new EntryFactory(bindingWrapper, 7);
        int setMarker = ProviderSet.MARKER;
        // Each set takes its individual providers first and its collection providers second.
        List dispatchSingles = ListUtil.withCapacity(2);
        List dispatchCollections = ListUtil.withCapacity(3);
        dispatchCollections.add(deps.dispatchEntries);
        dispatchCollections.add(deps.extraDispatchEntries);
        dispatchSingles.add(contextAggregate);
        // A provider's position is fixed by add order within its own list alone. Interleaving
        // calls to the two lists does not change either list.
        dispatchCollections.add(coordinatorBinding);
        dispatchSingles.add(bindingEntry);
        ProviderSet dispatchSet = new ProviderSet(dispatchSingles, dispatchCollections);
        dispatchListeners = Providers.singleton(new DispatchFactory(5, dispatchSet));
        // One tracker is shared by stateMonitor, tracking, link, status, pairedState,
        // stateBinding, stateWatcher and stateSignal, and each of these pairs it with
        // module.executor. The presenter and viewBinder read the same instance.
        stateTracker = Providers.singleton(StateTrackerFactory.INSTANCE);
        stateMonitor = Providers.singleton(new MonitorFactory(stateTracker, module.executor, 2));
        hostSettings = new HostSettingsFactory(host);
        hostInfo = new HostInfoFactory(host);
        dispatcher = Providers.singleton(new DispatchFactory(13, module.appInfo));
        defaultInstance = Providers.singleton(DefaultFactories.INSTANCE);
        reporting = Providers.singleton(new ReportingFactory(module.appInfo, module.storage, dispatcher, defaultInstance, module.preferences, module.clock));
        reporter = Providers.singleton(new ReporterFactory(module.reportingConfig, module.reportingEndpoint, this.hostContext, hostInfo, reporting, deps.reportingSettings));
        holderState = new HolderStateFactory(holder);
        // eventHandler reaches the graph in six wrapped forms: handlerEntry, handlerForward,
        // handlerRecord, handlerSelection, handlerBundle and handlerDispatch. Each form goes into
        // a different set. mainListeners also registers the handler itself.
        eventHandler = Providers.singleton(new EventHandlerFactory(module.appInfo, module.executor, module.clock, hostSettings, this.hostContext, deps.handlerOptions, reporter, holderState, holderBinding, module.flags, deps.handlerExtras, deps.reportingSettings, deps.timing));
        // Local wrappers like this one are held only by the set that receives them and are not
        // stored in fields.
        OptionsFactory handlerEntry = new OptionsFactory(eventHandler, 2, 0);
        signal = Providers.singleton(new SignalFactory(this.hostContext, module.timeSource, 0));
        EntryFactory signalEntry = new EntryFactory(signal, 3, 0);
        List aggregateSingles = ListUtil.withCapacity(4);
        List aggregateCollections = ListUtil.withCapacity(2);
        aggregateSingles.add(deps.aggregateEntry);
        aggregateCollections.add(deps.aggregateEntries);
        aggregateCollections.add(deps.extraAggregateEntries);
        aggregateSingles.add(stateMonitor);
        aggregateSingles.add(handlerEntry);
        aggregateSingles.add(signalEntry);
        // Four individual providers (deps.aggregateEntry, stateMonitor, handlerEntry, signalEntry)
        // and two collections, matching the capacities 4 and 2.
        ProviderSet aggregateSet = new ProviderSet(aggregateSingles, aggregateCollections);
        aggregateListeners = Providers.singleton(new AggregateFactory(3, aggregateSet));
        // session is consumed in four wrapped forms: sessionRouting in the selection set,
        // sessionIndex in the forward set, sessionScope in the scope set and sessionRelay in the
        // composite set.
        session = Providers.singleton(new SessionFactory(module.appInfo, module.sessionConfig, module.connectivity, hostSettings, this.hostContext, module.reportingConfig, defaultSource));
        sessionRouting = Providers.singleton(new RoutingFactory(session, 0));
        tracking = Providers.singleton(new TrackingFactory(stateTracker, module.executor, 0));
        channel = Providers.singleton(new ChannelFactory(module.channelConfig, deps.client, 0));
        channelSettings = Providers.singleton(new ConfigFactory(channel, 0));
        ForwardingFactory handlerForward = new ForwardingFactory(eventHandler, 1);
        List selectionSingles = ListUtil.withCapacity(5);
        List selectionCollections = ListUtil.withCapacity(3);
        selectionSingles.add(deps.selectionEntry);
        selectionSingles.add(deps.extraSelectionEntry);
        selectionCollections.add(deps.selectionEntries);
        selectionCollections.add(deps.extraSelectionEntries);
        selectionSingles.add(sessionRouting);
        selectionSingles.add(tracking);
        selectionCollections.add(channelSettings);
        selectionSingles.add(handlerForward);
        // Five individual providers and three collections. channelSettings is counted among the
        // collections, not the singles.
        ProviderSet selectionSet = new ProviderSet(selectionSingles, selectionCollections);
        selectionListeners = Providers.singleton(new SelectorFactory(3, selectionSet));
        scheduler = Providers.singleton(new SchedulerFactory(module.appInfo, module.environment, this.hostContext, holderBinding));
        // viewTracker takes scheduler, so scheduler must be built first. The tracker then appears
        // as trackerEntry in the forward set, as trackerScope in the main set, and in
        // mainListeners on the ALTERNATE executor.
        viewTracker = Providers.singleton(new ViewTrackerFactory(module.appInfo, holderBinding, this.hostContext, module.environment, scheduler));
        ConfigFactory trackerEntry = new ConfigFactory(viewTracker, 4, 0);
        sessionIndex = Providers.singleton(new IndexedFactory(session, 0));
        link = Providers.singleton(new LinkFactory(stateTracker, module.executor, 0));
        status = Providers.singleton(new StatusFactory(stateTracker, module.executor, 1));
        List changeSingles = ListUtil.withCapacity(1);
        List changeCollections = ListUtil.withCapacity(1);
        changeCollections.add(this.deps.changeEntries);
        changeSingles.add(status);
        ProviderSet changeSet = new ProviderSet(changeSingles, changeCollections);
        // changes combines status with deps.changeEntries. It is reached through changeGroup in
        // the forward set and through changeAggregate in the bundle set.
        changes = Providers.singleton(new ChangeFactory(changeSet, this.hostContext, 1));
        GroupFactory changeGroup = new GroupFactory(changes, 4);
        EntryFactory handlerRecord = new EntryFactory(eventHandler, 2, 0);
        completion = Providers.singleton(new CompletionFactory(requestCoordinator, config));
        List forwardSingles = ListUtil.withCapacity(7);
        List forwardCollections = ListUtil.withCapacity(3);
        forwardSingles.add(this.deps.forwardEntry);
        forwardSingles.add(this.deps.extraForwardEntry);
        forwardCollections.add(this.deps.forwardEntries);
        forwardCollections.add(this.deps.extraForwardEntries);
        forwardSingles.add(trackerEntry);
        forwardSingles.add(sessionIndex);
        forwardSingles.add(link);
        forwardSingles.add(changeGroup);
        forwardSingles.add(handlerRecord);
        forwardCollections.add(completion);
        // The largest set: 7 individual providers and 3 collections. forwardListeners is taken by
        // visibilityMonitor, so it has to be built before that monitor.
        ProviderSet forwardSet = new ProviderSet(forwardSingles, forwardCollections);
        forwardListeners = Providers.singleton(new ForwardingFactory(3, forwardSet));
        SelectorFactory handlerSelection = new SelectorFactory(eventHandler, 2, 0);
        List groupSingles = ListUtil.withCapacity(1);
        List groupCollections = ListUtil.withCapacity(1);
        groupCollections.add(this.deps.groupEntries);
        groupSingles.add(handlerSelection);
        ProviderSet groupSet = new ProviderSet(groupSingles, groupCollections);
        groupListeners = Providers.singleton(new GroupFactory(groupSet, 6, 0));
        hostLink = Providers.singleton(new LinkFactory(this.hostContext, this.module.reportingEndpoint, 1));
        RelayFactory hostLinkRelay = new RelayFactory(hostLink, 2, 0);
        List relaySingles = ListUtil.withCapacity(1);
        List relayCollections = ListUtil.withCapacity(1);
        relayCollections.add(this.deps.relayEntries);
        relaySingles.add(hostLinkRelay);
        ProviderSet relaySet = new ProviderSet(relaySingles, relayCollections);
        // relayListeners joins the relayed hostLink with deps.relayEntries. The loader, viewBinder
        // and coreEventBundle all read it.
        relayListeners = Providers.singleton(new ForwardingFactory(5, relaySet));
        pairedState = Providers.singleton(new PairFactory(stateTracker, this.module.executor, 1));
        List historySingles = ListUtil.withCapacity(1);
        List historyCollections = ListUtil.withCapacity(1);
        historyCollections.add(this.deps.historyEntries);
        historySingles.add(pairedState);
        ProviderSet historySet = new ProviderSet(historySingles, historyCollections);
        historyListeners = Providers.singleton(new HistoryFactory(1, historySet));
        stateBinding = Providers.singleton(new BindingFactory(stateTracker, this.module.executor, 1));
        AggregateFactory changeAggregate = new AggregateFactory(changes, 0);
        List bundleSingles = ListUtil.withCapacity(2);
        List bundleCollections = ListUtil.withCapacity(1);
        bundleCollections.add(this.deps.bundleEntries);
        bundleSingles.add(stateBinding);
        bundleSingles.add(changeAggregate);
        ProviderSet bundleSet = new ProviderSet(bundleSingles, bundleCollections);
        bundle = Providers.singleton(new BundleFactory(bundleSet, 3, null));
        // Takes both forwardListeners and bundle, so it follows both. Its output feeds
        // visibilitySelection in the main set, visibilityRouting in the exchange set, and a
        // DEDICATED-executor entry in mainListeners.
        visibilityMonitor = Providers.singleton(new VisibilityMonitorFactory(this.hostContext, forwardListeners, bundle));
        contextEntry = Providers.singleton(new ContextEntryFactory(pairedContext));
        aggregateIndex = Providers.singleton(new IndexedFactory(aggregateListeners, 3, 0));
        // aggregateListeners is reached a second time here, through aggregateIndex, for the
        // indexed set.
        DispatchFactory indexDispatch = new DispatchFactory(aggregateIndex, 4, 0);
        stateWatcher = Providers.singleton(new WatchFactory(stateTracker, this.module.executor, 1));
        List indexedSingles = ListUtil.withCapacity(2);
        List indexedCollections = ListUtil.withCapacity(1);
        indexedCollections.add(this.deps.indexedEntries);
        indexedSingles.add(indexDispatch);
        indexedSingles.add(stateWatcher);
        ProviderSet indexedSet = new ProviderSet(indexedSingles, indexedCollections);
        indexedListeners = Providers.singleton(new IndexedFactory(indexedSet, 7, 0));
        // No individual providers, only deps.outputEntries, hence capacity 0 for the singles list.
        List outputSingles = ListUtil.withCapacity(0);
        List outputCollections = ListUtil.withCapacity(1);
        outputCollections.add(this.deps.outputEntries);
        ProviderSet outputSet = new ProviderSet(outputSingles, outputCollections);
        outputListeners = Providers.singleton(new OutputFactory(outputSet));
        sessionScope = Providers.singleton(new ScopeFactory(session, 0));
        List scopeSingles = ListUtil.withCapacity(1);
        // The scope set has one individual provider and no collections.
        List scopeCollections = ListUtil.withCapacity(0);
        scopeSingles.add(sessionScope);
        ProviderSet scopeSet = new ProviderSet(scopeSingles, scopeCollections);
        scopeListeners = Providers.singleton(new AggregateFactory(4, scopeSet));
        stateSignal = Providers.singleton(new SignalFactory(stateTracker, this.module.executor, 1));
        BundleFactory handlerBundle = new BundleFactory(eventHandler, 1, 0);
        List deliverySingles = ListUtil.withCapacity(2);
        List deliveryCollections = ListUtil.withCapacity(1);
        deliveryCollections.add(this.deps.deliveryEntries);
        deliverySingles.add(stateSignal);
        deliverySingles.add(handlerBundle);
        ProviderSet deliverySet = new ProviderSet(deliverySingles, deliveryCollections);
        // Kept local: compositeListeners is its only consumer, together with constantSource and
        // module.clock.
        DeliveryFactory delivery = new DeliveryFactory(deliverySet);
        sessionRelay = Providers.singleton(new RelayFactory(session, 3, 0));
        List compositeSingles = ListUtil.withCapacity(1);
        List compositeCollections = ListUtil.withCapacity(0);
        compositeSingles.add(sessionRelay);
        ProviderSet compositeSet = new ProviderSet(compositeSingles, compositeCollections);
        compositeListeners = Providers.singleton(new CompositeFactory(delivery, compositeSet, constantSource, this.module.clock, 2));
        SelectorFactory visibilitySelection = new SelectorFactory(visibilityMonitor, 1);
        ScopeFactory trackerScope = new ScopeFactory(viewTracker, 0, 0);
        ContextListenerFactory contextListener = new ContextListenerFactory(this.deps.context, this.module.environment, this.hostContext, this.deps.client);
        DispatchFactory handlerDispatch = new DispatchFactory(eventHandler, 3);
        // The arguments 8 and 5 match the eight addProvider and five addCollectionProvider calls
        // below. The sources appear in the same order as the entries mainListeners builds, for
        // example primary, set, secondary, tertiary first and the handler last.
        ProviderSetBuilder mainBuilder = new ProviderSetBuilder(8, 5);
        mainBuilder.addProvider(this.deps.primaryListenerEntry);
        mainBuilder.addCollectionProvider(this.deps.listenerEntrySet);
        mainBuilder.addProvider(this.deps.secondaryListenerEntry);
        mainBuilder.addProvider(this.deps.tertiaryListenerEntry);
        mainBuilder.addCollectionProvider(this.deps.bindingEntries);
        mainBuilder.addCollectionProvider(this.deps.extraBindingEntries);
        mainBuilder.addCollectionProvider(this.deps.lateBindingEntries);
        mainBuilder.addProvider(this.deps.finalListenerEntry);
        mainBuilder.addCollectionProvider(visibilitySelection);
        mainBuilder.addProvider(trackerScope);
        mainBuilder.addProvider(contextListener);
        mainBuilder.addProvider(contextEntry);
        mainBuilder.addProvider(handlerDispatch);
        ProviderSet mainSet = mainBuilder.build();
        // Binds the main set to holder. The only consumer is presenter, which in turn feeds only
        // the loader.
        BindingFactory mainBinding = new BindingFactory(holder, mainSet);
        HostDetailsFactory hostDetails = new HostDetailsFactory(host);
        SettingsFactory settings = new SettingsFactory(this.hostContext, hostDetails, this.deps.connectionState, hostInfo, this.deps.label);
        List policySingles = ListUtil.withCapacity(1);
        List policyCollections = ListUtil.withCapacity(1);
        policyCollections.add(this.deps.policyEntries);
        policySingles.add(this.deps.policyEntry);
        ProviderSet policySet = new ProviderSet(policySingles, policyCollections);
        PolicyFactory policy = new PolicyFactory(policySet);
        PresenterFactory presenter = new PresenterFactory(hostSettings, this.hostContext, dispatchListeners, mainBinding, this.deps.input, settings, stateTracker, policy, groupListeners);
        HolderViewFactory holderView = new HolderViewFactory(holder);
        HolderLayoutFactory holderLayout = new HolderLayoutFactory(holder);
        // The loader needs the renderer and the renderer needs the loader, so the renderer is wired in through a delegate.
        rendererDelegate = new DelegateProvider();
        // The loader receives rendererDelegate before any renderer exists. The renderer is then
        // built on loaderWrapper and attached to the delegate below.
        LoaderFactory loader = new LoaderFactory(presenter, this.deps.context, holderView, holderState, holderBinding, holderLayout, this.deps.placement, relayListeners, rendererDelegate, this.module.executor);
        LoaderWrapperFactory loaderWrapper = new LoaderWrapperFactory(loader);
        RendererFactory renderer = new RendererFactory(this.deps.context, this.deps.interaction, this.deps.client, loaderWrapper, this.module.connectivity);
        // Throws IllegalStateException if a target is already attached, so the delegate's target
        // is set at most once.
        if (rendererDelegate.delegate != null) {
            throw new IllegalStateException();
        }
        rendererDelegate.delegate = renderer;
        RoutingFactory visibilityRouting = new RoutingFactory(visibilityMonitor, 2, null);
        AttributionFactory attribution = new AttributionFactory(this.module.appInfo, this.deps.client);
        // attribution combines module.appInfo with deps.client. The ledger is reached only through
        // ledgerIndex in the exchange set.
        ledger = Providers.singleton(new LedgerFactory(attribution, 1));
        IndexedFactory ledgerIndex = new IndexedFactory(ledger, 2, null);
        HandoffFactory handoff = new HandoffFactory(holderBinding, this.module.executor);
        EntryFactory handoffEntry = new EntryFactory(handoff, 1);
        coordinatorWatch = Providers.singleton(new WatchFactory(requestCoordinator, config));
        List exchangeSingles = ListUtil.withCapacity(1);
        // One individual provider (ledgerIndex) and four collections, counting visibilityRouting,
        // handoffEntry and coordinatorWatch among the collections.
        List exchangeCollections = ListUtil.withCapacity(4);
        exchangeCollections.add(this.deps.exchangeEntries);
        exchangeCollections.add(visibilityRouting);
        exchangeSingles.add(ledgerIndex);
        exchangeCollections.add(handoffEntry);
        exchangeCollections.add(coordinatorWatch);
        ProviderSet exchangeSet = new ProviderSet(exchangeSingles, exchangeCollections);
        exchangeListeners = Providers.singleton(new ExchangeFactory(this.deps.context, exchangeSet, this.hostContext, 2));
        timeline = Providers.singleton(new TimelineFactory(this.deps.context, this.module.environment, this.hostContext));
        // Pairs deps.context with timeline, in the same way pairedContext pairs it with
        // hostContext. gateway takes both timelinePair and timeline.
        timelinePair = Providers.singleton(new PairFactory(this.deps.context, timeline));
        GroupFactory auditGroup = new GroupFactory(this.deps.audit, 3, null);
        List routingSingles = ListUtil.withCapacity(1);
        List routingCollections = ListUtil.withCapacity(1);
        routingCollections.add(this.deps.routingEntries);
        routingSingles.add(auditGroup);
        ProviderSet routingSet = new ProviderSet(routingSingles, routingCollections);
        routing = Providers.singleton(new RoutingFactory(routingSet, 5, 0));
        // Built last because its 18 arguments include selection, aggregate, indexed, exchange and
        // history listeners, routing and reporting. All of these must already be assigned.
        gateway = Providers.singleton(new GatewayFactory(selectionListeners, aggregateListeners, this.deps.gatewayConfig, indexedListeners, this.deps.remoteListeners, this.module.executor, exchangeListeners, requestCoordinator, timelinePair, timeline, this.module.flags, routing, this.module.reportingConfig, this.module.reportingEndpoint, this.module.connectivity, historyListeners, reporting, defaultInstance));
    }

    /**
     * Resolves ten listener groups. remote comes from deps rather than this class. The call to
     * mainListeners builds a new listener set and a new ContextHandler on every call.
     */
    public final EventBundle eventBundle() {
        SelectionListeners selection = (SelectionListeners) selectionListeners.get();
        HistoryListeners history = (HistoryListeners) historyListeners.get();
        ForwardListeners forward = (ForwardListeners) forwardListeners.get();
        AggregateListeners aggregate = (AggregateListeners) aggregateListeners.get();
        AppDeps deps = this.deps;
        MainListeners main = mainListeners();
        RemoteListeners remote = (RemoteListeners) deps.remoteListeners.get();
        IndexedListeners indexed = (IndexedListeners) indexedListeners.get();
        OutputListeners output = (OutputListeners) outputListeners.get();
        ScopeListeners scope = (ScopeListeners) scopeListeners.get();
        CompositeListeners composite = (CompositeListeners) compositeListeners.get();
        return new EventBundle(selection, history, forward, aggregate, main, remote, indexed, output, scope, composite);
    }

    /**
     * Passes the same ten values in the same order as eventBundle; only the result type differs. A
     * change to one argument list likely belongs in both.
     */
    public final ExtendedEventBundle extendedEventBundle() {
        SelectionListeners selection = (SelectionListeners) selectionListeners.get();
        HistoryListeners history = (HistoryListeners) historyListeners.get();
        ForwardListeners forward = (ForwardListeners) forwardListeners.get();
        AggregateListeners aggregate = (AggregateListeners) aggregateListeners.get();
        AppDeps deps = this.deps;
        MainListeners main = mainListeners();
        RemoteListeners remote = (RemoteListeners) deps.remoteListeners.get();
        IndexedListeners indexed = (IndexedListeners) indexedListeners.get();
        OutputListeners output = (OutputListeners) outputListeners.get();
        ScopeListeners scope = (ScopeListeners) scopeListeners.get();
        CompositeListeners composite = (CompositeListeners) compositeListeners.get();
        return new ExtendedEventBundle(selection, history, forward, aggregate, main, remote, indexed, output, scope, composite);
    }

    /**
     * Makes 13 add and addAll calls, the number given to ItemSetBuilder. It mixes entries read
     * from deps providers with entries created here on fixed executors: DEFAULT for the signal
     * listener and event handler, DEDICATED for the visibility monitor and context handler, and
     * ALTERNATE for the view tracker. holder turns the built set into MainListeners.
     */
    public final MainListeners mainListeners() {
        AppDeps deps = this.deps;
        int setMarker = ItemSet.MARKER;
        ItemSetBuilder builder = new ItemSetBuilder(13);
        builder.add((ListenerEntry) deps.primaryListenerEntry.get());
        builder.addAll((Iterable) this.deps.listenerEntrySet.get());
        builder.add((ListenerEntry) this.deps.secondaryListenerEntry.get());
        builder.add((ListenerEntry) this.deps.tertiaryListenerEntry.get());
        // The signal listener is expanded by ListenerSets.forListener into a set of entries on the
        // DEFAULT executor, and the whole set is added.
        SignalListener signalListener = (SignalListener) this.deps.signalListener.get();
        ListenerExecutor defaultExecutor = ListenerExecutors.DEFAULT;
        NullChecks.checkNotNull(defaultExecutor);
        Set signalEntries = ListenerSets.forListener(signalListener, defaultExecutor);
        NullChecks.checkNotNull(signalEntries);
        builder.addAll(signalEntries);
        builder.addAll(this.deps.registry.listenerEntries);
        Set emptyEntries = Collections.emptySet();
        NullChecks.checkNotNull(emptyEntries);
        builder.addAll(emptyEntries);
        builder.add((ListenerEntry) this.deps.finalListenerEntry.get());
        // The visibility monitor is wrapped in a single-element set on the DEDICATED executor.
        VisibilityMonitor monitor = (VisibilityMonitor) visibilityMonitor.get();
        ListenerExecutor dedicatedExecutor = ListenerExecutors.DEDICATED;
        Set visibilityEntries = Collections.singleton(new ListenerEntry(monitor, dedicatedExecutor));
        NullChecks.checkNotNull(visibilityEntries);
        builder.addAll(visibilityEntries);
        ViewTracker tracker = (ViewTracker) viewTracker.get();
        builder.add(new ListenerEntry(tracker, ListenerExecutors.ALTERNATE));
        // ContextHandler is built fresh from context, the client module's clientInfo,
        // host.requestInfo and the unit module's unitInfo. The last three are each passed through
        // NullChecks.checkNotNull first. The handler runs on the DEDICATED executor.
        Context context = (Context) this.deps.context.get();
        ClientInfo clientInfo = (ClientInfo) module.clientModule.clientInfo;
        NullChecks.checkNotNull(clientInfo);
        RequestInfo requestInfo = (RequestInfo) this.host.requestInfo;
        NullChecks.checkNotNull(requestInfo);
        UnitInfo unitInfo = (UnitInfo) this.deps.unitModule.unitInfo;
        NullChecks.checkNotNull(unitInfo);
        builder.add(new ListenerEntry(new ContextHandler(context, clientInfo, requestInfo, unitInfo), dedicatedExecutor));
        builder.add((ListenerEntry) contextEntry.get());
        // The event handler is registered last, on the DEFAULT executor.
        EventHandler handler = (EventHandler) eventHandler.get();
        builder.add(new ListenerEntry(handler, defaultExecutor));
        ItemSet entries = builder.build();
        return holder.createMainListeners(entries);
    }

    @Override
    public final ViewBinder viewBinder() {
        HostConfig hostConfig = (HostConfig) this.host.config;
        NullChecks.checkNotNull(hostConfig);
        RequestInfo requestInfo = (RequestInfo) this.host.requestInfo;
        NullChecks.checkNotNull(requestInfo);
        DispatchListeners dispatch = (DispatchListeners) dispatchListeners.get();
        AppDeps deps = this.deps;
        MainListeners main = mainListeners();
        TargetConfig targetConfig = deps.registry.targetConfig;
        // host.requestInfo is read again here for RequestContext, together with host name,
        // connection state, host details and label.
        RequestInfo contextRequestInfo = (RequestInfo) this.host.requestInfo;
        NullChecks.checkNotNull(contextRequestInfo);
        String name = this.host.name;
        ConnectionState connectionState = (ConnectionState) this.deps.connectionState.get();
        HostDetails details = this.host.details();
        String label = (String) this.deps.label.get();
        RequestContext requestContext = new RequestContext(contextRequestInfo, name, connectionState, details, label);
        StateTracker tracker = (StateTracker) stateTracker.get();
        // Two calls: the registry's watcher entries, then deps.responseWatcher on the DEFAULT
        // executor. The result is wrapped in an ObserverList.
        ItemSetBuilder builder = new ItemSetBuilder(2);
        builder.addAll(this.deps.registry.watcherEntries);
        ResponseWatcher watcher = (ResponseWatcher) this.deps.responseWatcher.get();
        ListenerExecutor defaultExecutor = ListenerExecutors.DEFAULT;
        NullChecks.checkNotNull(defaultExecutor);
        builder.add(new ListenerEntry(watcher, defaultExecutor));
        ItemSet watchers = builder.build();
        ObserverList observers = new ObserverList(watchers);
        GroupListeners group = (GroupListeners) groupListeners.get();
        LoadContext loadContext = new LoadContext(hostConfig, requestInfo, dispatch, main, targetConfig, requestContext, tracker, observers, group);
        Context context = (Context) this.deps.context.get();
        // viewConfig and view from holder go through NullChecks.checkNotNull. layoutSpec and
        // layoutInfo are passed on as read.
        ViewConfig viewConfig = holder.viewConfig;
        NullChecks.checkNotNull(viewConfig);
        View view = holder.view;
        NullChecks.checkNotNull(view);
        LayoutSpec layoutSpec = holder.layoutSpec;
        LayoutInfo layoutInfo = holder.layoutInfo;
        RenderQueue renderQueue = (RenderQueue) this.deps.renderModule.renderQueue;
        NullChecks.checkNotNull(renderQueue);
        RelayListeners relay = (RelayListeners) relayListeners.get();
        // The renderer is handed over as a lazy value built on rendererDelegate, which the
        // constructor has already pointed at the renderer.
        LazyValue renderer = Providers.lazy(rendererDelegate);
        // Uses the same module.executor that the graph's providers were given.
        Executor executor = (Executor) module.executor.get();
        return new ViewBinder(loadContext, context, viewConfig, view, layoutSpec, layoutInfo, renderQueue, relay, renderer, executor);
    }

    /**
     * Returns the gateway provider's value cast to Gateway.
     */
    public final Gateway gateway() {
        return (Gateway) gateway.get();
    }

    /**
     * Returns the scheduler provider's value, the same one viewTracker was built on.
     */
    public final Scheduler scheduler() {
        return (Scheduler) scheduler.get();
    }

    /**
     * Combines five graph members and never calls mainListeners, so unlike eventBundle it builds
     * no new listener set.
     */
    public final CoreEventBundle coreEventBundle() {
        SelectionListeners selection = (SelectionListeners) selectionListeners.get();
        ForwardListeners forward = (ForwardListeners) forwardListeners.get();
        RelayListeners relay = (RelayListeners) relayListeners.get();
        ExchangeListeners exchange = (ExchangeListeners) exchangeListeners.get();
        RequestCoordinator coordinator = (RequestCoordinator) requestCoordinator.get();
        return new CoreEventBundle(selection, forward, relay, exchange, coordinator);
    }

    @Override
    public final ForwardListeners forwardListeners() {
        return (ForwardListeners) forwardListeners.get();
    }

    /**
     * Returns the dispatch listeners, the same provider the presenter and viewBinder use.
     */
    public final DispatchListeners dispatchListeners() {
        return (DispatchListeners) dispatchListeners.get();
    }

    /**
     * Returns the exchange listeners, the same provider gateway and coreEventBundle read.
     */
    public final ExchangeListeners exchangeListeners() {
        return (ExchangeListeners) exchangeListeners.get();
    }
}
