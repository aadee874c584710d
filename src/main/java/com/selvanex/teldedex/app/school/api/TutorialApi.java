package com.selvanex.teldedex.app.school.api;

import com.selvanex.teldedex.app.push.api.model.CommonResponseResult;

import d.d.aa;

import g.c.a_2;
import g.c.o;

import vi.c.c;

public interface TutorialApi {

    /**
     * SchoolApiClient also sends its label-list request through this method.
     */
    @o(a = "api/rest/sc/medi/learnTutorialVideo")
    aa<CommonResponseResult<String>>
    learnTutorialVideo(@a_2 c body);

}
