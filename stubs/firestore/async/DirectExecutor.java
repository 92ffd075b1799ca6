// Stand-in for a merged Firestore lambda (id 7 = Firestore's direct executor): runs each command on the calling thread.
package firestore.async;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {
    public final int id;

    public DirectExecutor(int id) {
        this.id = id;
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
