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

    /**
     * An empty pointcut expression matches no join point.
     */
    @Pointcut("")
    public void none() {
    }

    /**
     * Negating none() matches every join point, so all() can be combined with other pointcuts to
     * mean "anything".
     */
    @Pointcut("!none()")
    public void all() {
    }

    public static com.lorlevan.pointcuts.AllNonePointcut aspectOf() {
        // A null singleton means the static initializer failed; the stored cause travels with the
        // exception.
        if (com.lorlevan.pointcuts.AllNonePointcut.ajc$perSingletonInstance == null) {
            throw new NoAspectBoundException("com_lorlevan_pointcuts_AllNonePointcut",
                    com.lorlevan.pointcuts.AllNonePointcut.ajc$initFailureCause);
        }
        return com.lorlevan.pointcuts.AllNonePointcut.ajc$perSingletonInstance;
    }

    public static boolean hasAspect() {
        return com.lorlevan.pointcuts.AllNonePointcut.ajc$perSingletonInstance != null;
    }

    private static void ajc$postClinit() {
        com.lorlevan.pointcuts.AllNonePointcut.ajc$perSingletonInstance = new com.lorlevan.pointcuts.AllNonePointcut();
    }

}
