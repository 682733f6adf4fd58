/*
 * Named pointcuts covering calls to and executions of methods in java.sql and javax.sql types,
 * held in an aspect with one instance built at class load.
 */
package com.lorlevan.pointcuts;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class JDBCPointcuts {

	private static java.lang.Throwable ajc$initFailureCause;

	public static JDBCPointcuts ajc$perSingletonInstance;

	static {
		try {
			ajc$postClinit();
		} catch (java.lang.Throwable ex) {
			ajc$initFailureCause = ex;
		}
	}

	/**
	 * The two packages are joined with or, so a call into either one matches; javax.sql is not a
	 * subpackage of java.sql, so java.sql.. alone would not cover it.
	 */
	@Pointcut("(call(* java.sql..*.*(..)) || call(* javax.sql..*.*(..)))")
	public void jdbcCall() {
	}

	@Pointcut("(execution(* java.sql..*.*(..)) || execution(* javax.sql..*.*(..)))")
	public void jdbcExecution() {
	}

	public static JDBCPointcuts aspectOf() {
		if (ajc$perSingletonInstance == null) {
			throw new NoAspectBoundException("com_lorlevan_pointcuts_JDBCPointcuts",
					ajc$initFailureCause);
		}
		return ajc$perSingletonInstance;
	}

	public static boolean hasAspect() {
		return ajc$perSingletonInstance != null;
	}

	private static void ajc$postClinit() {
		ajc$perSingletonInstance = new JDBCPointcuts();
	}

}
