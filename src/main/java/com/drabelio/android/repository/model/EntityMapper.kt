/*
 * Converts API entity objects into repository model objects and fills in defaults where entity
 * fields are null. The public map methods accept nullable entities or lists and return null, an
 * empty list or a default model when given null. They hand each item to private converters that
 * nest: a user pulls in its team, stats and subscriptions, and a duel pulls in predictions, which
 * pull in a match, its teams and its TV entry. Ranking lists may be reordered before they get
 * 1-based positions, and duels are sorted and then grouped by match id. Apart from constants the
 * class keeps no state, so its methods can be called in any order.
 */
package com.drabelio.android.repository.model

import com.drabelio.android.api.entityModel.DuelEntity
import com.drabelio.android.api.entityModel.FixtureEntity
import com.drabelio.android.api.entityModel.MatchEntity
import com.drabelio.android.api.entityModel.MatchInfoEntity
import com.drabelio.android.api.entityModel.MeuUserRankingEntity
import com.drabelio.android.api.entityModel.PredictionEntity
import com.drabelio.android.api.entityModel.TeamEntity
import com.drabelio.android.api.entityModel.TournamentEntity
import com.drabelio.android.api.entityModel.TvEntity
import com.drabelio.android.api.entityModel.UserCodeEntity
import com.drabelio.android.api.entityModel.UserEntity
import com.drabelio.android.api.entityModel.UserPredictionsEntity
import com.drabelio.android.api.entityModel.UserRankingEntity
import com.drabelio.android.api.entityModel.UserStatsEntity
import com.drabelio.android.api.entityModel.UserSubscriptionEntity

import javax.inject.Inject

class EntityMapper @Inject constructor() {

    companion object {
        /**
         * Zero default for missing numeric ranking fields, and the position passed wherever no
         * ranking position applies, such as duel users and plain user-ranking lists.
         */
        private const val DEF_VALUE = 0
        private const val EMPTY_STRING = ""
    }

    /**
     * The single optional team becomes a list of zero or one teams, and missing stats become a
     * default UserStatsModel. An image model is built only when the entity has one, with a missing
     * thumbnail or standard URL replaced by an empty string.
     */
    private fun toUserModel(entity: UserEntity) =
        UserModel(
            uuid = entity.uuid,
            name = entity.name,
            since = entity.since,
            teams = mapTeamEntityToList(entity.team),
            stats = entity.userStats?.let { toUserStatsModel(it) } ?: UserStatsModel(),
            email = entity.email,
            friendsCount = entity.friendsCount,
            subscriptions = mapUserSubscriptionEntities(entity.subscriptions),
            isSubscriber = isSubscriber(entity),
            image = entity.image?.let { ImageModel(it.thumbnail ?: EMPTY_STRING, it.standard ?: EMPTY_STRING) }
        )

    private fun toTeamModel(entity: TeamEntity) =
        TeamModel(
            idTeam = entity.idTeam,
            name = entity.name,
            shortName = entity.shortName ?: entity.name,
            badge = entity.urlBadge
        )

    private fun toMatchModel(entity: MatchEntity) =
        MatchModel(
            idTournament = entity.idTournament,
            idFixture = entity.idFixture,
            idMatch = entity.idMatch,
            localTeam = toTeamModel(entity.localTeam),
            visitorTeam = toTeamModel(entity.visitorTeam),
            date = entity.date,
            state = entity.state.toInt(),
            localScore = entity.localScore,
            visitorScore = entity.visitorScore,
            tv = entity.tv?.let { toModel(it) }
        )

    /**
     * Both idMatch and match come from the nested match, so both are null when the prediction
     * carries no match.
     */
    private fun toPredictionModel(entity: PredictionEntity) =
        PredictionModel(
            idMatch = entity.match?.idMatch,
            idPrediction = entity.idPrediction,
            match = entity.match?.let { toMatchModel(it) },
            localScore = entity.localScore,
            visitorScore = entity.visitorScore,
            points = entity.points,
            state = entity.state,
            visible = entity.visible
        )

