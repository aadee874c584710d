package com.selvanex.teldedex.router.user.model;

/**
 * A part of the user-grade answer (UserGradeInfoResult); no caller reads its fields.
 */
public class UserGradeInfoDto {
}
