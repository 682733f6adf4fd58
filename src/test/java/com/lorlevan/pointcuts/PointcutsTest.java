/*
 * Checks what the library's pointcuts matched by running the woven Members or Clients code and
 * reading Recorder.SEEN, where each advice keeps its join points under its own method name. Member
 * pointcuts go through assertMatchedBy, which requires the advice that saw one kind of join point,
 * on a Members member with given modifiers, to be exactly a computed set of names. Other pointcuts
 * are checked by the short strings of what they saw. SEEN is never cleared, so recordings pile up
 * across tests in whatever order JUnit picks.
 */
package com.lorlevan.pointcuts;

import static java.util.stream.Collectors.toSet;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.JoinPoint.StaticPart;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.junit.jupiter.api.Test;

/**
 * Runs Members and Clients, into which ajc wove Recorder's advice with the library's pointcuts, and
 * checks the join points that each pointcut matched.
 */
class PointcutsTest {

	private static final List<String> ACCESSES = List.of("private", "packagePrivate", "protected", "public");

	/** A second aspect of the user's, which watches the advice of Recorder run. */
	@Aspect
	static class AdviceWatcher {
		/**
		 * Runs at each advice execution in Recorder; because Recorder.see names the entry after
		 * its caller, these land under aspectAdvice.
		 */
		@Before("AspectJPointcuts.aspectAdvice() && within(Recorder)")
		public void aspectAdvice(StaticPart jp) {
			Recorder.see(jp);
		}
	}

	/** The join points, written as "call(Point.translate(..))", that the advice of this name saw. */
	private static Set<String> seen(String advice) {
		return Recorder.SEEN.getOrDefault(advice, Set.of()).stream().map(StaticPart::toShortString).collect(toSet());
	}

	/**
	 * Asserts that the join points of this kind on the members of Members with this access and
	 * these modifiers are matched by the pointcuts of these groups for that access, by the groups'
	 * unions, and by no other.
	 */
	private static void assertMatchedBy(String kind, String access, String modifiers, String... groups) {
		// Modifier text as Modifier.toString writes it: packagePrivate with static gives static,
		// public with nothing gives public, and protected with static final gives protected static
		// final.
		String written = ((access.equals("packagePrivate") ? "" : access) + " " + modifiers).trim();
		Set<String> expected = new HashSet<>();
		for (String group : groups) {
			expected.add(access + group);
			// Each group adds its access-specific name and its union name: private with MethodCall
			// and StaticMethodCall expects privateMethodCall, methodCall, privateStaticMethodCall
			// and staticMethodCall.
			expected.add(Character.toLowerCase(group.charAt(0)) + group.substring(1));
		}
		Set<String> matched = new HashSet<>();
		Recorder.SEEN.forEach((advice, joinPoints) -> {
			// An advice counts if any one join point it saw fits the kind, the declaring type and
			// the exact modifiers. An advice that matched too widely therefore shows up under
			// another access and breaks the equality.
			if (joinPoints.stream().anyMatch(jp -> jp.getKind().equals(kind)
					&& jp.getSignature().getDeclaringType() == Members.class
					&& Modifier.toString(jp.getSignature().getModifiers()).equals(written))) {
				matched.add(advice);
			}
		});
		assertEquals(expected, matched, kind + " " + written);
	}

	/** Asserts that these pointcuts matched neither the call nor the execution of Clients.plain(). */
	private static void assertPlainUnmatched(String... pointcuts) {
		for (String pointcut : pointcuts) {
			// A substring test on the short string, so it covers both call(Clients.plain()) and
			// execution(Clients.plain()).
			assertTrue(seen(pointcut).stream().noneMatch(jp -> jp.contains("Clients.plain()")), pointcut);
		}
	}

	/** Asserts the access groups of method calls or executions: kind is one of them, suffix "Call" or "Execution". */
	private static void assertMethodGroupsSplitByAccess(String kind, String suffix) {
		Members.run();
		for (String access : ACCESSES) {
			assertMatchedBy(kind, access, "", "Method" + suffix);
			// Static methods are expected in the plain groups as well as in the static ones.
			assertMatchedBy(kind, access, "static", "Method" + suffix, "StaticMethod" + suffix);
		}
	}

