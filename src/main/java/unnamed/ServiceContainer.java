/*
 * Builds and holds a set of app-wide services from one Context. Helpers needed up front are
 * created directly in the constructor. Most others are LazyValue wrappers around ServiceProvider
 * instances, each given this container and a selector number, so a service is built only when
 * first requested. The constructor does not assign the static instance field.
 */
package unnamed;

import android.content.Context;

public final class ServiceContainer {
    public static ServiceContainer instance;
    public static final TypedFactory pool = new TypedFactory(1);
    public final HandlerTaskScheduler store;
    public final IndexedWrapper queue;
    public final ContextStore contextHelper;
    public final ContextStore dispatcherHolder;
    public final LazyValue sessionStore;
    public final LazyValue settingsStore;
    public final NetworkHolder networkHelper;
    public final LazyValue notifier;
    public final LazyValue clockProvider;
    public final LazyValue cacheStore;
    public final LazyValue gateway;
    public final AppInfoProvider rateLimiter;
    public final LazyValue logger;
    public final LazyValue scheduler;

    public ServiceContainer(Context ctx) {
        ServiceProvider serviceProvider;
        ServiceProvider serviceProvider2;
        ServiceProvider serviceProvider3;
        ServiceProvider serviceProvider4;
        ServiceProvider serviceProvider5;
        ServiceProvider serviceProvider6;
        HandlerTaskScheduler handlerTaskScheduler = new HandlerTaskScheduler();
        this.store = handlerTaskScheduler;
        // The same IndexedWrapper becomes queue and also feeds CombinedSource, so both share one
        // instance.
        IndexedWrapper wrapper = new IndexedWrapper(3);
        this.queue = wrapper;
        this.contextHelper = new ContextStore(ctx, 27);
        TypedFactory factory = new TypedFactory(7);
        ContextSource source = new ContextSource(ctx, factory);
        CombinedSource combined = new CombinedSource(source, wrapper);
        new TypedFactory(12);
        new IndexedWrapper(13);
        ContextStore holder = new ContextStore();
        // The no-argument ContextStore gets its delegate right after construction, before it is
        // published as dispatcherHolder.
        holder.delegate = combined;
        this.dispatcherHolder = holder;
        // ServiceProvider receives this before the constructor finishes. Because LazyValue defers
        // the work, the provider runs later, after every final field is assigned, unless something
        // calls get during construction.
        serviceProvider = new ServiceProvider(this, 5);
        this.sessionStore = new LazyValue(serviceProvider);
        serviceProvider2 = new ServiceProvider(this, 2);
        this.settingsStore = new LazyValue(serviceProvider2);
        this.networkHelper = new NetworkHolder(ctx, 1);
        // Unlike the ServiceProvider-backed values, notifier is built from a SwitchTask that also
        // holds the Context.
        SwitchTask switchTask = new SwitchTask(this, 9, ctx);
        this.notifier = new LazyValue(switchTask);
        serviceProvider3 = new ServiceProvider(this, 3);
        this.clockProvider = new LazyValue(serviceProvider3);
        serviceProvider4 = new ServiceProvider(this, 0);
        this.cacheStore = new LazyValue(serviceProvider4);
        serviceProvider5 = new ServiceProvider(this, 4);
        this.gateway = new LazyValue(serviceProvider5);
        // rateLimiter is built eagerly from nested wrappers, not through a LazyValue.
        this.rateLimiter = new AppInfoProvider(new IndexedWrapper(6, new IndexedWrapper(10, new TypedFactory(8))), ctx);
        serviceProvider6 = new ServiceProvider(this, 1);
        this.logger = new LazyValue(serviceProvider6);
        ContextTask contextTask = new ContextTask(ctx, 3);
        this.scheduler = new LazyValue(contextTask);
    }
}
