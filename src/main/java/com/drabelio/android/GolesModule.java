/*
 * Builds the app's dependency graph as a Dagger 1 module: it turns one OkHttpClient into Retrofit
 * API services, wraps those in remote data sources, pairs them with local sources backed by the
 * disk cache and preferences, and combines both sides into repositories. Qualifier annotations
 * such as @Remote, @Local, @User and @Predictions tell apart bindings of the same type, so each
 * repository asks for every side explicitly. Most providers are @Singleton, so one
 * SimpleDiskCache, one Retrofit and one instance of each repository are shared across the graph.
 * SharedPreferences, Gson, VersionUtils and every ad provider are built anew on each injection.
 * Every provider that needs a Context gets the GolesApplication passed to the constructor.
 */
package com.drabelio.android;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.preference.PreferenceManager;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.RewardedVideoAd;
import com.drabelio.android.api.AppSettingsApiService;
import com.drabelio.android.api.DuelApiService;
import com.drabelio.android.api.PredictionApiService;
import com.drabelio.android.api.TournamentApiService;
import com.drabelio.android.api.UserApiService;
import com.drabelio.android.app_services.AppServiceLocator;
import com.drabelio.android.app_services.TeamsAppService;
import com.drabelio.android.dataSource.appSettings.AppSettingsDataSource;
import com.drabelio.android.dataSource.appSettings.LocalAppSettingsDataSource;
import com.drabelio.android.dataSource.appSettings.RemoteAppSettingsDataSource;
import com.drabelio.android.dataSource.duel.DuelDataSource;
import com.drabelio.android.dataSource.duel.LocalDuelDataSource;
import com.drabelio.android.dataSource.duel.RemoteDuelDataSource;
import com.drabelio.android.dataSource.prediction.LocalPredictionDataSource;
import com.drabelio.android.dataSource.prediction.PredictionCounterDataSource;
import com.drabelio.android.dataSource.prediction.PredictionCounterDataSourceImpl;
import com.drabelio.android.dataSource.prediction.PredictionDataSource;
import com.drabelio.android.dataSource.prediction.RemotePredictionDataSource;
import com.drabelio.android.dataSource.team.LocalTeamDataSource;
import com.drabelio.android.dataSource.tournament.LocalTournamentDataSource;
import com.drabelio.android.dataSource.tournament.RemoteTournamentDataSource;
import com.drabelio.android.dataSource.tournament.TournamentDataSource;
import com.drabelio.android.dataSource.user.LocalUserDataSource;
import com.drabelio.android.dataSource.user.RemoteUserDataSource;
import com.drabelio.android.repository.appSettings.AppSettingsRepository;
import com.drabelio.android.repository.appSettings.AppSettingsRepositoryImpl;
import com.drabelio.android.repository.billing.BillingRepository;
import com.drabelio.android.repository.billing.PlayStoreBillingRepository;
import com.drabelio.android.repository.duel.DuelRepository;
import com.drabelio.android.repository.duel.DuelRepositoryImpl;
import com.drabelio.android.repository.model.AppModelMapper;
import com.drabelio.android.repository.model.BillingMapper;
import com.drabelio.android.repository.model.EntityMapper;
import com.drabelio.android.repository.model.playoffs.PlayOffsModelMapper;
import com.drabelio.android.repository.prediction.PredictionRepository;
import com.drabelio.android.repository.prediction.PredictionRepositoryImpl;
import com.drabelio.android.repository.prediction.PublicPredictionRepository;
import com.drabelio.android.repository.prediction.RemotePublicPredictionRepository;
import com.drabelio.android.repository.team.LocalTeamRepository;
import com.drabelio.android.repository.tournament.TournamentRepository;
import com.drabelio.android.repository.tournament.TournamentRepositoryImpl;
import com.drabelio.android.repository.user.PublicUserRepository;
import com.drabelio.android.repository.user.RemotePublicUserRepository;
import com.drabelio.android.repository.user.RemoteUserRepository;
import com.drabelio.android.service.BusModule;
import com.drabelio.android.ui.UiModule;
import com.drabelio.android.utils.ShowCasesUtils;
import com.drabelio.android.utils.SimpleDiskCache;
import com.drabelio.android.utils.VersionUtils;
import com.drabelio.android.utils.VersionUtilsImpl;
import com.drabelio.android.utils.ads.AdMobInterstitialProvider;
import com.drabelio.android.utils.ads.FacebookInterstitialProvider;
import com.drabelio.android.utils.ads.FacebookRewardedAdProvider;
import com.drabelio.android.utils.ads.InterstitialProvider;
import com.drabelio.android.utils.ads.RandomInterstitialManager;
import com.drabelio.android.utils.ads.RewardedAdProvider;
import com.drabelio.android.utils.interceptor.HeaderInterceptor;
import com.drabelio.android.utils.reviews.InAppReviewProvider;
import com.drabelio.android.utils.reviews.ReviewProvider;
import com.drabelio.annotations.App;
import com.drabelio.annotations.Default;
import com.drabelio.annotations.LandingInterstitial;
import com.drabelio.annotations.Local;
import com.drabelio.annotations.PlayStore;
import com.drabelio.annotations.Predictions;
import com.drabelio.annotations.PredsCounter;
import com.drabelio.annotations.Remote;
import com.drabelio.annotations.User;
import com.drabelio.annotations.VideoGolInterstitial;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory;

