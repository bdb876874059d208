/*
 * Binding adapter for UiModule in Dagger 1. The constructor passes the module class, its injects
 * list, empty static-injection and include lists, and the overrides, complete and library flags to
 * ModuleAdapter. newModule creates a UiModule. getBindings registers a single binding, keyed by
 * the AppContainer class name, whose provider calls provideAppContainer on that module instance.
 * The nested adapter both provides the AppContainer and serves as its javax.inject Provider.
 */
package com.drabelio.android.ui;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class UiModule$$ModuleAdapter extends ModuleAdapter<UiModule> {
  /**
   * Members-injection keys, one for each class in UiModule's injects list and in the same order; a
   * class missing here cannot have its members injected through this module.
   */
  private static final String[] INJECTS = { "members/com.drabelio.android.ui.base.BaseActivity", "members/com.drabelio.android.ui.MainActivity", "members/com.drabelio.android.ui.fragment.JornadasFragment", "members/com.drabelio.android.ui.activity.EquiposFavoritosActivity", "members/com.drabelio.android.ui.activity.TeamDetailActivity", "members/com.drabelio.android.ui.fragment.JornadasClasificacionFragment", "members/com.drabelio.android.ui.fragment.JornadasCalendarioFragment", "members/com.drabelio.android.ui.fragment.CalendarFixturesListFragment", "members/com.drabelio.android.ui.activity.CalendarActivity", "members/com.drabelio.android.ui.activity.CalendarTeamActivity", "members/com.drabelio.android.ui.fragment.EquiposFragment", "members/com.drabelio.android.ui.activity.CalendarMarcadorListActivity", "members/com.drabelio.android.ui.fragment.SettingsFragment", "members/com.drabelio.android.ui.activity.AjustesActivity", "members/com.drabelio.android.ui.activity.Court", "members/com.drabelio.android.ui.activity.Cronica", "members/com.drabelio.android.ui.fragment.PromoVideoDialogFragment", "members/com.drabelio.android.ui.activity.OnBoardingActivity", "members/com.drabelio.android.ui.activity.AccountActivity", "members/com.drabelio.android.ui.activity.EditProfileActivity", "members/com.drabelio.android.ui.activity.PredictionActivity", "members/com.drabelio.android.ui.activity.UserPredictionsActivity", "members/com.drabelio.android.ui.fragment.JornadaPageFragment", "members/com.drabelio.android.ui.activity.PredictionRankingActivity", "members/com.drabelio.android.ui.fragment.PredictionCurrentWeekFragment", "members/com.drabelio.android.ui.fragment.PredictionLastWeekFragment", "members/com.drabelio.android.ui.activity.AddFriendActivity", "members/com.drabelio.android.ui.activity.ShareCodeActivity", "members/com.drabelio.android.ui.activity.PendingPredictionsActivity", "members/com.drabelio.android.ui.activity.PredictionBadgeInfoActivity", "members/com.drabelio.android.ui.activity.SubscriptionOfferActivity", "members/com.drabelio.android.ui.activity.PreviousWeekUserPredictionsActivity", "members/com.drabelio.android.ui.activity.SettingsActivity", "members/com.drabelio.android.ui.activity.VideoGoalActivity", "members/com.drabelio.android.ui.activity.UpdateNewsActivity", "members/com.drabelio.android.ui.activity.PlayOffsActivity", "members/com.drabelio.android.ui.fragment.PlayOffFragment", "members/com.drabelio.android.ui.activity.CreateDuelActivity", "members/com.drabelio.android.ui.activity.DuelsActivity", "members/com.drabelio.android.ui.activity.RecoverAccountActivity" };
  private static final Class<?>[] STATICS = { };
  /**
   * No included modules, matching UiModule's annotation, which declares none.
   */
  private static final Class<?>[] INCLUDES = {
  };

  public UiModule$$ModuleAdapter() {
    // The arguments after INCLUDES are complete = false and library = false, matching UiModule's
    // complete = false; overrides is false.
    super(UiModule.class, INJECTS, STATICS, false, INCLUDES, false, false);
  }

  @Override
  public UiModule newModule() {
    return new UiModule();
  }

  @Override
  public void getBindings(BindingsGroup map, UiModule module) {
    // The key string must equal the one the binding passes to its superclass, or lookups for
    // AppContainer will not find this provider.
    map.contributeProvidesBinding("com.drabelio.android.ui.AppContainer", new ProvideAppContainerProvidesAdapter(module));
  }

  public static final class ProvideAppContainerProvidesAdapter extends ProvidesBinding<AppContainer>
      implements Provider<AppContainer> {
    private final UiModule module;

    public ProvideAppContainerProvidesAdapter(UiModule module) {
      // true marks the binding as a singleton, matching @Singleton on provideAppContainer; the
      // last two strings name the module and method that supply the value.
      super("com.drabelio.android.ui.AppContainer", true, "com.drabelio.android.ui.UiModule", "provideAppContainer");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public AppContainer get() {
      // Delegates to the module instance that getBindings received.
      return module.provideAppContainer();
    }
  }
}