    private fun toUserStatsModel(entity: UserStatsEntity) =
        UserStatsModel(
            lastUpdate = entity.lastUpdate,
            currentWeekPoints = entity.currentWeekPoints,
            lastWeekPoints = entity.lastWeekPoints,
            topWeekPoints = entity.topWeekPoints,
            level = entity.level,
            totalPoints = entity.totalPoints,
            weeklyPredictionsDone = entity.weeklyPredictionsDone
        )

    /**
     * Every missing count becomes 0 and every missing uuid or name becomes an empty string, while
     * image passes through unchanged. Position and flags come from the caller, and isFriend is
     * false unless a caller supplies it.
     */
    private fun toUserClassificationModel(
        entity: UserRankingEntity,
        position: Int,
        canBeDeleted: Boolean,
        itsMe: Boolean,
        isFriend: Boolean? = false
    ) =
        UserRankingModel(
            uuid = entity.uuid ?: EMPTY_STRING,
            name = entity.name ?: EMPTY_STRING,
            donePredictions = entity.predDone ?: DEF_VALUE,
            pendingPredictions = entity.predPending ?: DEF_VALUE,
            rate = entity.rate ?: DEF_VALUE,
            level = entity.level ?: DEF_VALUE,
            points = entity.points ?: DEF_VALUE,
            lastWeekPredictionsDone = entity.lastWeekPredictionsDone ?: DEF_VALUE,
            weeklyPredictionsDone = entity.weeklyPredictionsDone ?: DEF_VALUE,
            totalPredictionsDone = entity.totalPredictionsDone ?: DEF_VALUE,
            image = entity.image,
            position = position,
            itsMe = itsMe,
            isFriend = isFriend,
            canBeDeleted = canBeDeleted
        )

    private fun toModel(entity: MatchInfoEntity) =
        MatchInfoModel(
            idMatch = entity.idMatch,
            date = entity.date,
            localTeamName = entity.localTeamName,
            visitorTeamName = entity.visitorTeamName,
            fixtureName = entity.fixtureName,
            tournamentName = entity.tournamentName
        )

    private fun toModel(entity: UserCodeEntity) =
        UserCodeModel(
            link = entity.link,
            shareMessage = entity.message
        )

    private fun toModel(entity: TvEntity) =
        TvModel(
            name = entity.name,
            type = entity.type
        )

    private fun toModel(entity: UserSubscriptionEntity) =
        UserSubscriptionModel(
            productId = entity.productId
        )

    private fun toModel(entity: UserPredictionsEntity) =
        UserPredictionsModel(
            currentWeekPredictions = mapPredictionEntities(entity.currentWeekPredictions),
            nextWeekPredictions = mapPredictionEntities(entity.nextWeekPredictions)
        )

    /**
     * Both users get position 0 and can never be deleted, and itsMe is set by comparing each uuid
     * with the current user. The challenger prediction must carry a match, otherwise the !! on
     * idMatch throws.
     */
    private fun toModel(entity: DuelEntity, currentUserId: String?) =
        DuelModel(
            idDuel = entity.idDuel,
            challengerUserPrediction = toPredictionModel(entity.challengerUserPrediction),
            challengedUserPrediction = entity.challengedUserPrediction?.let { toPredictionModel(it) },
            challengerUser = toUserClassificationModel(
                entity.challengerUser,
                DEF_VALUE,
                false,
                isMe(currentUserId, entity.challengerUser.uuid)
            ),
            challengedUser = toUserClassificationModel(
                entity.challengedUser,
                DEF_VALUE,
                false,
                isMe(currentUserId, entity.challengedUser.uuid)
            ),
            bet = entity.bet,
            state = entity.state,
            winnerId = entity.winnerId,
            result = getDuelResult(entity.winnerId, currentUserId, entity.state),
            idMatch = entity.challengerUserPrediction.match!!.idMatch.toInt()
        )

    /**
     * A null current user id never matches, even when the other id is also null.
     */
    private fun isMe(currentUserId: String?, otherUserId: String?) =
        if (currentUserId == null) false else {
            currentUserId == otherUserId
        }

