/*
 * Holds one team's playoff entry in nullable vars that can change after creation; idTeam starts at
 * -1, and both scores start null.
 */
package com.drabelio.android.repository.model.playoffs

import java.io.Serializable

data class PlayOffTeamModel(var idTeam : Int? = -1,
                       var name : String? = "",
                       var scoreFirstMatch : Int? = null,
                       var scoreSecondMatch : Int? = null,
                       var winner : Boolean? = false) : Serializable
