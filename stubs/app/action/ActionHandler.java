// Stand-in for a library action callback (ClickHandler kind 0 calls perform() on click).
package app.action;

public interface ActionHandler {
    void perform();
}
