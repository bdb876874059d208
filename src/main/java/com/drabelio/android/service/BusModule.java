/*
 * Supplies app-wide singletons for Dagger 1: an event bus whose post delivers on the main thread,
 * notification access, a video proxy cache, promo video and Firebase helpers, a network status
 * helper and a configured job queue. The module is incomplete, taking its Application from another
 * module in the graph, and its injects list names the activities, fragment, jobs and service that
 * may receive these objects. The job manager is built from the Application and the NetworkUtil
 * provided here, so both share one NetworkUtil.
 */
package com.drabelio.android.service;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.NotificationManagerCompat;

import com.danikula.videocache.HttpProxyCacheServer;
import com.drabelio.android.fcm.FCMIntentService;
import com.drabelio.android.task.jobs.GetCurrentDataJob;
import com.drabelio.android.task.jobs.GetCurrentDataSubscriptionJob;
import com.drabelio.android.task.jobs.GetFavoriteTeamsJob;
import com.drabelio.android.task.jobs.GetFixturesJob;
import com.drabelio.android.task.jobs.GetSubscriptionJob;
import com.drabelio.android.task.jobs.GetTeamsByLeagueJob;
import com.drabelio.android.task.jobs.GetTournamentsByLeagueJob;
import com.drabelio.android.task.jobs.RegistrationJob;
import com.drabelio.android.ui.activity.EquiposFavoritosActivity;
import com.drabelio.android.ui.MainActivity;
import com.drabelio.android.ui.activity.MatchDetailActivity;
import com.drabelio.android.ui.base.BaseActivity;
import com.drabelio.android.ui.fragment.EquiposFragment;
import com.drabelio.android.utils.FirebaseUtils;
import com.drabelio.android.utils.FirebaseUtilsReporter;
import com.drabelio.android.utils.PromoVideoUtils;
import com.path.android.jobqueue.JobManager;
import com.path.android.jobqueue.config.Configuration;
import com.path.android.jobqueue.log.CustomLogger;
import com.path.android.jobqueue.network.NetworkUtil;
import com.path.android.jobqueue.network.NetworkUtilImpl;
import com.squareup.otto.Bus;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import timber.log.Timber;

@Module(
        complete = false,
        library = true,
        injects = {
                BaseActivity.class,
                EquiposFragment.class,
                GetTeamsByLeagueJob.class,
                EquiposFavoritosActivity.class,
                GetFavoriteTeamsJob.class,
                MainActivity.class,
                RegistrationJob.class,
                GetTournamentsByLeagueJob.class,
                MatchDetailActivity.class,
                GetFixturesJob.class,
                GetSubscriptionJob.class,
                GetCurrentDataJob.class,
                GetCurrentDataSubscriptionJob.class,
                FCMIntentService.class
        }
)
public class BusModule {

    @Provides
    @Singleton
    Bus provideBus() {
        // Singleton scope gives every injected class the same bus, so an event posted from a job
        // reaches subscribers registered in an activity.
        return new MainThreadBus();
    }

    // Otto's default Bus requires posting on the main thread; this subclass moves each post onto
    // the main looper instead, so callers on any thread may post.
    public static class MainThreadBus extends Bus {
        /**
         * Names the main looper explicitly, so it posts to the main thread no matter which thread
         * constructs the bus.
         */
        private final Handler mainThread = new Handler(Looper.getMainLooper());

        @Override
        public void post(final Object event) {
            // On the main thread the event is delivered at once; elsewhere it is queued. For
            // example, a job thread posting event E queues a Runnable, the main thread then calls
            // post(E) again, and that call takes this first branch to super.post(E).
            if (Looper.myLooper() == Looper.getMainLooper()) {
                super.post(event);
            } else {
                mainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        post(event);
                    }
                });
            }
        }
    }

    // Configures the job queue to check connectivity through the given NetworkUtil and routes the
    // queue's log output to Timber.
    static JobManager configureJobManager(Application app, NetworkUtil networkUtil) {
        Configuration.Builder builder = new Configuration.Builder(app).networkUtil(networkUtil)
                .customLogger(new CustomLogger() {

                    @Override
                    public boolean isDebugEnabled() {
                        // Debug is reported as disabled; messages that still arrive in d are
                        // logged by Timber at verbose level.
                        return false;
                    }

                    @Override
                    public void d(String text, Object... args) {
                        Timber.v(text, args);
                    }

                    @Override
                    public void e(Throwable t, String text, Object... args) {
                        // The throwable is passed on so Timber keeps its stack trace.
                        Timber.e(t, text, args);
                    }

                    @Override
                    public void e(String text, Object... args) {
                        Timber.e(text, args);
                    }
                });
        return new JobManager(app, builder.build());
    }

    @Provides
    @Singleton
    NotificationManagerCompat provideNotificationManagerCompat(Application app){
        // Built from the Application context, so the manager does not hold any activity.
        return NotificationManagerCompat.from(app);
    }

    @Provides
    @Singleton
    HttpProxyCacheServer provideProxyCacheServer(Application application){
        // maxCacheSize is in bytes: 1024 * 1024 * 1024 = 1,073,741,824, computed in int arithmetic
        // below the int limit of 2,147,483,647; a factor of 2 more would overflow before widening.
        return new HttpProxyCacheServer.Builder(application)
                .maxCacheSize(1024 * 1024 * 1024)       // 1 Gb for cache
                .build();
    }

    @Provides
    @Singleton
    PromoVideoUtils providePromoVideoUtils(Application application){
        return new PromoVideoUtils(application);
    }

    @Provides
    @Singleton
    FirebaseUtils provideFirebaseUtils(Application application){
        // Exposes FirebaseUtilsReporter under the FirebaseUtils type, so injected classes depend
        // only on that type.
        return new FirebaseUtilsReporter(application);
    }

    @Provides
    @Singleton
    NetworkUtil provideNetworkUtil(Application app){
        // Singleton, so the job manager and any other injection site share one instance.
        return new NetworkUtilImpl(app);
    }

    @Provides
    @Singleton
    JobManager provideJobManager(Application app, NetworkUtil networkUtil){
        // The work is in the static configureJobManager, which can also be called without the
        // graph.
        return configureJobManager(app, networkUtil);
    }
}