import dagger.Provides;

import java.io.File;
import java.util.Locale;

import javax.inject.Singleton;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The injects list names the entry points Dagger 1 checks the graph against, and library = true
 * keeps it from failing on providers that no entry point reaches; bindings from UiModule and
 * BusModule join this same graph.
 */
@dagger.Module(
        includes = {UiModule.class, BusModule.class},
        injects = {GolesApplication.class, HttpUrl.class},
        library = true
)
public final class GolesModule {

    // Handed out by provideApplication, which makes it the Context for every other provider here.
    private final GolesApplication app;

    // Passed to SimpleDiskCache.open as the cache version, together with the directory and
    // CACHE_SIZE.
    private static int CACHE_VERSION = 6006001;
    // 10 * 1024 * 1024 = 10,485,760 bytes, the size limit given to SimpleDiskCache.open.
    private static int CACHE_SIZE = 10 * 1024 * 1024; //10 MB


    public GolesModule(GolesApplication app) {
        this.app = app;
    }

    // Exposes the constructor's GolesApplication under the Application type, which is what all
    // other providers here ask for.
    @Provides
    @Singleton
    Application provideApplication() {
        return app;
    }

    @Provides
    @Singleton
    public LocalTeamRepository provideLocalTeamRepository(LocalTeamDataSource localTeamDataSource) {
        // Each repository gets its own new EntityMapper rather than a shared instance.
        return new LocalTeamRepository(localTeamDataSource, new EntityMapper());
    }

