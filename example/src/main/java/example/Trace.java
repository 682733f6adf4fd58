package example;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;

/**
 * A user's own aspect: its advice names pointcuts of the library, which ajc finds on the aspectpath.
 */
@Aspect
public class Trace {

	@Before("com.lorlevan.pointcuts.JavaPointcuts.publicMethodExecution() && within(example.Orders)")
	public void publicMethod(JoinPoint.StaticPart jp) {
		System.out.println("public method: " + jp);
	}

	@Before("com.lorlevan.pointcuts.SystemArchitecture.dataLayerCall() && within(example.Orders)")
	public void dataLayer(JoinPoint.StaticPart jp) {
		System.out.println("data layer: " + jp);
	}
}
