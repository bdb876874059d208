/*
 * Registers each provider method of GolesModule as a binding in a Dagger object graph, keyed by a
 * type-name string that may carry a qualifier-annotation prefix. getBindings hands one adapter per
 * key to the graph's BindingsGroup. While the graph links, each adapter's attach asks the Linker
 * for the bindings of that method's parameters, and getDependencies reports them so the graph can
 * be validated. get() then reads one value from each of those bindings and calls the matching
 * GolesModule method. Values flow from the Application through OkHttpClient and Retrofit to the
 * API services, then to remote and local data sources, and last to the repositories.
 */
package com.drabelio.android;

import android.app.Application;
import android.content.SharedPreferences;

import com.drabelio.android.api.AppSettingsApiService;
import com.drabelio.android.api.DuelApiService;
import com.drabelio.android.api.PredictionApiService;
import com.drabelio.android.api.TournamentApiService;
import com.drabelio.android.api.UserApiService;
import com.drabelio.android.app_services.TeamsAppService;
import com.drabelio.android.dataSource.appSettings.AppSettingsDataSource;
import com.drabelio.android.dataSource.duel.DuelDataSource;
import com.drabelio.android.dataSource.prediction.PredictionCounterDataSource;
import com.drabelio.android.dataSource.prediction.PredictionDataSource;
import com.drabelio.android.dataSource.team.LocalTeamDataSource;
import com.drabelio.android.dataSource.tournament.TournamentDataSource;
import com.drabelio.android.dataSource.user.LocalUserDataSource;
import com.drabelio.android.dataSource.user.RemoteUserDataSource;
import com.drabelio.android.repository.appSettings.AppSettingsRepository;
import com.drabelio.android.repository.billing.BillingRepository;
import com.drabelio.android.repository.duel.DuelRepository;
import com.drabelio.android.repository.prediction.PredictionRepository;
import com.drabelio.android.repository.prediction.PublicPredictionRepository;
import com.drabelio.android.repository.team.LocalTeamRepository;
import com.drabelio.android.repository.tournament.TournamentRepository;
import com.drabelio.android.repository.user.PublicUserRepository;
import com.drabelio.android.repository.user.RemoteUserRepository;
import com.drabelio.android.service.BusModule;
import com.drabelio.android.ui.UiModule;
import com.drabelio.android.utils.ShowCasesUtils;
import com.drabelio.android.utils.SimpleDiskCache;
import com.drabelio.android.utils.VersionUtils;
import com.drabelio.android.utils.ads.InterstitialProvider;
import com.drabelio.android.utils.ads.RandomInterstitialManager;
import com.drabelio.android.utils.ads.RewardedAdProvider;
import com.drabelio.android.utils.reviews.ReviewProvider;
import com.google.gson.Gson;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * A manifest of {@code @Provides} methods for {@link GolesModule}.
 */
public final class GolesModule$$ModuleAdapter extends ModuleAdapter<GolesModule> {
  /**
   * Entry points of the graph. The members/ prefix asks for field injection into GolesApplication
   * and okhttp3.HttpUrl, so validation starts from whatever those classes inject.
   */
  private static final String[] INJECTS = { "members/com.drabelio.android.GolesApplication", "members/okhttp3.HttpUrl" };
  /**
   * No static fields are injected by this module.
   */
  private static final Class<?>[] STATIC_INJECTIONS = { };
  /**
   * These modules' bindings join the same graph. Every key requested by the adapters in this file
   * is also contributed in getBindings below, so this module's own providers do not depend on the
   * included modules.
   */
  private static final Class<?>[] INCLUDES = {
    UiModule.class,
    BusModule.class,
  };

