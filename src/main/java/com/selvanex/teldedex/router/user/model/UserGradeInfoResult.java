/*
 * Carries a user-grade reply, which Gson fills from keys a, b and c: privilege entries, grade
 * details and a task list.
 */
package com.selvanex.teldedex.router.user.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * @desc 用户等级接口返回结果
 */
public class UserGradeInfoResult {

    @SerializedName("a")
    public List<UserPrivilegeInfo> privilegeInfo;

    @SerializedName("b")
    public UserGradeInfoDto gradeInfoDto;

    @SerializedName("c")
    public List<UserGradeTaskInfo> taskInfoList;

}
