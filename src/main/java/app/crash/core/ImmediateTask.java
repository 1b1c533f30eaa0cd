/*
 * Task that runs CrashCore.initialize and reports IMMEDIATE as its priority, so the executor can
 * order it ahead of other tasks.
 */
package app.crash.core;

public class ImmediateTask extends j.a.a.a.a.c.m_2 {

	public ImmediateTask(CrashCore core) {
		super();
		this.outer = core;
	}

    public final CrashCore outer;

	@Override
	public Object call() throws Exception {
		this.outer.initialize();
		return null;
	}

	@Override
	public j.a.a.a.a.c.j_2 getPriority() {
		return j.a.a.a.a.c.j_2.IMMEDIATE;
	}
}
