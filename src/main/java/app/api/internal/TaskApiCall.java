/*
 * ApiCall whose outcome goes to a task source. a runs doExecute; subclasses implement only
 * doExecute, and failures are turned into task errors.
 */
package app.api.internal;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import app.api.internal.e_2;
import app.api.internal.q;

/** An ApiCall whose outcome is reported through a task source. */
public abstract class TaskApiCall<T> extends ApiCall {

    public final f.k.b.d.k.h_2<T> taskSource;

    public TaskApiCall(int i, f.k.b.d.k.h_2<T> taskSource) {
        super(i);
        this.taskSource = taskSource;
    }

    @Override
    public final void a(e_2.a_2<?> client) throws DeadObjectException {
        try {
            doExecute(client);
        } catch (DeadObjectException e) {
            e(q.a(e));
            throw e;
        } catch (RemoteException e) {
            e(q.a(e));
        } catch (RuntimeException e) {
            // A RuntimeException fails the task directly, the same way b does.
            taskSource.zza.k(e);
        }
    }

    public abstract void doExecute(e_2.a_2<?> client) throws RemoteException;

    @Override
    public void b(RuntimeException ex) {
        taskSource.zza.k(ex);
    }

    @Override
    public void e(Status status) {
        taskSource.zza.k(new f.k.b.d.d.a.b_2(status));
    }
}