    // Result codes: 0 not finished yet, 1 won, 2 draw
    private fun getDuelResult(winnerId: String?, currentUserId: String?, state: Int): Int {
        // Stays 0 for unfinished duels and for finished ones someone else won. Traces: state 1
        // with winner "a" and current "a" gives 1, state 1 with winner "" gives 2, state 1 with
        // winner "b" gives 0, and state 0 always gives 0. The won check runs before the draw check
        // and takes precedence.
        var duelState = 0
        if (state == 1 && winnerId == currentUserId) {
            duelState = 1
        } else if (state == 1 && winnerId == "") {
            duelState = 2
        }
        return duelState
    }

    /**
     * Returns an empty list for a null team, otherwise a one-element list.
     */
    private fun mapTeamEntityToList(team: TeamEntity?): List<TeamModel> {
        val resultList = mutableListOf<TeamModel>()
        team?.let {
            resultList.add(toTeamModel(it))
        }
        return resultList

    }

    /**
     * A null list gives an empty list, and otherwise input order is kept.
     */
    fun mapTeamEntities(team: List<TeamEntity>?): List<TeamModel> {
        val resultList = mutableListOf<TeamModel>()
        team?.forEach {
            resultList.add(toTeamModel(it))
        }
        return resultList

    }

    fun mapUserEntity(userEntity: UserEntity?): UserModel? =
        userEntity?.let { toUserModel(it) }

    /**
     * A null list gives an empty list, and each entry is converted in order.
     */
    fun mapPredictionEntities(predictions: List<PredictionEntity>?): List<PredictionModel> {
        val resultList = mutableListOf<PredictionModel>()
        predictions?.forEach { predictionEntity ->
            resultList.add(toPredictionModel(predictionEntity))
        }
        return resultList
    }

    fun mapPredictionEntity(predictionEntity: PredictionEntity?): PredictionModel? =
        predictionEntity?.let { toPredictionModel(it) }

    /**
     * A null list gives an empty list, and the input order is kept.
     */
    fun mapUserSubscriptionEntities(subscritions: List<UserSubscriptionEntity>?): List<UserSubscriptionModel> {
        val result = mutableListOf<UserSubscriptionModel>()
        subscritions?.forEach {
            result.add(toModel(it))
        }
        return result
    }

    /**
     * Positions are 1-based after any reordering. Only list type 1 marks entries deletable, and
     * never the current user's own entry.
     */
    fun mapClassificationList(userId: String, listType: Int, filter: String, rankingList: List<UserRankingEntity>?, me: MeuUserRankingEntity?): List<UserRankingModel> {
        val result = mutableListOf<UserRankingModel>()
        val rankingListOrdered = orderListIfIsPossible(listType, filter, rankingList ?: listOf())
        rankingListOrdered.forEachIndexed { pos, it ->
            val canBeDeleted = it.uuid != userId && listType == 1
            val itsMe = it.uuid == userId
            result.add(toUserClassificationModel(it, pos + 1, canBeDeleted, itsMe))
        }
        me?.let {
            // The current user's entry is prepended at index 0 even if it also appears in the
            // list. Its pos is shifted by one unless it is -1: pos 4 gives position 5, while -1
            // stays -1.
            result.add(0, toUserClassificationModel(it.user, if (me.pos == -1) me.pos else me.pos + 1, false, true))
        }
        return result
    }

    // Only list type 1 outside the "GLOBAL" filter gets reordered
    private fun orderListIfIsPossible(listType: Int, filter: String, list: List<UserRankingEntity>): List<UserRankingEntity> =
        if (listType == 1 && filter != "GLOBAL") {
            orderFriendsList(list)
        } else {
            list
        }

