/*
 * Records which join points each library pointcut matches. Every advice pairs one library pointcut
 * with within(Members) or within(Clients) and shares its Java method name with that pointcut. It
 * passes its StaticPart to see(), which files it in SEEN under that name; setVisibleCall instead
 * stores its bound argument in VISIBLE. Both collections are static and never cleared, so
 * PointcutsTest reads everything recorded since the class loaded.
 */
package com.lorlevan.pointcuts;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.aspectj.lang.JoinPoint.StaticPart;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;

/**
 * A user's aspect: each advice names one pointcut of the library, is named after it, and records
 * under that name the join points that it runs at in Members or in Clients.
 */
@Aspect
public class Recorder {

	/**
	 * Maps an advice method name to the join points it ran at; the set for each name is created on
	 * first use.
	 */
	static final Map<String, Set<StaticPart>> SEEN = new ConcurrentHashMap<>();

	/** The values that setVisibleCall(visible) bound. */
	static final List<Boolean> VISIBLE = new CopyOnWriteArrayList<>();

	/** Records jp under the name of the advice that calls this. */
	static void see(StaticPart jp) {
		// Frame 0 is see() itself, so skip(1) yields its caller, and the key is that method's
		// name: privateMethodCall, for example, or aspectAdvice when AdviceWatcher calls. Renaming
		// an advice renames its entry, and see() must be called straight from the advice body, not
		// through a helper.
		String advice = StackWalker.getInstance().walk(frames -> frames.skip(1).findFirst()).get().getMethodName();
		// PointcutsTest turns each set into short strings collected in a set, so the same join
		// point seen again changes none of its checks.
		SEEN.computeIfAbsent(advice, name -> ConcurrentHashMap.newKeySet()).add(jp);
	}

	/**
	 * Keeps the member advice to join points in Members' own code, so a call into Members from
	 * elsewhere, such as PointcutsTest's Members.run(), is not recorded.
	 */
	@Pointcut("within(Members)")
	void members() {
	}

	/**
	 * Same for Clients; the tests expect join points in its nested classes, such as Clients.Mouse
	 * and the beans, to count as within it.
	 */
	@Pointcut("within(Clients)")
	void clients() {
	}

	/**
	 * Instance method calls by access; a call to an instance method is expected only in its
	 * access's advice and in methodCall.
	 */
	@Before("JavaPointcuts.privateMethodCall() && members()") public void privateMethodCall(StaticPart jp) { see(jp); }
	@Before("JavaPointcuts.packagePrivateMethodCall() && members()") public void packagePrivateMethodCall(StaticPart jp) { see(jp); }
	@Before("JavaPointcuts.protectedMethodCall() && members()") public void protectedMethodCall(StaticPart jp) { see(jp); }
	@Before("JavaPointcuts.publicMethodCall() && members()") public void publicMethodCall(StaticPart jp) { see(jp); }
	@Before("JavaPointcuts.methodCall() && members()") public void methodCall(StaticPart jp) { see(jp); }

	/**
	 * A call to privateStaticMethod is expected here in privateStaticMethodCall and
	 * staticMethodCall, and above in privateMethodCall and methodCall.
	 */
	@Before("JavaPointcuts.privateStaticMethodCall() && members()") public void privateStaticMethodCall(StaticPart jp) { see(jp); }
	@Before("JavaPointcuts.packagePrivateStaticMethodCall() && members()") public void packagePrivateStaticMethodCall(StaticPart jp) { see(jp); }
	@Before("JavaPointcuts.protectedStaticMethodCall() && members()") public void protectedStaticMethodCall(StaticPart jp) { see(jp); }
	@Before("JavaPointcuts.publicStaticMethodCall() && members()") public void publicStaticMethodCall(StaticPart jp) { see(jp); }
	@Before("JavaPointcuts.staticMethodCall() && members()") public void staticMethodCall(StaticPart jp) { see(jp); }

	/**
	 * Method executions, checked the same way against kind method-execution, with the body's own
	 * modifiers.
	 */
	@Before("JavaPointcuts.privateMethodExecution() && members()") public void privateMethodExecution(StaticPart jp) { see(jp); }
	@Before("JavaPointcuts.packagePrivateMethodExecution() && members()") public void packagePrivateMethodExecution(StaticPart jp) { see(jp); }
	@Before("JavaPointcuts.protectedMethodExecution() && members()") public void protectedMethodExecution(StaticPart jp) { see(jp); }
	@Before("JavaPointcuts.publicMethodExecution() && members()") public void publicMethodExecution(StaticPart jp) { see(jp); }
	@Before("JavaPointcuts.methodExecution() && members()") public void methodExecution(StaticPart jp) { see(jp); }

