/*
 * Dagger 1 module for the UI layer. Its annotation lists the activities and fragments whose fields
 * can be injected through the object graph, and it supplies one binding, AppContainer, as a
 * singleton. Because complete is false, dependencies of the listed classes may be bound by other
 * modules in the same graph instead of this one. UiModule$$ModuleAdapter carries the same injects
 * list and the AppContainer binding, so the two must stay in step.
 */
package com.drabelio.android.ui;

import com.drabelio.android.ui.activity.AccountActivity;
import com.drabelio.android.ui.activity.AddFriendActivity;
import com.drabelio.android.ui.activity.AjustesActivity;
import com.drabelio.android.ui.activity.CalendarActivity;
import com.drabelio.android.ui.activity.CalendarMarcadorListActivity;
import com.drabelio.android.ui.activity.CalendarTeamActivity;
import com.drabelio.android.ui.activity.Court;
import com.drabelio.android.ui.activity.CreateDuelActivity;
import com.drabelio.android.ui.activity.Cronica;
import com.drabelio.android.ui.activity.DuelsActivity;
import com.drabelio.android.ui.activity.EditProfileActivity;
import com.drabelio.android.ui.activity.EquiposFavoritosActivity;
import com.drabelio.android.ui.MainActivity;
import com.drabelio.android.ui.activity.OnBoardingActivity;
import com.drabelio.android.ui.activity.PendingPredictionsActivity;
import com.drabelio.android.ui.activity.PlayOffsActivity;
import com.drabelio.android.ui.activity.PredictionActivity;
import com.drabelio.android.ui.activity.PredictionBadgeInfoActivity;
import com.drabelio.android.ui.activity.PredictionRankingActivity;
import com.drabelio.android.ui.activity.PreviousWeekUserPredictionsActivity;
import com.drabelio.android.ui.activity.RecoverAccountActivity;
import com.drabelio.android.ui.activity.SettingsActivity;
import com.drabelio.android.ui.activity.ShareCodeActivity;
import com.drabelio.android.ui.activity.SubscriptionOfferActivity;
import com.drabelio.android.ui.activity.TeamDetailActivity;
import com.drabelio.android.ui.activity.UpdateNewsActivity;
import com.drabelio.android.ui.activity.UserPredictionsActivity;
import com.drabelio.android.ui.activity.VideoGoalActivity;
import com.drabelio.android.ui.base.BaseActivity;
import com.drabelio.android.ui.fragment.CalendarFixturesListFragment;
import com.drabelio.android.ui.fragment.EquiposFragment;
import com.drabelio.android.ui.fragment.JornadaPageFragment;
import com.drabelio.android.ui.fragment.JornadasCalendarioFragment;
import com.drabelio.android.ui.fragment.JornadasClasificacionFragment;
import com.drabelio.android.ui.fragment.JornadasFragment;
import com.drabelio.android.ui.fragment.PlayOffFragment;
import com.drabelio.android.ui.fragment.PredictionCurrentWeekFragment;
import com.drabelio.android.ui.fragment.PredictionLastWeekFragment;
import com.drabelio.android.ui.fragment.PromoVideoDialogFragment;
import com.drabelio.android.ui.fragment.SettingsFragment;

import dagger.Provides;

import javax.inject.Singleton;

/**
 * Any new activity or fragment that calls inject must be added to injects, or Dagger 1 rejects its
 * members injection at runtime; complete = false leaves bindings this module lacks to be found
 * elsewhere in the graph.
 */
@dagger.Module(
        complete = false,
        injects = {
                BaseActivity.class,
                MainActivity.class,
                JornadasFragment.class,
                EquiposFavoritosActivity.class,
                TeamDetailActivity.class,
                JornadasClasificacionFragment.class,
                JornadasCalendarioFragment.class,
                CalendarFixturesListFragment.class,
                CalendarActivity.class,
                CalendarTeamActivity.class,
                EquiposFragment.class,
                CalendarMarcadorListActivity.class,
                SettingsFragment.class,
                AjustesActivity.class,
                Court.class,
                Cronica.class,
                PromoVideoDialogFragment.class,
                OnBoardingActivity.class,
                AccountActivity.class,
                EditProfileActivity.class,
                PredictionActivity.class,
                UserPredictionsActivity.class,
                JornadaPageFragment.class,
                PredictionRankingActivity.class,
                PredictionCurrentWeekFragment.class,
                PredictionLastWeekFragment.class,
                AddFriendActivity.class,
                ShareCodeActivity.class,
                PendingPredictionsActivity.class,
                PredictionBadgeInfoActivity.class,
                SubscriptionOfferActivity.class,
                PreviousWeekUserPredictionsActivity.class,
                SettingsActivity.class,
                VideoGoalActivity.class,
                UpdateNewsActivity.class,
                PlayOffsActivity.class,
                PlayOffFragment.class,
                CreateDuelActivity.class,
                DuelsActivity.class,
                RecoverAccountActivity.class
        }
)
public class UiModule {

    // With @Singleton, Dagger calls this method once per graph and reuses the result.
    @Provides
    @Singleton
    AppContainer provideAppContainer() {
        // Returns the shared DEFAULT constant, so every injection point receives the same
        // AppContainer.
        return AppContainer.DEFAULT;
    }

}