    /**
     * A null predDone counts as 0 here. An entry with negative predDone fits neither filter and is
     * left out of the result.
     */
    private fun orderFriendsList(list: List<UserRankingEntity>): MutableList<UserRankingEntity> {
        val usersWithoutPredictsList = list.filter { (it.predDone ?: DEF_VALUE) == DEF_VALUE }
        val usersWithoutPredictsListOrdered = orderListByName(usersWithoutPredictsList)

        val usersWithPredictsList = list.filter { (it.predDone
            ?: DEF_VALUE) > DEF_VALUE }
        val usersWithPredictsListOrdered = orderListByPointsAndPredictions(usersWithPredictsList)

        val result = mutableListOf<UserRankingEntity>()
        // Users with predictions come first, ranked by points, and users without predictions
        // follow alphabetically.
        result.addAll(usersWithPredictsListOrdered)
        result.addAll(usersWithoutPredictsListOrdered)
        return result
    }

    /**
     * Highest points come first, and on equal points fewer predictions done comes first. With
     * points 10/5 predDone 3 and 10/2 and 8/1, the order is 10/2, 10/5, 8/1. Null points sort as
     * smallest and so end up last.
     */
    private fun orderListByPointsAndPredictions(list: List<UserRankingEntity>): List<UserRankingEntity> =
        list.sortedWith(compareByDescending<UserRankingEntity> { it.points }.thenBy { it.predDone })

    /**
     * Names compare with String ordering, which is case-sensitive, and null names sort first.
     */
    private fun orderListByName(list: List<UserRankingEntity>): List<UserRankingEntity> =
        list.sortedWith(compareBy { it.name })

    fun mapMatchInfoEntity(matchInfoEntity: MatchInfoEntity?) =
        matchInfoEntity?.let { toModel(it) }

    /**
     * The tournament id must be non-null, otherwise the !! throws.
     */
    fun mapTournamentInfo(tournament: TournamentEntity, fixture: FixtureEntity) =
        TournamentInfoModel(
            idTournament = tournament.idTournament!!,
            tournamentName = tournament.name,
            fixtureName = fixture.name,
            orderBy = tournament.orderBy
        )

    fun mapUserCode(userCodeEntity: UserCodeEntity) =
        toModel(userCodeEntity)

    fun mapMatchEntities(matchList: List<MatchEntity>?): List<MatchModel> {
        val resultList = mutableListOf<MatchModel>()
        matchList?.forEach { matchEntity ->
            resultList.add(toMatchModel(matchEntity))
        }
        return resultList
    }

    /**
     * A null entity gives a default UserPredictionsModel rather than null.
     */
    fun mapUserPredictionEntity(userPredictionsEntity: UserPredictionsEntity?): UserPredictionsModel =
        userPredictionsEntity?.let { toModel(it) } ?: UserPredictionsModel()

    /**
     * The user counts as a subscriber only through the supporter's badgeVisible flag, and is false
     * when there is no supporter.
     */
    private fun isSubscriber(user: UserEntity) =
        user.supporter?.let { it.badgeVisible } ?: false

    fun mapUserRankingEntities(
        users: List<UserRankingEntity>?,
        isFriend: Boolean
    ): List<UserRankingModel> {
        val result = mutableListOf<UserRankingModel>()
        users?.forEach {
            // Every entry gets position 0, is neither deletable nor the current user, and shares
            // the same isFriend flag.
            result.add(toUserClassificationModel(it, DEF_VALUE, false, false, isFriend))
        }
        return result
    }

    /**
     * A null list yields an empty map.
     */
    fun mapDuelEntities(duels: List<DuelEntity>?, currentUserId: String?): Map<Int, List<DuelModel>> {
        val result = mutableListOf<DuelModel>()
        duels?.forEach {
            result.add(toModel(it, currentUserId))
        }
        // Sorting on a Boolean descending puts pending duels (state 0) in which the current user
        // is the one challenged ahead of all others. Ties are broken by the challenger's match
        // date, ascending. The !! here cannot be the first to fail, because toModel already
        // dereferenced that match.
        val orderedResult = result.sortedWith(compareByDescending<DuelModel>
        { it.state == 0 && it.challengedUser.itsMe }
            .thenBy { it.challengerUserPrediction.match!!.date })

        // groupBy keeps the sorted order inside each group, and keys follow the order in which
        // each match first appears.
        return orderedResult.groupBy { it.idMatch }
    }

}