	@Before("JavaPointcuts.privateStaticMethodExecution() && members()") public void privateStaticMethodExecution(StaticPart jp) { see(jp); }
	@Before("JavaPointcuts.packagePrivateStaticMethodExecution() && members()") public void packagePrivateStaticMethodExecution(StaticPart jp) { see(jp); }
	@Before("JavaPointcuts.protectedStaticMethodExecution() && members()") public void protectedStaticMethodExecution(StaticPart jp) { see(jp); }
	@Before("JavaPointcuts.publicStaticMethodExecution() && members()") public void publicStaticMethodExecution(StaticPart jp) { see(jp); }
	@Before("JavaPointcuts.staticMethodExecution() && members()") public void staticMethodExecution(StaticPart jp) { see(jp); }

	/**
	 * Field writes by access; a plain instance field written in Members.run() is expected only
	 * under its access and fieldSet.
	 */
	@Before("JavaPointcuts.privateFieldSet() && members()") public void privateFieldSet(StaticPart jp) { see(jp); }
	@Before("JavaPointcuts.packagePrivateFieldSet() && members()") public void packagePrivateFieldSet(StaticPart jp) { see(jp); }
	@Before("JavaPointcuts.protectedFieldSet() && members()") public void protectedFieldSet(StaticPart jp) { see(jp); }
	@Before("JavaPointcuts.publicFieldSet() && members()") public void publicFieldSet(StaticPart jp) { see(jp); }
	@Before("JavaPointcuts.fieldSet() && members()") public void fieldSet(StaticPart jp) { see(jp); }

	/**
	 * Final instance fields are written by the initializers that every Members constructor runs;
	 * they are expected here and in the FieldSet group, not in the static ones.
	 */
	@Before("JavaPointcuts.privateFinalFieldSet() && members()") public void privateFinalFieldSet(StaticPart jp) { see(jp); }
	@Before("JavaPointcuts.packagePrivateFinalFieldSet() && members()") public void packagePrivateFinalFieldSet(StaticPart jp) { see(jp); }
	@Before("JavaPointcuts.protectedFinalFieldSet() && members()") public void protectedFinalFieldSet(StaticPart jp) { see(jp); }
	@Before("JavaPointcuts.publicFinalFieldSet() && members()") public void publicFinalFieldSet(StaticPart jp) { see(jp); }
	@Before("JavaPointcuts.finalFieldSet() && members()") public void finalFieldSet(StaticPart jp) { see(jp); }

	/**
	 * Static fields written in run() are expected here and in the FieldSet group, not under Final.
	 */
	@Before("JavaPointcuts.privateStaticFieldSet() && members()") public void privateStaticFieldSet(StaticPart jp) { see(jp); }
	@Before("JavaPointcuts.packagePrivateStaticFieldSet() && members()") public void packagePrivateStaticFieldSet(StaticPart jp) { see(jp); }
	@Before("JavaPointcuts.protectedStaticFieldSet() && members()") public void protectedStaticFieldSet(StaticPart jp) { see(jp); }
	@Before("JavaPointcuts.publicStaticFieldSet() && members()") public void publicStaticFieldSet(StaticPart jp) { see(jp); }
	@Before("JavaPointcuts.staticFieldSet() && members()") public void staticFieldSet(StaticPart jp) { see(jp); }

	/**
	 * Static final fields are written once, in Members' static initializer, and are expected in
	 * all four Set groups of their access: eight advice in all.
	 */
	@Before("JavaPointcuts.privateStaticFinalFieldSet() && members()") public void privateStaticFinalFieldSet(StaticPart jp) { see(jp); }
	@Before("JavaPointcuts.packagePrivateStaticFinalFieldSet() && members()") public void packagePrivateStaticFinalFieldSet(StaticPart jp) { see(jp); }
	@Before("JavaPointcuts.protectedStaticFinalFieldSet() && members()") public void protectedStaticFinalFieldSet(StaticPart jp) { see(jp); }
	@Before("JavaPointcuts.publicStaticFinalFieldSet() && members()") public void publicStaticFinalFieldSet(StaticPart jp) { see(jp); }
	@Before("JavaPointcuts.staticFinalFieldSet() && members()") public void staticFinalFieldSet(StaticPart jp) { see(jp); }

