/*
 * Describes a user whose text fields may be null; both flags default to false.
 */
package com.developer.shootrtvsdk.model.apiModel

data class UserModel(
    val idUser: String?,
    val userName: String?,
    val image: String?,
    val logged: Boolean = false,
    val isAnonymous: Boolean = false
)
