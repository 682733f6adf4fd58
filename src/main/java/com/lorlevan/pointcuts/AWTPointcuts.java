/*
 * Named pointcuts for calls to and executions of methods on AWT types, with one shared instance
 * built when the class loads and handed out by aspectOf.
 */
package com.lorlevan.pointcuts;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class AWTPointcuts {

	private static java.lang.Throwable ajc$initFailureCause;

	public static AWTPointcuts ajc$perSingletonInstance;

	static {
		try {
			ajc$postClinit();
		} catch (java.lang.Throwable ex) {
			ajc$initFailureCause = ex;
		}
	}

	/**
	 * The plus after the type pattern widens the match to subtypes, so methods on classes that
	 * extend an AWT type match as well.
	 */
	@Pointcut("call(* java.awt..*+.*(..))")
	public void awtCall() {
	}

	@Pointcut("execution(* java.awt..*+.*(..))")
	public void awtExecution() {
	}

	public static AWTPointcuts aspectOf() {
		if (ajc$perSingletonInstance == null) {
			throw new NoAspectBoundException(
					"com_lorlevan_pointcuts_AWTPointcuts", ajc$initFailureCause);
		}
		return ajc$perSingletonInstance;
	}

	public static boolean hasAspect() {
		return ajc$perSingletonInstance != null;
	}

	private static void ajc$postClinit() {
		ajc$perSingletonInstance = new AWTPointcuts();
	}
}