	/**
	 * Field reads, all made by the return expression of Members.run(); plain instance fields are
	 * expected only in this group.
	 */
	@Before("JavaPointcuts.privateFieldGet() && members()") public void privateFieldGet(StaticPart jp) { see(jp); }
	@Before("JavaPointcuts.packagePrivateFieldGet() && members()") public void packagePrivateFieldGet(StaticPart jp) { see(jp); }
	@Before("JavaPointcuts.protectedFieldGet() && members()") public void protectedFieldGet(StaticPart jp) { see(jp); }
	@Before("JavaPointcuts.publicFieldGet() && members()") public void publicFieldGet(StaticPart jp) { see(jp); }
	@Before("JavaPointcuts.fieldGet() && members()") public void fieldGet(StaticPart jp) { see(jp); }

	/**
	 * Expected for reads of the four final instance fields, here and in the FieldGet group.
	 */
	@Before("JavaPointcuts.privateFinalFieldGet() && members()") public void privateFinalFieldGet(StaticPart jp) { see(jp); }
	@Before("JavaPointcuts.packagePrivateFinalFieldGet() && members()") public void packagePrivateFinalFieldGet(StaticPart jp) { see(jp); }
	@Before("JavaPointcuts.protectedFinalFieldGet() && members()") public void protectedFinalFieldGet(StaticPart jp) { see(jp); }
	@Before("JavaPointcuts.publicFinalFieldGet() && members()") public void publicFinalFieldGet(StaticPart jp) { see(jp); }
	@Before("JavaPointcuts.finalFieldGet() && members()") public void finalFieldGet(StaticPart jp) { see(jp); }

	@Before("JavaPointcuts.privateStaticFieldGet() && members()") public void privateStaticFieldGet(StaticPart jp) { see(jp); }
	@Before("JavaPointcuts.packagePrivateStaticFieldGet() && members()") public void packagePrivateStaticFieldGet(StaticPart jp) { see(jp); }
	@Before("JavaPointcuts.protectedStaticFieldGet() && members()") public void protectedStaticFieldGet(StaticPart jp) { see(jp); }
	@Before("JavaPointcuts.publicStaticFieldGet() && members()") public void publicStaticFieldGet(StaticPart jp) { see(jp); }
	@Before("JavaPointcuts.staticFieldGet() && members()") public void staticFieldGet(StaticPart jp) { see(jp); }

	/**
	 * Static final reads, expected in all four Get groups of their access.
	 */
	@Before("JavaPointcuts.privateStaticFinalFieldGet() && members()") public void privateStaticFinalFieldGet(StaticPart jp) { see(jp); }
	@Before("JavaPointcuts.packagePrivateStaticFinalFieldGet() && members()") public void packagePrivateStaticFinalFieldGet(StaticPart jp) { see(jp); }
	@Before("JavaPointcuts.protectedStaticFinalFieldGet() && members()") public void protectedStaticFinalFieldGet(StaticPart jp) { see(jp); }
	@Before("JavaPointcuts.publicStaticFinalFieldGet() && members()") public void publicStaticFinalFieldGet(StaticPart jp) { see(jp); }
	@Before("JavaPointcuts.staticFinalFieldGet() && members()") public void staticFinalFieldGet(StaticPart jp) { see(jp); }

	/**
	 * All four constructor calls are made inside Members.run(); the private no-argument one
	 * supplies the instance that run() then calls, writes and reads through.
	 */
	@Before("JavaPointcuts.privateConstructorCall() && members()") public void privateConstructorCall(StaticPart jp) { see(jp); }
	@Before("JavaPointcuts.packagePrivateConstructorCall() && members()") public void packagePrivateConstructorCall(StaticPart jp) { see(jp); }
	@Before("JavaPointcuts.protectedConstructorCall() && members()") public void protectedConstructorCall(StaticPart jp) { see(jp); }
	@Before("JavaPointcuts.publicConstructorCall() && members()") public void publicConstructorCall(StaticPart jp) { see(jp); }
	@Before("JavaPointcuts.constructorCall() && members()") public void constructorCall(StaticPart jp) { see(jp); }

	/**
	 * Each constructor's execution is expected in its access's advice and in constructorExecution.
	 */
	@Before("JavaPointcuts.privateConstructorExecution() && members()") public void privateConstructorExecution(StaticPart jp) { see(jp); }
	@Before("JavaPointcuts.packagePrivateConstructorExecution() && members()") public void packagePrivateConstructorExecution(StaticPart jp) { see(jp); }
	@Before("JavaPointcuts.protectedConstructorExecution() && members()") public void protectedConstructorExecution(StaticPart jp) { see(jp); }
	@Before("JavaPointcuts.publicConstructorExecution() && members()") public void publicConstructorExecution(StaticPart jp) { see(jp); }
	@Before("JavaPointcuts.constructorExecution() && members()") public void constructorExecution(StaticPart jp) { see(jp); }

