/*
 * Builds the object graph for one ad component scope. The constructor first runs initAdsCore to
 * create the core page, settings, signal and request providers. It then wires setter maps, a set
 * of 44 signal entries, renderer registries, an adapter map and event sets on top of them, and
 * finally runs initAdFormats for per-format pieces that need providers created along the way. Many
 * parts are held as Provider values made with hg2.c or rg2.a, so later objects receive providers
 * rather than built instances. getRequestHandler and getSignals expose the two chains built last,
 * and the create methods hand this component and its CoreModule to new child request objects.
 */
package app.ads;

import java.util.List;

public final class AdsComponent extends BaseAdsComponent {
    /**
     * Fields from here through deviceInfoHolder, and adConfigReader through networkStateProvider,
     * are assigned in initAdFormats; as Java reference fields they stay null until the constructor
     * reaches that call near its end.
     */
    public d5.x0_2 rendererSet;
    public tb0 tokenStore;
    public zg0 adRequestPolicy;
    public ic0 consentGate;
    public kc0 viewabilityTracker;
    public zh0 impressionLogger;
    public Provider scopedCacheProvider;
    public Provider scopedStateProvider;
    public Provider scopedNetworkProvider;
    public Provider scopedClientProvider;
    public yb0 creativeValidator;
    public re0 eventDispatcher;
    public eu auctionRunner;
    public Provider scopedFrameProvider;
    public zg0 adSizePolicy;
    public fc0 markupRenderer;
    public Provider markupSetProvider;
    public fj0 urlBuilder;
    public hn0 trackingRegistry;
    public k5.r_2 deviceInfoHolder;
    /**
     * Fields from pageConfig through listenerChain are assigned in initAdsCore, which the
     * constructor calls first, so every later constructor step can read them.
     */
    public pk0 pageConfig;
    public Provider bannerProvider;
    public Provider contextProvider;
    public Provider settingsProvider;
    public oy0 consentHelper;
    public by0 adStorage;
    public Provider clockProvider;
    public Provider signalsProvider;
    public Provider rendererProvider;
    public Provider rendererFactory;
    public Provider adRendererProvider;
    public Provider requestBuilderProvider;
    public Provider requestProvider;
    public Provider adConfigProvider;
    public gc0 fetchPolicy;
    public Provider timeoutProvider;
    public h11 requestTimer;
    public Provider responseParserProvider;
    public qg2 listenerChain;
    public xd0 adConfigReader;
    public hi0 nativeEventHandler;
    public xd0 mediationEventHandler;
    public Provider networkStateProvider;
    /**
     * Reference to this component that createBidRequest and createInterstitialRequest hand to the
     * child request objects they build.
     */
    public final AdsComponent owner = this;
    /**
     * Must be assigned before initAdsCore runs, because that method reads this.appConfig into its
     * parentModule local at the start.
     */
    public final CoreModule appConfig;
    public final hp0 hostContext;
    public final Provider measurementProvider;
    public final Provider activityStateProvider;
    public final Provider contentUrlOptOutProvider;
    public final Provider privacyProvider;
    public final Provider auctionProvider;
    public final Provider bidEngineProvider;
    public final Provider adLoaderProvider;
    public final Provider networkProvider;
    public final Provider cacheProvider;
    public final Provider clientProvider;
    public final Provider factoryProvider;
    public final Provider verifierProvider;
    public final Provider sessionCacheProvider;
    public final Provider adSignalsAdapter;
    public final kp0 hostContextBinding;
    public final Provider mediationProvider;
    public final Provider mediationAdapterProvider;
    public final Provider loaderChainProvider;
    public final Provider formatProvider;
    public final Provider bidSelectorProvider;
    public final Provider topicsHolder;
    public final Provider topicsChainProvider;
    public final Provider frameProvider;
    public final Provider renderTaskProvider;
    public final Provider signalsChainProvider;
    public final Provider threadProvider;
    public final Provider lifecycleProvider;
    public final Provider rendererInfoProvider;
    public final Provider rendererInfoChainProvider;
    public final Provider adapterProvider;
    public final Provider adapterChainProvider;
    public final Provider consentProvider;
    public final Provider loggerProvider;
    public final Provider bannerHolder;
    public final Provider rendererRegistryProvider;
    public final Provider nativeHolder;
    public final Provider rewardHolder;
    public final Provider cacheHolder;
    public final Provider validatorProvider;
    public final Provider validationChainProvider;
    public final Provider storageProvider;
    public final Provider clientChainProvider;
    public final Provider metadataProvider;
    public final Provider requestHandlerProvider;
    public final xb0 cacheConfig;
    public final ic0 retryPolicy;
    public final zg0 sizeResolver;
    public final ub0 urlResolver;
    public final dn0 formatResolver;
    public final mk0 settingsHolder;
    public final zb0 clockHolder;
    public final Provider tagProvider;
    public final gn0 signalsHolder;
    public final xb0 viewHolder;
    public final k5.r_2 dispatchHolder;
    public final eu idHolder;
    public final Provider metricsProvider;

