// Stand-in for an R8-merged lambda class chosen by id (AppConfig creates id 26 once when it loads).
package tasks;

public final class IndexedTask {
    public final int id;

    public IndexedTask(int id) {
        this.id = id;
    }
}
