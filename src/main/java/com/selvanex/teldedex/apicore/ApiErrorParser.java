package com.selvanex.teldedex.apicore;

import com.google.gson.Gson;

public class ApiErrorParser {


    /**
     * Returns null unless the throwable is a g.a_2. Its body is then parsed into ApiErrorInfo.
     */
    public static ApiErrorInfo parseError(Throwable throwable) {
        if(!(throwable instanceof g.a_2)){
            return null;
        }
        g.a_2 httpException = (g.a_2) throwable;
        return new Gson().j(httpException.b().d().f(), ApiErrorInfo.class);
    }
}