    /**
     * Builds the graph in dependency order: each provider or source is created only after
     * everything it takes as an argument. Arguments are passed as the current field or local
     * reference, so an object built earlier never sees a later reassignment. Moving a step that
     * reads a field set in initAdsCore or initAdFormats ahead of that call would hand null to the
     * object being built.
     */
    public AdsComponent(CoreModule parentModule, jg0 applicationDelegate, hp0 context,
                        cn0 nativeInterface, kk0 activity,
                        jg0 coroutineContext, ih1 choreographer, pg1 adReceivedReporter) {
        super();

        appConfig = parentModule;
        hostContext = context;

        // Creates pageConfig, contextProvider, settingsProvider, signalsProvider, listenerChain
        // and the other core fields; the very next lines already read listenerChain and
        // contextProvider.
        initAdsCore(activity);

        uk1 listenerChainSource = new uk1(listenerChain);
        // One a5.m_2.t value is shared by the loader chain, the query id signal, the topics client
        // signal and the first-party renderer.
        pb0 queryIdReceiveServiceClass = a5.m_2.t;
        // Built from listenerChain through uk1; the same provider is later given to
        // adSignalsAdapter, the request factory, both z61 renderers, the render controller, the
        // response watcher, the request monitor and the request handler.
        measurementProvider = hg2.c(new tj0(parentModule.f_4, listenerChainSource));

        // Setters looked up by name
        re0 appMeasurementNpaSetter = new re0(0, parentModule.l0);
        le0 inspectorServerDataSetter = new le0(parentModule.F, 0);
        // Sized for the two setter entries added next; the keys are setter names, and the finished
        // map goes to the registry built below.
        kg2 primarySetterBuilder = lg2.a(2);
        primarySetterBuilder.b("setAppMeasurementNPA", appMeasurementNpaSetter);
        primarySetterBuilder.b("setInspectorServerData", inspectorServerDataSetter);
        lg2 primarySetters = primarySetterBuilder.d();

        // Must exist before cookieSetter and many later objects, such as the session cache, the
        // activity signal and the third-party and RTB loaders, which all take it as an argument.
        activityStateProvider = hg2.c(new tj0(activity, parentModule.i));
        xb0 cookieSetter = new xb0(2, activityStateProvider);
        pe0 renderInBrowserSetter = new pe0(parentModule.g0, 0);
        contentUrlOptOutProvider = hg2.c(new xb0(1, parentModule.b0_3));
        zb0 contentVerticalOptOutSetter = new zb0(1, parentModule.b0_3);
        k5.q0_2 consentConfigSetter = new k5.q0_2(parentModule.i, 1);
        xd0 inspectorGestureSetter = new xd0(parentModule.F, 1, 0);
        zb0 testModeSetter = new zb0(2, parentModule.F);
        // Created with rg2.a rather than hg2.c, as rendererInfoProvider is; the same provider is
        // also an entry in the secondary setter map.
        privacyProvider = rg2.a(f.c_2.q);
        w21 topicsClient = new w21(parentModule.i);
        // topicsClient is shared: this invoker and topicsClientSignal further down both receive
        // the same w21 instance.
        gc0 topicsInvoker = new gc0(topicsClient, 2, 0);
        // The count of 9 passed to lg2.a matches the nine b calls that follow.
        kg2 secondarySetterBuilder = lg2.a(9);
        secondarySetterBuilder.b("setCookie", cookieSetter);
        secondarySetterBuilder.b("setRenderInBrowser", renderInBrowserSetter);
        secondarySetterBuilder.b("contentUrlOptedOutSetting", contentUrlOptOutProvider);
        secondarySetterBuilder.b("contentVerticalOptedOutSetting", contentVerticalOptOutSetter);
        secondarySetterBuilder.b("setAppMeasurementConsentConfig", consentConfigSetter);
        secondarySetterBuilder.b("setInspectorGesture", inspectorGestureSetter);
        secondarySetterBuilder.b("setTestMode", testModeSetter);
        secondarySetterBuilder.b("setPrivacyPreservingApiConsent", privacyProvider);
        secondarySetterBuilder.b("invokeGetTopicsApiWithRecordObservation", topicsInvoker);
        lg2 secondarySetters = secondarySetterBuilder.d();

        // Holds both setter maps, with two and nine entries, and is passed only to
        // requestHandlerProvider at the end of the constructor.
        be0 componentRegistry = new be0(primarySetters, secondarySetters);

        // AuctionLoader dependencies
        u51 requestRegion = new u51(parentModule.m0, parentModule.j, parentModule.H);

        // Reads contextProvider, so this line depends on initAdsCore having already run.
        auctionProvider = hg2.c(new df0(activity, contextProvider));

        // bidEngineProvider is later given to lifecycleProvider, recursiveRenderer, bannerHolder,
        // the renderer selector and the render controller.
        bidEngineProvider = hg2.c(new z51(
                coroutineContext,
                parentModule.h,
                requestRegion,
                auctionProvider,
                parentModule.O));

        adLoaderProvider = hg2.c(new df0(parentModule.i, parentModule.Z, 5));
        k5.q0_2 adLoaderListener = new k5.q0_2(adLoaderProvider, 9, null);

        // The choreographer is wrapped once, and the same instance goes to networkProvider and to
        // choreographerSignal.
        jg2 choreographerInstance = jg2.c(choreographer);
        // Built from signalsProvider out of initAdsCore. networkProvider in turn feeds
        // cacheProvider, nativeHolder, cacheHolder and tagProvider here, and networkStateProvider
        // and scopedNetworkProvider in initAdFormats.
        networkProvider = hg2.c(new wu0(signalsProvider, choreographerInstance, 0));
        cacheProvider = hg2.c(new fj0(networkProvider, 0));
        clientProvider = hg2.c(new i50(settingsProvider, parentModule.r, 3));
        factoryProvider = hg2.c(new ub0(clientProvider, 8, 0));
        re0 adConfigListener = new re0(adConfigProvider);
        k5.q_2 nativeListener = new k5.q_2(1, nativeInterface);
        // pageConfig and contextProvider come from initAdsCore.
        verifierProvider = hg2.c(new tw0(parentModule.F, pageConfig, contextProvider));
        ub0 verifierListener = new ub0(verifierProvider, 10, 0);
        // One zx0 wrapper is shared by sessionCacheProvider, sessionStateSignal and the request
        // factory.
        zx0 activityStateWrapper = new zx0(activityStateProvider);
        sessionCacheProvider = hg2.c(new u40(activityStateProvider, activityStateWrapper, 4));
        adSignalsAdapter = hg2.c(new tj0(measurementProvider, activityStateProvider, 3));

        // Signal sources
        f91 topicsSource = new f91(parentModule.d0, pageConfig, parentModule.i, parentModule.Y);
        jj0 topicsSignal = new jj0(topicsSource, parentModule.f_4, 2);
        // Kept as a field because rendererRegistryProvider takes the same binding later.
        hostContextBinding = new kp0(context);
        zg0 hostContextSignal = new zg0(4, hostContextBinding);
        // Sized (1, 1) for the one b call and the one c call below. The resulting hostSignals is
        // reused by hostSignalCollector, applicationSignal and hostSignalsSignal.
        o3.b_2 hostSignalsBuilder = qg2.a(1, 1);
        hostSignalsBuilder.b(hostContextSignal);
        // The same f8.d_2.r value is read in initAdsCore and is also passed to pageSource,
        // formatSignal and requestInfoSignal.
        oj0 emptySignals = f8.d_2.r;
        hostSignalsBuilder.c(emptySignals);
        qg2 hostSignals = hostSignalsBuilder.d();
        qc1 hostSignalCollector = new qc1(parentModule.i, hostSignals);
        wu0 hostSignal = new wu0(hostSignalCollector, parentModule.f_4, 2);
        l91 networkSource = new l91(parentModule.k, parentModule.w, parentModule.e0);
        // Each source is wrapped in a signal object that also takes parentModule.f_4, or
        // CoreModule.M(parentModule) further down, plus a trailing int. That int differs between
        // uses of one wrapper class; ch0, for example, gets 4 for memory and 5 for preferences.
        ur0 networkSignal = new ur0(networkSource, parentModule.f_4, 1);
        lb1 activitySource = new lb1(activityStateProvider);
        df0 activitySignal = new df0(activitySource, parentModule.f_4, 3);
        ib1 deviceSource = new ib1(parentModule.i);
        i50 deviceSignal = new i50(deviceSource, parentModule.f_4, 5);
        ma1 memorySource = new ma1(parentModule.i);
        ch0 memorySignal = new ch0(memorySource, parentModule.f_4, 4);
        md1 preferencesSource = new md1(parentModule.i, parentModule.l, parentModule.E);
        ch0 preferencesSignal = new ch0(preferencesSource, parentModule.f_4, 5);
        k5.j0 topicsStateSignal = new k5.j0(parentModule.d0, parentModule.f_4, 5, 0);
        ge1 eventSource = new ge1(parentModule.i);
        sj0 eventSignal = new sj0(eventSource, parentModule.f_4, 3);
        pf0 renderSignal = new pf0(parentModule.f0_3, parentModule.f_4, 2);
        new tu0();
        zb0 clockSignal = new zb0(parentModule.f_4, 11, 0);
        jd1 storageSource = new jd1(parentModule.x, parentModule.i);
        qj0 storageSignal = new qj0(storageSource, parentModule.f_4, 4);
        new lm0();
        pe0 defaultSignal = new pe0(parentModule.f_4, 9, null);
        ic1 renderInBrowserSource = new ic1(parentModule.g0);
        ur0 renderInBrowserSignal = new ur0(renderInBrowserSource, parentModule.f_4, 2);
        w91 appSource = new w91(parentModule.Y);
        cx0 appSignal = new cx0(appSource, parentModule.f_4, 1);
        sd1 systemSource = new sd1(parentModule.i);
        pf0 systemSignal = new pf0(systemSource, parentModule.f_4, 3);
        jg2 adReceivedReporterInstance = jg2.c(adReceivedReporter);
        wa1 adReceivedSource = new wa1(adReceivedReporterInstance);
        k5.j0 adReceivedSignal = new k5.j0(adReceivedSource, parentModule.f_4, 4, 0);
        eb1 pageSource = new eb1(parentModule.y, pageConfig, emptySignals);
        tf0 pageSignal = new tf0(pageSource, parentModule.f_4, 5);
        new ek1(3, 0);
        gj0 executorSignals = new gj0(parentModule.f_4);
        bc1 inspectorSource = new bc1(parentModule.F);
        u40 inspectorSignal = new u40(inspectorSource, parentModule.f_4, 6);
        tb1 pageConfigSource = new tb1(pageConfig);
        wf0 pageConfigSignal = new wf0(pageConfigSource, parentModule.f_4, 4);
        w81 pageStateSource = new w81(pageConfig, parentModule.W);
        u40 pageStateSignal = new u40(pageStateSource, parentModule.f_4, 5);
        // Sources from here read CoreModule through static accessors such as h0, Q and M rather
        // than through its fields.
        wc1 settingsSource = new wc1(CoreModule.h0(parentModule), pageConfig, CoreModule.Q(parentModule));
        cx0 settingsSignal = new cx0(settingsSource, CoreModule.M(parentModule), 2);
        ia1 preferencesStateSource = new ia1(CoreModule.Q(parentModule));
        qj0 preferencesStateSignal = new qj0(preferencesStateSource, CoreModule.M(parentModule), 3);
        qb1 localeSource = new qb1(CoreModule.h0(parentModule));
        vf0 localeSignals = new vf0(localeSource, CoreModule.h0(parentModule), 3);
        yb1 connectivitySource = new yb1(CoreModule.h0(parentModule), CoreModule.m0(parentModule));
        xf0 connectivitySignal = new xf0(connectivitySource, CoreModule.M(parentModule), 2);
        o91 packageSource = new o91(CoreModule.h0(parentModule));
        wu0 packageSignal = new wu0(packageSource, CoreModule.M(parentModule), 1);
        // Reads sessionCacheProvider, so it must come after that provider is created.
        r91 sessionSignal = new r91(pageConfig, sessionCacheProvider, CoreModule.r(parentModule), 1);
        kg0 applicationSource = new kg0(applicationDelegate);
        vb1 applicationSignal = new vb1(applicationSource, activityStateProvider, hostSignals);
        // mediationProvider feeds mediationAdapterProvider. That provider is reused by the
        // mediation source and signal, the reward and event sets, sizeResolver, clockHolder and
        // two initAdFormats fields.
        mediationProvider = hg2.c(new ej0(CoreModule.g0(parentModule), CoreModule.U(parentModule), pageConfig, 0));
        mediationAdapterProvider = hg2.c(new tf0(CoreModule.g0(parentModule), mediationProvider, 1));
        nk0 mediationAdapterSource = new nk0(mediationAdapterProvider);
        fa1 mediationSignal = new fa1(CoreModule.h0(parentModule), mediationAdapterSource, CoreModule.P(parentModule),
                mediationAdapterProvider, adLoaderProvider, pageConfig, settingsProvider,
                CoreModule.t(parentModule), CoreModule.R(parentModule));
        jj0 mediationStateSignal = new jj0(CoreModule.g0(parentModule), pageConfig, 1);
        pe0 hostSignalsSignal = new pe0(hostSignals, 8);
        lk0 activitySettingsSource = new lk0(activity);
        xb0 activitySettingsSignal = new xb0(15, activitySettingsSource);
        gh0 sessionStateSignal = new gh0(activityStateWrapper, sessionCacheProvider, CoreModule.h0(parentModule),
                settingsProvider, 3);
        ti0 choreographerSignal = new ti0(9, choreographerInstance);
        r91 consentSignal = new r91(pageConfig, CoreModule.Q(parentModule), CoreModule.U(parentModule), 0);
        // Shares queryIdReceiveServiceClass with the query id signal and the topics client signal.
        loaderChainProvider = hg2.c(new df0(CoreModule.k0(parentModule), CoreModule.h0(parentModule),
                queryIdReceiveServiceClass, 2));
        sj0 loaderChainSignal = new sj0(loaderChainProvider, CoreModule.M(parentModule));
        // formatProvider is read by formatSignal here and by rtbSource further down.
        formatProvider = hg2.c(new zb0(10, CoreModule.I(parentModule)));
        dd1 formatSignal = new dd1(CoreModule.M(parentModule), emptySignals, CoreModule.T(parentModule),
                activityStateProvider, pageConfig, formatProvider, CoreModule.I(parentModule), CoreModule.X(parentModule));
        cx0 clockContextSignal = new cx0(clockProvider, contextProvider, 3);
        gp0 requestInfoSignal = new gp0(CoreModule.M(parentModule), emptySignals, activityStateProvider, pageConfig,
                CoreModule.w(parentModule));
        ca1 queryIdSignal = new ca1(CoreModule.h0(parentModule), CoreModule.e0(parentModule), CoreModule.M(parentModule),
                queryIdReceiveServiceClass, 0);
        k5.r_2 contextSignal = new k5.r_2(11, CoreModule.h0(parentModule));
        je1 topicsClientSignal = new je1(CoreModule.r(parentModule), CoreModule.h0(parentModule),
                queryIdReceiveServiceClass, CoreModule.M(parentModule), topicsClient, pageConfig,
                CoreModule.Q(parentModule), 0);

        // Sized (42, 2): 42 entries are added with c, and two, executorSignals and localeSignals,
        // are added with b. A new signal should change the matching count.
        o3.b_2 signalSetBuilder = qg2.a(42, 2);
        signalSetBuilder.c(topicsSignal);
        signalSetBuilder.c(hostSignal);
        signalSetBuilder.c(networkSignal);
        signalSetBuilder.c(activitySignal);
        signalSetBuilder.c(deviceSignal);
        signalSetBuilder.c(memorySignal);
        signalSetBuilder.c(preferencesSignal);
        signalSetBuilder.c(topicsStateSignal);
        signalSetBuilder.c(eventSignal);
        signalSetBuilder.c(renderSignal);
        signalSetBuilder.c(clockSignal);
        signalSetBuilder.c(storageSignal);
        signalSetBuilder.c(defaultSignal);
        signalSetBuilder.c(renderInBrowserSignal);
        signalSetBuilder.c(appSignal);
        signalSetBuilder.c(systemSignal);
        signalSetBuilder.c(adReceivedSignal);
        signalSetBuilder.c(pageSignal);
        // Added with b rather than c; this is one of the two b entries counted in the builder
        // size.
        signalSetBuilder.b(executorSignals);
        signalSetBuilder.c(inspectorSignal);
        signalSetBuilder.c(pageConfigSignal);
        signalSetBuilder.c(pageStateSignal);
        signalSetBuilder.c(settingsSignal);
        signalSetBuilder.c(preferencesStateSignal);
        signalSetBuilder.b(localeSignals);
        signalSetBuilder.c(connectivitySignal);
        signalSetBuilder.c(packageSignal);
        signalSetBuilder.c(sessionSignal);
        signalSetBuilder.c(applicationSignal);
        signalSetBuilder.c(mediationSignal);
        signalSetBuilder.c(mediationStateSignal);
        signalSetBuilder.c(hostSignalsSignal);
        signalSetBuilder.c(activitySettingsSignal);
        signalSetBuilder.c(sessionStateSignal);
        signalSetBuilder.c(choreographerSignal);
        signalSetBuilder.c(consentSignal);
        signalSetBuilder.c(loaderChainSignal);
        // CoreModule supplies one signal of its own here, taken from its z accessor.
        signalSetBuilder.c(CoreModule.z(parentModule));
        signalSetBuilder.c(formatSignal);
        signalSetBuilder.c(clockContextSignal);
        signalSetBuilder.c(requestInfoSignal);
        signalSetBuilder.c(queryIdSignal);
        signalSetBuilder.c(contextSignal);
        signalSetBuilder.c(topicsClientSignal);
        // The finished set goes into signalCollector, which the request factory receives.
        qg2 signalSet = signalSetBuilder.d();

        // bannerProvider from initAdsCore is also given to adapterProvider, networkAdapter,
        // requestMonitor and renderController.
        xd1 signalCollector = new xd1(CoreModule.h0(parentModule), signalSet, bannerProvider, CoreModule.G(parentModule));
        bidSelectorProvider = hg2.c(new mj0(CoreModule.g0(parentModule), CoreModule.t(parentModule), pageConfig,
                contextProvider, 0));
        // topicsHolder wraps bidSelectorProvider. The set holding this single b entry becomes
        // topicsChainProvider, which is the last argument of the request factory.
        topicsHolder = hg2.c(new gj0(bidSelectorProvider, 0));
        o3.b_2 topicsSetBuilder = qg2.a(0, 1);
        topicsSetBuilder.b(topicsHolder);
        qg2 topicsSet = topicsSetBuilder.d();
        topicsChainProvider = hg2.c(new zb0(7, topicsSet));
        // requestFactory is shared: frameSource wraps it, and requestHandlerProvider receives it
        // directly. It also takes adStorage and clockProvider from initAdsCore.
        fk0 requestFactory = new fk0(measurementProvider, CoreModule.Q(parentModule), activityStateWrapper, adStorage,
                sessionCacheProvider, adSignalsAdapter, CoreModule.r(parentModule), clockProvider, signalCollector,
                pageConfig, topicsChainProvider);
        // timeoutProvider and requestTimer come from initAdsCore, where the same h11 timer also
        // backs the timed request.
        p11 frameSource = new p11(CoreModule.h0(parentModule), requestFactory, timeoutProvider, requestTimer,
                CoreModule.r(parentModule));
        // frameProvider feeds renderTaskProvider here and scopedFrameProvider in initAdFormats, so
        // it must exist before that call.
        frameProvider = hg2.c(new tf0(frameSource, CoreModule.r(parentModule), 4));
        renderTaskProvider = hg2.c(new gc0(frameProvider, 9));

        // Sized (5, 2) for the five c entries and the two b entries, adConfigListener and
        // nativeListener.
        o3.b_2 listenerSetBuilder = qg2.a(5, 2);
        listenerSetBuilder.c(adLoaderListener);
        listenerSetBuilder.c(cacheProvider);
        listenerSetBuilder.c(factoryProvider);
        listenerSetBuilder.b(adConfigListener);
        listenerSetBuilder.b(nativeListener);
        listenerSetBuilder.c(verifierListener);
        listenerSetBuilder.c(renderTaskProvider);
        qg2 listenerSet = listenerSetBuilder.d();
        // The listener set and nativeInterface form signalsChainProvider, which getSignals reads.
        signalsChainProvider = hg2.c(new qj0(nativeInterface, listenerSet));

        ok0 activityOptions = new ok0(activity);
        threadProvider = hg2.c(f.b_2.s);
        // Needs bidEngineProvider, mediationAdapterSource, activityOptions and threadProvider, so
        // it comes after all of them; the renderer selector and the render controller both take
        // it.
        lifecycleProvider = hg2.c(new rl1(bidEngineProvider, CoreModule.Q(parentModule), mediationAdapterSource,
                CoreModule.P(parentModule), activityStateProvider, activityOptions, threadProvider,
                CoreModule.g0(parentModule), CoreModule.k0(parentModule)));

        // Renderers looked up by name
        jp0 hostContextSource = new jp0(context);
        qk0 activityQuery = new qk0(activity);
        fn0 nativeSource = new fn0(nativeInterface);
        h51 recursiveRenderer = new h51(CoreModule.w(parentModule), hostContextSource, activityQuery, nativeSource,
                bidEngineProvider, auctionProvider);
        kg2 recursiveRendererBuilder = lg2.a(1);
        recursiveRendererBuilder.c("RecursiveRendererNative", recursiveRenderer);
        lg2 recursiveRenderers = recursiveRendererBuilder.d();

        // Wraps this component itself; the third-party, RTB and first-party loaders receive this
        // wrapper.
        jg2 componentInstance = jg2.a(this);
        y41 thirdPartyLoader = new y41(activityStateProvider, componentInstance, CoreModule.B(parentModule));
        z61 thirdPartyRenderer = new z61(measurementProvider, CoreModule.p0(parentModule), CoreModule.q0(parentModule),
                thirdPartyLoader);
        s61 rtbSource = new s61(formatProvider, CoreModule.I(parentModule));
        eh0 rtbLoader = new eh0(activityStateProvider, componentInstance, CoreModule.Q(parentModule), 1);
        z61 rtbRenderer = new z61(measurementProvider, CoreModule.p0(parentModule), rtbSource, rtbLoader);
        kg2 partnerRendererBuilder = lg2.a(2);
        partnerRendererBuilder.c("ThirdPartyRenderer", thirdPartyRenderer);
        partnerRendererBuilder.c("RtbRendererNative", rtbRenderer);
        lg2 partnerRenderers = partnerRendererBuilder.d();

        rendererInfoProvider = rg2.a(new d5.x0_2(CoreModule.h0(parentModule), 1, 0));
        rendererInfoChainProvider = rg2.a(new ur0(rendererInfoProvider, CoreModule.g0(parentModule)));
        adapterProvider = hg2.c(new yo(CoreModule.h0(parentModule), CoreModule.M(parentModule),
                CoreModule.j0(parentModule), bannerProvider, 0));
        d5.x0_2 layoutSource = new d5.x0_2(CoreModule.L(parentModule), 6, 0);
        Provider adapterStorage = CoreModule.k0(parentModule);
        ec0 adapterPreferences = CoreModule.Q(parentModule);
        CoreModule.d0(parentModule);
        // adapterChainProvider is shared by loggerProvider and firstPartySource.
        adapterChainProvider = hg2.c(new hu0(activityStateProvider, adapterStorage, adapterProvider,
                adapterPreferences, signalsProvider, layoutSource, CoreModule.c0(parentModule),
                CoreModule.s(parentModule)));
        // The same consentProvider goes to loggerProvider, firstPartySource and
        // firstPartyRenderer.
        this.consentProvider = hg2.c(androidx.activity.r_2.r);
        loggerProvider = hg2.c(new ps0(pageConfig, CoreModule.B(parentModule), adapterChainProvider,
                activityStateProvider, CoreModule.G(parentModule), CoreModule.V(parentModule),
                CoreModule.a0(parentModule), consentProvider));
        Provider firstPartyStorage = CoreModule.k0(parentModule);
        ec0 firstPartyPreferences = CoreModule.Q(parentModule);
        CoreModule.d0(parentModule);
        fs0 firstPartySource = new fs0(activityStateProvider, rendererInfoChainProvider, firstPartyStorage,
                firstPartyPreferences, signalsProvider, pageConfig, loggerProvider, adapterChainProvider,
                CoreModule.M(parentModule), CoreModule.G(parentModule), CoreModule.V(parentModule),
                CoreModule.a0(parentModule), consentProvider, CoreModule.c0(parentModule), CoreModule.s(parentModule));
        // firstPartySource is shared by the is0 state and the xr0 loader, and both reach the
        // FirstPartyRenderer entry.
        is0 firstPartyState = new is0(firstPartySource);
        xr0 firstPartyLoader = new xr0(firstPartySource, firstPartyState);
        bk0 firstPartyRenderer = new bk0(componentInstance, queryIdReceiveServiceClass, firstPartyLoader,
                CoreModule.S(parentModule), consentProvider, 2);
        kg2 firstPartyRendererBuilder = lg2.a(1);
        firstPartyRendererBuilder.c("FirstPartyRenderer", firstPartyRenderer);
        lg2 firstPartyRenderers = firstPartyRendererBuilder.d();

        this.bannerHolder = hg2.c(new np0(CoreModule.w(parentModule), activityQuery, nativeSource, hostContextSource,
                CoreModule.L(parentModule), bidEngineProvider, 0));
        // Combines the recursive map (one entry), the partner map (two entries) and the
        // first-party map (one entry) with bannerHolder and hostContextBinding. rendererSelector
        // and renderController both read this provider.
        this.rendererRegistryProvider = hg2.c(new gp0(recursiveRenderers, partnerRenderers, firstPartyRenderers,
                this.bannerHolder, hostContextBinding));
        e51 rendererSelector = new e51(CoreModule.M(parentModule), this.rendererRegistryProvider, bidEngineProvider,
                lifecycleProvider);
        // Takes the rendererSelector built just above, and is itself passed to
        // requestHandlerProvider.
        y51 renderController = new y51(CoreModule.h0(parentModule), measurementProvider, bidEngineProvider,
                signalsChainProvider, lifecycleProvider, CoreModule.V(parentModule), this.rendererRegistryProvider,
                CoreModule.M(parentModule), auctionProvider, bannerProvider, rendererSelector, settingsProvider);

        ti0 mediationListener = new ti0(mediationAdapterProvider, 1, 0);
        nativeHolder = hg2.c(new hi0(networkProvider));
        // Sized (2, 0) for two c entries and no b entries.
        o3.b_2 rewardSetBuilder = qg2.a(2, 0);
        rewardSetBuilder.c(mediationListener);
        rewardSetBuilder.c(nativeHolder);
        qg2 rewardSet = rewardSetBuilder.d();
        this.rewardHolder = hg2.c(new xb0(6, rewardSet));

        // Wraps null; this is the argument given to dj0 right after the reward holder.
        jg2 emptyInstance = jg2.c(null);
        wy0 networkClient = new wy0(CoreModule.h0(parentModule));
        b11 responseReader = new b11(CoreModule.o0(parentModule));
        // responseParser is shared by networkLoader and responseHandler, and responseReader is
        // shared by responseParser and requestState.
        q01 responseParser = new q01(CoreModule.h0(parentModule), CoreModule.O(parentModule), responseReader,
                CoreModule.f0(parentModule), CoreModule.i0(parentModule));
        kz0 networkLoader = new kz0(networkClient, responseParser, CoreModule.i0(parentModule),
                CoreModule.h0(parentModule), CoreModule.Q(parentModule));
        cy0 activityResponseSource = new cy0(activityStateProvider);
        wx0 responseHandler = new wx0(activityResponseSource, responseParser);
        jy0 networkAdapter = new jy0(CoreModule.h0(parentModule), pageConfig, responseHandler,
                CoreModule.M(parentModule), timeoutProvider, bannerProvider);
        // Adapter map with the single key Network; adapterLoader pairs it with eventMonitor.
        mg2 adapterMapBuilder = ng2.a();
        adapterMapBuilder.b("Network", networkAdapter);
        ng2 adapterMap = adapterMapBuilder.c();

        gc0 mediationFetchListener = new gc0(mediationAdapterProvider, 5, null);
        cacheHolder = hg2.c(new k5.r_2(networkProvider, 8));
        validatorProvider = hg2.c(new wj0(CoreModule.h0(parentModule), pageConfig, CoreModule.Q(parentModule),
                CoreModule.r(parentModule), CoreModule.u(parentModule), CoreModule.i0(parentModule)));
        validationChainProvider = hg2.c(new pe0(validatorProvider, 3, null));
        storageProvider = hg2.c(new k5.q0_2(CoreModule.E(parentModule), 4, null));
        this.clientChainProvider = hg2.c(new pe0(clientProvider, 5, 0));
        zb0 adConfigSource = new zb0(adConfigProvider);
        dc0 nativeEventSource = new dc0(1, nativeInterface);
        pe0 verifierEventSource = new pe0(verifierProvider, 6, 0);
        yy0 metadataSource = new yy0(CoreModule.h0(parentModule), CoreModule.N(parentModule));
        // Local alias of rewardHolder that is handed to requestHandlerProvider.
        Provider rewardHolderSnapshot = this.rewardHolder;
        this.metadataProvider = hg2.c(new ub0(metadataSource, 11, 0));

        // Sized (7, 2): adConfigSource and nativeEventSource are the two b entries, and the other
        // seven use c.
        o3.b_2 eventSetBuilder = qg2.a(7, 2);
        eventSetBuilder.c(mediationFetchListener);
        eventSetBuilder.c(cacheHolder);
        eventSetBuilder.c(validationChainProvider);
        eventSetBuilder.c(storageProvider);
        eventSetBuilder.c(this.clientChainProvider);
        eventSetBuilder.b(adConfigSource);
        eventSetBuilder.b(nativeEventSource);
        eventSetBuilder.c(verifierEventSource);
        eventSetBuilder.c(this.metadataProvider);
        qg2 eventSet = eventSetBuilder.d();

        // One eventMonitor is shared by adapterLoader and requestMonitor.
        cm0 eventMonitor = new cm0(eventSet);
        bz0 adapterLoader = new bz0(adapterMap, eventMonitor);
        e01 responseSource = new e01(CoreModule.h0(parentModule), CoreModule.M(parentModule));
        sz0 responseState = new sz0(responseSource);
        wz0 responseWatcher = new wz0(responseState, measurementProvider);
        c01 requestSource = new c01(CoreModule.h0(parentModule), CoreModule.M(parentModule));
        mj0 requestState = new mj0(CoreModule.h0(parentModule), CoreModule.Z(parentModule),
                CoreModule.Y(parentModule), responseReader);
        oz0 requestWatcher = new oz0(requestSource, requestState);
        a01 requestMonitor = new a01(eventMonitor, requestWatcher, measurementProvider, pageConfig,
                CoreModule.Q(parentModule), CoreModule.i0(parentModule), bannerProvider, CoreModule.h0(parentModule));
        // Last step of the request path. dj0 receives consentHelper, the setter registry,
        // renderController, requestFactory, networkLoader, adapterLoader and the response and
        // request monitors built above; getRequestHandler reads this provider.
        requestHandlerProvider = hg2.c(new dj0(consentHelper, pageConfig, measurementProvider, componentRegistry,
                renderController, rewardHolderSnapshot, emptyInstance, networkLoader, requestFactory, adapterLoader,
                auctionProvider, responseWatcher, requestMonitor));

        cacheConfig = new xb0(adConfigProvider);
        retryPolicy = new ic0(3, 0);
        sizeResolver = new zg0(mediationAdapterProvider, 1, 0);
        urlResolver = new ub0(adConfigProvider);
        formatResolver = new dn0(0, nativeInterface);
        settingsHolder = new mk0(activity);
        clockHolder = new zb0(mediationAdapterProvider, 5, 0);
        tagProvider = hg2.c(new le0(networkProvider, 3, 0));
        // Must run here, after networkProvider, clientProvider, mediationAdapterProvider,
        // bidSelectorProvider and frameProvider exist, because initAdFormats passes their current
        // values into new providers.
        initAdFormats(nativeInterface);
        signalsHolder = new gn0(nativeInterface);
        viewHolder = new xb0(16, nativeInterface);
        dispatchHolder = new k5.r_2(verifierProvider, 10);
        idHolder = new eu(4, 0);
        yb0 nativeValidator = new yb0(8, nativeInterface);
        // Sized (0, 1) for the single b entry, nativeValidator.
        o3.b_2 metricsSetBuilder = qg2.a(0, 1);
        metricsSetBuilder.b(nativeValidator);
        qg2 metricsSet = metricsSetBuilder.d();
        metricsProvider = hg2.c(new k5.r_2(4, metricsSet));
    }

