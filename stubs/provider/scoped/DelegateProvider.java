// Stand-in for the Dagger-generated factory type DoubleCheckProvider.of wraps: a Provider.
package provider.scoped;

public interface DelegateProvider extends javax.inject.Provider {
}