    @Provides
    @Singleton
    public RemoteUserRepository provideRemoteUserRepository(Application application, RemoteUserDataSource remoteUserDataSource, LocalUserDataSource localUserDataSource, TeamsAppService teamsAppService, @Default SharedPreferences prefs, PredictionCounterDataSource counterDataSource) {
        // The locale is read only once, when this singleton repository is first built, and is
        // passed in as a plain value.
        Locale locale;
        // From API 24 (N) the configuration holds a ranked locale list, and index 0 is the user's
        // first choice; older devices expose only the single, now deprecated, locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = application.getResources().getConfiguration().getLocales().get(0);
        } else {
            //noinspection deprecation
            locale = application.getResources().getConfiguration().locale;
        }
        // Gets the @Default preferences, not the GOLES_PREFERENCES file that LocalUserDataSource
        // receives, plus the prediction counter shared with the prediction and app-settings
        // repositories.
        return new RemoteUserRepository(remoteUserDataSource, localUserDataSource, teamsAppService, prefs, counterDataSource, new EntityMapper(), locale);
    }
    @Provides
    @Singleton
    PublicUserRepository providePublicUserRepository(RemoteUserDataSource remoteUserDataSource) {
        return new RemotePublicUserRepository(remoteUserDataSource, new EntityMapper());
    }

    @Provides
    @Singleton
    TournamentRepository provideTournamentRepository(@Remote TournamentDataSource tournamentApi, @Local TournamentDataSource localTournamentDataSource) {
        return new TournamentRepositoryImpl(tournamentApi, localTournamentDataSource, new PlayOffsModelMapper());
    }

    @Provides
    @Singleton
    PredictionRepository providePredictionRepository(@Remote PredictionDataSource predictionApi, @Remote TournamentDataSource remoteTournamentDataSource, @Local PredictionDataSource localPredictionDataSource, @Local TournamentDataSource localTournamentDataSource, LocalUserDataSource localUserDataSource, PredictionCounterDataSource counterDataSource) {
        // The @Remote and @Local qualifiers decide which of the two PredictionDataSource and the
        // two TournamentDataSource bindings reach each argument.
        return new PredictionRepositoryImpl(predictionApi, remoteTournamentDataSource, localPredictionDataSource, localTournamentDataSource, counterDataSource, localUserDataSource, new EntityMapper());
    }

    @Provides
    @Singleton
    PublicPredictionRepository providePublicPredictionRepository(@Remote PredictionDataSource remoteDataSource) {
        return new RemotePublicPredictionRepository(remoteDataSource, new EntityMapper());
    }

    @Provides
    @Singleton
    ShowCasesUtils provideShowcaseUtils(Application application) {
        return new ShowCasesUtils(application);
    }

    // Uses the same singleton remote and local AppSettingsDataSource pair that the @PlayStore
    // billing repository also receives, so both repositories work over the same source instances.
    @Provides
    @Singleton
    public AppSettingsRepository provideAppSettingsepository(@Remote AppSettingsDataSource remoteAppSettingsDataSource, @Local AppSettingsDataSource localAppSettingsDataSource, PredictionCounterDataSource counterDataSource, VersionUtils versionUtils, ShowCasesUtils showCasesUtils) {
        return new AppSettingsRepositoryImpl(remoteAppSettingsDataSource, localAppSettingsDataSource, counterDataSource, versionUtils, showCasesUtils, new AppModelMapper());
    }

    @Provides
    @Singleton
    public DuelRepository provideDuelRepository(@Remote DuelDataSource remoteDuelDataSource, @Local DuelDataSource localDuelDataSource, LocalUserDataSource localUserDataSource) {
        return new DuelRepositoryImpl(remoteDuelDataSource, localDuelDataSource, localUserDataSource, new EntityMapper());
    }

    // Because of the @PlayStore qualifier, injection sites must ask for @PlayStore
    // BillingRepository to get this binding.
    @Provides
    @Singleton
    @PlayStore
    public BillingRepository providePlayStoreBillingRepository(@Remote AppSettingsDataSource remoteAppSettingsDataSource, @Local AppSettingsDataSource localAppSettingsDataSource, Application application) {
        return new PlayStoreBillingRepository(remoteAppSettingsDataSource, localAppSettingsDataSource, application, new BillingMapper());
    }

    @Provides
    @Singleton
    public PredictionCounterDataSource providePredictionCounterDataSource(@PredsCounter SharedPreferences predsCounter) {
        // Backed by the PREDICTION_COUNTER_PREFERENCES file; this one instance is shared by the
        // user, prediction and app-settings repositories.
        return new PredictionCounterDataSourceImpl(predsCounter);
    }

    @Provides
    @Singleton
    public RemoteUserDataSource provideRemoteUserDataSource(UserApiService userApiService) {
        return new RemoteUserDataSource(userApiService);
    }

    @Provides
    @Singleton
    public LocalUserDataSource provideLocalUserDataSource(SharedPreferences prefs, @User SharedPreferences user, SimpleDiskCache simpleDiskCache, Gson gson) {
        // Gets the unqualified GOLES_PREFERENCES file, the @User USER_PREFERENCES file, the shared
        // disk cache and a plain Gson that omits null fields.
        return new LocalUserDataSource(simpleDiskCache, prefs, user, gson);
    }

    @Provides
    @Singleton
    public LocalTeamDataSource provideLocalTeamDataSource(LocalUserDataSource userDataSource) {
        // Team data is built on the user data source rather than on storage of its own.
        return new LocalTeamDataSource(userDataSource);
    }

    @Provides
    @Singleton
    @Remote
    PredictionDataSource provideRemotePredictionDataSource(PredictionApiService predictionApiService) {
        return new RemotePredictionDataSource(predictionApiService);
    }

    @Provides
    @Singleton
    @Remote
    TournamentDataSource provideRemoteTournamentDataSource(TournamentApiService tournamentApiService) {
        return new RemoteTournamentDataSource(tournamentApiService);
    }

    @Provides
    @Singleton
    @Local
    TournamentDataSource provideLocalTournamentDataSource(SimpleDiskCache simpleDiskCache, @Remote TournamentDataSource remoteTournamentDataSource) {
        // Wraps the remote tournament source as well as the disk cache, so this @Local binding
        // depends on the @Remote one, and both resolve to the same singleton remote instance.
        return new LocalTournamentDataSource(simpleDiskCache, remoteTournamentDataSource);
    }

    @Provides
    @Singleton
    @Remote
    AppSettingsDataSource provideRemoteAppSettingsDataSource(AppSettingsApiService appSettingsApiService) {
        return new RemoteAppSettingsDataSource(appSettingsApiService);
    }

    @Provides
    @Singleton
    @Remote
    DuelDataSource provideRemoteDuelDataSource(DuelApiService duelApiService, Application application) {
        // Among the remote sources here, this is the only one that also gets the Application.
        return new RemoteDuelDataSource(duelApiService, application);
    }

    // All local sources that take a SimpleDiskCache receive the one singleton, so they share the
    // same Predictions directory and size limit.
    @Provides
    @Singleton
    @Local
    DuelDataSource provideLocalDuelDataSource(SimpleDiskCache simpleDiskCache) {
        return new LocalDuelDataSource(simpleDiskCache);
    }

    @Provides
    @Singleton
    @Local
    AppSettingsDataSource provideLocalAppSettingsDataSource(SimpleDiskCache simpleDiskCache) {
        return new LocalAppSettingsDataSource(simpleDiskCache);
    }

    @Provides
    @Singleton
    @Local
    PredictionDataSource provideLocalPredictionDataSource(SimpleDiskCache simpleDiskCache, @Predictions SharedPreferences predsPrefs) {
        // Besides the disk cache, this source also receives the separate PREDICTION_PREFERENCES
        // file.
        return new LocalPredictionDataSource(simpleDiskCache, predsPrefs);
    }

    @Provides
    @Singleton
    OkHttpClient provideHttpClient(Application application) {
        // Only one interceptor is added, so every call made through Retrofit passes
        // HeaderInterceptor and otherwise uses OkHttp's default settings.
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        HeaderInterceptor headerInterceptor = new HeaderInterceptor(application);

        httpClient.addInterceptor(headerInterceptor);

        return httpClient.build();
    }

    @Provides
    @Singleton
    public Retrofit provideRetrofit(OkHttpClient okHttpClient) {
        // CoroutineCallAdapterFactory lets service methods return Kotlin Deferred results, and
        // serializeNulls writes null fields as explicit JSON nulls instead of dropping them; this
        // Gson is separate from the one provideGson returns. The base URL comes from the api_url
        // config property, and Retrofit throws while this chain runs if it is null or does not end
        // in '/'.
        return new Retrofit.Builder()
                .addCallAdapterFactory(CoroutineCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().serializeNulls().create()))
                .client(okHttpClient)
                .baseUrl(GolesApplication.getConfigProperties().getProperty("api_url"))
                .build();
    }

    @Provides
    @Singleton
    public UserApiService provideUserApiService(Retrofit retrofit) {
        // Every API service is a singleton created from the one Retrofit, so all of them share its
        // base URL, converter, call adapter and HTTP client.
        return retrofit.create(UserApiService.class);
    }

    @Provides
    @Singleton
    public TournamentApiService provideTournamentrApiService(Retrofit retrofit) {
        return retrofit.create(TournamentApiService.class);
    }

    @Provides
    @Singleton
    public PredictionApiService providePredictionApiService(Retrofit retrofit) {
        return retrofit.create(PredictionApiService.class);
    }

    @Provides
    @Singleton
    public AppSettingsApiService provideAppSettingsApiService(Retrofit retrofit) {
        return retrofit.create(AppSettingsApiService.class);
    }

    @Provides
    @Singleton
    public DuelApiService provideDuelApiService(Retrofit retrofit) {
        return retrofit.create(DuelApiService.class);
    }


    @Provides
    SharedPreferences provideSharedPreferences(Application application) {
        // Unscoped, so each injection calls getSharedPreferences again, but Android returns the
        // same object for the same file name, so callers still share one GOLES_PREFERENCES
        // instance.
        return application.getSharedPreferences("GOLES_PREFERENCES", Context.MODE_PRIVATE);
    }

    @Provides
    Gson provideGson() {
        // A default Gson without serializeNulls, built anew for each injection; it leaves null
        // fields out when it writes JSON.
        return  new Gson();
    }

    @Provides
    @Singleton
    public TeamsAppService provideTeamAppService() {
        // Looks the service up by the key teamsAppService and casts the result, so whatever is
        // registered under that key must be a TeamsAppService or the cast throws
        // ClassCastException; as a singleton, the lookup runs only once.
        return (TeamsAppService) AppServiceLocator.getInstance().getService("teamsAppService");
    }

    @Provides @Default
    SharedPreferences provideDefaultSharedPreferences(Application application) {
        // @Default selects the app's default preferences file from PreferenceManager, which is
        // distinct from the named files below.
        return PreferenceManager.getDefaultSharedPreferences(application);
    }

    @Provides
    @Singleton
    SimpleDiskCache provideSimpleDiskCache(Application application) {
        // The cache lives in a Predictions folder under the app cache directory, which the system
        // may clear when storage runs low; it is opened once and shared by the user, tournament,
        // duel, app-settings and prediction local sources.
        return SimpleDiskCache.open(new File(application.getCacheDir() + "/Predictions"), CACHE_VERSION, CACHE_SIZE);
    }

    // Each qualifier maps to its own private file name, so @Predictions, @PredsCounter, @User and
    // @App data never share one file.
    @Provides @Predictions
    SharedPreferences providePredictionSharedPreferences(Application application) {
        return application.getSharedPreferences("PREDICTION_PREFERENCES", Context.MODE_PRIVATE);
    }

    @Provides @PredsCounter
    SharedPreferences providePredictionCounterSharedPreferences(Application application) {
        return application.getSharedPreferences("PREDICTION_COUNTER_PREFERENCES", Context.MODE_PRIVATE);
    }

    @Provides @User
    SharedPreferences provideUserPreferences(Application application) {
        return application.getSharedPreferences("USER_PREFERENCES", Context.MODE_PRIVATE);
    }

    @Provides @App
    SharedPreferences provideAppPreferences(Application application) {
        return application.getSharedPreferences("APP_PREFERENCES", Context.MODE_PRIVATE);
    }

    @Provides
    VersionUtils provideVersionUtils(@App SharedPreferences appSharedPreferences, Application application) {
        // Unscoped, so each injection builds a new VersionUtilsImpl over the @App preferences
        // file.
        return new VersionUtilsImpl(application, appSharedPreferences);
    }


    // Ads

    @Provides
    InterstitialProvider provideFacebookInterstitialProvider(Application application) {
        // Unscoped, so every injection of InterstitialProvider creates a new Facebook
        // InterstitialAd for this placement rather than reusing one.
        return new FacebookInterstitialProvider(application, new InterstitialAd(application, "YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID"));
    }

    @Provides
    RewardedAdProvider provideFacebookRewardedAdProvider(Application application) {
        // Also unscoped: each RewardedAdProvider gets its own new RewardedVideoAd.
        return new FacebookRewardedAdProvider(new RewardedVideoAd(application, "YOUR_FACEBOOK_REWARDED_PLACEMENT_ID"));
    }

    // The two RandomInterstitialManager bindings differ only by qualifier: @VideoGolInterstitial
    // wraps a Facebook interstitial and @LandingInterstitial an AdMob one, and each injection
    // builds a new manager and ad.
    @Provides @VideoGolInterstitial
    RandomInterstitialManager provideVideoGolInterstitialRandomManager(Application application) {
        return new RandomInterstitialManager(new FacebookInterstitialProvider(application, new InterstitialAd(application, "YOUR_FACEBOOK_VIDEO_INTERSTITIAL_PLACEMENT_ID")));
    }

    @Provides @LandingInterstitial
    RandomInterstitialManager provideLandingInterstitialRandomManager(Application application) {
        com.google.android.gms.ads.InterstitialAd interstitialAd = new com.google.android.gms.ads.InterstitialAd(application);
        // An AdMob interstitial needs its ad unit ID before it can load, so the ID is set here
        // before the ad goes to the provider.
        interstitialAd.setAdUnitId("YOUR_ADMOB_LANDING_AD_UNIT_ID");
        return new RandomInterstitialManager(new AdMobInterstitialProvider(application, interstitialAd));
    }

    @Provides
    @Singleton
    ReviewProvider provideInAppReviewProvider(Application application) {
        // A singleton, so one ReviewManager and one REVIEW_PREFERENCES file back every review
        // request in the process.
        return new InAppReviewProvider(ReviewManagerFactory.create(application), application.getSharedPreferences("REVIEW_PREFERENCES", Context.MODE_PRIVATE));
    }

}
