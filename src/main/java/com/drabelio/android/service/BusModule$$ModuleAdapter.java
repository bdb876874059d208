/*
 * Adapts BusModule to the Dagger 1 object graph: it declares which classes the module injects
 * into, creates the module, and registers one binding per @Provides method. Each nested binding
 * requests its dependencies from the Linker in attach and reports them in getDependencies. In get,
 * it calls the matching BusModule method with the resolved values, so attach must run before get.
 * Five of the seven bindings depend only on the Application, Bus depends on nothing, and
 * JobManager also depends on the NetworkUtil binding registered by this same adapter.
 */
package com.drabelio.android.service;

import android.app.Application;

import androidx.core.app.NotificationManagerCompat;

import com.danikula.videocache.HttpProxyCacheServer;
import com.drabelio.android.utils.FirebaseUtils;
import com.drabelio.android.utils.PromoVideoUtils;
import com.path.android.jobqueue.JobManager;
import com.path.android.jobqueue.network.NetworkUtil;
import com.squareup.otto.Bus;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A manifest of {@code @Provides} methods for {@code BusModule}.
 */
public final class BusModule$$ModuleAdapter extends ModuleAdapter<BusModule> {

    /**
     * Each entry is the members/ prefix plus a class name, one per class in the injects list on
     * BusModule; the two lists name the same fourteen classes and must change together.
     */
    private static final String[] INJECTS = {
        "members/com.drabelio.android.ui.base.BaseActivity",
        "members/com.drabelio.android.ui.fragment.EquiposFragment",
        "members/com.drabelio.android.task.jobs.GetTeamsByLeagueJob",
        "members/com.drabelio.android.ui.activity.EquiposFavoritosActivity",
        "members/com.drabelio.android.task.jobs.GetFavoriteTeamsJob",
        "members/com.drabelio.android.ui.MainActivity",
        "members/com.drabelio.android.task.jobs.RegistrationJob",
        "members/com.drabelio.android.task.jobs.GetTournamentsByLeagueJob",
        "members/com.drabelio.android.ui.activity.MatchDetailActivity",
        "members/com.drabelio.android.task.jobs.GetFixturesJob",
        "members/com.drabelio.android.task.jobs.GetSubscriptionJob",
        "members/com.drabelio.android.task.jobs.GetCurrentDataJob",
        "members/com.drabelio.android.task.jobs.GetCurrentDataSubscriptionJob",
        "members/com.drabelio.android.fcm.FCMIntentService",
    };
    /**
     * Both arrays are empty: the module does no static injection and includes no other modules, so
     * the Application that every binding but Bus asks for must be bound by some other module in
     * the graph.
     */
    private static final Class<?>[] STATIC_INJECTIONS = {
    };
    private static final Class<?>[] INCLUDES = {
    };