	/** Asserts the access groups of field sets or gets: kind is one of them, suffix "Set" or "Get". */
	private static void assertFieldGroupsSplitByAccess(String kind, String suffix) {
		Members.run();
		for (String access : ACCESSES) {
			assertMatchedBy(kind, access, "", "Field" + suffix);
			assertMatchedBy(kind, access, "final", "Field" + suffix, "FinalField" + suffix);
			assertMatchedBy(kind, access, "static", "Field" + suffix, "StaticField" + suffix);
			// A static final field is expected under all four groups of its access plus their four
			// unions: eight names.
			assertMatchedBy(kind, access, "static final",
					"Field" + suffix, "FinalField" + suffix, "StaticField" + suffix, "StaticFinalField" + suffix);
		}
	}

	@Test
	void justToAddJavadocsPrintsItsLine() {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Autoflush, so the bytes are in printed when main returns; the finally block puts
		// System.out back even if main throws.
		System.setOut(new PrintStream(printed, true));
		try {
			JustToAddJavadocs.main(new String[] {"ignored"});
		} finally {
			System.setOut(out);
		}
		// Exact text with the platform line separator, so any other output, the argument included,
		// fails the test.
		assertEquals("Just to add Javadocs" + System.lineSeparator(), printed.toString());
	}

	@Test
	void methodCallsAreSplitByAccess() {
		assertMethodGroupsSplitByAccess(JoinPoint.METHOD_CALL, "Call");
	}

	@Test
	void methodExecutionsAreSplitByAccess() {
		assertMethodGroupsSplitByAccess(JoinPoint.METHOD_EXECUTION, "Execution");
	}

	@Test
	void fieldSetsAreSplitByAccess() {
		assertFieldGroupsSplitByAccess(JoinPoint.FIELD_SET, "Set");
	}

	@Test
	void fieldGetsAreSplitByAccess() {
		assertFieldGroupsSplitByAccess(JoinPoint.FIELD_GET, "Get");
	}

	@Test
	void constructorsAndInitializationAreSplitByAccess() {
		Members.run();
		for (String access : ACCESSES) {
			assertMatchedBy(JoinPoint.CONSTRUCTOR_CALL, access, "", "ConstructorCall");
			assertMatchedBy(JoinPoint.CONSTRUCTOR_EXECUTION, access, "", "ConstructorExecution");
			// Despite the names, the ClassInitialization group is checked against object
			// initialization: one per Members constructor, and so one per access.
			assertMatchedBy(JoinPoint.INITIALIZATION, access, "", "ClassInitialization");
		}
	}

	@Test
	void allMatchesEveryKindOfJoinPointAndNoneMatchesNothing() {
		Clients.awt();
		assertTrue(seen("all").containsAll(Set.of("call(Point(..))", "call(Point.translate(..))",
				"execution(Clients.plain())", "initialization(Clients.Mouse())", "staticinitialization(Clients.<clinit>)")));
		// none must see nothing at all while Clients runs.
		assertEquals(Set.of(), seen("none"));
	}

	@Test
	void aspectAdviceMatchesTheRunOfAdviceOnly() {
		Clients.awt();
		assertTrue(seen("aspectAdvice").contains("adviceexecution(Recorder.awtCall(..))"));
		// No other kind may appear under aspectAdvice, so its pointcut must not match the calls
		// made inside the advice bodies.
		assertTrue(Recorder.SEEN.get("aspectAdvice").stream().allMatch(jp -> jp.getKind().equals(JoinPoint.ADVICE_EXECUTION)));
	}

	@Test
	void awtPointcutsMatchAwtTypesAndTheirSubtypes() {
		Clients.awt();
		assertTrue(seen("awtCall").containsAll(Set.of("call(Point.translate(..))", "call(Clients.Mouse.mouseClicked(..))",
				"call(Clients.Mouse.release())")));
		assertEquals(Set.of("execution(Clients.Mouse.mouseClicked(..))", "execution(Clients.Mouse.release())"),
				seen("awtExecution"));
		assertPlainUnmatched("awtCall");
	}