    /**
     * Sets up the fields that request building shares: page config, banner, context and settings
     * providers, consent helper, storage, signals, the renderer map, request and response
     * providers, and lastly listenerChain. Each step reads values assigned by earlier lines.
     * Because the method is public, calling it again replaces these fields, while objects built
     * earlier keep the old references.
     */
    public final void initAdsCore(kk0 activity) {
        // pageConfig comes first because contextProvider, settingsProvider and consentHelper all
        // take it.
        pageConfig = new pk0(activity);
        CoreModule parentModule = this.appConfig;
        bannerProvider = hg2.c(new hi0(3, parentModule.v));
        contextProvider = hg2.c(new xb0(12, pageConfig));
        oj0 emptySignals = f8.d_2.r;
        settingsProvider = hg2.c(new gv0(parentModule.i, parentModule.r, parentModule.Z, pageConfig,
                contextProvider, emptySignals, parentModule.K));

        consentHelper = new oy0(
                parentModule.J,
                parentModule.i,
                parentModule.l,
                pageConfig,
                emptySignals,
                bannerProvider,
                settingsProvider);
        // adStorage and clockProvider must be set before signalsProvider, which takes both.
        adStorage = new by0(parentModule.i);
        clockProvider = hg2.c(g3.a_2.q);
        mp0 clockSource = f.c_2.r;
        signalsProvider = hg2.c(new su0(parentModule.i, adStorage, parentModule.l, clockSource, clockProvider));
        rendererProvider = hg2.c(ca.a_2.u);
        rendererFactory = hg2.c(androidx.activity.p.q);
        int mapFactoryState = lg2.b;
        // Map of two renderer providers keyed by NativeDataSet.SIGNALS and NativeDataSet.RENDERER;
        // the av0 source reads it together with signalsProvider.
        kg2 rendererProviders = new kg2(2);
        rendererProviders.b(NativeDataSet.SIGNALS, rendererProvider);
        rendererProviders.b(NativeDataSet.RENDERER, rendererFactory);
        lg2 rendererMap = rendererProviders.d();
        av0 rendererSource = new av0(signalsProvider, rendererMap);
        adRendererProvider = hg2.c(new re0(rendererSource, 8));
        int setFactoryState = qg2.c;
        // Built directly instead of through a builder: the first list holds two providers, and the
        // second list stays empty.
        List requestProviders = b6.e_2.F(2);
        List requestCollections = b6.e_2.F(0);
        requestProviders.add(m8.b_2.y);
        requestProviders.add(a5.m_2.r);
        qg2 requestSet = new qg2(requestProviders, requestCollections);
        requestBuilderProvider = hg2.c(new ej0(settingsProvider, requestSet, parentModule.h, 3));
        requestProvider = hg2.c(new yb0(requestBuilderProvider, 6, 0));
        // Read right away by fetchPolicy, and later by adConfigListener, adConfigSource,
        // cacheConfig, urlResolver and initAdFormats.
        adConfigProvider = hg2.c(new ch0(parentModule.a0, parentModule.J, 2));
        fetchPolicy = new gc0(adConfigProvider);
        timeoutProvider = hg2.c(a5.m_2.s);
        d11 timerSource = new d11(parentModule.i);
        // Kept as a field because the constructor also passes it to frameSource.
        requestTimer = new h11(timerSource, parentModule.g);
        l11 timedRequest = new l11(requestTimer, parentModule.b0_3);
        s11 responseSource = new s11(timeoutProvider, timedRequest);
        responseParserProvider = hg2.c(new le0(responseSource, 4, 0));
        // The adds are interleaved, but each list keeps its own order: the providers are
        // requestProvider then responseParserProvider, and the collections are adRendererProvider
        // then fetchPolicy.
        List listenerProviders = b6.e_2.F(2);
        List listenerCollections = b6.e_2.F(2);
        listenerCollections.add(adRendererProvider);
        listenerProviders.add(requestProvider);
        listenerCollections.add(fetchPolicy);
        listenerProviders.add(responseParserProvider);
        // Assigned last; the constructor reads it right after this method returns to build
        // measurementProvider.
        listenerChain = new qg2(listenerProviders, listenerCollections);
    }