    public BusModule$$ModuleAdapter() {
        // The trailing arguments follow ModuleAdapter's order (overrides, complete, library):
        // false, false, true, matching complete = false and library = true on BusModule;
        // incomplete lets the Application dependency stay unresolved within this module alone.
        super(BusModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
    }

    @Override
    public BusModule newModule() {
        return new BusModule();
    }

    @Override
    public void getBindings(BindingsGroup map,
            BusModule module) {
        // Keys are fully qualified type names, and a binding is looked up by this exact string, so
        // moving or renaming a provided type means changing the key here and in that binding's
        // super call.
        map.contributeProvidesBinding("com.squareup.otto.Bus", new ProvideBusProvidesAdapter(module));
        map.contributeProvidesBinding("androidx.core.app.NotificationManagerCompat", new ProvideNotificationManagerCompatProvidesAdapter(module));
        map.contributeProvidesBinding("com.danikula.videocache.HttpProxyCacheServer", new ProvideProxyCacheServerProvidesAdapter(module));
        map.contributeProvidesBinding("com.drabelio.android.utils.PromoVideoUtils", new ProvidePromoVideoUtilsProvidesAdapter(module));
        map.contributeProvidesBinding("com.drabelio.android.utils.FirebaseUtils", new ProvideFirebaseUtilsProvidesAdapter(module));
        map.contributeProvidesBinding("com.path.android.jobqueue.network.NetworkUtil", new ProvideNetworkUtilProvidesAdapter(module));
        map.contributeProvidesBinding("com.path.android.jobqueue.JobManager", new ProvideJobManagerProvidesAdapter(module));
    }

    /**
     * A {@code @Provides} method's binding.
     */
    public static final class ProvideBusProvidesAdapter extends ProvidesBinding<Bus>
        implements Provider<Bus> {
        /**
         * The module instance whose provider method this binding calls.
         */
        private final BusModule module;

        public ProvideBusProvidesAdapter(BusModule module) {
            // Arguments are the binding key, true for singleton to match @Singleton on provideBus,
            // and the declaring module and method names used when Dagger reports errors.
            super("com.squareup.otto.Bus", true, "com.drabelio.android.service.BusModule", "provideBus");
            this.module = module;
            // Library bindings are not reported as unused when nothing in the graph injects them.
            setLibrary(true);
        }

        @Override
        public Bus get() {
            // provideBus takes no parameters, so this binding overrides neither attach nor
            // getDependencies.
            return module.provideBus();
        }
    }

    /**
     * Binding for NotificationManagerCompat; its only dependency is the Application binding.
     */
    public static final class ProvideNotificationManagerCompatProvidesAdapter extends ProvidesBinding<NotificationManagerCompat>
        implements Provider<NotificationManagerCompat> {
        private final BusModule module;
        /**
         * Stays null until attach runs, so get relies on attach having been called first.
         */
        private Binding<Application> application;

        public ProvideNotificationManagerCompatProvidesAdapter(BusModule module) {
            super("androidx.core.app.NotificationManagerCompat", true, "com.drabelio.android.service.BusModule", "provideNotificationManagerCompat");
            this.module = module;
            setLibrary(true);
        }

        @Override
        public void attach(Linker linker) {
            // requestBinding returns an untyped binding; the cast is unchecked and only the key
            // string decides what it refers to.
            application = (Binding<Application>) linker.requestBinding("android.app.Application", BusModule.class, getClass().getClassLoader());
        }

        @Override
        public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
            // Listing the Application binding as a get dependency lets the graph link it before
            // this binding is used; injectMembersBindings is left untouched because the provider
            // method takes only parameters.
            getBindings.add(application);
        }

        @Override
        public NotificationManagerCompat get() {
            // Each call passes the Application currently held by its binding into the module
            // method.
            return module.provideNotificationManagerCompat(application.get());
        }
    }

    /**
     * Same structure as the notification binding; the field is named app but resolves the same
     * Application key.
     */
    public static final class ProvideProxyCacheServerProvidesAdapter extends ProvidesBinding<HttpProxyCacheServer>
        implements Provider<HttpProxyCacheServer> {
        private final BusModule module;
        private Binding<Application> app;

        public ProvideProxyCacheServerProvidesAdapter(BusModule module) {
            super("com.danikula.videocache.HttpProxyCacheServer", true, "com.drabelio.android.service.BusModule", "provideProxyCacheServer");
            this.module = module;
            setLibrary(true);
        }

        @Override
        public void attach(Linker linker) {
            app = (Binding<Application>) linker.requestBinding("android.app.Application", BusModule.class, getClass().getClassLoader());
        }

        @Override
        public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
            getBindings.add(app);
        }

