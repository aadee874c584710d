/*
 * Zip combiner that merges two Boolean results into one through TemplateLoader.bothSafe, giving
 * true only when both are true.
 */
package com.selvanex.teldedex.app;

import io.reactivex.functions.BiFunction;

class AndCombiner implements BiFunction {
    public static final AndCombiner INSTANCE = new AndCombiner();

    @Override
    public Object apply(Object first, Object second) {
        return TemplateLoader.bothSafe((Boolean) first, (Boolean) second);
    }

    public AndCombiner() {
    }
}
