// Stand-in for javax.inject.Provider (obfuscated name): gives an instance on get().
package jd;

public interface a_2 {
    Object get();
}