	@Test
	void swingPointcutsMatchTheirCallsAndSetVisibleCallBindsTheValue() {
		Clients.swing();
		// Exact: of all the calls swing() makes, only these two.
		assertEquals(Set.of("call(JButton.addActionListener(..))", "call(JButton.repaint())"), seen("threadSafeCall"));
		assertTrue(seen("viewCall").containsAll(Set.of("call(JButton.setText(..))", "call(JFrame.setVisible(..))")));
		assertFalse(seen("viewCall").contains("call(JButton.getText())"));
		assertEquals(Set.of("call(DefaultListModel.addElement(..))", "call(PlainDocument.putProperty(..))"), seen("modelCall"));
		Set<String> ui = new HashSet<>(seen("viewCall"));
		ui.addAll(seen("modelCall"));
		// uiCall must equal the union of viewCall and modelCall, no more and no less.
		assertEquals(ui, seen("uiCall"));
		// One entry because only this test runs swing(); a second run would give [true, true].
		assertEquals(List.of(true), Recorder.VISIBLE);
		assertPlainUnmatched("viewCall");
	}

	@Test
	void jdbcPointcutsMatchJdbcCallsAndTheBodiesThatImplementJdbc() throws Exception {
		Clients.data();
		assertEquals(Set.of("call(Wrapper.isWrapperFor(..))"), seen("jdbcCall"));
		assertEquals(Set.of("execution(Clients.Store.isWrapperFor(..))"), seen("jdbcExecution"));
	}

	@Test
	void jpaPointcutsMatchJpaCallsAndTheBodiesThatImplementJpa() throws Exception {
		Clients.data();
		assertEquals(Set.of("call(AttributeConverter.convertToDatabaseColumn(..))"), seen("jpaCall"));
		assertEquals(Set.of("execution(Clients.Converter.convertToDatabaseColumn(..))"), seen("jpaExecution"));
	}

	@Test
	void dataLayerCallMatchesJdbcAndJpaCallsAndTheOtherLayersNothing() throws Exception {
		Clients.data();
		assertEquals(Set.of("call(Wrapper.isWrapperFor(..))", "call(AttributeConverter.convertToDatabaseColumn(..))"),
				seen("dataLayerCall"));
		// The data calls must not count for any of the eight layer pointcuts that Recorder ORs
		// into otherLayers.
		assertEquals(Set.of(), seen("otherLayers"));
	}

	@Test
	void inEjbMatchesInsideEachKindOfEjbOnly() {
		Clients.ejb();
		assertEquals(Set.of("execution(Clients.StatelessBean.work())", "execution(Clients.StatefulBean.work())",
				"execution(Clients.MessageBean.work())"), seen("inEJB"));
		for (Class<?> bean : List.of(Clients.StatelessBean.class, Clients.StatefulBean.class, Clients.MessageBean.class)) {
			// Read by reflection, even though Clients writes only the EJB annotations on these
			// classes.
			assertTrue(bean.isAnnotationPresent(EJBPointcuts.PolicyEnforcedEJB.class), bean.getName());
		}
		assertFalse(Clients.class.isAnnotationPresent(EJBPointcuts.PolicyEnforcedEJB.class));
	}

	@Test
	void eachAspectHasItsInstanceAndWithoutOneAspectOfThrows() throws Exception {
		// Ten aspects, each expected to be a singleton with public static aspectOf and hasAspect
		// and a public static ajc$perSingletonInstance field.
		for (Class<?> aspect : List.of(AllNonePointcut.class, AspectJPointcuts.class, AWTPointcuts.class,
				EJBDeclarations.class, EJBPointcuts.class, JavaPointcuts.class, JDBCPointcuts.class,
				JPAPointcuts.class, SwingPointcuts.class, SystemArchitecture.class)) {
			Method aspectOf = aspect.getMethod("aspectOf");
			Method hasAspect = aspect.getMethod("hasAspect");
			Object instance = aspectOf.invoke(null);
			assertInstanceOf(aspect, instance);
			assertSame(instance, aspectOf.invoke(null));
			assertEquals(true, hasAspect.invoke(null));
			Field singleton = aspect.getField("ajc$perSingletonInstance");
			// Clearing the field makes the aspect look unbound to both hasAspect and aspectOf.
			singleton.set(null, null);
			try {
				assertEquals(false, hasAspect.invoke(null), aspect.getName());
				// Method.invoke wraps what aspectOf throws, so the NoAspectBoundException is its
				// cause.
				InvocationTargetException thrown = assertThrows(InvocationTargetException.class, () -> aspectOf.invoke(null));
				assertInstanceOf(NoAspectBoundException.class, thrown.getCause());
			} finally {
				// Restored whatever happens, so later iterations and tests find the aspect bound
				// again.
				singleton.set(null, instance);
			}
		}
	}
}
