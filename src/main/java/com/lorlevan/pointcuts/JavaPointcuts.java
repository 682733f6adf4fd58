/*
 * Defines a library of named AspectJ pointcuts over Java join points: method calls and executions,
 * field writes and reads, constructor calls and executions, and object initialization. Each group
 * follows one pattern. Three pointcuts select private, protected and public members by modifier. A
 * fourth defines package-private as whatever the group's base pattern matches minus those three,
 * and a fifth ORs all four. Static, final and static final groups repeat the pattern with the
 * extra keyword in each signature. No advice is declared here, so these pointcuts select join
 * points only when other advice or pointcuts refer to them by name.
 */
package com.lorlevan.pointcuts;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class JavaPointcuts {
	
    /**
     * The type pattern *..* matches any type in any package and (..) any argument list, so this
     * selects calls to private methods anywhere in woven code, matched at the call site rather
     * than in the callee.
     */
    @Pointcut("call(private * *..*(..))")
    final public void privateMethodCall(){}
    
    @Pointcut("call(protected * *..*(..))")
    final public void protectedMethodCall(){}

    @Pointcut("call(public * *..*(..))")
    final public void publicMethodCall(){}

    /**
     * Java has no package-private keyword, so it is expressed as the method calls that none of the
     * three modifier pointcuts above matches; for example a call to void helper() declared without
     * a modifier passes call(* *..*(..)), fails all three negations, and matches here.
     */
    @Pointcut("(call(* *..*(..)) && (!privateMethodCall() && (!protectedMethodCall() && !publicMethodCall())))")
    final public void packagePrivateMethodCall(){}

    /**
     * Because the package-private branch is the remainder of the other three, the four branches do
     * not overlap and together cover every call that call(* *..*(..)) matches; editing one
     * modifier pointcut also shifts what the package-private one selects.
     */
    @Pointcut("(privateMethodCall() || (packagePrivateMethodCall() || (protectedMethodCall() || publicMethodCall())))")
    public void methodCall(){}

    @Pointcut("call(private static * *..*(..))")
    final public void privateStaticMethodCall(){}
    
    @Pointcut("call(protected static * *..*(..))")
    final public void protectedStaticMethodCall(){}

    @Pointcut("call(public static * *..*(..))")
    final public void publicStaticMethodCall(){}
    
    /**
     * Same remainder construction limited to static methods; it negates the static variants, so a
     * public static call is excluded here by publicStaticMethodCall, not by publicMethodCall.
     */
    @Pointcut("(call(static * *..*(..)) && (!privateStaticMethodCall() && (!protectedStaticMethodCall() && !publicStaticMethodCall())))")
    final public void packagePrivateStaticMethodCall(){}

    @Pointcut("(privateStaticMethodCall() || (packagePrivateStaticMethodCall() || (protectedStaticMethodCall() || publicStaticMethodCall())))")
    public void staticMethodCall(){}




    /**
     * Execution pointcuts match where the method body runs, in the declaring type's woven code,
     * rather than where the caller's code invokes it.
     */
    @Pointcut("execution(private * *..*(..))")
    final public void privateMethodExecution(){}
    
    @Pointcut("execution(protected * *..*(..))")
    final public void protectedMethodExecution(){}

    @Pointcut("execution(public * *..*(..))")
    final public void publicMethodExecution(){}
    
    @Pointcut("(execution(* *..*(..)) && (!privateMethodExecution() && (!protectedMethodExecution() && !publicMethodExecution())))")
    final public void packagePrivateMethodExecution(){}

    @Pointcut("(privateMethodExecution() || (packagePrivateMethodExecution() || (protectedMethodExecution() || publicMethodExecution())))")
    public void methodExecution(){}

    @Pointcut("execution(private static * *..*(..))")
    final public void privateStaticMethodExecution(){}
    
    @Pointcut("execution(protected static * *..*(..))")
    final public void protectedStaticMethodExecution(){}

    @Pointcut("execution(public static * *..*(..))")
    final public void publicStaticMethodExecution(){}
    
    @Pointcut("(execution(static * *..*(..)) && (!privateStaticMethodExecution() && (!protectedStaticMethodExecution() && !publicStaticMethodExecution())))")
    final public void packagePrivateStaticMethodExecution(){}

    @Pointcut("(privateStaticMethodExecution() || (packagePrivateStaticMethodExecution() || (protectedStaticMethodExecution() || publicStaticMethodExecution())))")
    public void staticMethodExecution(){}




    /**
     * Field pattern * * means any field type and any field name, so set matches each write to a
     * private field.
     */
    @Pointcut("set(private * *)")
    public void privateFieldSet(){}
    
    @Pointcut("set(protected * *)")
    public void protectedFieldSet(){}

    @Pointcut("set(public * *)")
    public void publicFieldSet(){}

    @Pointcut("(set(* *) && (!privateFieldSet() && (!protectedFieldSet() && !publicFieldSet())))")
    public void packagePrivateFieldSet(){}

    @Pointcut("(privateFieldSet() || (packagePrivateFieldSet() || (protectedFieldSet() || publicFieldSet())))")
    public void fieldSet(){}
    
    /**
     * Adding final narrows the write pointcuts to final fields; this group repeats the access
     * split with that extra keyword.
     */
    @Pointcut("set(private final * *)")
    public void privateFinalFieldSet(){}

    @Pointcut("set(protected final * *)")
    public void protectedFinalFieldSet(){}

    @Pointcut("set(public final * *)")
    public void publicFinalFieldSet(){}

    @Pointcut("(set(final * *) && (!privateFinalFieldSet() && (!protectedFinalFieldSet() && !publicFinalFieldSet())))")
    public void packagePrivateFinalFieldSet(){}

    @Pointcut("(privateFinalFieldSet() || (packagePrivateFinalFieldSet() || (protectedFinalFieldSet() || publicFinalFieldSet())))")
    public void finalFieldSet(){}

    /**
     * Static field writes, split by access the same way; static final fields are narrowed further
     * by the group that follows.
     */
    @Pointcut("set(private static * *)")
    public void privateStaticFieldSet(){}

    @Pointcut("set(protected static * *)")
    public void protectedStaticFieldSet(){}

    @Pointcut("set(public static * *)")
    public void publicStaticFieldSet(){}

    @Pointcut("(set(static * *) && (!privateStaticFieldSet() && (!protectedStaticFieldSet() && !publicStaticFieldSet())))")
    public void packagePrivateStaticFieldSet(){}

    @Pointcut("(privateStaticFieldSet() || (packagePrivateStaticFieldSet() || (protectedStaticFieldSet() || publicStaticFieldSet())))")
    public void staticFieldSet(){}

    @Pointcut("set(private static final * *)")
    public void privateStaticFinalFieldSet(){}

    @Pointcut("set(protected static final * *)")
    public void protectedStaticFinalFieldSet(){}

    @Pointcut("set(public static final * *)")
    public void publicStaticFinalFieldSet(){}

    @Pointcut("(set(static final * *) && (!privateStaticFinalFieldSet() && (!protectedStaticFinalFieldSet() && !publicStaticFinalFieldSet())))")
    public void packagePrivateStaticFinalFieldSet(){}

    @Pointcut("(privateStaticFinalFieldSet() || (packagePrivateStaticFinalFieldSet() || (protectedStaticFinalFieldSet() || publicStaticFinalFieldSet())))")
    public void staticFinalFieldSet(){}






    /**
     * get is the read-side counterpart of set: it matches each read of a field, and the get groups
     * below mirror the set groups modifier for modifier.
     */
    @Pointcut("get(private * *)")
    public void privateFieldGet(){}
    
    @Pointcut("get(protected * *)")
    public void protectedFieldGet(){}

    @Pointcut("get(public * *)")
    public void publicFieldGet(){}

    /**
     * A read of a field declared without an access modifier fails all three modifier tests and is
     * matched by this remainder pointcut.
     */
    @Pointcut("(get(* *) && (!privateFieldGet() && (!protectedFieldGet() && !publicFieldGet())))")
    public void packagePrivateFieldGet(){}

    @Pointcut("(privateFieldGet() || (packagePrivateFieldGet() || (protectedFieldGet() || publicFieldGet())))")
    public void fieldGet(){}
    
    @Pointcut("get(private final * *)")
    public void privateFinalFieldGet(){}

    @Pointcut("get(protected final * *)")
    public void protectedFinalFieldGet(){}

    @Pointcut("get(public final * *)")
    public void publicFinalFieldGet(){}

    @Pointcut("(get(final * *) && (!privateFinalFieldGet() && (!protectedFinalFieldGet() && !publicFinalFieldGet())))")
    public void packagePrivateFinalFieldGet(){}

    @Pointcut("(privateFinalFieldGet() || (packagePrivateFinalFieldGet() || (protectedFinalFieldGet() || publicFinalFieldGet())))")
    public void finalFieldGet(){}

    @Pointcut("get(private static * *)")
    public void privateStaticFieldGet(){}

    @Pointcut("get(protected static * *)")
    public void protectedStaticFieldGet(){}

    @Pointcut("get(public static * *)")
    public void publicStaticFieldGet(){}

    @Pointcut("(get(static * *) && (!privateStaticFieldGet() && (!protectedStaticFieldGet() && !publicStaticFieldGet())))")
    public void packagePrivateStaticFieldGet(){}

    @Pointcut("(privateStaticFieldGet() || (packagePrivateStaticFieldGet() || (protectedStaticFieldGet() || publicStaticFieldGet())))")
    public void staticFieldGet(){}

    @Pointcut("get(private static final * *)")
    public void privateStaticFinalFieldGet(){}

    @Pointcut("get(protected static final * *)")
    public void protectedStaticFinalFieldGet(){}

    @Pointcut("get(public static final * *)")
    public void publicStaticFinalFieldGet(){}

    @Pointcut("(get(static final * *) && (!privateStaticFinalFieldGet() && (!protectedStaticFinalFieldGet() && !publicStaticFinalFieldGet())))")
    public void packagePrivateStaticFinalFieldGet(){}

    @Pointcut("(privateStaticFinalFieldGet() || (packagePrivateStaticFinalFieldGet() || (protectedStaticFinalFieldGet() || publicStaticFinalFieldGet())))")
    public void staticFinalFieldGet(){}




    /**
     * Constructor patterns use *..*.new(..), meaning a constructor of any type in any package with
     * any parameters; call matches the creating expression at the caller's site.
     */
    @Pointcut("call(private *..*.new(..))")
    final public void privateConstructorCall(){}
    
    @Pointcut("call(protected *..*.new(..))")
    final public void protectedConstructorCall(){}

    @Pointcut("call(public *..*.new(..))")
    final public void publicConstructorCall(){}
    
    @Pointcut("(call(*..*.new(..)) && (!privateConstructorCall() && (!protectedConstructorCall() && !publicConstructorCall())))")
    final public void packagePrivateConstructorCall(){}

    @Pointcut("(privateConstructorCall() || (packagePrivateConstructorCall() || (protectedConstructorCall() || publicConstructorCall())))")
    public void constructorCall(){}

    /**
     * Constructor execution matches the constructor body itself, in the code of the class being
     * constructed.
     */
    @Pointcut("execution(private *..*.new(..))")
    final public void privateConstructorExecution(){}
    
    @Pointcut("execution(protected *..*.new(..))")
    final public void protectedConstructorExecution(){}

    @Pointcut("execution(public *..*.new(..))")
    final public void publicConstructorExecution(){}
    
    @Pointcut("(execution(*..*.new(..)) && (!privateConstructorExecution() && (!protectedConstructorExecution() && !publicConstructorExecution())))")
    final public void packagePrivateConstructorExecution(){}

    @Pointcut("(privateConstructorExecution() || (packagePrivateConstructorExecution() || (protectedConstructorExecution() || publicConstructorExecution())))")
    public void constructorExecution(){}
    

    /**
     * initialization matches the object initialization join point of an instance created through a
     * constructor whose signature fits the pattern, here a private one.
     */
    @Pointcut("initialization(private *..*.new(..))")
    public void privateClassInitialization(){}
    
    @Pointcut("initialization(protected *..*.new(..))")
    public void protectedClassInitialization(){}

    @Pointcut("initialization(public *..*.new(..))")
    public void publicClassInitialization(){}
    
    /**
     * Same remainder construction for initialization: constructor signatures not matched by the
     * three access pointcuts above.
     */
    @Pointcut("(initialization(*..*.new(..)) && (!privateClassInitialization() && (!protectedClassInitialization() && !publicClassInitialization())))")
    public void packagePrivateClassInitialization(){}

    @Pointcut("(privateClassInitialization() || (packagePrivateClassInitialization() || (protectedClassInitialization() || publicClassInitialization())))")
    public void classInitialization(){}

    /**
     * This group repeats the initialization split with static added to each constructor pattern.
     */
    @Pointcut("initialization(private static *..*.new(..))")
    public void privateClassStaticInitialization(){}
    
    @Pointcut("initialization(protected static *..*.new(..))")
    public void protectedClassStaticInitialization(){}

    @Pointcut("initialization(public static *..*.new(..))")
    public void publicClassStaticInitialization(){}
    
    @Pointcut("(initialization(static *..*.new(..)) && (!privateClassStaticInitialization() && (!protectedClassStaticInitialization() && !publicClassStaticInitialization())))")
    public void packagePrivateClassStaticInitialization(){}

    /**
     * ORs the four static initialization variants, following the same disjoint-union pattern as
     * every other group in the class.
     */
    @Pointcut("(privateClassStaticInitialization() || (packagePrivateClassStaticInitialization() || (protectedClassStaticInitialization() || publicClassStaticInitialization())))")
    public void classStaticInitialization(){}
}
