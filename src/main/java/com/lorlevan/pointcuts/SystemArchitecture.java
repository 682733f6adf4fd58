/*
 * Names pointcuts for the application's layers; only the data layer one has an expression, built
 * from pointcuts in other aspects.
 */
package com.lorlevan.pointcuts;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class SystemArchitecture {

    // Layer pointcuts are empty and match no join points
    @Pointcut("")
    public void uiLayerCall(){}

    @Pointcut("")
    public void inUILayer(){}
    
    @Pointcut("")
    public void serviceLayerCall(){}

    @Pointcut("")
    public void inServiceLayer(){}

    @Pointcut("")
    public void domainLayerCall(){}

    @Pointcut("")
    public void inDomainLayer(){}

    @Pointcut("")
    public void repositoryLayerCall(){}

    @Pointcut("")
    public void inRepositoryLayer(){}

    /**
     * Matches a join point selected by either referenced pointcut, named in full because each is
     * declared in another aspect class.
     */
    @Pointcut("(com.lorlevan.pointcuts.JDBCPointcuts.jdbcCall() || com.lorlevan.pointcuts.JPAPointcuts.jpaCall())")
    public void dataLayerCall(){}
}
