/*
 * Pair of pointcuts where all() is the negation of none(), so whatever none() leaves unmatched,
 * all() matches; a single instance is created while the class initializes.
 */
package com.lorlevan.pointcuts;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class AllNonePointcut {

    private static java.lang.Throwable ajc$initFailureCause;

    public static AllNonePointcut ajc$perSingletonInstance;

    static {
        try {
            ajc$postClinit();
        } catch (java.lang.Throwable ex) {
            ajc$initFailureCause = ex;
        }
    }

    @Pointcut("")
    public void none() {
    }

    @Pointcut("!none()")
    public void all() {
    }

    /**
     * Throws instead of returning null when the static initializer left no instance, passing along
     * any failure it captured as the cause.
     */
    public static AllNonePointcut aspectOf() {
        if (ajc$perSingletonInstance == null) {
            throw new NoAspectBoundException("com_lorlevan_pointcuts_AllNonePointcut",
                    ajc$initFailureCause);
        }
        return ajc$perSingletonInstance;
    }

    public static boolean hasAspect() {
        return ajc$perSingletonInstance != null;
    }

    private static void ajc$postClinit() {
        ajc$perSingletonInstance = new AllNonePointcut();
    }

}
