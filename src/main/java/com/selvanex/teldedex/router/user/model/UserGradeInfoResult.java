package com.selvanex.teldedex.router.user.model;

import java.util.List;

import unnamed.qr1;

/**
 * @desc 用户等级接口返回结果
 */
public class UserGradeInfoResult {

    /**
     * All three fields stay null until assigned.
     */
    @qr1("a")
    public List<UserPrivilegeInfo> privilegeInfo;

    @qr1("b")
    public UserGradeInfoDto gradeInfoDto;

    @qr1("c")
    public List<UserGradeTaskInfo> taskInfoList;

}
