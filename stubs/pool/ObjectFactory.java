// Stand-in for Glide's FactoryPools.Factory: makes a new pooled object.
package pool;

public interface ObjectFactory {
    Object createList();
}