    /**
     * Builds per-format fields from nativeInterface and from providers the constructor made
     * earlier. adConfigProvider is read once into a local, so every helper here shares the same
     * provider reference.
     */
    public final void initAdFormats(cn0 nativeInterface) {
        Provider adConfig = this.adConfigProvider;
        adConfigReader = new xd0(adConfig);
        nativeEventHandler = new hi0(4, nativeInterface);
        mediationEventHandler = new xd0(mediationAdapterProvider, 3, null);
        networkStateProvider = hg2.c(new gj0(networkProvider, 2, 0));
        rendererSet = new d5.x0_2(adConfig, 8, null);
        tokenStore = new tb0(1, nativeInterface);
        adRequestPolicy = new zg0(6, nativeInterface);
        consentGate = new ic0(4, 0);
        viewabilityTracker = new kc0(2, 0);
        impressionLogger = new zh0(1, nativeInterface);
        // These scoped providers wrap mediationAdapterProvider, bidSelectorProvider,
        // networkProvider, clientProvider and frameProvider, which would still be null if this
        // method ran earlier in the constructor.
        scopedCacheProvider = hg2.c(new d5.x0_2(mediationAdapterProvider));
        scopedStateProvider = hg2.c(new fj0(0, bidSelectorProvider));
        scopedNetworkProvider = hg2.c(new k5.q0_2(networkProvider, 6, 0));
        scopedClientProvider = hg2.c(new re0(clientProvider, 9, 0));
        creativeValidator = new yb0(adConfig);
        eventDispatcher = new re0(14, nativeInterface);
        auctionRunner = new eu(3, 0);
        scopedFrameProvider = hg2.c(new ti0(frameProvider, 8));
        // adSizePolicy and markupRenderer must be assigned before they are added to
        // markupCollections below.
        adSizePolicy = new zg0(adConfig);
        markupRenderer = new fc0(1, nativeInterface);
        int setFactoryState = qg2.c;
        // No providers and two collections, in the order adSizePolicy then markupRenderer.
        List markupProviders = b6.e_2.F(0);
        List markupCollections = b6.e_2.F(2);
        markupCollections.add(adSizePolicy);
        markupCollections.add(markupRenderer);
        qg2 markupSet = new qg2(markupProviders, markupCollections);
        markupSetProvider = hg2.c(new fj0(2, markupSet));
        urlBuilder = new fj0(5, nativeInterface);
        trackingRegistry = new hn0();
        deviceInfoHolder = new k5.r_2(12, nativeInterface);
    }

    @Override
    public final cj0 getRequestHandler() {
        // Returns what requestHandlerProvider yields, cast to cj0; any other result type would
        // throw ClassCastException.
        return (cj0) requestHandlerProvider.b();
    }

    @Override
    public final xk0 getSignals() {
        // Reads signalsChainProvider, which was built from the listener set and nativeInterface.
        return (xk0) signalsChainProvider.b();
    }

    @Override
    public final bd0 createBidRequest(ObjectGraph moduleObjectGraphParam, d5.s0_2 bidRequestParam, o3.b_2 bidRequestBuilderParam) {
        // Each call builds a new bd0 from the parent module, this component, and the caller's
        // graph and request values.
        return new bd0(appConfig, owner, moduleObjectGraphParam, bidRequestParam, bidRequestBuilderParam);
    }

    @Override
    public final qd0 createInterstitialRequest(ObjectGraph moduleObjectGraphParam, d5.s0_2 bidRequestParam, mr0 adRequestParamParam) {
        // Same pattern as createBidRequest, with the mr0 request parameter in the last slot.
        return new qd0(appConfig, owner, moduleObjectGraphParam, bidRequestParam, adRequestParamParam);
    }
}
