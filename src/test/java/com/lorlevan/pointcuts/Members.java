package com.lorlevan.pointcuts;

/**
 * A member of each access, plain, final, static and static final, for Recorder to see called, run,
 * written, read and constructed. Final fields take computed values: a constant gives no set join
 * point and is inlined where it is read.
 */
class Members {

	private int privateField;
	int packagePrivateField;
	protected int protectedField;
	public int publicField;

	private final int privateFinalField = Integer.valueOf(1);
	final int packagePrivateFinalField = Integer.valueOf(1);
	protected final int protectedFinalField = Integer.valueOf(1);
	public final int publicFinalField = Integer.valueOf(1);

	private static int privateStaticField;
	static int packagePrivateStaticField;
	protected static int protectedStaticField;
	public static int publicStaticField;

	private static final int privateStaticFinalField = Integer.valueOf(1);
	static final int packagePrivateStaticFinalField = Integer.valueOf(1);
	protected static final int protectedStaticFinalField = Integer.valueOf(1);
	public static final int publicStaticFinalField = Integer.valueOf(1);

	private Members() {
	}

	Members(int i) {
	}

	protected Members(long l) {
	}

	public Members(String s) {
	}

	private void privateMethod() {
	}

	void packagePrivateMethod() {
	}

	protected void protectedMethod() {
	}

	public void publicMethod() {
	}

	private static void privateStaticMethod() {
	}

	static void packagePrivateStaticMethod() {
	}

	protected static void protectedStaticMethod() {
	}

	public static void publicStaticMethod() {
	}

	/** Constructs, calls, writes and reads each member; returns the sum of the fields. */
	static int run() {
		Members members = new Members();
		new Members(1);
		new Members(1L);
		new Members("");
		members.privateMethod();
		members.packagePrivateMethod();
		members.protectedMethod();
		members.publicMethod();
		privateStaticMethod();
		packagePrivateStaticMethod();
		protectedStaticMethod();
		publicStaticMethod();
		members.privateField = 1;
		members.packagePrivateField = 1;
		members.protectedField = 1;
		members.publicField = 1;
		privateStaticField = 1;
		packagePrivateStaticField = 1;
		protectedStaticField = 1;
		publicStaticField = 1;
		return members.privateField + members.packagePrivateField + members.protectedField + members.publicField
				+ members.privateFinalField + members.packagePrivateFinalField + members.protectedFinalField
				+ members.publicFinalField + privateStaticField + packagePrivateStaticField + protectedStaticField
				+ publicStaticField + privateStaticFinalField + packagePrivateStaticFinalField
				+ protectedStaticFinalField + publicStaticFinalField;
	}
}
