// Stand-in for an R8-merged lambda (id 7 = Firestore's direct executor): runs each command on the calling thread.
package o1;

import java.util.concurrent.Executor;

public final class b_2 implements Executor {
    public final int id;

    public b_2(int id) {
        this.id = id;
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
