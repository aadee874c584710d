package com.selvanex.teldedex.apicore;

import com.google.gson.Gson;

public class ApiErrorParser {


    /**
     * Returns null unless the throwable is an HttpException. Its body is then parsed into ApiError.
     */
    public static ApiError parseError(Throwable throwable) {
        if(!(throwable instanceof retrofit2.HttpException)){
            return null;
        }
        retrofit2.HttpException httpException = (retrofit2.HttpException) throwable;
        return new Gson().fromJson(httpException.response().errorBody().charStream(), ApiError.class);
    }
}
