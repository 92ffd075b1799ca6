// Stand-in for a library presenter told when its animation has finished.
package app.presenter;

public interface Presenter {
    void onAnimationFinished();
}
