/*
 * Sorts CoinSku items by ascending coin amount, casting both arguments to CoinSku, so any other
 * element type fails with ClassCastException.
 */
package com.bradalio.eeyeful.iap;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import unnamed.CoinSku;

public final class CoinAmountComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        CoinSku coinSku = (CoinSku) t;
        Long lValueOf = Long.valueOf(coinSku.getAmount());
        CoinSku coinSku2 = (CoinSku) t2;
        return ComparisonsKt.compareValues(lValueOf, Long.valueOf(coinSku2.getAmount()));
    }
}
