/*
 * Gives stateless, stateful and message-driven beans one shared marker annotation and offers a
 * pointcut for code inside any type carrying it, so one check covers all three bean kinds. Each
 * marker method carries declare-annotation metadata whose pattern picks classes by their EJB
 * annotation, and inEJB then matches on the marker alone. The singleton is made in the static
 * initializer, and any failure there is kept for aspectOf to report.
 */
package com.lorlevan.pointcuts;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.aspectj.internal.lang.annotation.ajcDeclareAnnotation;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class EJBPointcuts {

    private static java.lang.Throwable ajc$initFailureCause;

    public static EJBPointcuts ajc$perSingletonInstance;

    static {
        try {
            ajc$postClinit();
        } catch (java.lang.Throwable ex) {
            ajc$initFailureCause = ex;
        }
    }

    // Each declaration marks one kind of EJB with PolicyEnforcedEJB
    // The weaver reads them from EJBDeclarations.aj, where they stand in code style
    @PolicyEnforcedEJB
    @ajcDeclareAnnotation(kind = "at_type", pattern = "(@(javax.ejb.Stateless) *)", annotation = "@PolicyEnforcedEJB")
    void markStatelessEJB() {
    }

    @PolicyEnforcedEJB
    @ajcDeclareAnnotation(kind = "at_type", pattern = "(@(javax.ejb.Stateful) *)", annotation = "@PolicyEnforcedEJB")
    void markStatefulEJB() {
    }

    @PolicyEnforcedEJB
    @ajcDeclareAnnotation(kind = "at_type", pattern = "(@(javax.ejb.MessageDriven) *)", annotation = "@PolicyEnforcedEJB")
    void markMessageDrivenEJB() {
    }

    /**
     * The nested annotation is named by its binary name with a dollar sign, and within matches
     * join points in the code of types that carry it.
     */
    @Pointcut("within((@com.lorlevan.pointcuts.EJBPointcuts$PolicyEnforcedEJB *))")
    public void inEJB() {
    }

    public static EJBPointcuts aspectOf() {
        if (ajc$perSingletonInstance == null) {
            throw new NoAspectBoundException("com_lorlevan_pointcuts_EJBPointcuts",
                    ajc$initFailureCause);
        }
        return ajc$perSingletonInstance;
    }

    public static boolean hasAspect() {
        return ajc$perSingletonInstance != null;
    }

    private static void ajc$postClinit() {
        ajc$perSingletonInstance = new EJBPointcuts();
    }

    /**
     * Runtime retention keeps the marker readable through reflection.
     */
    @Retention(RetentionPolicy.RUNTIME)
    public static @interface PolicyEnforcedEJB {
    }

}