        @Override
        public HttpProxyCacheServer get() {
            return module.provideProxyCacheServer(app.get());
        }
    }

    /**
     * Binding for PromoVideoUtils, built from the Application just like the notification binding.
     */
    public static final class ProvidePromoVideoUtilsProvidesAdapter extends ProvidesBinding<PromoVideoUtils>
        implements Provider<PromoVideoUtils> {
        private final BusModule module;
        private Binding<Application> application;

        public ProvidePromoVideoUtilsProvidesAdapter(BusModule module) {
            super("com.drabelio.android.utils.PromoVideoUtils", true, "com.drabelio.android.service.BusModule", "providePromoVideoUtils");
            this.module = module;
            setLibrary(true);
        }

        @Override
        public void attach(Linker linker) {
            application = (Binding<Application>) linker.requestBinding("android.app.Application", BusModule.class, getClass().getClassLoader());
        }

        @Override
        public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
            getBindings.add(application);
        }

        @Override
        public PromoVideoUtils get() {
            return module.providePromoVideoUtils(application.get());
        }
    }

    /**
     * Binding keyed by FirebaseUtils; the module method returns a FirebaseUtilsReporter, so
     * injection sites ask for the FirebaseUtils type.
     */
    public static final class ProvideFirebaseUtilsProvidesAdapter extends ProvidesBinding<FirebaseUtils>
        implements Provider<FirebaseUtils> {
        private final BusModule module;
        private Binding<Application> application;

        public ProvideFirebaseUtilsProvidesAdapter(BusModule module) {
            super("com.drabelio.android.utils.FirebaseUtils", true, "com.drabelio.android.service.BusModule", "provideFirebaseUtils");
            this.module = module;
            setLibrary(true);
        }

        @Override
        public void attach(Linker linker) {
            application = (Binding<Application>) linker.requestBinding("android.app.Application", BusModule.class, getClass().getClassLoader());
        }

        @Override
        public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
            getBindings.add(application);
        }

        @Override
        public FirebaseUtils get() {
            return module.provideFirebaseUtils(application.get());
        }
    }

    /**
     * Binding for NetworkUtil, which is also a dependency of the JobManager binding below.
     */
    public static final class ProvideNetworkUtilProvidesAdapter extends ProvidesBinding<NetworkUtil>
        implements Provider<NetworkUtil> {
        private final BusModule module;
        private Binding<Application> app;

        public ProvideNetworkUtilProvidesAdapter(BusModule module) {
            super("com.path.android.jobqueue.network.NetworkUtil", true, "com.drabelio.android.service.BusModule", "provideNetworkUtil");
            this.module = module;
            setLibrary(true);
        }

        @Override
        public void attach(Linker linker) {
            app = (Binding<Application>) linker.requestBinding("android.app.Application", BusModule.class, getClass().getClassLoader());
        }

        @Override
        public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
            getBindings.add(app);
        }

        @Override
        public NetworkUtil get() {
            return module.provideNetworkUtil(app.get());
        }
    }

    /**
     * Binding for JobManager; its only one with two dependencies.
     */
    public static final class ProvideJobManagerProvidesAdapter extends ProvidesBinding<JobManager>
        implements Provider<JobManager> {
        private final BusModule module;
        private Binding<Application> app;
        private Binding<NetworkUtil> networkUtil;

        public ProvideJobManagerProvidesAdapter(BusModule module) {
            super("com.path.android.jobqueue.JobManager", true, "com.drabelio.android.service.BusModule", "provideJobManager");
            this.module = module;
            setLibrary(true);
        }

        @Override
        public void attach(Linker linker) {
            app = (Binding<Application>) linker.requestBinding("android.app.Application", BusModule.class, getClass().getClassLoader());
            // This key is contributed in getBindings by ProvideNetworkUtilProvidesAdapter, so the
            // job manager receives the same singleton NetworkUtil as any other injection site.
            networkUtil = (Binding<NetworkUtil>) linker.requestBinding("com.path.android.jobqueue.network.NetworkUtil", BusModule.class, getClass().getClassLoader());
        }

        @Override
        public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
            getBindings.add(app);
            // Both dependencies are reported so the graph links the Application and NetworkUtil
            // bindings before this one.
            getBindings.add(networkUtil);
        }

        @Override
        public JobManager get() {
            // Resolves both dependencies on each call and passes them in the order
            // provideJobManager declares them.
            return module.provideJobManager(app.get(), networkUtil.get());
        }
    }
}
