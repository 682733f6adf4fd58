/*
 * Named pointcuts for code touching javax.persistence and its subpackages: jpaCall matches at the
 * call site and jpaExecution inside the called method's body. A single instance is created when
 * the class initializes.
 */
package com.lorlevan.pointcuts;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

/**
 * Pointcuts for calls to and executions of JPA methods
 */
@Aspect
public class JPAPointcuts {

	private static java.lang.Throwable ajc$initFailureCause;

	public static JPAPointcuts ajc$perSingletonInstance;

	static {
		try {
			ajc$postClinit();
		} catch (java.lang.Throwable ex) {
			ajc$initFailureCause = ex;
		}
	}

	@Pointcut("call(* javax.persistence..*.*(..))")
	public void jpaCall() {
	}

	/**
	 * Execution join points exist only in woven code, so this matches only where the persistence
	 * classes themselves are woven.
	 */
	@Pointcut("execution(* javax.persistence..*.*(..))")
	public void jpaExecution() {
	}

	public static JPAPointcuts aspectOf() {
		if (ajc$perSingletonInstance == null) {
			throw new NoAspectBoundException("com_lorlevan_pointcuts_JPAPointcuts",
					ajc$initFailureCause);
		}
		return ajc$perSingletonInstance;
	}

	public static boolean hasAspect() {
		return ajc$perSingletonInstance != null;
	}

	private static void ajc$postClinit() {
		ajc$perSingletonInstance = new JPAPointcuts();
	}

}