  /**
   * Takes no arguments because the module instance is supplied later, in getBindings.
   */
  public GolesModule$$ModuleAdapter() {
    // After the key arrays, the flags say three things: this module does not override bindings of
    // other modules (false); it is complete, so Dagger checks that every dependency can be met
    // from it and its includes (true); and it is a library, so bindings that no entry point
    // reaches are not reported as unused (true).
    super(GolesModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
  }

  /**
   * Called with the module instance once the graph is built. Every adapter receives the same
   * GolesModule object, so any state it holds is shared by all providers below.
   */
  @Override
  public void getBindings(BindingsGroup map, GolesModule module) {
    // A key is the fully qualified type name, or, for a qualified binding, "@" plus the annotation
    // name, "()" and "/" before the type name. This string must match the key the adapter passes
    // to its own super constructor and the keys other adapters request, or linking fails to find
    // it. Contributing one key twice to the same BindingsGroup is rejected as a duplicate.
    map.contributeProvidesBinding("android.app.Application", new ProvideApplicationProvidesAdapter(module));
    // Chain for this repository: LocalTeamRepository needs LocalTeamDataSource, which needs
    // LocalUserDataSource.
    map.contributeProvidesBinding("com.drabelio.android.repository.team.LocalTeamRepository", new ProvideLocalTeamRepositoryProvidesAdapter(module));
    map.contributeProvidesBinding("com.drabelio.android.repository.user.RemoteUserRepository", new ProvideRemoteUserRepositoryProvidesAdapter(module));
    map.contributeProvidesBinding("com.drabelio.android.repository.user.PublicUserRepository", new ProvidePublicUserRepositoryProvidesAdapter(module));
    map.contributeProvidesBinding("com.drabelio.android.repository.tournament.TournamentRepository", new ProvideTournamentRepositoryProvidesAdapter(module));
    map.contributeProvidesBinding("com.drabelio.android.repository.prediction.PredictionRepository", new ProvidePredictionRepositoryProvidesAdapter(module));
    map.contributeProvidesBinding("com.drabelio.android.repository.prediction.PublicPredictionRepository", new ProvidePublicPredictionRepositoryProvidesAdapter(module));
    map.contributeProvidesBinding("com.drabelio.android.utils.ShowCasesUtils", new ProvideShowcaseUtilsProvidesAdapter(module));
    // The adapter class name is spelled as the module method is, so it must stay in step with
    // provideAppSettingsepository in GolesModule.
    map.contributeProvidesBinding("com.drabelio.android.repository.appSettings.AppSettingsRepository", new ProvideAppSettingsepositoryProvidesAdapter(module));
    map.contributeProvidesBinding("com.drabelio.android.repository.duel.DuelRepository", new ProvideDuelRepositoryProvidesAdapter(module));
    // BillingRepository is bound only under the PlayStore qualifier, so an unqualified request for
    // BillingRepository matches no binding in this file.
    map.contributeProvidesBinding("@com.drabelio.annotations.PlayStore()/com.drabelio.android.repository.billing.BillingRepository", new ProvidePlayStoreBillingRepositoryProvidesAdapter(module));
    map.contributeProvidesBinding("com.drabelio.android.dataSource.prediction.PredictionCounterDataSource", new ProvidePredictionCounterDataSourceProvidesAdapter(module));
    map.contributeProvidesBinding("com.drabelio.android.dataSource.user.RemoteUserDataSource", new ProvideRemoteUserDataSourceProvidesAdapter(module));
    map.contributeProvidesBinding("com.drabelio.android.dataSource.user.LocalUserDataSource", new ProvideLocalUserDataSourceProvidesAdapter(module));
    map.contributeProvidesBinding("com.drabelio.android.dataSource.team.LocalTeamDataSource", new ProvideLocalTeamDataSourceProvidesAdapter(module));
    // Prediction, tournament, app-settings and duel data sources are each bound twice, once as
    // Remote and once as Local. Only the qualifier prefix keeps the two keys of one type apart.
    map.contributeProvidesBinding("@com.drabelio.annotations.Remote()/com.drabelio.android.dataSource.prediction.PredictionDataSource", new ProvideRemotePredictionDataSourceProvidesAdapter(module));
    map.contributeProvidesBinding("@com.drabelio.annotations.Remote()/com.drabelio.android.dataSource.tournament.TournamentDataSource", new ProvideRemoteTournamentDataSourceProvidesAdapter(module));
    map.contributeProvidesBinding("@com.drabelio.annotations.Local()/com.drabelio.android.dataSource.tournament.TournamentDataSource", new ProvideLocalTournamentDataSourceProvidesAdapter(module));
    map.contributeProvidesBinding("@com.drabelio.annotations.Remote()/com.drabelio.android.dataSource.appSettings.AppSettingsDataSource", new ProvideRemoteAppSettingsDataSourceProvidesAdapter(module));
    map.contributeProvidesBinding("@com.drabelio.annotations.Remote()/com.drabelio.android.dataSource.duel.DuelDataSource", new ProvideRemoteDuelDataSourceProvidesAdapter(module));
    map.contributeProvidesBinding("@com.drabelio.annotations.Local()/com.drabelio.android.dataSource.duel.DuelDataSource", new ProvideLocalDuelDataSourceProvidesAdapter(module));
    map.contributeProvidesBinding("@com.drabelio.annotations.Local()/com.drabelio.android.dataSource.appSettings.AppSettingsDataSource", new ProvideLocalAppSettingsDataSourceProvidesAdapter(module));
    map.contributeProvidesBinding("@com.drabelio.annotations.Local()/com.drabelio.android.dataSource.prediction.PredictionDataSource", new ProvideLocalPredictionDataSourceProvidesAdapter(module));
    // OkHttpClient is the root of the network chain: Retrofit requests it, and all five API
    // service bindings below request Retrofit.
    map.contributeProvidesBinding("okhttp3.OkHttpClient", new ProvideHttpClientProvidesAdapter(module));
    map.contributeProvidesBinding("retrofit2.Retrofit", new ProvideRetrofitProvidesAdapter(module));
    map.contributeProvidesBinding("com.drabelio.android.api.UserApiService", new ProvideUserApiServiceProvidesAdapter(module));
    // The adapter name follows the module method provideTournamentrApiService as spelled.
    map.contributeProvidesBinding("com.drabelio.android.api.TournamentApiService", new ProvideTournamentrApiServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.drabelio.android.api.PredictionApiService", new ProvidePredictionApiServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.drabelio.android.api.AppSettingsApiService", new ProvideAppSettingsApiServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.drabelio.android.api.DuelApiService", new ProvideDuelApiServiceProvidesAdapter(module));
    // Six SharedPreferences keys are registered: this unqualified one, plus Default, Predictions,
    // PredsCounter, User and App. Each resolves through its own binding and provider method.
    map.contributeProvidesBinding("android.content.SharedPreferences", new ProvideSharedPreferencesProvidesAdapter(module));
    map.contributeProvidesBinding("com.google.gson.Gson", new ProvideGsonProvidesAdapter(module));
    map.contributeProvidesBinding("com.drabelio.android.app_services.TeamsAppService", new ProvideTeamAppServiceProvidesAdapter(module));
    // RemoteUserRepository requests this Default-qualified key, while LocalUserDataSource requests
    // the unqualified one above. These are separate bindings.
    map.contributeProvidesBinding("@com.drabelio.annotations.Default()/android.content.SharedPreferences", new ProvideDefaultSharedPreferencesProvidesAdapter(module));
    // SimpleDiskCache is shared by the local user, tournament, duel, app-settings and prediction
    // data sources.
    map.contributeProvidesBinding("com.drabelio.android.utils.SimpleDiskCache", new ProvideSimpleDiskCacheProvidesAdapter(module));
    map.contributeProvidesBinding("@com.drabelio.annotations.Predictions()/android.content.SharedPreferences", new ProvidePredictionSharedPreferencesProvidesAdapter(module));
    map.contributeProvidesBinding("@com.drabelio.annotations.PredsCounter()/android.content.SharedPreferences", new ProvidePredictionCounterSharedPreferencesProvidesAdapter(module));
    map.contributeProvidesBinding("@com.drabelio.annotations.User()/android.content.SharedPreferences", new ProvideUserPreferencesProvidesAdapter(module));
    map.contributeProvidesBinding("@com.drabelio.annotations.App()/android.content.SharedPreferences", new ProvideAppPreferencesProvidesAdapter(module));
    map.contributeProvidesBinding("com.drabelio.android.utils.VersionUtils", new ProvideVersionUtilsProvidesAdapter(module));
    // The interstitial and rewarded ad providers, and both RandomInterstitialManager keys, are
    // built with the singleton flag false, so every injection calls the module method again.
    map.contributeProvidesBinding("com.drabelio.android.utils.ads.InterstitialProvider", new ProvideFacebookInterstitialProviderProvidesAdapter(module));
    map.contributeProvidesBinding("com.drabelio.android.utils.ads.RewardedAdProvider", new ProvideFacebookRewardedAdProviderProvidesAdapter(module));
    // Two RandomInterstitialManager bindings are kept apart only by the VideoGolInterstitial and
    // LandingInterstitial qualifiers.
    map.contributeProvidesBinding("@com.drabelio.annotations.VideoGolInterstitial()/com.drabelio.android.utils.ads.RandomInterstitialManager", new ProvideVideoGolInterstitialRandomManagerProvidesAdapter(module));
    map.contributeProvidesBinding("@com.drabelio.annotations.LandingInterstitial()/com.drabelio.android.utils.ads.RandomInterstitialManager", new ProvideLandingInterstitialRandomManagerProvidesAdapter(module));
    map.contributeProvidesBinding("com.drabelio.android.utils.reviews.ReviewProvider", new ProvideInAppReviewProviderProvidesAdapter(module));
  }

  /**
   * A {@code Binding<Application>} which was generated from {@link GolesModule#provideApplication()}.
   */
  public static final class ProvideApplicationProvidesAdapter extends ProvidesBinding<Application> implements Provider<Application> {
    /**
     * The module instance from getBindings. get() calls its provider method.
     */
    private final GolesModule module;

    public ProvideApplicationProvidesAdapter(GolesModule module) {
      // Arguments are the key, the singleton flag (true, so the graph keeps the first Application
      // returned), and the module class and method name used in error messages.
      super("android.app.Application", true, "com.drabelio.android.GolesModule", "provideApplication");
      this.module = module;
      // Marks this binding as a library binding, matching the module flag, so it is not reported
      // if nothing reaches it.
      setLibrary(true);
    }

    @Override
    public Application get() {
      // No attach or getDependencies override is needed because provideApplication takes no
      // parameters. This binding is the root that many adapters below request.
      return module.provideApplication();
    }
  }

  /**
   * A {@code Binding<LocalTeamRepository>} which was generated from {@link GolesModule#provideLocalTeamRepository(LocalTeamDataSource)}.
   */
  public static final class ProvideLocalTeamRepositoryProvidesAdapter extends ProvidesBinding<LocalTeamRepository> implements Provider<LocalTeamRepository> {
    /**
     * The module whose provideLocalTeamRepository get() calls.
     */
    private final GolesModule module;

    /**
     * Set by attach and null before it, so get() relies on the Linker having attached this binding
     * first.
     */
    private Binding<LocalTeamDataSource> localTeamDataSource;

    public ProvideLocalTeamRepositoryProvidesAdapter(GolesModule module) {
      // The singleton flag is true, so the first LocalTeamRepository built is reused for every
      // injection in the graph.
      super("com.drabelio.android.repository.team.LocalTeamRepository", true, "com.drabelio.android.GolesModule", "provideLocalTeamRepository");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // requestBinding may return a binding that is not yet linked. The Linker completes it before
      // any get(). GolesModule.class names the requester in error reports, and this class's loader
      // is used if the key needs a just-in-time binding.
      localTeamDataSource = (Binding<LocalTeamDataSource>) linker.requestBinding("com.drabelio.android.dataSource.team.LocalTeamDataSource", GolesModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Reporting this binding lets graph validation detect a missing key or a cycle.
      // injectMembersBindings is left untouched because the provider needs no field injection.
      getBindings.add(localTeamDataSource);
    }

    @Override
    public LocalTeamRepository get() {
      // Reads the LocalTeamDataSource singleton and passes it to the module. Because this binding
      // is a singleton too, the module method runs once per graph.
      return module.provideLocalTeamRepository(localTeamDataSource.get());
    }
  }

  /**
   * A {@code Binding<RemoteUserRepository>} which was generated from {@link GolesModule#provideRemoteUserRepository(Application, RemoteUserDataSource, LocalUserDataSource, TeamsAppService, SharedPreferences, PredictionCounterDataSource)}.
   */
  public static final class ProvideRemoteUserRepositoryProvidesAdapter extends ProvidesBinding<RemoteUserRepository> implements Provider<RemoteUserRepository> {
    /**
     * The module whose provideRemoteUserRepository get() calls.
     */
    private final GolesModule module;

    /**
     * The six fields below hold the bindings of the provider's parameters. All are filled together
     * in attach.
     */
    private Binding<Application> app;
    private Binding<RemoteUserDataSource> remoteUserDataSource;
    private Binding<LocalUserDataSource> localUserDataSource;
    private Binding<TeamsAppService> teamsAppService;
    /**
     * Holds the Default-qualified preferences binding, though the field name does not show the
     * qualifier.
     */
    private Binding<SharedPreferences> sharedPreferences;
    private Binding<PredictionCounterDataSource> predictionCounterDataSource;

    /**
     * The singleton flag in super is true, so all six dependencies are read only once, when the
     * repository is first built.
     */
    public ProvideRemoteUserRepositoryProvidesAdapter(GolesModule module) {
      super("com.drabelio.android.repository.user.RemoteUserRepository", true, "com.drabelio.android.GolesModule", "provideRemoteUserRepository");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Requests the Application singleton shared with many other adapters in this file.
      app = (Binding<Application>) linker.requestBinding("android.app.Application", GolesModule.class, getClass().getClassLoader());
      remoteUserDataSource = (Binding<RemoteUserDataSource>) linker.requestBinding("com.drabelio.android.dataSource.user.RemoteUserDataSource", GolesModule.class, getClass().getClassLoader());
      localUserDataSource = (Binding<LocalUserDataSource>) linker.requestBinding("com.drabelio.android.dataSource.user.LocalUserDataSource", GolesModule.class, getClass().getClassLoader());
      teamsAppService = (Binding<TeamsAppService>) linker.requestBinding("com.drabelio.android.app_services.TeamsAppService", GolesModule.class, getClass().getClassLoader());
      // The key carries the Default qualifier, not the unqualified SharedPreferences key. Changing
      // it here changes which preferences binding this repository receives.
      sharedPreferences = (Binding<SharedPreferences>) linker.requestBinding("@com.drabelio.annotations.Default()/android.content.SharedPreferences", GolesModule.class, getClass().getClassLoader());
      // PredictionCounterDataSource in turn depends on the PredsCounter-qualified preferences.
      predictionCounterDataSource = (Binding<PredictionCounterDataSource>) linker.requestBinding("com.drabelio.android.dataSource.prediction.PredictionCounterDataSource", GolesModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Same six bindings, in the same order as in attach. A binding left out of this set escapes
      // validation of its own dependencies.
      getBindings.add(app);
      getBindings.add(remoteUserDataSource);
      getBindings.add(localUserDataSource);
      getBindings.add(teamsAppService);
      getBindings.add(sharedPreferences);
      getBindings.add(predictionCounterDataSource);
    }

    @Override
    public RemoteUserRepository get() {
      // Arguments follow the parameter order of provideRemoteUserRepository: application, remote
      // user source, local user source, teams service, Default preferences, prediction counter.
      // The six types all differ, so a misplaced argument would not compile.
      return module.provideRemoteUserRepository(app.get(), remoteUserDataSource.get(), localUserDataSource.get(), teamsAppService.get(), sharedPreferences.get(), predictionCounterDataSource.get());
    }
  }

  /**
   * A {@code Binding<PublicUserRepository>} which was generated from {@link GolesModule#providePublicUserRepository(RemoteUserDataSource)}.
   */
  public static final class ProvidePublicUserRepositoryProvidesAdapter extends ProvidesBinding<PublicUserRepository> implements Provider<PublicUserRepository> {
    /**
     * The module whose providePublicUserRepository get() calls.
     */
    private final GolesModule module;

    /**
     * Points to the same RemoteUserDataSource key that RemoteUserRepository requests, so both
     * repositories receive one shared singleton.
     */
    private Binding<RemoteUserDataSource> remoteUserDataSource;

    public ProvidePublicUserRepositoryProvidesAdapter(GolesModule module) {
      // Singleton flag true: one PublicUserRepository per graph.
      super("com.drabelio.android.repository.user.PublicUserRepository", true, "com.drabelio.android.GolesModule", "providePublicUserRepository");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Resolving this key pulls in UserApiService, Retrofit and OkHttpClient behind it.
      remoteUserDataSource = (Binding<RemoteUserDataSource>) linker.requestBinding("com.drabelio.android.dataSource.user.RemoteUserDataSource", GolesModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // The one dependency, reported for validation.
      getBindings.add(remoteUserDataSource);
    }

    @Override
    public PublicUserRepository get() {
      // Builds the repository from the shared remote user source.
      return module.providePublicUserRepository(remoteUserDataSource.get());
    }
  }

  /**
   * A {@code Binding<TournamentRepository>} which was generated from {@link GolesModule#provideTournamentRepository(TournamentDataSource, TournamentDataSource)}.
   */
  public static final class ProvideTournamentRepositoryProvidesAdapter extends ProvidesBinding<TournamentRepository> implements Provider<TournamentRepository> {
    /**
     * The module whose provideTournamentRepository get() calls.
     */
    private final GolesModule module;

    /**
     * Both fields have type TournamentDataSource. Only the qualifier requested in attach tells
     * remote from local.
     */
    private Binding<TournamentDataSource> remoteDataSource;
    private Binding<TournamentDataSource> localDataSource;

    /**
     * Singleton flag true in the call below, so the two sources are read once.
     */
    public ProvideTournamentRepositoryProvidesAdapter(GolesModule module) {
      super("com.drabelio.android.repository.tournament.TournamentRepository", true, "com.drabelio.android.GolesModule", "provideTournamentRepository");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Remote-qualified key. The Local tournament source requested next also wraps this same
      // remote singleton.
      remoteDataSource = (Binding<TournamentDataSource>) linker.requestBinding("@com.drabelio.annotations.Remote()/com.drabelio.android.dataSource.tournament.TournamentDataSource", GolesModule.class, getClass().getClassLoader());
      // Local-qualified key for the disk-backed source.
      localDataSource = (Binding<TournamentDataSource>) linker.requestBinding("@com.drabelio.annotations.Local()/com.drabelio.android.dataSource.tournament.TournamentDataSource", GolesModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Both qualified bindings are reported so validation checks each key.
      getBindings.add(remoteDataSource);
      getBindings.add(localDataSource);
    }

    @Override
    public TournamentRepository get() {
      // The two arguments share a type, so order alone carries their meaning: remote first, local
      // second. Swapping them would still compile but would hand the repository its sources in the
      // wrong roles.
      return module.provideTournamentRepository(remoteDataSource.get(), localDataSource.get());
    }
  }

  /**
   * A {@code Binding<PredictionRepository>} which was generated from {@link GolesModule#providePredictionRepository(PredictionDataSource, TournamentDataSource, PredictionDataSource, TournamentDataSource, LocalUserDataSource, PredictionCounterDataSource)}.
   */
  public static final class ProvidePredictionRepositoryProvidesAdapter extends ProvidesBinding<PredictionRepository> implements Provider<PredictionRepository> {
    /**
     * The module whose providePredictionRepository get() calls.
     */
    private final GolesModule module;

    /**
     * Six dependencies, two of them pairs of the same type, so field, request and argument order
     * must all stay aligned.
     */
    private Binding<PredictionDataSource> remotePredictionDataSource;
    /**
     * Holds the Remote-qualified tournament source, despite the field name lacking "remote".
     */
    private Binding<TournamentDataSource> tournamentDataSource;
    private Binding<PredictionDataSource> localPredictionDataSource;
    private Binding<TournamentDataSource> localTournamentDataSource;
    private Binding<LocalUserDataSource> localUserDataSource;
    private Binding<PredictionCounterDataSource> predictionCounterDataSource;

    /**
     * Singleton flag true: all six dependencies are resolved only when the first
     * PredictionRepository is built.
     */
    public ProvidePredictionRepositoryProvidesAdapter(GolesModule module) {
      super("com.drabelio.android.repository.prediction.PredictionRepository", true, "com.drabelio.android.GolesModule", "providePredictionRepository");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Remote prediction source, the same singleton PublicPredictionRepository uses.
      remotePredictionDataSource = (Binding<PredictionDataSource>) linker.requestBinding("@com.drabelio.annotations.Remote()/com.drabelio.android.dataSource.prediction.PredictionDataSource", GolesModule.class, getClass().getClassLoader());
      // Remote tournament source, shared with TournamentRepository.
      tournamentDataSource = (Binding<TournamentDataSource>) linker.requestBinding("@com.drabelio.annotations.Remote()/com.drabelio.android.dataSource.tournament.TournamentDataSource", GolesModule.class, getClass().getClassLoader());
      // Local prediction source, built from SimpleDiskCache and the Predictions preferences.
      localPredictionDataSource = (Binding<PredictionDataSource>) linker.requestBinding("@com.drabelio.annotations.Local()/com.drabelio.android.dataSource.prediction.PredictionDataSource", GolesModule.class, getClass().getClassLoader());
      // Local tournament source, shared with TournamentRepository.
      localTournamentDataSource = (Binding<TournamentDataSource>) linker.requestBinding("@com.drabelio.annotations.Local()/com.drabelio.android.dataSource.tournament.TournamentDataSource", GolesModule.class, getClass().getClassLoader());
      localUserDataSource = (Binding<LocalUserDataSource>) linker.requestBinding("com.drabelio.android.dataSource.user.LocalUserDataSource", GolesModule.class, getClass().getClassLoader());
      predictionCounterDataSource = (Binding<PredictionCounterDataSource>) linker.requestBinding("com.drabelio.android.dataSource.prediction.PredictionCounterDataSource", GolesModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Reports all six bindings for validation.
      getBindings.add(remotePredictionDataSource);
      getBindings.add(tournamentDataSource);
      getBindings.add(localPredictionDataSource);
      getBindings.add(localTournamentDataSource);
      getBindings.add(localUserDataSource);
      getBindings.add(predictionCounterDataSource);
    }

    @Override
    public PredictionRepository get() {
      // Argument order: remote prediction, remote tournament, local prediction, local tournament,
      // local user, prediction counter. The first and third are both PredictionDataSource, and the
      // second and fourth are both TournamentDataSource, so swapping either pair compiles and
      // silently crosses remote with local.
      return module.providePredictionRepository(remotePredictionDataSource.get(), tournamentDataSource.get(), localPredictionDataSource.get(), localTournamentDataSource.get(), localUserDataSource.get(), predictionCounterDataSource.get());
    }
  }

  /**
   * A {@code Binding<PublicPredictionRepository>} which was generated from {@link GolesModule#providePublicPredictionRepository(PredictionDataSource)}.
   */
  public static final class ProvidePublicPredictionRepositoryProvidesAdapter extends ProvidesBinding<PublicPredictionRepository> implements Provider<PublicPredictionRepository> {
    /**
     * The module whose providePublicPredictionRepository get() calls.
     */
    private final GolesModule module;

    /**
     * Resolves the same Remote prediction key as PredictionRepository, so both share one instance.
     */
    private Binding<PredictionDataSource> remotePredictionDataSource;

    public ProvidePublicPredictionRepositoryProvidesAdapter(GolesModule module) {
      // Singleton flag true: one instance per graph.
      super("com.drabelio.android.repository.prediction.PublicPredictionRepository", true, "com.drabelio.android.GolesModule", "providePublicPredictionRepository");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Requests the Remote-qualified prediction source, which depends on PredictionApiService.
      remotePredictionDataSource = (Binding<PredictionDataSource>) linker.requestBinding("@com.drabelio.annotations.Remote()/com.drabelio.android.dataSource.prediction.PredictionDataSource", GolesModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // The one dependency, reported for validation.
      getBindings.add(remotePredictionDataSource);
    }

    @Override
    public PublicPredictionRepository get() {
      // Builds the public repository from the remote source alone.
      return module.providePublicPredictionRepository(remotePredictionDataSource.get());
    }
  }

  /**
   * A {@code Binding<ShowCasesUtils>} which was generated from {@link GolesModule#provideShowcaseUtils(Application)}.
   */
  public static final class ProvideShowcaseUtilsProvidesAdapter extends ProvidesBinding<ShowCasesUtils> implements Provider<ShowCasesUtils> {
    /**
     * The module whose provideShowcaseUtils get() calls.
     */
    private final GolesModule module;

    /**
     * The Application binding, filled by attach.
     */
    private Binding<Application> app;

    public ProvideShowcaseUtilsProvidesAdapter(GolesModule module) {
      // Singleton flag true, so AppSettingsRepository and any other injector see the same
      // ShowCasesUtils.
      super("com.drabelio.android.utils.ShowCasesUtils", true, "com.drabelio.android.GolesModule", "provideShowcaseUtils");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Only the Application is needed.
      app = (Binding<Application>) linker.requestBinding("android.app.Application", GolesModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Reported for validation.
      getBindings.add(app);
    }

    @Override
    public ShowCasesUtils get() {
      // Passes the Application singleton to the module method.
      return module.provideShowcaseUtils(app.get());
    }
  }

  /**
   * A {@code Binding<AppSettingsRepository>} which was generated from {@link GolesModule#provideAppSettingsepository(AppSettingsDataSource, AppSettingsDataSource, PredictionCounterDataSource, VersionUtils, ShowCasesUtils)}.
   */
  public static final class ProvideAppSettingsepositoryProvidesAdapter extends ProvidesBinding<AppSettingsRepository> implements Provider<AppSettingsRepository> {
    /**
     * The module whose provideAppSettingsepository get() calls.
     */
    private final GolesModule module;

    /**
     * Both data-source fields are AppSettingsDataSource, told apart only by the qualifier each
     * requests.
     */
    private Binding<AppSettingsDataSource> remoteDataSource;
    private Binding<AppSettingsDataSource> localDataSource;
    private Binding<PredictionCounterDataSource> predictionCounterDataSource;
    /**
     * VersionUtils is bound with the singleton flag false, yet this repository is a singleton, so
     * it keeps the single VersionUtils it got when first built.
     */
    private Binding<VersionUtils> versionUtils;
    private Binding<ShowCasesUtils> showCasesUtils;

    /**
     * Singleton flag true: dependencies are read once.
     */
    public ProvideAppSettingsepositoryProvidesAdapter(GolesModule module) {
      super("com.drabelio.android.repository.appSettings.AppSettingsRepository", true, "com.drabelio.android.GolesModule", "provideAppSettingsepository");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Remote key, the same singleton BillingRepository receives.
      remoteDataSource = (Binding<AppSettingsDataSource>) linker.requestBinding("@com.drabelio.annotations.Remote()/com.drabelio.android.dataSource.appSettings.AppSettingsDataSource", GolesModule.class, getClass().getClassLoader());
      // Local key, also shared with BillingRepository.
      localDataSource = (Binding<AppSettingsDataSource>) linker.requestBinding("@com.drabelio.annotations.Local()/com.drabelio.android.dataSource.appSettings.AppSettingsDataSource", GolesModule.class, getClass().getClassLoader());
      predictionCounterDataSource = (Binding<PredictionCounterDataSource>) linker.requestBinding("com.drabelio.android.dataSource.prediction.PredictionCounterDataSource", GolesModule.class, getClass().getClassLoader());
      // Each get() on this non-singleton binding calls provideVersionUtils anew. This call happens
      // only once here because of the singleton above.
      versionUtils = (Binding<VersionUtils>) linker.requestBinding("com.drabelio.android.utils.VersionUtils", GolesModule.class, getClass().getClassLoader());
      showCasesUtils = (Binding<ShowCasesUtils>) linker.requestBinding("com.drabelio.android.utils.ShowCasesUtils", GolesModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // All five bindings are reported for validation.
      getBindings.add(remoteDataSource);
      getBindings.add(localDataSource);
      getBindings.add(predictionCounterDataSource);
      getBindings.add(versionUtils);
      getBindings.add(showCasesUtils);
    }

    @Override
    public AppSettingsRepository get() {
      // Order: remote, local, prediction counter, version utils, showcase utils. Only the first
      // two share a type, so swapping them is the one mistake the compiler would not catch.
      return module.provideAppSettingsepository(remoteDataSource.get(), localDataSource.get(), predictionCounterDataSource.get(), versionUtils.get(), showCasesUtils.get());
    }
  }

  /**
   * A {@code Binding<DuelRepository>} which was generated from {@link GolesModule#provideDuelRepository(DuelDataSource, DuelDataSource, LocalUserDataSource)}.
   */
  public static final class ProvideDuelRepositoryProvidesAdapter extends ProvidesBinding<DuelRepository> implements Provider<DuelRepository> {
    /**
     * The module whose provideDuelRepository get() calls.
     */
    private final GolesModule module;

    /**
     * Holds the Remote-qualified duel source, though its name has no qualifier.
     */
    private Binding<DuelDataSource> duelDataSource;
    private Binding<DuelDataSource> localDuelDataSource;
    private Binding<LocalUserDataSource> localUserDataSource;

    /**
     * Singleton flag true: one DuelRepository per graph.
     */
    public ProvideDuelRepositoryProvidesAdapter(GolesModule module) {
      super("com.drabelio.android.repository.duel.DuelRepository", true, "com.drabelio.android.GolesModule", "provideDuelRepository");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // The remote duel source needs DuelApiService and the Application.
      duelDataSource = (Binding<DuelDataSource>) linker.requestBinding("@com.drabelio.annotations.Remote()/com.drabelio.android.dataSource.duel.DuelDataSource", GolesModule.class, getClass().getClassLoader());
      // The local duel source is built from SimpleDiskCache only.
      localDuelDataSource = (Binding<DuelDataSource>) linker.requestBinding("@com.drabelio.annotations.Local()/com.drabelio.android.dataSource.duel.DuelDataSource", GolesModule.class, getClass().getClassLoader());
      localUserDataSource = (Binding<LocalUserDataSource>) linker.requestBinding("com.drabelio.android.dataSource.user.LocalUserDataSource", GolesModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Three bindings reported for validation.
      getBindings.add(duelDataSource);
      getBindings.add(localDuelDataSource);
      getBindings.add(localUserDataSource);
    }

    @Override
    public DuelRepository get() {
      // Remote comes first and local second. Both are DuelDataSource, so reversing them would
      // compile but swap their roles.
      return module.provideDuelRepository(duelDataSource.get(), localDuelDataSource.get(), localUserDataSource.get());
    }
  }

  /**
   * A {@code Binding<BillingRepository>} which was generated from {@link GolesModule#providePlayStoreBillingRepository(AppSettingsDataSource, AppSettingsDataSource, Application)}.
   */
  public static final class ProvidePlayStoreBillingRepositoryProvidesAdapter extends ProvidesBinding<BillingRepository> implements Provider<BillingRepository> {
    /**
     * The module whose providePlayStoreBillingRepository get() calls.
     */
    private final GolesModule module;

    /**
     * Same remote and local AppSettingsDataSource keys that AppSettingsRepository uses, so both
     * repositories share those instances.
     */
    private Binding<AppSettingsDataSource> remoteDataSource;
    private Binding<AppSettingsDataSource> localDataSource;
    private Binding<Application> app;

    public ProvidePlayStoreBillingRepositoryProvidesAdapter(GolesModule module) {
      // The key carries the PlayStore qualifier, matching the key contributed in getBindings.
      // Singleton flag true.
      super("@com.drabelio.annotations.PlayStore()/com.drabelio.android.repository.billing.BillingRepository", true, "com.drabelio.android.GolesModule", "providePlayStoreBillingRepository");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Remote app-settings source.
      remoteDataSource = (Binding<AppSettingsDataSource>) linker.requestBinding("@com.drabelio.annotations.Remote()/com.drabelio.android.dataSource.appSettings.AppSettingsDataSource", GolesModule.class, getClass().getClassLoader());
      // Local app-settings source.
      localDataSource = (Binding<AppSettingsDataSource>) linker.requestBinding("@com.drabelio.annotations.Local()/com.drabelio.android.dataSource.appSettings.AppSettingsDataSource", GolesModule.class, getClass().getClassLoader());
      // Application singleton.
      app = (Binding<Application>) linker.requestBinding("android.app.Application", GolesModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Reported for validation in the same order as attach.
      getBindings.add(remoteDataSource);
      getBindings.add(localDataSource);
      getBindings.add(app);
    }

    @Override
    public BillingRepository get() {
      // Remote then local, both AppSettingsDataSource, then the Application. Only the first two
      // could be swapped without a compile error.
      return module.providePlayStoreBillingRepository(remoteDataSource.get(), localDataSource.get(), app.get());
    }
  }

  /**
   * A {@code Binding<PredictionCounterDataSource>} which was generated from {@link GolesModule#providePredictionCounterDataSource(SharedPreferences)}.
   */
  public static final class ProvidePredictionCounterDataSourceProvidesAdapter extends ProvidesBinding<PredictionCounterDataSource> implements Provider<PredictionCounterDataSource> {
    /**
     * The module whose providePredictionCounterDataSource get() calls.
     */
    private final GolesModule module;

    /**
     * Holds the PredsCounter-qualified preferences binding.
     */
    private Binding<SharedPreferences> preferences;

    public ProvidePredictionCounterDataSourceProvidesAdapter(GolesModule module) {
      // Singleton flag true: RemoteUserRepository, PredictionRepository and AppSettingsRepository
      // all share one counter source.
      super("com.drabelio.android.dataSource.prediction.PredictionCounterDataSource", true, "com.drabelio.android.GolesModule", "providePredictionCounterDataSource");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // The PredsCounter preferences binding is not a singleton, but it is read only once here
      // because this source is a singleton.
      preferences = (Binding<SharedPreferences>) linker.requestBinding("@com.drabelio.annotations.PredsCounter()/android.content.SharedPreferences", GolesModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Reported for validation.
      getBindings.add(preferences);
    }

    @Override
    public PredictionCounterDataSource get() {
      // Wraps the PredsCounter preferences in the counter data source.
      return module.providePredictionCounterDataSource(preferences.get());
    }
  }

  /**
   * A {@code Binding<RemoteUserDataSource>} which was generated from {@link GolesModule#provideRemoteUserDataSource(UserApiService)}.
   */
  public static final class ProvideRemoteUserDataSourceProvidesAdapter extends ProvidesBinding<RemoteUserDataSource> implements Provider<RemoteUserDataSource> {
    /**
     * The module whose provideRemoteUserDataSource get() calls.
     */
    private final GolesModule module;

    /**
     * The UserApiService binding.
     */
    private Binding<UserApiService> userApiService;

    public ProvideRemoteUserDataSourceProvidesAdapter(GolesModule module) {
      // Singleton flag true: RemoteUserRepository and PublicUserRepository share this source.
      super("com.drabelio.android.dataSource.user.RemoteUserDataSource", true, "com.drabelio.android.GolesModule", "provideRemoteUserDataSource");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // UserApiService comes from the shared Retrofit.
      userApiService = (Binding<UserApiService>) linker.requestBinding("com.drabelio.android.api.UserApiService", GolesModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Reported for validation.
      getBindings.add(userApiService);
    }

    @Override
    public RemoteUserDataSource get() {
      // Builds the remote user source from the API service.
      return module.provideRemoteUserDataSource(userApiService.get());
    }
  }

  /**
   * A {@code Binding<LocalUserDataSource>} which was generated from {@link GolesModule#provideLocalUserDataSource(SharedPreferences, SharedPreferences, SimpleDiskCache, Gson)}.
   */
  public static final class ProvideLocalUserDataSourceProvidesAdapter extends ProvidesBinding<LocalUserDataSource> implements Provider<LocalUserDataSource> {
    /**
     * The module whose provideLocalUserDataSource get() calls.
     */
    private final GolesModule module;

    /**
     * Holds the unqualified SharedPreferences key, separate from the Default-qualified one.
     */
    private Binding<SharedPreferences> preferences;
    /**
     * Holds the User-qualified preferences.
     */
    private Binding<SharedPreferences> userPreferences;
    private Binding<SimpleDiskCache> simpleDiskCache;
    private Binding<Gson> gson;

    /**
     * Singleton flag true: LocalTeamDataSource, RemoteUserRepository, PredictionRepository and
     * DuelRepository share one local user source.
     */
    public ProvideLocalUserDataSourceProvidesAdapter(GolesModule module) {
      super("com.drabelio.android.dataSource.user.LocalUserDataSource", true, "com.drabelio.android.GolesModule", "provideLocalUserDataSource");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Unqualified key, resolved by provideSharedPreferences.
      preferences = (Binding<SharedPreferences>) linker.requestBinding("android.content.SharedPreferences", GolesModule.class, getClass().getClassLoader());
      // User-qualified key, resolved by provideUserPreferences.
      userPreferences = (Binding<SharedPreferences>) linker.requestBinding("@com.drabelio.annotations.User()/android.content.SharedPreferences", GolesModule.class, getClass().getClassLoader());
      simpleDiskCache = (Binding<SimpleDiskCache>) linker.requestBinding("com.drabelio.android.utils.SimpleDiskCache", GolesModule.class, getClass().getClassLoader());
      // Gson is not a singleton, but it is read once here because this source is a singleton.
      gson = (Binding<Gson>) linker.requestBinding("com.google.gson.Gson", GolesModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // All four bindings reported for validation.
      getBindings.add(preferences);
      getBindings.add(userPreferences);
      getBindings.add(simpleDiskCache);
      getBindings.add(gson);
    }

    @Override
    public LocalUserDataSource get() {
      // Order: unqualified preferences, User preferences, disk cache, Gson. The first two are both
      // SharedPreferences, so swapping them would compile but give each role the wrong
      // preferences.
      return module.provideLocalUserDataSource(preferences.get(), userPreferences.get(), simpleDiskCache.get(), gson.get());
    }
  }

  /**
   * A {@code Binding<LocalTeamDataSource>} which was generated from {@link GolesModule#provideLocalTeamDataSource(LocalUserDataSource)}.
   */
  public static final class ProvideLocalTeamDataSourceProvidesAdapter extends ProvidesBinding<LocalTeamDataSource> implements Provider<LocalTeamDataSource> {
    /**
     * The module whose provideLocalTeamDataSource get() calls.
     */
    private final GolesModule module;

    /**
     * The LocalUserDataSource binding.
     */
    private Binding<LocalUserDataSource> localUserDataSource;

    public ProvideLocalTeamDataSourceProvidesAdapter(GolesModule module) {
      // Singleton flag true: one LocalTeamDataSource per graph.
      super("com.drabelio.android.dataSource.team.LocalTeamDataSource", true, "com.drabelio.android.GolesModule", "provideLocalTeamDataSource");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Makes the team source depend on the local user source.
      localUserDataSource = (Binding<LocalUserDataSource>) linker.requestBinding("com.drabelio.android.dataSource.user.LocalUserDataSource", GolesModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Reported for validation.
      getBindings.add(localUserDataSource);
    }

    @Override
    public LocalTeamDataSource get() {
      // Builds the team source from the shared local user source.
      return module.provideLocalTeamDataSource(localUserDataSource.get());
    }
  }

  /**
   * A {@code Binding<PredictionDataSource>} which was generated from {@link GolesModule#provideRemotePredictionDataSource(PredictionApiService)}.
   */
  public static final class ProvideRemotePredictionDataSourceProvidesAdapter extends ProvidesBinding<PredictionDataSource> implements Provider<PredictionDataSource> {
    /**
     * The module whose provideRemotePredictionDataSource get() calls.
     */
    private final GolesModule module;

    /**
     * The PredictionApiService binding.
     */
    private Binding<PredictionApiService> predictionApiService;

    public ProvideRemotePredictionDataSourceProvidesAdapter(GolesModule module) {
      // Registered under the Remote qualifier. Singleton flag true.
      super("@com.drabelio.annotations.Remote()/com.drabelio.android.dataSource.prediction.PredictionDataSource", true, "com.drabelio.android.GolesModule", "provideRemotePredictionDataSource");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // PredictionApiService is built from the shared Retrofit.
      predictionApiService = (Binding<PredictionApiService>) linker.requestBinding("com.drabelio.android.api.PredictionApiService", GolesModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Reported for validation.
      getBindings.add(predictionApiService);
    }

    @Override
    public PredictionDataSource get() {
      // Builds the remote prediction source from the API service.
      return module.provideRemotePredictionDataSource(predictionApiService.get());
    }
  }

  /**
   * A {@code Binding<TournamentDataSource>} which was generated from {@link GolesModule#provideRemoteTournamentDataSource(TournamentApiService)}.
   */
  public static final class ProvideRemoteTournamentDataSourceProvidesAdapter extends ProvidesBinding<TournamentDataSource> implements Provider<TournamentDataSource> {
    /**
     * The module whose provideRemoteTournamentDataSource get() calls.
     */
    private final GolesModule module;

    /**
     * The TournamentApiService binding.
     */
    private Binding<TournamentApiService> tournamentApiService;

    public ProvideRemoteTournamentDataSourceProvidesAdapter(GolesModule module) {
      // Remote qualifier. Singleton flag true, so TournamentRepository, PredictionRepository and
      // the Local tournament source all share it.
      super("@com.drabelio.annotations.Remote()/com.drabelio.android.dataSource.tournament.TournamentDataSource", true, "com.drabelio.android.GolesModule", "provideRemoteTournamentDataSource");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // TournamentApiService comes from the shared Retrofit.
      tournamentApiService = (Binding<TournamentApiService>) linker.requestBinding("com.drabelio.android.api.TournamentApiService", GolesModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Reported for validation.
      getBindings.add(tournamentApiService);
    }

    @Override
    public TournamentDataSource get() {
      // Builds the remote tournament source from the API service.
      return module.provideRemoteTournamentDataSource(tournamentApiService.get());
    }
  }

  /**
   * A {@code Binding<TournamentDataSource>} which was generated from {@link GolesModule#provideLocalTournamentDataSource(SimpleDiskCache, TournamentDataSource)}.
   */
  public static final class ProvideLocalTournamentDataSourceProvidesAdapter extends ProvidesBinding<TournamentDataSource> implements Provider<TournamentDataSource> {
    /**
     * The module whose provideLocalTournamentDataSource get() calls.
     */
    private final GolesModule module;

    /**
     * The SimpleDiskCache binding.
     */
    private Binding<SimpleDiskCache> simpleDiskCache;
    /**
     * The Remote tournament binding: the local source receives the remote one as a constructor
     * argument.
     */
    private Binding<TournamentDataSource> remoteDataSource;

    public ProvideLocalTournamentDataSourceProvidesAdapter(GolesModule module) {
      // Local qualifier. Singleton flag true.
      super("@com.drabelio.annotations.Local()/com.drabelio.android.dataSource.tournament.TournamentDataSource", true, "com.drabelio.android.GolesModule", "provideLocalTournamentDataSource");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Shared disk cache.
      simpleDiskCache = (Binding<SimpleDiskCache>) linker.requestBinding("com.drabelio.android.utils.SimpleDiskCache", GolesModule.class, getClass().getClassLoader());
      // Requests the Remote key. That binding needs only TournamentApiService, so this does not
      // form a cycle with the local one.
      remoteDataSource = (Binding<TournamentDataSource>) linker.requestBinding("@com.drabelio.annotations.Remote()/com.drabelio.android.dataSource.tournament.TournamentDataSource", GolesModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Reported for validation, which would flag a cycle if the remote source ever requested the
      // local key.
      getBindings.add(simpleDiskCache);
      getBindings.add(remoteDataSource);
    }

    @Override
    public TournamentDataSource get() {
      // Disk cache first, remote source second, matching the module method's parameters.
      return module.provideLocalTournamentDataSource(simpleDiskCache.get(), remoteDataSource.get());
    }
  }

  /**
   * A {@code Binding<AppSettingsDataSource>} which was generated from {@link GolesModule#provideRemoteAppSettingsDataSource(AppSettingsApiService)}.
   */
  public static final class ProvideRemoteAppSettingsDataSourceProvidesAdapter extends ProvidesBinding<AppSettingsDataSource> implements Provider<AppSettingsDataSource> {
    /**
     * The module whose provideRemoteAppSettingsDataSource get() calls.
     */
    private final GolesModule module;

    /**
     * The AppSettingsApiService binding.
     */
    private Binding<AppSettingsApiService> apiService;

    public ProvideRemoteAppSettingsDataSourceProvidesAdapter(GolesModule module) {
      // Remote qualifier. Singleton flag true.
      super("@com.drabelio.annotations.Remote()/com.drabelio.android.dataSource.appSettings.AppSettingsDataSource", true, "com.drabelio.android.GolesModule", "provideRemoteAppSettingsDataSource");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // AppSettingsApiService comes from the shared Retrofit.
      apiService = (Binding<AppSettingsApiService>) linker.requestBinding("com.drabelio.android.api.AppSettingsApiService", GolesModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Reported for validation.
      getBindings.add(apiService);
    }

    @Override
    public AppSettingsDataSource get() {
      // Builds the remote app-settings source from the API service.
      return module.provideRemoteAppSettingsDataSource(apiService.get());
    }
  }

  /**
   * A {@code Binding<DuelDataSource>} which was generated from {@link GolesModule#provideRemoteDuelDataSource(DuelApiService, Application)}.
   */
  public static final class ProvideRemoteDuelDataSourceProvidesAdapter extends ProvidesBinding<DuelDataSource> implements Provider<DuelDataSource> {
    /**
     * The module whose provideRemoteDuelDataSource get() calls.
     */
    private final GolesModule module;

    /**
     * The DuelApiService binding.
     */
    private Binding<DuelApiService> apiService;
    /**
     * The Application binding.
     */
    private Binding<Application> app;

    public ProvideRemoteDuelDataSourceProvidesAdapter(GolesModule module) {
      // Remote qualifier. Singleton flag true.
      super("@com.drabelio.annotations.Remote()/com.drabelio.android.dataSource.duel.DuelDataSource", true, "com.drabelio.android.GolesModule", "provideRemoteDuelDataSource");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // DuelApiService comes from the shared Retrofit.
      apiService = (Binding<DuelApiService>) linker.requestBinding("com.drabelio.android.api.DuelApiService", GolesModule.class, getClass().getClassLoader());
      // Application singleton.
      app = (Binding<Application>) linker.requestBinding("android.app.Application", GolesModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Both bindings reported for validation.
      getBindings.add(apiService);
      getBindings.add(app);
    }

    @Override
    public DuelDataSource get() {
      // API service first, Application second, matching the provider's parameters.
      return module.provideRemoteDuelDataSource(apiService.get(), app.get());
    }
  }

  /**
   * A {@code Binding<DuelDataSource>} which was generated from {@link GolesModule#provideLocalDuelDataSource(SimpleDiskCache)}.
   */
  public static final class ProvideLocalDuelDataSourceProvidesAdapter extends ProvidesBinding<DuelDataSource> implements Provider<DuelDataSource> {
    /**
     * The module whose provideLocalDuelDataSource get() calls.
     */
    private final GolesModule module;

    /**
     * The SimpleDiskCache binding.
     */
    private Binding<SimpleDiskCache> simpleDiskCache;

    public ProvideLocalDuelDataSourceProvidesAdapter(GolesModule module) {
      // Local qualifier. Singleton flag true.
      super("@com.drabelio.annotations.Local()/com.drabelio.android.dataSource.duel.DuelDataSource", true, "com.drabelio.android.GolesModule", "provideLocalDuelDataSource");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // The same disk cache singleton the other local sources use.
      simpleDiskCache = (Binding<SimpleDiskCache>) linker.requestBinding("com.drabelio.android.utils.SimpleDiskCache", GolesModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Reported for validation.
      getBindings.add(simpleDiskCache);
    }

    @Override
    public DuelDataSource get() {
      // Builds the local duel source on the shared disk cache.
      return module.provideLocalDuelDataSource(simpleDiskCache.get());
    }
  }

  /**
   * A {@code Binding<AppSettingsDataSource>} which was generated from {@link GolesModule#provideLocalAppSettingsDataSource(SimpleDiskCache)}.
   */
  public static final class ProvideLocalAppSettingsDataSourceProvidesAdapter extends ProvidesBinding<AppSettingsDataSource> implements Provider<AppSettingsDataSource> {
    /**
     * The module whose provideLocalAppSettingsDataSource get() calls.
     */
    private final GolesModule module;

    /**
     * The SimpleDiskCache binding.
     */
    private Binding<SimpleDiskCache> simpleDiskCache;

    public ProvideLocalAppSettingsDataSourceProvidesAdapter(GolesModule module) {
      // Local qualifier. Singleton flag true: AppSettingsRepository and BillingRepository share
      // it.
      super("@com.drabelio.annotations.Local()/com.drabelio.android.dataSource.appSettings.AppSettingsDataSource", true, "com.drabelio.android.GolesModule", "provideLocalAppSettingsDataSource");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Shared disk cache.
      simpleDiskCache = (Binding<SimpleDiskCache>) linker.requestBinding("com.drabelio.android.utils.SimpleDiskCache", GolesModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Reported for validation.
      getBindings.add(simpleDiskCache);
    }

    @Override
    public AppSettingsDataSource get() {
      // Builds the local app-settings source on the disk cache.
      return module.provideLocalAppSettingsDataSource(simpleDiskCache.get());
    }
  }

  /**
   * A {@code Binding<PredictionDataSource>} which was generated from {@link GolesModule#provideLocalPredictionDataSource(SimpleDiskCache, SharedPreferences)}.
   */
  public static final class ProvideLocalPredictionDataSourceProvidesAdapter extends ProvidesBinding<PredictionDataSource> implements Provider<PredictionDataSource> {
    /**
     * The module whose provideLocalPredictionDataSource get() calls.
     */
    private final GolesModule module;

    /**
     * The SimpleDiskCache binding.
     */
    private Binding<SimpleDiskCache> simpleDiskCache;
    /**
     * Holds the Predictions-qualified preferences.
     */
    private Binding<SharedPreferences> predictionPreferences;

    public ProvideLocalPredictionDataSourceProvidesAdapter(GolesModule module) {
      // Local qualifier. Singleton flag true.
      super("@com.drabelio.annotations.Local()/com.drabelio.android.dataSource.prediction.PredictionDataSource", true, "com.drabelio.android.GolesModule", "provideLocalPredictionDataSource");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Shared disk cache.
      simpleDiskCache = (Binding<SimpleDiskCache>) linker.requestBinding("com.drabelio.android.utils.SimpleDiskCache", GolesModule.class, getClass().getClassLoader());
      // The Predictions preferences binding is not a singleton but is read once, when this
      // singleton source is built.
      predictionPreferences = (Binding<SharedPreferences>) linker.requestBinding("@com.drabelio.annotations.Predictions()/android.content.SharedPreferences", GolesModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Both bindings reported for validation.
      getBindings.add(simpleDiskCache);
      getBindings.add(predictionPreferences);
    }

    @Override
    public PredictionDataSource get() {
      // Disk cache first, Predictions preferences second.
      return module.provideLocalPredictionDataSource(simpleDiskCache.get(), predictionPreferences.get());
    }
  }

  /**
   * A {@code Binding<OkHttpClient>} which was generated from {@link GolesModule#provideHttpClient(Application)}.
   */
  public static final class ProvideHttpClientProvidesAdapter extends ProvidesBinding<OkHttpClient> implements Provider<OkHttpClient> {
    /**
     * The module whose provideHttpClient get() calls.
     */
    private final GolesModule module;

    /**
     * The Application binding.
     */
    private Binding<Application> app;

    public ProvideHttpClientProvidesAdapter(GolesModule module) {
      // Singleton flag true, so Retrofit, and through it every API service, uses one OkHttpClient.
      super("okhttp3.OkHttpClient", true, "com.drabelio.android.GolesModule", "provideHttpClient");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // The client depends only on the Application.
      app = (Binding<Application>) linker.requestBinding("android.app.Application", GolesModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Reported for validation.
      getBindings.add(app);
    }

    @Override
    public OkHttpClient get() {
      // Builds the HTTP client from the Application.
      return module.provideHttpClient(app.get());
    }
  }

  /**
   * A {@code Binding<Retrofit>} which was generated from {@link GolesModule#provideRetrofit(OkHttpClient)}.
   */
  public static final class ProvideRetrofitProvidesAdapter extends ProvidesBinding<Retrofit> implements Provider<Retrofit> {
    /**
     * The module whose provideRetrofit get() calls.
     */
    private final GolesModule module;

    /**
     * The OkHttpClient binding.
     */
    private Binding<OkHttpClient> client;

    public ProvideRetrofitProvidesAdapter(GolesModule module) {
      // Singleton flag true: the five API service bindings share one Retrofit.
      super("retrofit2.Retrofit", true, "com.drabelio.android.GolesModule", "provideRetrofit");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Requests the shared client.
      client = (Binding<OkHttpClient>) linker.requestBinding("okhttp3.OkHttpClient", GolesModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Reported for validation.
      getBindings.add(client);
    }

    @Override
    public Retrofit get() {
      // Builds Retrofit on the shared client.
      return module.provideRetrofit(client.get());
    }
  }

  /**
   * A {@code Binding<UserApiService>} which was generated from {@link GolesModule#provideUserApiService(Retrofit)}.
   */
  public static final class ProvideUserApiServiceProvidesAdapter extends ProvidesBinding<UserApiService> implements Provider<UserApiService> {
    /**
     * The module whose provideUserApiService get() calls.
     */
    private final GolesModule module;

    /**
     * The Retrofit binding.
     */
    private Binding<Retrofit> retrofit;

    public ProvideUserApiServiceProvidesAdapter(GolesModule module) {
      // Singleton flag true: one UserApiService per graph.
      super("com.drabelio.android.api.UserApiService", true, "com.drabelio.android.GolesModule", "provideUserApiService");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Shared Retrofit.
      retrofit = (Binding<Retrofit>) linker.requestBinding("retrofit2.Retrofit", GolesModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Reported for validation.
      getBindings.add(retrofit);
    }

    @Override
    public UserApiService get() {
      // Creates the API service from Retrofit.
      return module.provideUserApiService(retrofit.get());
    }
  }

  /**
   * A {@code Binding<TournamentApiService>} which was generated from {@link GolesModule#provideTournamentrApiService(Retrofit)}.
   */
  public static final class ProvideTournamentrApiServiceProvidesAdapter extends ProvidesBinding<TournamentApiService> implements Provider<TournamentApiService> {
    /**
     * The module whose provideTournamentrApiService get() calls.
     */
    private final GolesModule module;

    /**
     * The Retrofit binding.
     */
    private Binding<Retrofit> retrofit;

    public ProvideTournamentrApiServiceProvidesAdapter(GolesModule module) {
      // Singleton flag true. The method name string must match the module method as spelled.
      super("com.drabelio.android.api.TournamentApiService", true, "com.drabelio.android.GolesModule", "provideTournamentrApiService");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Shared Retrofit.
      retrofit = (Binding<Retrofit>) linker.requestBinding("retrofit2.Retrofit", GolesModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Reported for validation.
      getBindings.add(retrofit);
    }

    @Override
    public TournamentApiService get() {
      // Creates the tournament API service from Retrofit.
      return module.provideTournamentrApiService(retrofit.get());
    }
  }

  /**
   * A {@code Binding<PredictionApiService>} which was generated from {@link GolesModule#providePredictionApiService(Retrofit)}.
   */
  public static final class ProvidePredictionApiServiceProvidesAdapter extends ProvidesBinding<PredictionApiService> implements Provider<PredictionApiService> {
    /**
     * The module whose providePredictionApiService get() calls.
     */
    private final GolesModule module;

    /**
     * The Retrofit binding.
     */
    private Binding<Retrofit> retrofit;

    public ProvidePredictionApiServiceProvidesAdapter(GolesModule module) {
      // Singleton flag true.
      super("com.drabelio.android.api.PredictionApiService", true, "com.drabelio.android.GolesModule", "providePredictionApiService");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Shared Retrofit.
      retrofit = (Binding<Retrofit>) linker.requestBinding("retrofit2.Retrofit", GolesModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Reported for validation.
      getBindings.add(retrofit);
    }

    @Override
    public PredictionApiService get() {
      // Creates the prediction API service from Retrofit.
      return module.providePredictionApiService(retrofit.get());
    }
  }

  /**
   * A {@code Binding<AppSettingsApiService>} which was generated from {@link GolesModule#provideAppSettingsApiService(Retrofit)}.
   */
  public static final class ProvideAppSettingsApiServiceProvidesAdapter extends ProvidesBinding<AppSettingsApiService> implements Provider<AppSettingsApiService> {
    /**
     * The module whose provideAppSettingsApiService get() calls.
     */
    private final GolesModule module;

    /**
     * The Retrofit binding.
     */
    private Binding<Retrofit> retrofit;

    public ProvideAppSettingsApiServiceProvidesAdapter(GolesModule module) {
      // Singleton flag true.
      super("com.drabelio.android.api.AppSettingsApiService", true, "com.drabelio.android.GolesModule", "provideAppSettingsApiService");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Shared Retrofit.
      retrofit = (Binding<Retrofit>) linker.requestBinding("retrofit2.Retrofit", GolesModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Reported for validation.
      getBindings.add(retrofit);
    }

    @Override
    public AppSettingsApiService get() {
      // Creates the app-settings API service from Retrofit.
      return module.provideAppSettingsApiService(retrofit.get());
    }
  }

  /**
   * A {@code Binding<DuelApiService>} which was generated from {@link GolesModule#provideDuelApiService(Retrofit)}.
   */
  public static final class ProvideDuelApiServiceProvidesAdapter extends ProvidesBinding<DuelApiService> implements Provider<DuelApiService> {
    /**
     * The module whose provideDuelApiService get() calls.
     */
    private final GolesModule module;

    /**
     * The Retrofit binding.
     */
    private Binding<Retrofit> retrofit;

    public ProvideDuelApiServiceProvidesAdapter(GolesModule module) {
      // Singleton flag true.
      super("com.drabelio.android.api.DuelApiService", true, "com.drabelio.android.GolesModule", "provideDuelApiService");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Shared Retrofit.
      retrofit = (Binding<Retrofit>) linker.requestBinding("retrofit2.Retrofit", GolesModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Reported for validation.
      getBindings.add(retrofit);
    }

    @Override
    public DuelApiService get() {
      // Creates the duel API service from Retrofit.
      return module.provideDuelApiService(retrofit.get());
    }
  }

  /**
   * A {@code Binding<SharedPreferences>} which was generated from {@link GolesModule#provideSharedPreferences(Application)}.
   */
  public static final class ProvideSharedPreferencesProvidesAdapter extends ProvidesBinding<SharedPreferences> implements Provider<SharedPreferences> {
    /**
     * The module whose provideSharedPreferences get() calls.
     */
    private final GolesModule module;

    /**
     * The Application binding.
     */
    private Binding<Application> app;

    public ProvideSharedPreferencesProvidesAdapter(GolesModule module) {
      // Singleton flag false: the graph caches nothing, so every injection of the unqualified key
      // calls provideSharedPreferences again.
      super("android.content.SharedPreferences", false, "com.drabelio.android.GolesModule", "provideSharedPreferences");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Application singleton.
      app = (Binding<Application>) linker.requestBinding("android.app.Application", GolesModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Reported for validation.
      getBindings.add(app);
    }

    @Override
    public SharedPreferences get() {
      // Runs the module method on each request.
      return module.provideSharedPreferences(app.get());
    }
  }

  /**
   * A {@code Binding<Gson>} which was generated from {@link GolesModule#provideGson()}.
   */
  public static final class ProvideGsonProvidesAdapter extends ProvidesBinding<Gson> implements Provider<Gson> {
    /**
     * The module whose provideGson get() calls.
     */
    private final GolesModule module;

    public ProvideGsonProvidesAdapter(GolesModule module) {
      // Singleton flag false, so provideGson runs for every injection. With no parameters, no
      // attach or getDependencies override is needed.
      super("com.google.gson.Gson", false, "com.drabelio.android.GolesModule", "provideGson");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public Gson get() {
      // Returns whatever provideGson builds on this call.
      return module.provideGson();
    }
  }

  /**
   * A {@code Binding<TeamsAppService>} which was generated from {@link GolesModule#provideTeamAppService()}.
   */
  public static final class ProvideTeamAppServiceProvidesAdapter extends ProvidesBinding<TeamsAppService> implements Provider<TeamsAppService> {
    /**
     * The module whose provideTeamAppService get() calls.
     */
    private final GolesModule module;

    public ProvideTeamAppServiceProvidesAdapter(GolesModule module) {
      // Singleton flag true, and no dependencies, so the service is built once on first request.
      super("com.drabelio.android.app_services.TeamsAppService", true, "com.drabelio.android.GolesModule", "provideTeamAppService");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public TeamsAppService get() {
      // Calls the parameterless provider.
      return module.provideTeamAppService();
    }
  }

  /**
   * A {@code Binding<SharedPreferences>} which was generated from {@link GolesModule#provideDefaultSharedPreferences(Application)}.
   */
  public static final class ProvideDefaultSharedPreferencesProvidesAdapter extends ProvidesBinding<SharedPreferences> implements Provider<SharedPreferences> {
    /**
     * The module whose provideDefaultSharedPreferences get() calls.
     */
    private final GolesModule module;

    /**
     * The Application binding.
     */
    private Binding<Application> app;

    public ProvideDefaultSharedPreferencesProvidesAdapter(GolesModule module) {
      // Default qualifier, singleton flag false: each request calls the provider again.
      super("@com.drabelio.annotations.Default()/android.content.SharedPreferences", false, "com.drabelio.android.GolesModule", "provideDefaultSharedPreferences");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Application singleton.
      app = (Binding<Application>) linker.requestBinding("android.app.Application", GolesModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Reported for validation.
      getBindings.add(app);
    }

    @Override
    public SharedPreferences get() {
      // Runs the module method on each request.
      return module.provideDefaultSharedPreferences(app.get());
    }
  }

  /**
   * A {@code Binding<SimpleDiskCache>} which was generated from {@link GolesModule#provideSimpleDiskCache(Application)}.
   */
  public static final class ProvideSimpleDiskCacheProvidesAdapter extends ProvidesBinding<SimpleDiskCache> implements Provider<SimpleDiskCache> {
    /**
     * The module whose provideSimpleDiskCache get() calls.
     */
    private final GolesModule module;

    /**
     * The Application binding.
     */
    private Binding<Application> app;

    public ProvideSimpleDiskCacheProvidesAdapter(GolesModule module) {
      // Singleton flag true, so the five local data sources share one cache object.
      super("com.drabelio.android.utils.SimpleDiskCache", true, "com.drabelio.android.GolesModule", "provideSimpleDiskCache");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Application singleton.
      app = (Binding<Application>) linker.requestBinding("android.app.Application", GolesModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Reported for validation.
      getBindings.add(app);
    }

    @Override
    public SimpleDiskCache get() {
      // Builds the cache from the Application once per graph.
      return module.provideSimpleDiskCache(app.get());
    }
  }

  /**
   * A {@code Binding<SharedPreferences>} which was generated from {@link GolesModule#providePredictionSharedPreferences(Application)}.
   */
  public static final class ProvidePredictionSharedPreferencesProvidesAdapter extends ProvidesBinding<SharedPreferences> implements Provider<SharedPreferences> {
    /**
     * The module whose providePredictionSharedPreferences get() calls.
     */
    private final GolesModule module;

    /**
     * The Application binding.
     */
    private Binding<Application> app;

    public ProvidePredictionSharedPreferencesProvidesAdapter(GolesModule module) {
      // Predictions qualifier, singleton flag false.
      super("@com.drabelio.annotations.Predictions()/android.content.SharedPreferences", false, "com.drabelio.android.GolesModule", "providePredictionSharedPreferences");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Application singleton.
      app = (Binding<Application>) linker.requestBinding("android.app.Application", GolesModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Reported for validation.
      getBindings.add(app);
    }

    @Override
    public SharedPreferences get() {
      // Runs the module method on each request. The local prediction source is its consumer here.
      return module.providePredictionSharedPreferences(app.get());
    }
  }

  /**
   * A {@code Binding<SharedPreferences>} which was generated from {@link GolesModule#providePredictionCounterSharedPreferences(Application)}.
   */
  public static final class ProvidePredictionCounterSharedPreferencesProvidesAdapter extends ProvidesBinding<SharedPreferences> implements Provider<SharedPreferences> {
    /**
     * The module whose providePredictionCounterSharedPreferences get() calls.
     */
    private final GolesModule module;

    /**
     * The Application binding.
     */
    private Binding<Application> app;

    public ProvidePredictionCounterSharedPreferencesProvidesAdapter(GolesModule module) {
      // PredsCounter qualifier, singleton flag false.
      super("@com.drabelio.annotations.PredsCounter()/android.content.SharedPreferences", false, "com.drabelio.android.GolesModule", "providePredictionCounterSharedPreferences");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Application singleton.
      app = (Binding<Application>) linker.requestBinding("android.app.Application", GolesModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Reported for validation.
      getBindings.add(app);
    }

    @Override
    public SharedPreferences get() {
      // Runs the module method on each request. The prediction counter source is its consumer
      // here.
      return module.providePredictionCounterSharedPreferences(app.get());
    }
  }

  /**
   * A {@code Binding<SharedPreferences>} which was generated from {@link GolesModule#provideUserPreferences(Application)}.
   */
  public static final class ProvideUserPreferencesProvidesAdapter extends ProvidesBinding<SharedPreferences> implements Provider<SharedPreferences> {
    /**
     * The module whose provideUserPreferences get() calls.
     */
    private final GolesModule module;

    /**
     * The Application binding.
     */
    private Binding<Application> app;

    public ProvideUserPreferencesProvidesAdapter(GolesModule module) {
      // User qualifier, singleton flag false.
      super("@com.drabelio.annotations.User()/android.content.SharedPreferences", false, "com.drabelio.android.GolesModule", "provideUserPreferences");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Application singleton.
      app = (Binding<Application>) linker.requestBinding("android.app.Application", GolesModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Reported for validation.
      getBindings.add(app);
    }

    @Override
    public SharedPreferences get() {
      // Runs the module method on each request. LocalUserDataSource is its consumer here.
      return module.provideUserPreferences(app.get());
    }
  }

  /**
   * A {@code Binding<SharedPreferences>} which was generated from {@link GolesModule#provideAppPreferences(Application)}.
   */
  public static final class ProvideAppPreferencesProvidesAdapter extends ProvidesBinding<SharedPreferences> implements Provider<SharedPreferences> {
    /**
     * The module whose provideAppPreferences get() calls.
     */
    private final GolesModule module;

    /**
     * The Application binding.
     */
    private Binding<Application> app;

    public ProvideAppPreferencesProvidesAdapter(GolesModule module) {
      // App qualifier, singleton flag false.
      super("@com.drabelio.annotations.App()/android.content.SharedPreferences", false, "com.drabelio.android.GolesModule", "provideAppPreferences");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Application singleton.
      app = (Binding<Application>) linker.requestBinding("android.app.Application", GolesModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Reported for validation.
      getBindings.add(app);
    }

    @Override
    public SharedPreferences get() {
      // Runs the module method on each request. VersionUtils is its consumer here.
      return module.provideAppPreferences(app.get());
    }
  }

  /**
   * A {@code Binding<VersionUtils>} which was generated from {@link GolesModule#provideVersionUtils(SharedPreferences, Application)}.
   */
  public static final class ProvideVersionUtilsProvidesAdapter extends ProvidesBinding<VersionUtils> implements Provider<VersionUtils> {
    /**
     * The module whose provideVersionUtils get() calls.
     */
    private final GolesModule module;

    /**
     * Holds the App-qualified preferences binding.
     */
    private Binding<SharedPreferences> sharedPreferences;
    /**
     * The Application binding.
     */
    private Binding<Application> app;

    public ProvideVersionUtilsProvidesAdapter(GolesModule module) {
      // Singleton flag false: every injection of VersionUtils builds a new one, reading the App
      // preferences binding again.
      super("com.drabelio.android.utils.VersionUtils", false, "com.drabelio.android.GolesModule", "provideVersionUtils");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // App-qualified key, not the unqualified or Default one.
      sharedPreferences = (Binding<SharedPreferences>) linker.requestBinding("@com.drabelio.annotations.App()/android.content.SharedPreferences", GolesModule.class, getClass().getClassLoader());
      // Application singleton.
      app = (Binding<Application>) linker.requestBinding("android.app.Application", GolesModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Both bindings reported for validation.
      getBindings.add(sharedPreferences);
      getBindings.add(app);
    }

    @Override
    public VersionUtils get() {
      // Preferences first, Application second, matching the provider's parameters.
      return module.provideVersionUtils(sharedPreferences.get(), app.get());
    }
  }

  /**
   * A {@code Binding<InterstitialProvider>} which was generated from {@link GolesModule#provideFacebookInterstitialProvider(Application)}.
   */
  public static final class ProvideFacebookInterstitialProviderProvidesAdapter extends ProvidesBinding<InterstitialProvider> implements Provider<InterstitialProvider> {
    /**
     * The module whose provideFacebookInterstitialProvider get() calls.
     */
    private final GolesModule module;

    /**
     * The Application binding.
     */
    private Binding<Application> app;

    public ProvideFacebookInterstitialProviderProvidesAdapter(GolesModule module) {
      // Singleton flag false: each injection calls the provider again.
      super("com.drabelio.android.utils.ads.InterstitialProvider", false, "com.drabelio.android.GolesModule", "provideFacebookInterstitialProvider");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Application singleton.
      app = (Binding<Application>) linker.requestBinding("android.app.Application", GolesModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Reported for validation.
      getBindings.add(app);
    }

    @Override
    public InterstitialProvider get() {
      // Runs the module method on each request.
      return module.provideFacebookInterstitialProvider(app.get());
    }
  }

  /**
   * A {@code Binding<RewardedAdProvider>} which was generated from {@link GolesModule#provideFacebookRewardedAdProvider(Application)}.
   */
  public static final class ProvideFacebookRewardedAdProviderProvidesAdapter extends ProvidesBinding<RewardedAdProvider> implements Provider<RewardedAdProvider> {
    /**
     * The module whose provideFacebookRewardedAdProvider get() calls.
     */
    private final GolesModule module;

    /**
     * The Application binding.
     */
    private Binding<Application> app;

    public ProvideFacebookRewardedAdProviderProvidesAdapter(GolesModule module) {
      // Singleton flag false: each injection calls the provider again.
      super("com.drabelio.android.utils.ads.RewardedAdProvider", false, "com.drabelio.android.GolesModule", "provideFacebookRewardedAdProvider");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Application singleton.
      app = (Binding<Application>) linker.requestBinding("android.app.Application", GolesModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Reported for validation.
      getBindings.add(app);
    }

    @Override
    public RewardedAdProvider get() {
      // Runs the module method on each request.
      return module.provideFacebookRewardedAdProvider(app.get());
    }
  }

  /**
   * A {@code Binding<RandomInterstitialManager>} which was generated from {@link GolesModule#provideVideoGolInterstitialRandomManager(Application)}.
   */
  public static final class ProvideVideoGolInterstitialRandomManagerProvidesAdapter extends ProvidesBinding<RandomInterstitialManager> implements Provider<RandomInterstitialManager> {
    /**
     * The module whose provideVideoGolInterstitialRandomManager get() calls.
     */
    private final GolesModule module;

    /**
     * The Application binding.
     */
    private Binding<Application> app;

    public ProvideVideoGolInterstitialRandomManagerProvidesAdapter(GolesModule module) {
      // VideoGolInterstitial qualifier, singleton flag false. It is separate from the
      // LandingInterstitial binding of the same type.
      super("@com.drabelio.annotations.VideoGolInterstitial()/com.drabelio.android.utils.ads.RandomInterstitialManager", false, "com.drabelio.android.GolesModule", "provideVideoGolInterstitialRandomManager");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Application singleton.
      app = (Binding<Application>) linker.requestBinding("android.app.Application", GolesModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Reported for validation.
      getBindings.add(app);
    }

    @Override
    public RandomInterstitialManager get() {
      // Runs the module method on each request.
      return module.provideVideoGolInterstitialRandomManager(app.get());
    }
  }

  /**
   * A {@code Binding<RandomInterstitialManager>} which was generated from {@link GolesModule#provideLandingInterstitialRandomManager(Application)}.
   */
  public static final class ProvideLandingInterstitialRandomManagerProvidesAdapter extends ProvidesBinding<RandomInterstitialManager> implements Provider<RandomInterstitialManager> {
    /**
     * The module whose provideLandingInterstitialRandomManager get() calls.
     */
    private final GolesModule module;

    /**
     * The Application binding.
     */
    private Binding<Application> app;

    public ProvideLandingInterstitialRandomManagerProvidesAdapter(GolesModule module) {
      // LandingInterstitial qualifier, singleton flag false.
      super("@com.drabelio.annotations.LandingInterstitial()/com.drabelio.android.utils.ads.RandomInterstitialManager", false, "com.drabelio.android.GolesModule", "provideLandingInterstitialRandomManager");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Application singleton.
      app = (Binding<Application>) linker.requestBinding("android.app.Application", GolesModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Reported for validation.
      getBindings.add(app);
    }

    @Override
    public RandomInterstitialManager get() {
      // Runs the module method on each request.
      return module.provideLandingInterstitialRandomManager(app.get());
    }
  }

  /**
   * A {@code Binding<ReviewProvider>} which was generated from {@link GolesModule#provideInAppReviewProvider(Application)}.
   */
  public static final class ProvideInAppReviewProviderProvidesAdapter extends ProvidesBinding<ReviewProvider> implements Provider<ReviewProvider> {
    /**
     * The module whose provideInAppReviewProvider get() calls.
     */
    private final GolesModule module;

    /**
     * The Application binding.
     */
    private Binding<Application> app;

    public ProvideInAppReviewProviderProvidesAdapter(GolesModule module) {
      // Singleton flag true, unlike the ad providers above, so one ReviewProvider serves the whole
      // graph.
      super("com.drabelio.android.utils.reviews.ReviewProvider", true, "com.drabelio.android.GolesModule", "provideInAppReviewProvider");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Application singleton.
      app = (Binding<Application>) linker.requestBinding("android.app.Application", GolesModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Reported for validation.
      getBindings.add(app);
    }

    @Override
    public ReviewProvider get() {
      // Builds the review provider once, on first request.
      return module.provideInAppReviewProvider(app.get());
    }
  }
}