	/**
	 * The test checks these against initialization join points, one per constructor, sorted by
	 * that constructor's access.
	 */
	@Before("JavaPointcuts.privateClassInitialization() && members()") public void privateClassInitialization(StaticPart jp) { see(jp); }
	@Before("JavaPointcuts.packagePrivateClassInitialization() && members()") public void packagePrivateClassInitialization(StaticPart jp) { see(jp); }
	@Before("JavaPointcuts.protectedClassInitialization() && members()") public void protectedClassInitialization(StaticPart jp) { see(jp); }
	@Before("JavaPointcuts.publicClassInitialization() && members()") public void publicClassInitialization(StaticPart jp) { see(jp); }
	@Before("JavaPointcuts.classInitialization() && members()") public void classInitialization(StaticPart jp) { see(jp); }
	/**
	 * none() must record nothing while Clients runs; all() must record every kind the test lists,
	 * from calls to static initialization.
	 */
	@Before("AllNonePointcut.none() && clients()") public void none(StaticPart jp) { see(jp); }
	@Before("AllNonePointcut.all() && clients()") public void all(StaticPart jp) { see(jp); }

	/**
	 * Both reach subtypes: calls and executions of Clients.Mouse methods count, including
	 * release(), which AWT does not declare.
	 */
	@Before("AWTPointcuts.awtCall() && clients()") public void awtCall(StaticPart jp) { see(jp); }
	@Before("AWTPointcuts.awtExecution() && clients()") public void awtExecution(StaticPart jp) { see(jp); }

	/**
	 * Four Swing groups, in which uiCall is expected to equal the union of viewCall and modelCall.
	 */
	@Before("SwingPointcuts.threadSafeCall() && clients()") public void threadSafeCall(StaticPart jp) { see(jp); }
	@Before("SwingPointcuts.viewCall() && clients()") public void viewCall(StaticPart jp) { see(jp); }
	@Before("SwingPointcuts.modelCall() && clients()") public void modelCall(StaticPart jp) { see(jp); }
	@Before("SwingPointcuts.uiCall() && clients()") public void uiCall(StaticPart jp) { see(jp); }

	/**
	 * Binds the argument through the pointcut's parameter rather than taking a StaticPart, so it
	 * never calls see() and leaves no entry in SEEN.
	 */
	@Before("SwingPointcuts.setVisibleCall(visible) && clients()")
	public void setVisibleCall(boolean visible) {
		// A list keeps order and repeats, so the test can require exactly [true].
		VISIBLE.add(visible);
	}

	/**
	 * A call through a JDBC interface, against the execution of a local class body that implements
	 * it.
	 */
	@Before("JDBCPointcuts.jdbcCall() && clients()") public void jdbcCall(StaticPart jp) { see(jp); }
	@Before("JDBCPointcuts.jdbcExecution() && clients()") public void jdbcExecution(StaticPart jp) { see(jp); }

	@Before("JPAPointcuts.jpaCall() && clients()") public void jpaCall(StaticPart jp) { see(jp); }
	@Before("JPAPointcuts.jpaExecution() && clients()") public void jpaExecution(StaticPart jp) { see(jp); }

	/**
	 * Expected to see both the JDBC call and the JPA call of Clients.data().
	 */
	@Before("SystemArchitecture.dataLayerCall() && clients()") public void dataLayerCall(StaticPart jp) { see(jp); }

	/**
	 * Eight layer pointcuts ORed into one advice, so a match by any of them lands under
	 * otherLayers, which the test expects to stay empty.
	 */
	@Before("(SystemArchitecture.uiLayerCall() || SystemArchitecture.inUILayer() || SystemArchitecture.serviceLayerCall()"
			+ " || SystemArchitecture.inServiceLayer() || SystemArchitecture.domainLayerCall() || SystemArchitecture.inDomainLayer()"
			+ " || SystemArchitecture.repositoryLayerCall() || SystemArchitecture.inRepositoryLayer()) && clients()")
	public void otherLayers(StaticPart jp) {
		see(jp);
	}

	/**
	 * execution(* *(..)) keeps only method executions inside beans, so the test can expect exactly
	 * the three work() executions.
	 */
	@Before("EJBPointcuts.inEJB() && execution(* *(..)) && clients()") public void inEJB(StaticPart jp) { see(jp); }
}
