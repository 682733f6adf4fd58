/*
 * One named pointcut over advice bodies, held in an aspect whose single instance is set up by the
 * static initializer and exposed through aspectOf and hasAspect.
 */
package com.lorlevan.pointcuts;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

/**
 * Pointcuts matching the execution of advice
 */
@Aspect
public class AspectJPointcuts {

	private static java.lang.Throwable ajc$initFailureCause;

	public static AspectJPointcuts ajc$perSingletonInstance;

	static {
		try {
			ajc$postClinit();
		} catch (java.lang.Throwable ex) {
			ajc$initFailureCause = ex;
		}
	}

	/**
	 * Declared final, so no subclass can override this pointcut.
	 */
	@Pointcut("adviceexecution()")
	public final void aspectAdvice() {
	}

	public static AspectJPointcuts aspectOf() {
		if (ajc$perSingletonInstance == null) {
			throw new NoAspectBoundException("com_lorlevan_pointcuts_AspectJPointcuts",
					ajc$initFailureCause);
		}
		return ajc$perSingletonInstance;
	}

	/**
	 * Lets callers check for an instance first instead of catching the exception aspectOf throws.
	 */
	public static boolean hasAspect() {
		return ajc$perSingletonInstance != null;
	}

	private static void ajc$postClinit() {
		ajc$perSingletonInstance = new AspectJPointcuts();
	}

}
